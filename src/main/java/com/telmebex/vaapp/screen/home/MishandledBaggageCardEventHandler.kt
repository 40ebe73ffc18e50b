package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageCardEvent

/**
 * Function object that passes each mishandled baggage card event unchanged to the home view model.
 */
internal class MishandledBaggageCardEventHandler(
    private val receiver: HomeViewModel
) : Function1<MishandledBaggageCardEvent, Unit> {

    fun forwardEvent(p0: MishandledBaggageCardEvent) {
        receiver.handleMishandledBaggageCardEvent(p0)
    }

    override operator fun invoke(p0: MishandledBaggageCardEvent) = forwardEvent(p0)
}
