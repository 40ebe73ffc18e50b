/*
 * Groups a status label's text with its Int drawable, text colour and background colour values.
 */
package com.raltevo.android.vhbuildertools.flight

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class FlightStatusViewData(
    val drawable: Int,
    val text: String,
    val textColor: Int,
    val backgroundColor: Int
)
