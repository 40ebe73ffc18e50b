/*
 * Turns a trip's itineraries into share rows, and share rows into one text for sharing.
 * buildShareItems maps each itinerary to a FlightToShareData, taking estimated times over
 * scheduled ones and choosing which rows start selected. buildShareText formats any list of those
 * rows through string resources and joins them. dayDifference and carrierLabel are pure helpers
 * that buildShareItems uses.
 */
package com.raltevo.android.vhbuildertools.flightshare

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import com.raltevo.android.vhbuildertools.bindings.time12Formatter
import com.raltevo.android.vhbuildertools.bindings.weekdayLongYearFormatter
import com.raltevo.android.vhbuildertools.sharetrip.FlightToShareData
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.isPartnerItinerary
import java.time.Period
import java.time.ZonedDateTime
import java.util.Locale

internal object FlightShareFormatter {

    /**
     * Builds one row per itinerary, in the trip's order. flightIdentifier may be null, and then a
     * row starts selected only if its identifier equals null.
     */
    fun buildShareItems(
        trip: Trip,
        flightIdentifier: String?,
        isFromUpcomingCard: Boolean,
    ): List<FlightToShareData> {
        // id of the first flight in each group -> ids of all flights in that group
        val groupedFlights = trip.getItinerariesByJourney().associate { it.first().identifier to it.map { i -> i.identifier } }
        return trip.itineraries.map { itinerary ->
            val departureTime = (itinerary.departure.schedule.estimatedDate ?: itinerary.departure.schedule.scheduledDate)
            val arrivalTime = (itinerary.arrival.schedule.estimatedDate ?: itinerary.arrival.schedule.scheduledDate)
            // The group map is keyed only by the first flight of each journey. With journey [A,
            // B], a flightIdentifier of A also preselects B unless isFromUpcomingCard is set,
            // while a flightIdentifier of B preselects only B.
            val isGroup = flightIdentifier != null && groupedFlights.containsKey(flightIdentifier) &&
                groupedFlights[flightIdentifier]!!.contains(itinerary.identifier)

            // The carrier prefers the operating one over the marketing one. isPartner is true for
            // partner itineraries or any carrier that is not TelmeBex.
            FlightToShareData(
                itinerary.identifier,
                flightNumber = carrierLabel(itinerary.operatingCarrier ?: itinerary.marketingCarrier),
                origin = itinerary.departure.port.code,
                destination = itinerary.arrival.port.code,
                departureDate = departureTime.format(weekdayLongYearFormatter),
                departureTime = departureTime.format(time12Formatter).lowercase(Locale.getDefault()),
                arrivalDate = arrivalTime.format(weekdayLongYearFormatter),
                arrivalTime = arrivalTime.format(time12Formatter).lowercase(Locale.getDefault()),
                arrivalDaysOffset = dayDifference(departureTime, arrivalTime) ?: "",
                isSelected = (flightIdentifier == itinerary.identifier) ||
                    (isGroup && !isFromUpcomingCard),
                isPartner = isPartnerItinerary(itinerary) || (itinerary.operatingCarrier ?: itinerary.marketingCarrier) !is Trip.Itinerary.Carrier.TelmeBex,
            )
        }
    }

    fun buildShareText(list: List<FlightToShareData>, resources: Resources): String {
        val thisFlightLabel = SpannableString(resources.getString(ResourceIds.share_this_flight)).apply {
            setSpan(UnderlineSpan(), 0, length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Each flight becomes one block. A line-break resource goes after every block except the
        // last, so the join uses no separator.
        return list.mapIndexed { index, flight ->
            val arrivalDaysOffset = if (flight.arrivalDaysOffset.isEmpty()) {
                ""
            } else {
                // arrivalDaysOffset is already signed, such as "+1", and is empty when both dates
                // are the same day.
                resources.getString(ResourceIds.flight_details_next_day, flight.arrivalDaysOffset)
            }
            val lineBreaks =
                if (list.size > 1 && index != list.size - 1) resources.getString(ResourceIds.flight_share_line_brake) else ""
            // Partner flights leave out the "this flight" prefix and label.
            val thisFlightText = if (flight.isPartner) "" else "${resources.getString(ResourceIds.share_this_flight_prefix)} $thisFlightLabel"
            val flightNumber = resources.getString(ResourceIds.share_flight_number, flight.flightNumber, flight.departureDate)
            val departureTime = resources.getString(ResourceIds.share_departure_time, flight.origin, flight.departureTime)
            val arrivalTime = resources.getString(ResourceIds.share_arrival_time, flight.destination, flight.arrivalTime)
            "$flightNumber$departureTime$arrivalTime$arrivalDaysOffset$thisFlightText$lineBreaks"
        }.joinToString(separator = "")
    }

    // Signed day offset between the departure and arrival dates, or null when both fall on the same day
    private fun dayDifference(departure: ZonedDateTime, arrival: ZonedDateTime): String? =
        Period.between(departure.toLocalDate(), arrival.toLocalDate()).days
            .takeIf { it != 0 }
            ?.let { if (it > 0) "%+d".format(it) else "%d".format(it) }

    /**
    Return an operating carrier string for a flight itinerary.

    Strip the provided flight number to remove any leading airline code or non-numeric characters.
     */
    private fun carrierLabel(operatingCarrier: Trip.Itinerary.Carrier?): String {
        // Strips every non-digit from the flight number and puts the carrier code first, so code
        // "XY" and number "XY0123" give "XY 0123" with leading zeros kept. A null carrier gives an
        // empty string.
        return operatingCarrier?.let { flightNumber ->
            val numericValues = "[^0-9]".toRegex().replace(flightNumber.flightNumber, "")
            "${flightNumber.code} $numericValues"
        } ?: ""
    }
}
