/*
 * Tracking states for two screens. Each constant reports its fixed string as the tracking value.
 */
package com.raltevo.android.vhbuildertools.sharetrip

import com.raltevo.android.vhbuildertools.tracking.TrackingState

enum class ShareTripScreen(private val trackingValue: String) : TrackingState {
    HOME_SCREEN("home"),
    TRIP_DETAILS_SCREEN("trips:details");

    override fun getTrackingValue(): String = trackingValue
}
