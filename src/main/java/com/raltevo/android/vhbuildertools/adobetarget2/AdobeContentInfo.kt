/*
 * Optional display settings for a piece of targeted content: its style, chip text and emoji,
 * bottom sheet text and destination, and a URL.
 */
package com.raltevo.android.vhbuildertools.adobetarget2

data class AdobeContentInfo(
    val type: ExperienceStyle?,
    val chipText: String? = null,
    val chipEmoji: EmojiIcon? = null,
    val bottomSheetText: String? = null,
    val bottomSheetDestination: String? = null,
    val dxUrl: String? = null
)
