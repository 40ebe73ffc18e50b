/*
 * Converts a stored trip database record into the Trip domain model, taking the locator, creation
 * date and group from the reservation and mapping flights and special needs from the whole record.
 */
package com.raltevo.android.vhbuildertools.flightmapper

import com.raltevo.android.vhbuildertools.data.TripDatabaseModel
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.model.Reservation as ReservationEntity
import com.raltevo.android.vhbuildertools.reservation.ReservationNetworkModel.ReservationType

object BookingTripMapper {

    fun toTrip(data: TripDatabaseModel): Trip {
        // A flight whose FlightMapper call throws is skipped instead of failing the trip, and the
        // always-true predicate keeps every special need.
        return Trip(
            passengerNameRecord = data.reservation.recordLocator,
            type = parseBookingType(data.reservation),
            itinerary = data.flights.mapNotNull { flight ->
                runCatching { FlightMapper.mapFlight(flight.flightId, data) }.getOrNull()
            },
            ssrs = SpecialNeedMapper.collectSpecialNeeds(data) { true },
            reservationCreatedDate = data.reservation.dateCreated,
            group = data.reservation.group
        )
    }

    private fun parseBookingType(data: ReservationEntity): Trip.TripType2 {
        return when (data.type) {
            ReservationType.COMMERCIAL.value -> Trip.TripType2.COMMERCIAL
            ReservationType.DUTY.value -> Trip.TripType2.DUTY
            ReservationType.LEISURE.value -> Trip.TripType2.LEISURE
            // Group bookings and unknown types throw, and unlike flight errors this escapes
            // toTrip.
            ReservationType.GROUP.value -> throw IllegalArgumentException("Group Bookings not supported")
            else -> throw IllegalArgumentException("Unknown bookings type")
        }
    }
}
