/*
 * Holds the icon, texts, link and background image for a countdown banner.
 */
package com.raltevo.android.vhbuildertools.banner2

import androidx.annotation.DrawableRes

data class CountDownBannerState(
    @DrawableRes
    val countDownIcon: Int,
    val countDownTitle: String,
    val countDownEndDate: String,
    val bannerTitle: String,
    val bannerSubTitle: String,
    val bannerLink: String?,
    val bannerBackgroundUrl: String
) {
    /**
     * False for a null or empty link; it is computed once, at construction.
     */
    val hasBannerLink = !bannerLink.isNullOrEmpty()
}
