/*
 * Pairs a text colour with a background colour for one visual state.
 */
package com.raltevo.android.vhbuildertools.tooltip

import androidx.compose.ui.graphics.Color

data class ColorSet(
    val textColor: Color,
    val backgroundColor: Color
)
