/*
 * Builds the two TextStylePair instances that the providers hand out. The default pair uses two
 * private styles built from identical arguments, so micro and mediumS compare equal but are
 * separate objects. The compact pair takes both of its styles from TypographyDelegate.
 */
package com.raltevo.android.vhbuildertools.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

object TextStylePairs {
    private val style = TextStyle(
        fontFamily = FontFamilies.regularFamily,
        fontSize = 10.sp,
        lineHeight = 13.sp,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Left,
        fontWeight = FontWeight.Medium
    ).applyTextFontFeatures()

    private val style1 = TextStyle(
        fontFamily = FontFamilies.regularFamily,
        fontSize = 10.sp,
        lineHeight = 13.sp,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Left,
        fontWeight = FontWeight.Medium
    ).applyTextFontFeatures()
    val defaultTextStylePair = TextStylePair(
        micro = style,
        mediumS = style1
    )

    /**
     * Read when TextStylePairs initializes, so TypographyDelegate is initialized no later than the
     * first use of this object.
     */
    val compactTextStylePair = TextStylePair(
        micro = TypographyDelegate.extraStyle,
        mediumS = TypographyDelegate.labelMedium
    )
}
