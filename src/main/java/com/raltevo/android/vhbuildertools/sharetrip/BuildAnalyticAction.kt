package com.raltevo.android.vhbuildertools.sharetrip

import com.raltevo.android.vhbuildertools.analytics.TrackingAction

/**
 * Wraps an arbitrary tracking value, for actions not covered by the fixed ShareTripAction entries.
 */
data class BuildAnalyticAction(
    override val trackingValue: String
) : TrackingAction
