/*
 * Composable that sends a single TrackState screen event through AnalyticsTracker;
 * addFlowAttributes writes into and returns otherMapData itself, so the caller's map gains the
 * flow keys.
 */
package com.raltevo.android.vhbuildertools.loginanalytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import com.raltevo.android.vhbuildertools.analytics3.DfkAnalyticEvent
import com.raltevo.android.vhbuildertools.analytics3.TrackType

@Composable
fun TrackScreenView(
    screenName: String,
    isVa: Boolean,
    otherMapData: MutableMap<String, String> = mutableMapOf()
) {

    // Keyed on Unit, so the event is sent once per entry into composition, and recomposing with a
    // new screenName does not resend it.
    DisposableEffect(Unit) {
        val trackType = TrackType.TrackState
        val appName = AnalyticsTracker.getReportSuite(isVa)
        val metaData = AnalyticsTracker.addFlowAttributes(otherMapData)
        AnalyticsTracker.trackEvent(DfkAnalyticEvent(screenName = screenName, trackType = trackType, additionalMetaData = metaData, appName = appName))
        onDispose { }
    }
}
