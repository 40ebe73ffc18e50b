/*
 * Maps feature names to the four-letter OpenType tags that applyTextFontFeatures quotes and joins.
 */
package com.raltevo.android.vhbuildertools.typography

enum class FontFeature(val value: String) {
    ALTERNATE_G("ss01"),
    ALTERNATE_ONE("ss02"),

    SLASHED_ZERO("zero"),
    OLD_STYLE_NUMERALS("onum")
}
