/*
 * Draws an outlined circle whose outer edge fits a radius-sized box, shifted down by
 * verticalOffset.
 */
package com.raltevo.android.vhbuildertools.flightdiagram

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

fun DrawScope.flightPortMinor(
    color: Color,
    radius: Dp,
    lineWidth: Dp,
    verticalOffset: Dp,
) {

    // The stroke straddles the path, so with radius 6 dp and lineWidth 2 dp the path radius is 5
    // dp and the ink spans 4 to 6 dp.
    drawCircle(
        brush = SolidColor(color),
        radius = (radius - lineWidth / 2).toPx(),
        center = Offset(radius.toPx(), (radius + verticalOffset).toPx()),
        style = Stroke(lineWidth.toPx())
    )
}
