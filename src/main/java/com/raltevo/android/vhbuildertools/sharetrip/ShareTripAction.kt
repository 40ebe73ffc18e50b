/*
 * A fixed set of tracking actions. Each constant returns its own colon-separated string as its
 * tracking value.
 */
package com.raltevo.android.vhbuildertools.sharetrip

import com.raltevo.android.vhbuildertools.tracking.TrackingAction

enum class ShareTripAction(private val trackingValue: String) : TrackingAction {
    SHARE("sharingFlights:share"),
    OPEN("sharingFlights:open"),
    CLOSE("sharingFlights:close"),
    /**
     * Unlike the other constants, this value begins with details: instead of sharingFlights.
     */
    HOME_SHARE_TRIP_TOOLTIP_CLOSE("details:sharingFlights:tooltipClose");

    override fun getTrackingValue(): String = trackingValue
}
