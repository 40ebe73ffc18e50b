/*
 * Carries departure and arrival data ready for display, with colours and icons held as Int values
 * and a nested record for each set of times.
 */
package com.raltevo.android.vhbuildertools.flight

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class FlightDepartureArrivalViewData(
    val departurePort: String,
    val arrivalPort: String,
    val originalTimes: DepartureArrivalTimes?,
    val travelTimes: DepartureArrivalTimes,
    val graphicsColor: Int,
    val aeroplaneIcon: Int,
    val duration: String?,
    val portColor: Int,
    val durationColor: Int,
    val durationBackground: Int
) {
    /**
     * Serves both the required travelTimes and the nullable originalTimes; arrivalDaysOffset may
     * be null.
     */
    @StabilityInferred(parameters = 1)
    data class DepartureArrivalTimes(
        val departure: String,
        val arrival: String,
        val arrivalDaysOffset: String?,
        val color: Int,
        val showLineThrough: Boolean
    )
}
