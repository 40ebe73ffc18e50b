/*
 * Carries one banner's content fields and exposes them under the names its view code reads.
 */
package com.raltevo.android.vhbuildertools.adobecontent

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.raltevo.android.vhbuildertools.resources.R

/**
 * The lite-fare banner that Adobe Target content offers for a booking: the booking reference is
 * the heading, the page to open is carried in iconType, and the content may let the user close it.
 */
data class AdobeContentBanner(
    val heading: String,
    val iconType: String?,
    val title: String?,
    val description: String?,
    val icon: String?,
    val isCloseVisible: Boolean,
    @StringRes val icmpid: Int,
) : ContentItem {
    /**
     * Derived on each read, so it is left out of equals, hashCode and copy, which use only the
     * constructor fields.
     */
    val subtitle: String? get() = description

    /** The page that the banner's link opens. */
    val targetUrl: String? get() = iconType

    /**
     * Just mirrors isCloseVisible.
     */
    fun isDismissible(): Boolean = isCloseVisible

    /**
     * A fixed string id, the same for every banner whatever the content says.
     */
    @StringRes
    fun getPrimaryCTAText(): Int = R.string.lite_fare_banner_cta

    /** The drawable that the content names as its icon, or null when no drawable has that name. */
    @DrawableRes
    fun getImageResource(): Int? = icon?.let { name ->
        runCatching { R.drawable::class.java.getField(name).getInt(null) }.getOrNull()
    }
}
