package com.raltevo.android.vhbuildertools.inflightitem

import androidx.annotation.ColorRes

/**
 * The text and background colours of an in-flight segment row's badge, set together by
 * InFlightSegmentItem.setBadgeStyle.
 */
data class BadgeStyle(@ColorRes val textColorRes: Int, @ColorRes val backgroundColorRes: Int)
