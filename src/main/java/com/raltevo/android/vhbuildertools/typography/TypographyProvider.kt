package com.raltevo.android.vhbuildertools.typography

/**
 * Implementations choose which compact set and which style pair a screen receives.
 */
interface TypographyProvider {
    val compactTextStyles: CompactTextStyleSet
    val textStylePair: TextStylePair

    /** The compact set, which MDKTheme.defaultTypography reads. */
    fun defaultTypography(): CompactTextStyleSet = compactTextStyles
}
