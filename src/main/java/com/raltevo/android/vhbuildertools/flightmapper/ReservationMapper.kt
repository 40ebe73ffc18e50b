/*
 * Builds a TripIdentifier from either a stored Reservation or a ReservationNetworkModel. Both take
 * the record locator and creation date, but only the stored reservation supplies its own source,
 * so the network variant needs the caller to pass one in.
 */
package com.raltevo.android.vhbuildertools.flightmapper

import com.raltevo.android.vhbuildertools.itinerary.TripIdentifier
import com.raltevo.android.vhbuildertools.model.Reservation
import com.raltevo.android.vhbuildertools.reservation.ReservationNetworkModel

object ReservationMapper {

    fun fromReservation(reservation: Reservation): TripIdentifier {
        return TripIdentifier(
            passengerNameRecord = reservation.recordLocator,
            dateCreated = reservation.dateCreated,
            source = reservation.getSource()
        )
    }

    fun fromReservationRecord(
        reservation: ReservationNetworkModel,
        source: Reservation.ReservationSource
    ): TripIdentifier {
        return TripIdentifier(
            passengerNameRecord = reservation.recordLocator,
            dateCreated = reservation.dateCreated,
            source = source
        )
    }
}
