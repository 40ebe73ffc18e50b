/*
 * Draws a vertical flight journey timeline in Compose. FlightTimeLine lays out a full-height
 * column and box, then passes the segment list to drawSegments during the box's draw phase.
 * drawSegments walks the segments top to bottom and keeps a running Y cursor. For each segment it
 * shifts the canvas to the cursor, calls the matching flight3 draw extension, shifts back, and
 * advances the cursor by an amount that depends on the segment type. Colors arrive as resource ids
 * and are resolved through the Android Context at draw time.
 */
package com.raltevo.android.vhbuildertools.timeline

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.flight3.journeyFlightPortMajor
import com.raltevo.android.vhbuildertools.flight3.journeyFlightDashedLine
import com.raltevo.android.vhbuildertools.flight3.journeyFlightPortMinor
import com.raltevo.android.vhbuildertools.flight3.Segment
import com.raltevo.android.vhbuildertools.flight3.journeyFlightLine
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * These sizes are in dp and are converted to pixels with the draw scope's density inside
 * drawSegments.
 */
private val ConnectorSize = 44.dp
private val LineThickness = 6.dp
private val SegmentGap = 10.dp

@Composable
fun FlightTimeLine(
    modifier: Modifier = Modifier,
    segments: ImmutableList<Segment> = persistentListOf(),
) {
    // The Context is read during composition because the draw lambda below cannot read composition
    // locals; it is captured and used only to resolve segment color resources.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxHeight()
            .padding(horizontal = MDKTheme.spacing.horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Theme spacing is read here in composable scope and captured by the draw lambda, which
        // runs outside composition.
        val barWidth = MDKTheme.spacing.xxSmall
        val dashLength = MDKTheme.spacing.extraSmall
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .drawWithContent {
                    // Only the segments are drawn, since the box has no child content. The lambda
                    // runs again on each draw pass, so colors and pixel sizes are recomputed
                    // whenever the box is redrawn.
                    drawSegments(
                        segments,
                        ConnectorSize,
                        LineThickness,
                        SegmentGap,
                        context,
                        dashLength,
                        barWidth,
                        this
                    )
                }
        )
    }
}

/**
 * Draws each segment in list order, stacking them down from the top; an empty list draws nothing.
 */
private fun drawSegments(
    segments: ImmutableList<Segment>,
    connectorSize: Dp,
    lineThickness: Dp,
    segmentGap: Dp,
    context: Context,
    dashLength: Dp,
    barWidth: Dp,
    scope: ContentDrawScope
) {
    // Start point of line to draw the segment
    var startX = 0f
    // When the list opens with a major port, the first port is pushed down by one connector size;
    // for example, 44dp at density 2 gives 88px.
    var startY = if (segments.firstOrNull() is Segment.MajorPort) {
        with(scope) { connectorSize.toPx() }
    } else 0f
    val halfLineThicknessPx = with(scope) { lineThickness.toPx() }
    val segmentGapPx = with(scope) { segmentGap.toPx() }
    // This is the step taken after each port: line thickness plus the gap in pixels, e.g. 12px +
    // 20px = 32px at density 2.
    val gapYOffset = halfLineThicknessPx + segmentGapPx
    segments.forEach {
        when (it) {
            is Segment.MajorPort -> {
                // The port draw function works in local coordinates, so the canvas is moved to the
                // cursor first. startX stays 0f, so only Y shifts.
                scope.drawContext.transform.translate(startX, startY)
                try {
                    scope.journeyFlightPortMajor(
                        color = Color(ContextCompat.getColor(context, it.color)),
                        radius = lineThickness,
                        verticalOffset = dashLength
                    )
                } finally {
                    // Undoing the shift in finally keeps later segments, and anything else drawn
                    // in this scope, from inheriting the offset, even if drawing throws.
                    scope.drawContext.transform.translate(-startX, -startY)
                }
                startY += gapYOffset
            }

            is Segment.MinorPort -> {
                scope.drawContext.transform.translate(startX, startY)
                try {
                    // The ring's line width and its offset from the top both take the dash length.
                    scope.journeyFlightPortMinor(
                        color = Color(ContextCompat.getColor(context, it.color)),
                        radius = lineThickness,
                        lineWidth = dashLength,
                        verticalOffset = dashLength
                    )
                } finally {
                    scope.drawContext.transform.translate(-startX, -startY)
                }
                startY += gapYOffset
            }

            is Segment.FlightLine -> {
                // A full-height line runs down the height left below startY, so with a 400px
                // canvas and startY 88px it gets 312px; otherwise it is one connector size long.
                val xCenter = if (it.isFullHeight) {
                    // This can be zero or negative if earlier segments have already pushed startY
                    // past the canvas height.
                    scope.size.height - startY
                } else {
                    with(scope) { connectorSize.toPx() }
                }
                scope.drawContext.transform.translate(startX, startY)
                try {
                    scope.journeyFlightLine(
                        color = Color(ContextCompat.getColor(context, it.color)),
                        height = xCenter,
                        verticalOffset = barWidth
                    )
                } finally {
                    scope.drawContext.transform.translate(-startX, -startY)
                }
                // A line advances the cursor by one connector size even when it is full height, so
                // a segment after a full-height line starts one connector below it rather than at
                // its end.
                startY += with(scope) { connectorSize.toPx() }
            }

            is Segment.FlightDashedLine -> {
                // The dashed line uses the same length rule as the solid line above.
                val xCenter = if (it.isFullHeight) {
                    scope.size.height - startY
                } else {
                    with(scope) { connectorSize.toPx() }
                }
                scope.drawContext.transform.translate(startX, startY)
                try {
                    scope.journeyFlightDashedLine(
                        color = Color(ContextCompat.getColor(context, it.color)),
                        height = xCenter,
                        verticalOffset = barWidth
                    )
                } finally {
                    scope.drawContext.transform.translate(-startX, -startY)
                }
                startY += with(scope) { connectorSize.toPx() }
            }
        }
    }
}
