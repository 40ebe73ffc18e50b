/*
 * Fills a solid circle of the given color at x = 0, placed so its top edge sits at verticalOffset.
 */
package com.raltevo.android.vhbuildertools.flight3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Dp

fun DrawScope.journeyFlightPortMajor(
    color: Color,
    radius: Dp,
    verticalOffset: Dp
) {
    // The center is one radius below the offset; for example, radius 4dp and offset 2dp put the
    // center 6dp down.
    val portCenterY = (radius + verticalOffset).toPx()
    val center = Offset(0f, portCenterY)
    val rPx = radius.toPx()
    drawCircle(
        brush = SolidColor(color),
        radius = rPx,
        center = center,
        style = Fill
    )
}
