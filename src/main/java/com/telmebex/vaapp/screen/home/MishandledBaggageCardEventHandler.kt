/*
 * Adapts HomeViewModel.onMishandledBaggageEvent to a (MishandledBaggageAction) -> Unit callback,
 * so each card action reaches the view model unchanged.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageAction

internal class MishandledBaggageCardEventHandler(
    private val receiver: HomeViewModel
) : Function1<MishandledBaggageAction, Unit> {

    fun forwardEvent(action: MishandledBaggageAction) {
        receiver.onMishandledBaggageEvent(action)
    }

    override operator fun invoke(p0: MishandledBaggageAction) = forwardEvent(p0)
}
