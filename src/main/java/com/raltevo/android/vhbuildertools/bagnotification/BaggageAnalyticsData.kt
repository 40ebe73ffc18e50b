/*
 * Holds one analytics record: the screen and event to report, plus a mutable map of extra string
 * context values sent with them.
 */
package com.raltevo.android.vhbuildertools.bagnotification

import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen

@StabilityInferred(parameters = 0)
data class BaggageAnalyticsData(
    val screenId: TrackingScreen,
    val actionId: AnalyticsEvent,
    val contextData: HashMap<String, String>,
)
