/*
 * Defines the full role set, with each style fixed once when the object initializes. Display,
 * headline and title roles use regularFamily at Medium weight. Body and label roles use
 * textFamily, whose only fonts are Medium and Normal. Every style goes through
 * applyTextFontFeatures with its default list, so each one carries the feature string 'ss02'.
 * TextStyleSetDelegate, and DefaultCompactTextStyles through it, hand out these same instances.
 */
package com.raltevo.android.vhbuildertools.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

object DefaultTextStyles : TextStyleSet {

    /**
     * Sizes step down from 36 sp here through 27, 22, 18 and 16 to 13 sp, with line heights of
     * about 1.25 times the size, e.g. 36 sp on 45 sp and 16 sp on 20 sp.
     */
    override val displayLarge = TextStyle(
        fontFamily = FontFamilies.regularFamily,
        fontSize = 36.sp,
        lineHeight = 45.sp,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Left,
        fontWeight = FontWeight.Medium
    ).applyTextFontFeatures()

    override val displayMedium = TextStyle(
        fontFamily = FontFamilies.regularFamily,
        fontSize = 27.sp,
        lineHeight = 34.sp,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Left,
        fontWeight = FontWeight.Medium
    ).applyTextFontFeatures()

    override val headlineSmall: TextStyle = TextStyle(
        fontFamily = FontFamilies.regularFamily,
        fontSize = 22.sp,
        lineHeight = 28.sp,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Left,
        fontWeight = FontWeight.Medium
    ).applyTextFontFeatures()

    override val titleLarge = TextStyle(
        fontFamily = FontFamilies.regularFamily,
        fontSize = 18.sp,
        lineHeight = 23.sp,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Left,
        fontWeight = FontWeight.Medium
    ).applyTextFontFeatures()

    override val titleMedium = TextStyle(
        fontFamily = FontFamilies.regularFamily,
        fontSize = 16.sp,
        lineHeight = 20.sp,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Left,
        fontWeight = FontWeight.Medium
    ).applyTextFontFeatures()

    override val titleSmall: TextStyle = TextStyle(
        fontFamily = FontFamilies.regularFamily,
        fontSize = 13.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Left,
        fontWeight = FontWeight.Medium
    ).applyTextFontFeatures()

    /**
     * bodyLarge and bodyMedium share a 14 sp size and a 20 sp line height and differ only in
     * weight, Normal against Medium.
     */
    override val bodyLarge = TextStyle(
        fontFamily = FontFamilies.textFamily,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Left,
        fontWeight = FontWeight.Normal,
    ).applyTextFontFeatures()

    override val bodyMedium = TextStyle(
        fontFamily = FontFamilies.textFamily,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Left,
        fontWeight = FontWeight.Medium,
    ).applyTextFontFeatures()

    /**
     * labelLarge and labelMedium set no textAlign, so they keep TextStyle's unspecified alignment,
     * unlike every other style here, which fixes Left.
     */
    override val labelLarge = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.sp,
        fontFamily = FontFamilies.textFamily,
    ).applyTextFontFeatures()

    override val labelMedium = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.sp,
        fontFamily = FontFamilies.textFamily,
    ).applyTextFontFeatures()

    /**
     * At 10 sp on a 13 sp line height, this is the smallest size here, shared with
     * labelSmallEmphasized.
     */
    override val labelSmall: TextStyle = TextStyle(
        fontFamily = FontFamilies.textFamily,
        fontSize = 10.sp,
        lineHeight = 13.sp,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Left,
        fontWeight = FontWeight.Normal,
    ).applyTextFontFeatures()


    /**
     * Not part of TextStyleSet, so it is reachable only through DefaultTextStyles itself; it is
     * labelSmall with Medium weight instead of Normal.
     */
    val labelSmallEmphasized: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 10.sp,
        lineHeight = 13.sp,
        letterSpacing = 0.sp,
        fontFamily = FontFamilies.textFamily,
        textAlign = TextAlign.Left,
    ).applyTextFontFeatures()
}
