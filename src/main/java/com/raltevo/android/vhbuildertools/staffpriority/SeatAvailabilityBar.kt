/*
 * Draws a horizontal seat-availability bar: a capacity label and a downward triangle marker above
 * a thick line. The line is split at the marker into a used part and a remaining part. The
 * marker's x position is the share of capacity already taken, times the canvas width. All drawing
 * happens in one Canvas that fills a padded box 20 dp tall, so every position is in that canvas's
 * pixels.
 */
package com.raltevo.android.vhbuildertools.staffpriority

import android.annotation.SuppressLint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.typography.applyMedium

@SuppressLint("SuspiciousIndentation")
@Composable
fun SeatAvailabilityBar(
    seatsAvailable: Int,
    seatsCapacity: Int,
    markerColor: Color,
    usedColor: Color,
    modifier: Modifier = Modifier
) {
    val textMeasurer = rememberTextMeasurer()
    textMeasurer.measure(AnnotatedString(""))
    Box(
        modifier = modifier
            .background(MDKTheme.colors.surface)
            .padding(
                start = MDKTheme.spacing.small,
                end = MDKTheme.spacing.small,
                bottom = MDKTheme.spacing.small
            )
            .height(20.dp)
    ) {
        // The style is read here, in composition, because the Canvas draw block below is not
        // composable.
        val textStyle = MDKTheme.typography.caption.applyMedium().copy(color = markerColor)
        Canvas(modifier = Modifier.fillMaxSize()) {
            // The marker is sized in raw pixels, not dp, so it does not scale with screen density.
            val markerSize = Size(16f, 16f)
            val barWidth = size.width
            val markerRect = Rect(Offset.Zero, markerSize)
            // Downward-pointing triangle used as the position marker
            val markerPath = Path().apply {
                moveTo(markerRect.bottomCenter.x, markerRect.bottomCenter.y)
                lineTo(markerRect.topRight.x, markerRect.topRight.y)
                lineTo(markerRect.topLeft.x, markerRect.topLeft.y)
                close()
            }
            // Horizontal position of the marker along the bar
            val markerX = if (seatsCapacity == 0) {
                // A capacity of zero would divide by zero, so the marker goes to a fixed fraction
                // near the right end instead. Otherwise, for capacity 30 and 12 available: (30 -
                // 12) / 30 = 0.6 of the width.
                0.96666664f * barWidth
            } else {
                (seatsCapacity - seatsAvailable).toFloat() / seatsCapacity * barWidth
            }
            // The label shows the capacity, not the available count, and starts 8 px right of the
            // marker position at the top edge.
            drawText(
                textMeasurer = textMeasurer,
                text = seatsCapacity.toString(),
                topLeft = Offset(markerX + 8, 0.dp.toPx()),
                style = textStyle
            )
            drawIntoCanvas { canvas ->
                translate(markerX - 16, 12f) {
                    canvas.drawOutline(Outline.Generic(markerPath), Paint().apply { color = markerColor })
                }
            }
            // Both segments run along the bottom edge, and their round caps reach half the stroke
            // width past each end.
            val lineY = size.height
            val strokeWidth = 6.dp.toPx()
            // Drawn first, so later strokes in the marker colour paint over the used segment where
            // they overlap.
            drawLine(
                color = usedColor,
                start = Offset(0f, lineY),
                end = Offset(markerX, lineY),
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round
            )
            drawLine(
                color = markerColor,
                start = Offset(markerX, lineY),
                end = Offset(barWidth, lineY),
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round
            )
            // When some seats are taken, this square-capped stub in the marker colour covers the
            // used segment's round cap past markerX. That gives a straight boundary at the marker.
            // When all seats are free, markerX is 0 and the stub is skipped.
            if (seatsCapacity != seatsAvailable) {
                drawLine(
                    color = markerColor,
                    start = Offset(markerX, lineY),
                    end = Offset(markerX + 5, lineY),
                    strokeWidth = strokeWidth,
                    cap = StrokeCap.Square
                )
            }
        }
    }
}
