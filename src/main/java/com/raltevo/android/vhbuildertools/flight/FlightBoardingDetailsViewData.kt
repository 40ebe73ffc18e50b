/*
 * Holds the boarding fields for one flight. Every String field defaults to null, while the three
 * Int fields must always be supplied.
 */
package com.raltevo.android.vhbuildertools.flight

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class FlightBoardingDetailsViewData(
    val terminal: String? = null,
    val gate: String? = null,
    val boardingTime: String? = null,
    val boardingTimeColor: Int,
    val keyColor: Int,
    val valueColor: Int,
    val arrivingAtGate: String? = null,
    val onlineCheckInCloseTime: String? = null,
)
