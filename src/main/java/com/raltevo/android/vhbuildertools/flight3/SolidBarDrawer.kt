/*
 * Draws a solid vertical 1dp line at x = 0 from verticalOffset down to a pixel height, the same
 * geometry as journeyFlightDashedLine without the dash effect.
 */
package com.raltevo.android.vhbuildertools.flight3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun DrawScope.journeyFlightLine(color: Color, height: Float, alpha: Float = 1f, verticalOffset: Dp) {
    // If verticalOffset in pixels is larger than height, the line is drawn upward from the start.
    val startOffsetY = verticalOffset.toPx()
    val start = Offset(0f, startOffsetY)
    val end = Offset(0f, height)
    val strokeWidthPx = 1.dp.toPx()

    drawLine(
        brush = SolidColor(color),
        start = start,
        end = end,
        strokeWidth = strokeWidthPx,
        alpha = alpha
    )
}
