/*
 * Adapts HomeViewModel.onQuickAction to a (PointsScreenEvent) -> Unit callback, so each points
 * bottom-sheet event is forwarded as a quick action.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.membership.PointsScreenEvent

internal class VelocityPointsBottomSheetHandler(
    private val receiver: HomeViewModel
) : Function1<PointsScreenEvent, Unit> {

    fun forwardVelocityPointsEvent(event: PointsScreenEvent) {
        receiver.onQuickAction(event)
    }

    override operator fun invoke(p0: PointsScreenEvent) = forwardVelocityPointsEvent(p0)
}
