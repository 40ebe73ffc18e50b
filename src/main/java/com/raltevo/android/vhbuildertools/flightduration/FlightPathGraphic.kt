/*
 * Draws a flight arc between two filled dots on a Canvas, with the arc stroked solid or dashed.
 * The shapes are SVG-style path strings in a fixed 325 by 40 space. FlightPathGraphic locks the
 * canvas to that aspect ratio. drawScaledGraphic then scales that space to the canvas before
 * drawPathGraphic parses and paints the three paths.
 */
package com.raltevo.android.vhbuildertools.flightduration

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.vector.PathParser

// Path data is laid out in a 325 x 40 coordinate space
private object FlightGraphicSpec {
    const val STROKE_WIDTH = 2f
    const val ORIGINAL_WIDTH = 325f
    const val ORIGINAL_HEIGHT = 40f
    /**
     * With the round cap, each 0.1-long dash draws as a dot about the stroke width across, so the
     * dashed line looks dotted, with one dot every 8.1 units.
     */
    const val DASH = 0.1f
    const val GAP = 8f

    /**
     * The dots have radius 6 and are centred at (6,30) and (319,30), the height at which PATH
     * starts and ends.
     */
    const val CIRCLE_LEFT =
        "M6,30m-6,0a6,6 0,1 1,12 0a6,6 0,1 1,-12 0"
    const val CIRCLE_RIGHT =
        "M319,30m-6,0a6,6 0,1 1,12 0a6,6 0,1 1,-12 0"
    const val PATH = "M 1 30 C 40 20 84.06 1 161.09 1 C 238.12 1 287 21 325 30"
}

@Composable
fun FlightPathGraphic(
    lineColor: Color,
    dashed: Boolean,
    modifier: Modifier = Modifier
) {
    val pathEffect = if (dashed) {
        PathEffect.dashPathEffect(
            floatArrayOf(
                FlightGraphicSpec.DASH,
                FlightGraphicSpec.GAP
            )
        )
    } else null

    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(
                FlightGraphicSpec.ORIGINAL_WIDTH / FlightGraphicSpec.ORIGINAL_HEIGHT
            )
            .clipToBounds()
    ) {
        drawScaledGraphic(
            originalWidth = FlightGraphicSpec.ORIGINAL_WIDTH,
            originalHeight = FlightGraphicSpec.ORIGINAL_HEIGHT,
            lineColor = lineColor,
            pathEffect = pathEffect
        )
    }
}

// Scales the graphic from its original coordinate space to the canvas size
private fun DrawScope.drawScaledGraphic(
    originalWidth: Float,
    originalHeight: Float,
    lineColor: Color,
    pathEffect: PathEffect?
) {
    val scaleX = size.width / originalWidth
    val scaleY = size.height / originalHeight

    // With the pivot at Offset.Zero, unit (0,0) stays at the canvas corner. On a 650 by 80 canvas
    // both scales are 2, and the stroke width grows to 4 with them.
    scale(scaleX = scaleX, scaleY = scaleY, pivot = Offset.Zero) {
        drawPathGraphic(lineColor, pathEffect)
    }
}

private fun DrawScope.drawPathGraphic(
    lineColor: Color,
    pathEffect: PathEffect?,
) {
    // Left dot
    drawPath(parsePath(FlightGraphicSpec.CIRCLE_LEFT), lineColor)
    // Line
    val path = parsePath(FlightGraphicSpec.PATH)
    drawPath(
        path = path,
        color = lineColor,
        style = Stroke(
            width = FlightGraphicSpec.STROKE_WIDTH,
            cap = StrokeCap.Round,
            pathEffect = pathEffect,
        )
    )
    // Right dot
    drawPath(parsePath(FlightGraphicSpec.CIRCLE_RIGHT), lineColor)
}

private fun parsePath(pathData: String): Path =
    PathParser()
        .parsePathString(pathData)
        .toPath()
