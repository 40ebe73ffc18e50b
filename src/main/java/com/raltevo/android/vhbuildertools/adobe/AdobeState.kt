package com.raltevo.android.vhbuildertools.adobe

import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent

/**
 * Analytics event for a screen state; data holds the extra string key-value pairs sent with it.
 */
data class AdobeState(
    val state: String,
    val data: Map<String, String>
) : AnalyticsEvent()
