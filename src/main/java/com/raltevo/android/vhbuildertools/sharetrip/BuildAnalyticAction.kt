/*
 * Wraps any string as a tracking action and returns that string unchanged as its tracking value.
 */
package com.raltevo.android.vhbuildertools.sharetrip

import com.raltevo.android.vhbuildertools.tracking.TrackingAction

data class BuildAnalyticAction(
    private val trackingValue: String
) : TrackingAction {
    override fun getTrackingValue(): String = trackingValue
}
