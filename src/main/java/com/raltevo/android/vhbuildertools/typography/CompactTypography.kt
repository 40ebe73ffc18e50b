/*
 * Provider that serves DefaultCompactTextStyles and TextStylePairs.defaultTextStylePair, both
 * fixed when the object initializes.
 */
package com.raltevo.android.vhbuildertools.typography

object CompactTypography : TypographyProvider {
    override val compactTextStyles: CompactTextStyleSet = DefaultCompactTextStyles

    override val textStylePair: TextStylePair = TextStylePairs.defaultTextStylePair
}
