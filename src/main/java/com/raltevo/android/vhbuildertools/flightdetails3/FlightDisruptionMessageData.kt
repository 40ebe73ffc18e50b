/*
 * Holds a disruption's type, title and message, three substring texts, and optional DisruptionLink
 * targets for FAQ and compensation clicks.
 */
package com.raltevo.android.vhbuildertools.flightdetails3

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class FlightDisruptionMessageData(
    val type: DisruptionType,
    val title: String,
    val message: String,
    val faqLinkSubString: String,
    val andSubString: String,
    val compensationLinkSubString: String,
    val onFAQClick: DisruptionLink?,
    val onCompensationClick: DisruptionLink?,
)
