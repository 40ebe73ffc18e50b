/*
 * Holds a destination, start and end dates and date-times as strings, and adult and child counts.
 */
package com.raltevo.android.vhbuildertools.flightextras2

data class FlightExtraLinkData(
    val destination: String,
    val fromDate: String,
    val untilDate: String,
    val fromDateTime: String,
    val untilDateTime: String,
    val adultsCount: Int,
    val childrenCount: Int
)
