/*
 * Fills a disc of the given radius centred at (radius, radius), so it touches the top and left
 * edges of the draw area.
 */
package com.raltevo.android.vhbuildertools.flightdiagram

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Dp

internal fun DrawScope.flightPortMajor(color: Color, radius: Dp) {
    drawCircle(
        brush = SolidColor(color),
        radius = radius.toPx(),
        center = Offset(radius.toPx(), radius.toPx()),
        style = Fill
    )
}
