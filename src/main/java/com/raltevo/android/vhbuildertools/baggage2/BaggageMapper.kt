/*
 * Builds mishandled-baggage lookup requests from trips and turns baggage responses into display
 * models. collectPassengersFromTrips makes one request per trip holding the surnames from its
 * recently departed flights. filterPaxByPnr keeps only requests whose pnr is in a supported list,
 * and extractPaxNames returns each request's pnr. mapMishandledBaggage stands apart: it maps each
 * response to one IndividualMishandledBaggage and fills absent fields with defaults.
 */
package com.raltevo.android.vhbuildertools.baggage2

import com.raltevo.android.vhbuildertools.baggage.MishandledBaggageApi
import com.raltevo.android.vhbuildertools.booking.MishandledBaggageRequest
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.mishandledbaggage2.IndividualMishandledBaggage
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggage
import java.time.Instant
import java.time.LocalTime
import java.time.ZonedDateTime

object BaggageMapper {
    fun collectPassengersFromTrips(numberOfPastDays: Long, trips: List<Trip>): List<MishandledBaggageRequest> {
        return trips.mapIndexed { _, trip ->
            val passengersList: MutableList<String> = mutableListOf()
            // Only flights that departed between the start of the day numberOfPastDays ago and now
            val pastItineraries = trip.itineraries.filter { flight ->
                val departureTime = flight.departure.schedule.estimatedDate ?: flight.departure.schedule.scheduledDate
                val now = ZonedDateTime.now()
                // Both bounds are strict and now is read again for each flight. With
                // numberOfPastDays = 2 at 15:00, a departure at 23:00 two days earlier passes, but
                // one at 16:00 today does not.
                now.minusDays(numberOfPastDays).with(LocalTime.MIN).isBefore(departureTime) &&
                    now.isAfter(departureTime)
            }
            // A null surname is added as an empty string, and a passenger on several past flights
            // is added once per flight. A trip with no past flights still gives a request, with an
            // empty lastNames.
            pastItineraries.forEach { itinerary ->
                itinerary.passengers.forEach { passenger ->
                    passengersList.add(passenger.name.surname ?: "")
                }
            }
            MishandledBaggageRequest(
                pnr = trip.passengerNameRecord,
                lastNames = passengersList.toList()
            )
        }.toList()
    }

    fun filterPaxByPnr(
        paxList: List<MishandledBaggageRequest>,
        pnrForSupportedMishandledBaggagePorts: List<String>
    ): List<MishandledBaggageRequest> {
        val filteredPaxList: MutableList<MishandledBaggageRequest> = mutableListOf()
        paxList.forEach { pax ->
            if (pnrForSupportedMishandledBaggagePorts.isEmpty()) return@forEach
            if (pnrForSupportedMishandledBaggagePorts.contains(pax.pnr)) {
                filteredPaxList.add(pax)
            }
        }
        return filteredPaxList
    }

    fun extractPaxNames(paxList: List<MishandledBaggageRequest>): List<String> {
        return paxList.map { it.pnr }
    }

    fun mapMishandledBaggage(
        mishandledBaggages: List<MishandledBaggageApi.MishandledBaggageResponse>
    ): ArrayList<IndividualMishandledBaggage> {
        val individualMishandledBaggageList = arrayListOf<IndividualMishandledBaggage>()
        // The output keeps the order of the responses, one entry per response.
        mishandledBaggages.forEach {
            val mishandledBaggageList = arrayListOf<MishandledBaggage>()
            // A missing bag id becomes -1 and a missing tag or surname becomes an empty string. A
            // missing event time becomes the current instant as an ISO-8601 string.
            it.mishandledBaggage.forEach { mishandledBaggage ->
                mishandledBaggageList.add(
                    MishandledBaggage(
                        bagID = mishandledBaggage.bagId?.toInt() ?: -1,
                        bagTag = mishandledBaggage.bagTag ?: "",
                        lastName = mishandledBaggage.paxLastName ?: "",
                        bagMishandledEventDateTime = mishandledBaggage.bagMishandledEventDateTime
                            ?: Instant.now().toString()
                    )
                )
            }

            individualMishandledBaggageList.add(
                IndividualMishandledBaggage(
                    pnr = it.pnr ?: "",
                    mishandledBaggage = mishandledBaggageList
                )
            )
        }
        return individualMishandledBaggageList
    }

}
