/*
 * Bundles a badge's text with Int drawable, text colour and background colour values.
 */
package com.raltevo.android.vhbuildertools.flight

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class FlightNumberBadgeViewData(
    val text: String,
    val drawable: Int,
    val textColor: Int,
    val backgroundColor: Int
)
