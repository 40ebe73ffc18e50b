package com.raltevo.android.vhbuildertools.flightdetails3

import androidx.compose.runtime.internal.StabilityInferred

/**
 * A link on a flight card's disruption or partner-airline message: its label and the address it opens.
 */
@StabilityInferred(parameters = 1)
data class DisruptionLink(
    val title: String,
    val url: String
)
