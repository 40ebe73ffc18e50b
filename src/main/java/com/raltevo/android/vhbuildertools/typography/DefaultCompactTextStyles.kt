/*
 * Assembles the compact style set. Seven styles are copied once from TextStyleSetDelegate when the
 * object initializes, so they resolve to the same DefaultTextStyles instances. Overline and
 * bodySmall are built here on the brand family, and neither passes through applyTextFontFeatures,
 * so they carry no font-feature string.
 */
package com.raltevo.android.vhbuildertools.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

internal object DefaultCompactTextStyles : CompactTextStyleSet {

    override val displayMedium = TextStyleSetDelegate.displayMedium

    private val displayLarge = TextStyleSetDelegate.displayLarge
    private val headlineSmall = TextStyleSetDelegate.headlineSmall
    private val titleLarge = TextStyleSetDelegate.titleLarge
    override val titleMedium = TextStyleSetDelegate.titleMedium
    override val titleSmall = TextStyleSetDelegate.titleSmall
    override val bodyLarge = TextStyleSetDelegate.bodyLarge

    /**
     * The 22 sp line height is more than twice the 10 sp font size, so each line of overline text
     * takes 22 sp of height.
     */
    override val overline: TextStyle = TextStyle(
        fontFamily = FontFamilies.brandFamily,
        fontSize = 10.sp,
        lineHeight = 22.sp,
        letterSpacing = 0.sp,
        fontWeight = FontWeight.SemiBold
    )

    override val bodySmall: TextStyle = TextStyle(
        fontFamily = FontFamilies.brandFamily,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Left
    )
}
