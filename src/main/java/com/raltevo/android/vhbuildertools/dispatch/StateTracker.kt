package com.raltevo.android.vhbuildertools.dispatch

import com.adobe.marketing.mobile.I
import com.raltevo.android.vhbuildertools.adobe.AdobeState

/**
 * Sends every state to the SDK as it arrives, without filtering or buffering.
 */
class StateTracker : StateHandler {
    override fun trackState(state: AdobeState) {
        // Hands the state and its data to the Adobe Mobile SDK.
        I.p(state.state, state.data)
    }
}
