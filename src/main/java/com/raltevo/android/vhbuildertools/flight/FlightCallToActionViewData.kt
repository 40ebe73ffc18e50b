/*
 * Pairs a required call-to-action label with its text colour integer.
 */
package com.raltevo.android.vhbuildertools.flight

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class FlightCallToActionViewData(
    val text: String,
    val textColor: Int
)
