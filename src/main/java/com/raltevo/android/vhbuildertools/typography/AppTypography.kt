/*
 * Provides a fixed set of Compose text styles. Most are copied from TypographyDelegate once, when
 * this object initializes, while bodyRegular, overline and bodySmall are built here in the brand
 * font family with zero letter spacing.
 */
package com.raltevo.android.vhbuildertools.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

object AppTypography : CompactTextStyleSet {
    /**
     * This value is private and not overridden, so this object does not expose it.
     */
    private val headlineSmall = TypographyDelegate.headlineSmall
    val displayLarge = TypographyDelegate.displayLarge
    override val bodyLarge = TypographyDelegate.bodyLarge
    override val titleSmall = TypographyDelegate.titleSmall
    override val displayMedium = TypographyDelegate.displayMedium
    override val titleMedium = TypographyDelegate.titleMedium
    val bodyMedium = TypographyDelegate.bodyMedium
    val labelLarge = TypographyDelegate.labelLarge
    val bodyRegular = TextStyle(
        fontSize = 14.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilies.brandFamily,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Left
    )
    /**
     * The 22sp line height is more than twice the 10sp font size, and no text alignment is set,
     * unlike the two body styles.
     */
    override val overline = TextStyle(
        fontSize = 10.sp,
        lineHeight = 22.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = FontFamilies.brandFamily,
        letterSpacing = 0.sp
    )
    override val bodySmall = TextStyle(
        fontSize = 12.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilies.brandFamily,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Left
    )
}
