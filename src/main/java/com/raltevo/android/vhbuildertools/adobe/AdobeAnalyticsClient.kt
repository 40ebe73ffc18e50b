/*
 * Routes analytics events by their runtime type to one of two handlers.
 */
package com.raltevo.android.vhbuildertools.adobe

import com.raltevo.android.vhbuildertools.dispatch.ActionHandler
import com.raltevo.android.vhbuildertools.dispatch.StateHandler

/**
 * Hands each tracked event to the handler for its kind.
 */
class AdobeAnalyticsClient(
    private val actionHandler: ActionHandler,
    private val stateHandler: StateHandler,
) {
    fun track(event: AnalyticsEvent) {
        // Each event reaches at most one handler, chosen by its type; nothing is returned or
        // queued.
        when (event) {
            is AdobeAction -> actionHandler.trackAction(event)
            is AdobeState -> stateHandler.trackState(event)
        }
    }
}
