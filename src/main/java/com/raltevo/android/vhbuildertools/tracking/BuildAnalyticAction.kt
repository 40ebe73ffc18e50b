package com.raltevo.android.vhbuildertools.tracking

import com.raltevo.android.vhbuildertools.analytics.TrackingAction

/**
 * Wraps an arbitrary string as a TrackingAction, for values that no fixed enum covers.
 */
data class BuildAnalyticAction(private val trackingValue: String) : TrackingAction {
    override fun getTrackingValue(): String {
        return trackingValue
    }
}
