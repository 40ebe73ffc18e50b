/*
 * Pairs a top and a bottom message string, each with its own Int colour value.
 */
package com.raltevo.android.vhbuildertools.flight

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class FlightInformationMessageViewData(
    val topMessage: String,
    val bottomMessage: String,
    val topMessageColor: Int,
    val bottomMessageColor: Int
)
