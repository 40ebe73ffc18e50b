/*
 * Serves AppTypography as its compact set and TextStylePairs.compactTextStylePair as its pair,
 * both read through getters from fields fixed at initialization.
 */
package com.raltevo.android.vhbuildertools.typography

object StandardTypography : TypographyProvider {
    private val standardStyles = AppTypography
    private val compactTextStylePair = TextStylePairs.compactTextStylePair

    override val compactTextStyles: CompactTextStyleSet
        get() = standardStyles

    override val textStylePair: TextStylePair
        get() = compactTextStylePair
}
