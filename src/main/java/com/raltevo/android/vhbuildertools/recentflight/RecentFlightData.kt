/*
 * Wraps an optional flight identifier, which defaults to null so the class can be built with no
 * arguments.
 */
package com.raltevo.android.vhbuildertools.recentflight

import com.raltevo.android.vhbuildertools.flightdetails3.FlightData

data class RecentFlightData(
    val flight: FlightData.FlightIdentifier? = null
)
