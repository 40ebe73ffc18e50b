/*
 * Strokes a ring of the given color and line width at x = 0, placed so its outer edge tops out at
 * verticalOffset.
 */
package com.raltevo.android.vhbuildertools.flight3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

fun DrawScope.journeyFlightPortMinor(
    color: Color,
    radius: Dp,
    lineWidth: Dp,
    verticalOffset: Dp
) {
    // This uses the same center formula as journeyFlightPortMajor, so a ring and a filled circle
    // with equal radius and offset share a center.
    val portCenterY = (radius + verticalOffset).toPx()
    val center = Offset(0f, portCenterY)
    // Inset by half the stroke so the ring stays within the radius
    val rPx = (radius - lineWidth / 2).toPx()
    drawCircle(
        brush = SolidColor(color),
        radius = rPx,
        center = center,
        style = Stroke(width = lineWidth.toPx())
    )
}
