package com.raltevo.android.vhbuildertools.flight

import androidx.compose.runtime.internal.StabilityInferred

/**
 * A message shown on a flight card, such as the arrival message once landed, with its icon.
 */
@StabilityInferred(parameters = 1)
data class GateInfo(
    val label: String,
    val iconId: Int
)
