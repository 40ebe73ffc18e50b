package com.raltevo.android.vhbuildertools.journeygraph

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.flightdiagram.transferLine
import com.raltevo.android.vhbuildertools.flightdiagram.flightLine
import com.raltevo.android.vhbuildertools.flightdiagram.JourneyPart
import com.raltevo.android.vhbuildertools.flightdiagram.flightPortMajor
import com.raltevo.android.vhbuildertools.flightdiagram.flightPortMinor
import com.raltevo.android.vhbuildertools.flightdiagram.flightPortMinorMulti
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.typography.applyMedium

import kotlin.math.max
import kotlin.math.min

/**
 * Composable function for rendering a horizontal journey graph.
 * The graph consists of ports (major/minor/multi) and connectors (connector/arrow/spacer).
 * The width left between major ports is shared evenly among the connectors, arrows and spacers.
 *
 * @param modifier Modifier for layout adjustments.
 * @param strokeColor The color of the graph elements.
 * @param parts The list of journey parts to render.
 */
@Composable
fun JourneyGraph(
    modifier: Modifier = Modifier,
    strokeColor: Color,
    parts: ImmutableList<JourneyPart>
) {
    // Base dimensions for different elements
    @Suppress("KotlinConstantConditions")
    val basePieceDimens = object {
        val majorPortDiameter = 16.dp
        val minorPortDiameter = 8.dp
        val multiPortWidth = 32.dp
        val componentPadding = 2.dp
    }

    // The same style is used for measuring and drawing, so the reserved height matches the
    // rendered labels for major ports; minor and multi labels are drawn without applyMedium.
    val textStyle = MDKTheme.typography.caption
    val textMeasure = rememberTextMeasurer()
    // An empty parts list gives height 0; a part without text counts as height 0.
    val heightOfTallestText = parts.maxOfOrNull {
        val text = it.title
        if (text != null) {
            textMeasure.measure(
                text = AnnotatedString(text),
                style = textStyle.applyMedium()
            ).size.height
        } else {
            // Zero lets parts without a label take no room in the height calculation.
            0
        }
    } ?: 0

    // Calculate graph height based on major and minor port diameters and label height
    val graphHeight = basePieceDimens.majorPortDiameter +
            basePieceDimens.minorPortDiameter +
            (heightOfTallestText / LocalContext.current.resources.displayMetrics.density).dp

    // Draw lambda for rendering parts onto the scope
    val drawParts: ContentDrawScope.() -> Unit = {
        val spacings = computeSpacings(
            drawScope = this,
            parts = parts,
            majorPortDiameter = basePieceDimens.majorPortDiameter,
            minorPortDiameter = basePieceDimens.minorPortDiameter,
            multiPortWidth = basePieceDimens.multiPortWidth,
            componentPadding = basePieceDimens.componentPadding
        ).toMutableList()
        var xOffset = 0f
        parts.forEach { part ->
            when (part) {
                is JourneyPart.MajorPort -> {
                    // Draw major port
                    translate(left = xOffset, top = 0f) {
                        flightPortMajor(
                            color = strokeColor,
                            radius = basePieceDimens.majorPortDiameter / 2
                        )
                    }
                    // Draw text label below the port
                    part.title?.let { text ->
                        val textLayoutResult = textMeasure.measure(
                            text = AnnotatedString(text),
                            style = textStyle.applyMedium()
                        )
                        // The label is centred under the port, then clamped to the graph. Example:
                        // xOffset 100, text 60, port 16: 100 - 22 = 78. If the text is wider than
                        // the graph, the min wins and the offset goes negative.
                        val textX = labelOffset(
                            accumulatedOffset = xOffset,
                            textWidth = textLayoutResult.size.width,
                            indicatorWidth = basePieceDimens.majorPortDiameter.toPx(),
                            maxWidth = size.width
                        )
                        // Labels start 24dp down, below the 16dp major port, inside the height
                        // reserved for the tallest label.
                        translate(left = textX, top = 24.dp.toPx()) {
                            drawText(textLayoutResult)
                        }
                    }
                    // Each port advances by its own width plus one padding; computeSpacings
                    // reserves two paddings per port, so total drawn width can differ from
                    // size.width.
                    xOffset += (basePieceDimens.majorPortDiameter + basePieceDimens.componentPadding).toPx()
                }

                is JourneyPart.MinorPort -> {
                    // Draw minor port
                    translate(left = xOffset, top = 0f) {
                        flightPortMinor(
                            color = strokeColor,
                            radius = basePieceDimens.minorPortDiameter / 2,
                            lineWidth = 2.dp,
                            verticalOffset = (basePieceDimens.majorPortDiameter - basePieceDimens.minorPortDiameter) / 2
                        )
                    }
                    // Draw text label below the port
                    part.title?.let { text ->
                        val textLayoutResult = textMeasure.measure(
                            text = AnnotatedString(text),
                            style = textStyle
                        )
                        // Minor labels are centred on the minor diameter, not on the major one
                        // used for padding the circle.
                        val textX = labelOffset(
                            accumulatedOffset = xOffset,
                            textWidth = textLayoutResult.size.width,
                            indicatorWidth = basePieceDimens.minorPortDiameter.toPx(),
                            maxWidth = size.width
                        )
                        translate(left = textX, top = 24.dp.toPx()) {
                            drawText(textLayoutResult)
                        }
                    }
                    xOffset += (basePieceDimens.minorPortDiameter + basePieceDimens.componentPadding).toPx()
                }

                is JourneyPart.MultiMinorPort -> {
                    // Draw multi-port
                    translate(left = xOffset, top = 0f) {
                        flightPortMinorMulti(
                            color = strokeColor,
                            radius = basePieceDimens.minorPortDiameter / 2,
                            lineWidth = 2.dp,
                            verticalOffset = (basePieceDimens.majorPortDiameter - basePieceDimens.minorPortDiameter) / 2,
                            spacer = 4.dp
                        )
                    }
                    // Draw text label below the port
                    part.title?.let { text ->
                        val textLayoutResult = textMeasure.measure(
                            text = AnnotatedString(text),
                            style = textStyle
                        )
                        // Multi-port labels are centred on the full multi-port width.
                        val textX = labelOffset(
                            accumulatedOffset = xOffset,
                            textWidth = textLayoutResult.size.width,
                            indicatorWidth = basePieceDimens.multiPortWidth.toPx(),
                            maxWidth = size.width
                        )
                        translate(left = textX, top = 24.dp.toPx()) {
                            drawText(textLayoutResult)
                        }
                    }
                    // The multi-port takes its fixed 32dp plus padding, matching what
                    // computeSpacings subtracts per multi port.
                    xOffset += (basePieceDimens.multiPortWidth + basePieceDimens.componentPadding).toPx()
                }

                is JourneyPart.FlightLine -> {
                    // Draw connector with calculated width
                    val width = spacings.removeFirstOrNull() ?: return@forEach
                    translate(left = xOffset, top = 0f) {
                        flightLine(
                            color = strokeColor,
                            width = width
                        )
                    }
                    // Advancing by the measured width plus padding keeps the next part adjacent to
                    // this connector.
                    xOffset = xOffset + width + basePieceDimens.componentPadding.toPx()
                }

                is JourneyPart.TransferLine -> {
                    // Draw arrow with calculated width
                    val width = spacings.removeFirstOrNull() ?: return@forEach
                    translate(left = xOffset, top = 0f) {
                        transferLine(
                            color = strokeColor,
                            width = width
                        )
                    }
                    xOffset = xOffset + width + basePieceDimens.componentPadding.toPx()
                }

                is JourneyPart.Spacer -> {
                    // Add empty space with calculated width
                    val width = spacings.removeFirstOrNull() ?: return@forEach
                    xOffset = xOffset + width + basePieceDimens.componentPadding.toPx()
                }
            }
        }
    }

    // Drawing happens in drawWithContent, so spacings are recomputed from the actual size on every
    // draw.
    Box(modifier = modifier
        .fillMaxWidth()
        .height(graphHeight)
        .drawWithContent(drawParts)
    )
}

