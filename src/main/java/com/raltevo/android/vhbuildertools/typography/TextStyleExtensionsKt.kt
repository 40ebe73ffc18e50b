/*
 * Helpers that return modified copies of a style and leave the receiver unchanged; each call
 * replaces the named attribute rather than merging with its earlier value.
 */
package com.raltevo.android.vhbuildertools.typography

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * Each tag is wrapped in single quotes and the tags are joined by commas, e.g. [SLASHED_ZERO,
 * OLD_STYLE_NUMERALS] gives 'zero','onum' and the default list gives 'ss02'.
 */
fun SpanStyle.applySpanFontFeatures(
    fontFeatureSettings: List<FontFeature> = listOf(FontFeature.ALTERNATE_ONE)
) = copy(
    fontFeatureSettings = fontFeatureSettings.joinToString(",") { it.value.let { "'$it'" } }
)
fun TextStyle.applyTextFontFeatures(
    fontFeatureSettings: List<FontFeature> = listOf(FontFeature.ALTERNATE_ONE)
) = copy(
    fontFeatureSettings = fontFeatureSettings.joinToString(",") { it.value.let { "'$it'" } }
)

fun TextStyle.applyBold() = copy(fontWeight = FontWeight.Bold)
fun TextStyle.applySemiBold() = copy(fontWeight = FontWeight.SemiBold)
fun TextStyle.applyTextFamily() = copy(fontFamily = FontFamilies.textFamily)
fun TextStyle.applyMedium() = copy(fontWeight = FontWeight.Medium)
fun TextStyle.applyUnderline() = copy(textDecoration = TextDecoration.Underline)
