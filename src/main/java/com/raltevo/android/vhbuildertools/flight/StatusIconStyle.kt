package com.raltevo.android.vhbuildertools.flight

import androidx.compose.runtime.internal.StabilityInferred

/**
 * The flight progress indicator of an in-flight card: its background gradient and the jet's colour.
 */
@StabilityInferred(parameters = 1)
data class StatusIconStyle(
    val gradientResId: Int,
    val jetColorResId: Int
)
