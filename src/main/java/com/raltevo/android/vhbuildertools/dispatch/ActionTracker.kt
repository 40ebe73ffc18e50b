package com.raltevo.android.vhbuildertools.dispatch

import com.adobe.marketing.mobile.I
import com.raltevo.android.vhbuildertools.adobe.AdobeAction

/**
 * Sends every action to the SDK as it arrives, without filtering or buffering.
 */
class ActionTracker : ActionHandler {
    override fun trackAction(action: AdobeAction) {
        // Hands the action and its data to the Adobe Mobile SDK.
        I.o(action.action, action.data)
    }
}
