/*
 * Wraps a plain string as a TrackingState whose tracking value is that string, unchanged.
 */
package com.raltevo.android.vhbuildertools.analyticsevents

import com.raltevo.android.vhbuildertools.tracking.TrackingState

/**
 * A screen name given as text (a fragment's title, a DFK screen name).
 */
data class AnalyticsTitle(private val title: String) : TrackingState {
    override fun getTrackingValue(): String = title
}
