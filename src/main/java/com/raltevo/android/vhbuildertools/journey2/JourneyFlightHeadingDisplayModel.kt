/*
 * Holds what one journey flight heading shows: phase, port, flight status and times.
 */
package com.raltevo.android.vhbuildertools.journey2

import com.raltevo.android.vhbuildertools.flight.FlightStatus

data class JourneyFlightHeadingDisplayModel(
    val heading: FlightHeading,
    val port: String,
    val travelTimes: DepartureArrivalTimes,
    val status: FlightStatus
) {
    /**
     * Original time and date are nullable, so an entry may carry only current values.
     */
    data class DepartureArrivalTimes(
        val currentTime: String,
        val originalTime: String?,
        val currentDate: String,
        val originalDate: String?
    )
}
