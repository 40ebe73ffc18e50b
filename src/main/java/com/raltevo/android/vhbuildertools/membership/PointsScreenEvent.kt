/*
 * Closed set of points screen events. Only Dismiss carries data, a flag for whether the user
 * closed the screen. The three click events are field-less singletons.
 */
package com.raltevo.android.vhbuildertools.membership

import androidx.compose.runtime.internal.StabilityInferred

sealed interface PointsScreenEvent {

    @StabilityInferred(parameters = 1)
    data class Dismiss(
        val closedByUser: Boolean,
    ) : PointsScreenEvent

    @StabilityInferred(parameters = 1)
    data object ActivityStatementClick : PointsScreenEvent

    @StabilityInferred(parameters = 1)
    data object WaysToEarnPointsClick : PointsScreenEvent

    @StabilityInferred(parameters = 1)
    data object RedeemPointsClick : PointsScreenEvent
}
