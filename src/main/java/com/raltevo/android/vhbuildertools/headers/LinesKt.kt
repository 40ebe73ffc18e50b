/*
 * Draws a line across the full width or height of a Compose Canvas at a given offset, optionally
 * dashed. Both functions build the same dash pattern and pick one of two drawLine calls from
 * isDashedLine, so the line's length comes entirely from the size the modifier gives the Canvas.
 * Only the horizontal variant can add a filled circle at each end.
 */
package com.raltevo.android.vhbuildertools.headers

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect

@Composable
public fun DrawHorizontalLine(
    point: Float,
    canvasColor: Color,
    strokeWidth: Float,
    modifier: Modifier = Modifier,
    isDashedLine: Boolean = false,
    withCirclesAtEnd: Boolean = false
) {
    // Dash pattern is 5 px drawn, then 10 px gap, starting at phase 0; it is built on every
    // recomposition.
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 10f), 0f)

    Canvas(
        modifier = modifier,
    ) {
        // Here point is the y coordinate, so the line runs from x = 0 to the canvas width.
        if (isDashedLine)
            drawLine(
                color = canvasColor,
                start = Offset(x = 0f, y = point),
                end = Offset(x = size.width, y = point),
                strokeWidth = strokeWidth,
                pathEffect = pathEffect
            )
        else
            drawLine(
                color = canvasColor,
                start = Offset(x = 0f, y = point),
                end = Offset(x = size.width, y = point),
                strokeWidth = strokeWidth
            )
        // The route line of the bag tracking port view ends in a dot at each port.
        if (withCirclesAtEnd) {
            // The radius is three times the stroke, e.g. a stroke of 2f gives circles of radius
            // 6f, centred on the line ends so half of each lies outside the 0..width range.
            drawCircle(color = canvasColor, radius = strokeWidth * 3, center = Offset(x = 0f, y = point))
            drawCircle(color = canvasColor, radius = strokeWidth * 3, center = Offset(x = size.width, y = point))
        }
    }
}

@Composable
public fun DrawVerticalLine(
    point: Float,
    canvasColor: Color,
    strokeWidth: Float,
    modifier: Modifier = Modifier,
    isDashedLine: Boolean = false
) {
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 10f), 0f)

    Canvas(
        modifier = modifier
    ) {
        // Here point is the x coordinate, so the line runs from y = 0 to the canvas height.
        if (isDashedLine)
            drawLine(
                color = canvasColor,
                start = Offset(x = point, y = 0f),
                end = Offset(x = point, y = size.height),
                strokeWidth = strokeWidth,
                pathEffect = pathEffect
            )
        else
            drawLine(
                color = canvasColor,
                start = Offset(x = point, y = 0f),
                end = Offset(x = point, y = size.height),
                strokeWidth = strokeWidth
            )
    }
}
