/*
 * Draws a solid 2 dp horizontal line across the given pixel width, 8 dp below the top of the draw
 * area.
 */
package com.raltevo.android.vhbuildertools.flightdiagram

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * width is a pixel value and is used as the end x directly.
 */
fun DrawScope.flightLine(
    color: Color,
    width: Float,
) {
    val startX = 0f
    val endX = width

    drawLine(
        brush = SolidColor(
            color
        ),
        start = Offset(startX, Dp(8f).toPx()),
        end = Offset(endX, Dp(8f).toPx()),
        strokeWidth = Dp(2f).toPx()
    )
}
