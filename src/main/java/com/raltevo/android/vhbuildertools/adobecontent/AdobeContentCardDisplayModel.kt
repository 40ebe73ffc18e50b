package com.raltevo.android.vhbuildertools.adobecontent

/**
 * A content card built from an Adobe Target experience (the Seats banner of a trip): its texts, the
 * call to action and its link, and the background image's path.
 */
data class AdobeContentCardDisplayModel(
    val title: String,
    val bodyText: String,
    val ctaText: String?,
    val ctaUrl: String,
    val termsText: String,
    val backgroundImagePath: String,
)
