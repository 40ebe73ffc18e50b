/*
 * Display values for one flight duration row: date, duration and line color.
 */
package com.raltevo.android.vhbuildertools.flightduration2

data class FlightDurationDisplayModel(
    val date: String,
    val duration: String,
    val lineColor: Int
)
