/*
 * Draws a row of three outlined circles, each drawn the same way as a single minor port, with
 * spacer between neighbouring circles.
 */
package com.raltevo.android.vhbuildertools.flightdiagram

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

fun DrawScope.flightPortMinorMulti(
    color: Color,
    radius: Dp,
    lineWidth: Dp,
    verticalOffset: Dp,
    spacer: Dp,
) {
    for (i in 0 until 3) {
        // Each step moves one diameter plus spacer, so radius 4 dp and spacer 2 dp put the centres
        // at 4, 14 and 24 dp.
        val horizontalOffset = i * (radius * 2 + spacer).toPx()

        drawCircle(
            brush = SolidColor(color),
            radius = (radius - lineWidth / 2).toPx(),
            center = Offset(
                radius.toPx() + horizontalOffset,
                (radius + verticalOffset).toPx()
            ),
            style = Stroke(lineWidth.toPx())
        )
    }
}
