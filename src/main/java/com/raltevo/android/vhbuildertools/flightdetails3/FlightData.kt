/*
 * Holds an optional flight key: pnr, flightId, an optional surname and a check-in-open flag that
 * defaults to false.
 */
package com.raltevo.android.vhbuildertools.flightdetails3

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class FlightData(
    val flight: FlightIdentifier? = null
) {
    @StabilityInferred(parameters = 1)
    data class FlightIdentifier(
        val pnr: String,
        val flightId: String,
        val surname: String? = null,
        val isOpenForCheckIn: Boolean = false,
    )
}
