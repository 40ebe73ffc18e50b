/*
 * Adapts the view model's mishandled-baggage event handling to a plain function type, so card
 * actions can be passed around as a callback.
 */
package com.telmebex.vaapp.screen.nativeBagTracking

import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageAction

internal class MishandledBaggageCardEventHandler(private val receiver: NativeBagTrackingViewModel) :
    (MishandledBaggageAction) -> Unit {
    fun handleMishandledBaggageCardEvent2(event: MishandledBaggageAction) {
        receiver.handleMishandledEvent(event)
    }

    /**
     * Invoking the object forwards each action through the named method to the view model
     * unchanged.
     */
    override fun invoke(event: MishandledBaggageAction) {
        handleMishandledBaggageCardEvent2(event)
    }
}
