/*
 * Holds the screen's width and height in both dp and pixels.
 */
package com.raltevo.android.vhbuildertools.display

import androidx.compose.ui.unit.Dp

data class ScreenSizes(
    val widthDp: Dp,
    val heightDp: Dp,
    val widthPx: Int,
    val heightPx: Int,
)
