package com.telmebex.vaapp.screen.nativeBagTracking

import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageCardEvent

/**
 * Adapts a view model method reference into a plain function value, so every event goes straight
 * to the receiver.
 */
internal class MishandledBaggageCardEventHandler(private val receiver: NativeBagTrackingViewModel) :
    (MishandledBaggageCardEvent) -> Unit {
    fun handleMishandledBaggageCardEvent2(event: MishandledBaggageCardEvent) {
        receiver.handleMishandledBaggageCardEvent(event)
    }

    override fun invoke(event: MishandledBaggageCardEvent) {
        handleMishandledBaggageCardEvent2(event)
    }
}
