/*
 * Builds the click data for a flight card from a record locator and an itinerary, taking the
 * route, the passenger details and the arrival time from the itinerary.
 */
package com.raltevo.android.vhbuildertools.checkin

import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel
import com.raltevo.android.vhbuildertools.itinerary.Trip

@StabilityInferred(parameters = 1)
class ItineraryInfoMapper {

    fun buildInfo(pnr: String, itinerary: Trip.Itinerary): FlightCardDisplayModel.ItemClickData {
        val originCode = itinerary.departure.port.code
        val flightNumber = itinerary.identifier
        val paxCount = itinerary.passengers.size
        // The surname comes from the first passenger only. It is null when the itinerary has no
        // passengers or no name.
        val lastName = itinerary.passengers.firstOrNull()?.name?.surname
        val arrival = itinerary.arrival

        // The arrival time prefers the estimated date and falls back to the scheduled date. The
        // port field holds the departure code, while destinationCode holds the arrival code.
        return FlightCardDisplayModel.ItemClickData(
            recordLocator = pnr,
            destination = arrival.port.name,
            arrivalTime = arrival.schedule.estimatedDate ?: arrival.schedule.scheduledDate,
            destinationCode = arrival.port.code,
            flightIdentifier = flightNumber,
            passengerCount = paxCount,
            surname = lastName,
            port = originCode
        )
    }
}
