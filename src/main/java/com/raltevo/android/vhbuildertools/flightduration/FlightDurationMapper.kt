/*
 * Turns an itinerary into the date text, duration text and line colour that the flight duration
 * view shows. toDisplayModel uses each end's estimated time when there is one and the scheduled
 * time otherwise. It formats the departure date, hands both times to formatDuration and asks the
 * injected FlightHeaderTransformer for the status tint.
 */
package com.raltevo.android.vhbuildertools.flightduration

import android.content.res.Resources
import com.raltevo.android.vhbuildertools.bindings.formatHoursMinutesCompact
import com.raltevo.android.vhbuildertools.bindings.weekdayDateFormatter
import com.raltevo.android.vhbuildertools.flightdetails3.FlightDisplayState
import com.raltevo.android.vhbuildertools.flightdetails3.FlightStatus
import com.raltevo.android.vhbuildertools.flightduration2.FlightDurationDisplayModel
import com.raltevo.android.vhbuildertools.flightcard6.FlightHeaderTransformer
import com.raltevo.android.vhbuildertools.itinerary.Trip
import java.time.Duration
import java.time.ZonedDateTime

class FlightDurationMapper(
    private val flightHeaderTransformer: FlightHeaderTransformer
) {
    fun toDisplayModel(
        itinerary: Trip.Itinerary,
        flightDisplayState: FlightDisplayState,
        resources: Resources,
        status: FlightStatus,
    ): FlightDurationDisplayModel {
        val departure = itinerary.departure.schedule.estimatedDate ?: itinerary.departure.schedule.scheduledDate
        val arrival = itinerary.arrival.schedule.estimatedDate ?: itinerary.arrival.schedule.scheduledDate
        return FlightDurationDisplayModel(
            date = departure.format(weekdayDateFormatter).toString(),
            duration = formatDuration(resources, departure, arrival),
            lineColor = flightHeaderTransformer.statusTint(itinerary, flightDisplayState, status)
        )
    }

    private fun formatDuration(
        resources: Resources,
        departure: ZonedDateTime,
        arrival: ZonedDateTime
    ): String {
        // Duration.between works on the two instants, so a departure and an arrival in different
        // zones still give the real elapsed time. An arrival before departure gives a negative
        // duration.
        val duration = Duration.between(departure, arrival)
        return duration.formatHoursMinutesCompact(resources)
    }
}
