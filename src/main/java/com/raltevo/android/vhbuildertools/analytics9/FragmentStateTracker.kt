/*
 * Sends a screen-state analytics event through TealiumTracker, using the title read from the
 * injected TrackingState and the given context data. The first call sends only when the config has
 * no campaign id, and every call after that sends unconditionally while enabled is true.
 */
package com.raltevo.android.vhbuildertools.analytics9

import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.analyticsevents.AnalyticsTitle
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking.TrackingState

@StabilityInferred(parameters = 0)
class FragmentStateTracker(
    private val state: TrackingState
) {
    /**
     * Cleared on the first track call whether or not that call sent the event, so the campaign-id
     * check happens once per instance.
     */
    private var firstCall = true
    private var enabled = true

    fun track(
        config: AppConfigStore,
        analyticsManager: AnalyticsEventListener,
        analyticsContextData: HashMap<String, String> = hashMapOf()
    ) {
        // The title is read before the enabled check so the log line shows it even when tracking
        // returns early.
        val title = state.getTrackingValue()
        AppLogger.d(javaClass.simpleName, "===== analytics FragmentStateTracker $enabled $firstCall $title")
        if (!enabled) return

        if (firstCall) {
            // The first call only tracks the state when no campaign id is set.
            if (config.getCampaignId(false).isEmpty()) {
                TealiumTracker.trackState(analyticsManager, AnalyticsTitle(title), analyticsContextData)
            }
            firstCall = false
        } else {
            TealiumTracker.trackState(analyticsManager, AnalyticsTitle(title), analyticsContextData)
        }
    }
}
