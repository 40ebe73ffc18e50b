/*
 * Lets callers report an AdobeAction through one method, which ActionTracker implements.
 */
package com.raltevo.android.vhbuildertools.dispatch

import com.raltevo.android.vhbuildertools.adobe.AdobeAction

interface ActionHandler {
    fun trackAction(action: AdobeAction)
}
