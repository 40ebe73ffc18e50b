/*
 * Closed set of click events. A member card click carries a VelocityTier that may be null, while
 * the points and profile clicks take no parameters.
 */
package com.raltevo.android.vhbuildertools.membership

import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.tiers.VelocityTier

sealed interface ClickEvent {

    @StabilityInferred(parameters = 1)
    data class MemberCardClick(
        val tier: VelocityTier?
    ) : ClickEvent

    @StabilityInferred(parameters = 1)
    data object PointsClick : ClickEvent

    @StabilityInferred(parameters = 1)
    data object ProfileClick : ClickEvent
}
