package com.raltevo.android.vhbuildertools.flight3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun DrawScope.journeyFlightDashedLine(color: Color, height: Float, alpha: Float = 1f, verticalOffset: Dp) {
    // Only the start needs converting, because the start comes in as Dp while height is already in
    // pixels.
    val startOffsetY = verticalOffset.toPx()
    val start = Offset(0f, startOffsetY)
    val end = Offset(0f, height)
    val strokeWidthPx = 1.dp.toPx()

    drawLine(
        brush = SolidColor(color),
        start = start,
        end = end,
        strokeWidth = strokeWidthPx,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 10f), 0f),
        alpha = alpha
    )
}
