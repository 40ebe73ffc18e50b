package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.homeevents.VelocityPointsBottomSheetEvent

/**
 * Function object that sends velocity points bottom sheet events to the home view model.
 */
internal class VelocityPointsBottomSheetHandler(
    private val receiver: HomeViewModel
) : Function1<VelocityPointsBottomSheetEvent, Unit> {

    fun forwardVelocityPointsEvent(p0: VelocityPointsBottomSheetEvent) {
        receiver.handleVelocityPointsBottomSheetEvent(p0)
    }

    override operator fun invoke(p0: VelocityPointsBottomSheetEvent) = forwardVelocityPointsEvent(p0)
}
