/*
 * Bundles a check-in close time string with separate key and value colour integers.
 */
package com.raltevo.android.vhbuildertools.flight

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class FlightCheckInMessageViewData(
    val checkInCloseTime: String,
    val keyColor: Int,
    val valueColor: Int
)
