/*
 * Wraps any caller-supplied string as a TrackingAction and returns it unchanged.
 */
package com.raltevo.android.vhbuildertools.tracking


data class BuildAnalyticAction(private val trackingValue: String) : TrackingAction {
    override fun getTrackingValue(): String {
        return trackingValue
    }
}
