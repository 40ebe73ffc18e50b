package com.raltevo.android.vhbuildertools.trackingpassenger

import androidx.annotation.ColorRes

/**
 * One passenger of the bag tracking screen: the name, its initials on a coloured avatar, and the
 * booking reference the tracking is for.
 */
data class BagTrackingPassenger(
    val fullName: String,
    val acronym: String,
    val pnr: String,
    val firstName: String,
    val lastName: String,
    @ColorRes val colorRes: Int
)