/**
 * Calculates the horizontal offset for a label to center it below a port.
 *
 * @param accumulatedOffset Current horizontal position of the graph.
 * @param textWidth Width of the text label.
 * @param indicatorWidth Width of the port indicator.
 * @param maxWidth Total width of the graph.
 * @return Adjusted x-offset for the label to fit within bounds.
 */
fun labelOffset(accumulatedOffset: Float, textWidth: Int, indicatorWidth: Float, maxWidth: Float): Float =
    min(
        max(accumulatedOffset - (textWidth - indicatorWidth) / 2, 0f),
        maxWidth - textWidth
    )

/**
 * Computes the width of each connector/arrow/spacer to distribute remaining space evenly.
 *
 * @param drawScope Scope providing the drawing size and density.
 * @param parts List of journey parts.
 * @param majorPortDiameter Width of a major port.
 * @param minorPortDiameter Width of a minor port.
 * @param multiPortWidth Width of a multi-port.
 * @param componentPadding Padding between components.
 * @return Widths of the connector/arrow/spacer parts, in drawing order.
 */
fun computeSpacings(
    drawScope: ContentDrawScope,
    parts: List<JourneyPart>,
    majorPortDiameter: Dp,
    minorPortDiameter: Dp,
    multiPortWidth: Dp,
    componentPadding: Dp
): List<Float> = with(drawScope) {
    // Count major ports
    val majorCount = parts.count { it is JourneyPart.MajorPort }

    // Calculate total width used by major port circles and paddings between them
    val majorTotal = (
            majorCount * majorPortDiameter.toPx() + componentPadding.toPx() * 2 * (majorCount - 1).toFloat()
            )

    // Available width for spacers = total width - widths of major ports and their paddings
    val available = size.width - majorTotal
    // With fewer than two major ports this is zero or negative, so width becomes infinite, NaN or
    // negative; no segment ever closes then and the returned list stays empty.
    val numberOfSpacers = majorCount - 1 // Always 1 if exactly 2 majors
    // Each gap between neighbouring majors gets an equal share. Example: width 336px, density 1,
    // three majors: majorTotal = 3*16 + 2*2*2 = 56, available 280, width 140 per gap.
    val width = available / numberOfSpacers

    // Build list of non-major parts to fill remaining space
    val list = mutableListOf<Float>()
    // These counts must all be reset together when a segment closes, or ports from one segment
    // shrink the spacing of the next.
    var segmentMajorCount = 0
    var minorCount = 0
    var multiCount = 0
    var connectorsCount = 0

    // Count minor, multi, connectors, arrows and spacers between each pair of major ports
    for (part in parts) {
        when (part) {
            is JourneyPart.MajorPort -> segmentMajorCount++
            is JourneyPart.MinorPort -> minorCount++
            is JourneyPart.MultiMinorPort -> multiCount++
            is JourneyPart.FlightLine -> connectorsCount++
            is JourneyPart.TransferLine -> connectorsCount++
            is JourneyPart.Spacer -> connectorsCount++ // Add a connectors count for spacers.
        }
        // A segment closes on its second major port; counts cover only the parts since the
        // previous major, so parts before the first major or after the last add no widths.
        if (segmentMajorCount == 2) {
            // Subtract widths and paddings of minor and multi ports
            val totalFinalWidth = width -
                    minorCount * (minorPortDiameter.toPx() + componentPadding.toPx() * 2) -
                    multiCount * (multiPortWidth.toPx() + componentPadding.toPx() * 2)
            // Calculate width per spacer
            val finalWidth = totalFinalWidth / connectorsCount

            // Widths are appended in part order, so the drawing loop can consume them front to
            // back with removeFirstOrNull.
            for (i in 1..connectorsCount) {
                list.add(finalWidth)
            }

            // The closing major port starts the next segment
            segmentMajorCount = 1
            minorCount = 0
            multiCount = 0
            connectorsCount = 0
        }
    }
    list
}
