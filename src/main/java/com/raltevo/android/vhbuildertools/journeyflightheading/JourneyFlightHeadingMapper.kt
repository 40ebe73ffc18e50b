/*
 * Turns a Trip.Itinerary into the display model of a journey card heading. A caller first picks
 * the heading with resolveStatus, then passes it, with the same isDeparture, to toHeadingModel.
 * That method picks the departure or arrival side, formats its current time and date, and adds the
 * flight status. The original time or date appears only when its formatted text differs from the
 * current one.
 */
package com.raltevo.android.vhbuildertools.journeyflightheading

import com.raltevo.android.vhbuildertools.bindings.time12Formatter
import com.raltevo.android.vhbuildertools.bindings.weekdayLongYearFormatter
import com.raltevo.android.vhbuildertools.checkin2.ItineraryStatusHelper
import com.raltevo.android.vhbuildertools.flight.FlightStatus
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.journey2.FlightHeading
import com.raltevo.android.vhbuildertools.journey2.JourneyFlightHeadingDisplayModel
import com.raltevo.android.vhbuildertools.journey2.JourneyFlightHeadingDisplayModel.DepartureArrivalTimes

/**
 * Builds the heading of a journey card: the departure side of a flight for its first card, the arrival side
 * for its last, with the current time and date and, when the schedule moved, the original ones.
 */
object JourneyFlightHeadingMapper {

    /** Departed or arrived once the flight has left or landed, else still departing or arriving. */
    fun resolveStatus(itinerary: Trip.Itinerary, isDeparture: Boolean): FlightHeading =
        if (isDeparture) {
            // Arrival implies departure, so an arrived flight's departure side reads DEPARTED.
            if (ItineraryStatusHelper.isDepartedStatus(itinerary) || ItineraryStatusHelper.hasArrived(itinerary)) {
                FlightHeading.DEPARTED
            } else {
                FlightHeading.DEPARTING
            }
        } else {
            if (ItineraryStatusHelper.hasArrived(itinerary)) FlightHeading.ARRIVED else FlightHeading.ARRIVING
        }

    fun toHeadingModel(
        itinerary: Trip.Itinerary,
        heading: FlightHeading,
        isDeparture: Boolean,
    ): JourneyFlightHeadingDisplayModel {
        val information = if (isDeparture) itinerary.departure else itinerary.arrival
        val scheduled = information.schedule.scheduledDate
        // With no estimate, the current moment is the scheduled one, so both original fields come
        // out null.
        val current = information.schedule.estimatedDate ?: scheduled
        val currentTime = current.format(time12Formatter)
        val currentDate = current.format(weekdayLongYearFormatter)
        // The original fields are compared as formatted text. For example, scheduled 10:00 and
        // estimated 10:45 on the same day set originalTime but leave originalDate null; a delay
        // past midnight sets both.
        return JourneyFlightHeadingDisplayModel(
            heading = heading,
            port = information.port.name,
            travelTimes = DepartureArrivalTimes(
                currentTime = currentTime,
                originalTime = scheduled.format(time12Formatter).takeIf { it != currentTime },
                currentDate = currentDate,
                originalDate = scheduled.format(weekdayLongYearFormatter).takeIf { it != currentDate },
            ),
            status = toFlightStatus(itinerary),
        )
    }

    private fun toFlightStatus(itinerary: Trip.Itinerary): FlightStatus =
        when (itinerary.status) {
            Trip.Itinerary.ItineraryStatus.CANCELLED -> FlightStatus.CANCELLED
            Trip.Itinerary.ItineraryStatus.DELAYED -> FlightStatus.DELAYED
            // A departed flight shows as in flight; any status not listed here maps to ON_TIME.
            Trip.Itinerary.ItineraryStatus.DEPARTED -> FlightStatus.IN_FLIGHT
            Trip.Itinerary.ItineraryStatus.LANDED -> FlightStatus.LANDED
            else -> FlightStatus.ON_TIME
        }
}
