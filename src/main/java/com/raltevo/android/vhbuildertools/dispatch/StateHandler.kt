/*
 * Lets callers report an AdobeState through one method, which StateTracker implements.
 */
package com.raltevo.android.vhbuildertools.dispatch

import com.raltevo.android.vhbuildertools.adobe.AdobeState

interface StateHandler {
    fun trackState(state: AdobeState)
}
