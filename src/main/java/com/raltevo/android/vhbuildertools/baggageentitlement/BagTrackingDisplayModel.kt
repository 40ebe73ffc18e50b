package com.raltevo.android.vhbuildertools.baggageentitlement

import com.raltevo.android.vhbuildertools.trackingpassenger.BagTrackingPassenger

/**
 * The passengers of a flight whose bags can be tracked, and whether tracking can be switched on
 * now (BagTrackingDisplayMapper: between 48 and 3 hours before departure).
 */
data class BagTrackingDisplayModel(
    val title: String,
    val passengers: List<BagTrackingPassenger>,
    val isTrackingEnabled: Boolean
)
