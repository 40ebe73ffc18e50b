/*
 * Builds a linear gradient brush whose axis passes through a rotation center at a given angle in
 * degrees and is clipped to a rectangle's edges. toBrush first gets the start point where a ray
 * from the center in the angle's direction meets the nearest edge. It then gets the end point by
 * casting a ray from that start back through the center to the opposite edge. The edges and center
 * are fixed at construction.
 */
package com.raltevo.android.vhbuildertools.gradient

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlin.math.cos
import kotlin.math.sin

// Class that lets Angled Gradients be used on Brushes
class AngledGradient(
    rect: Rect,
    private val rotateCenter: Offset = rect.center,
) {
    /**
     * Edges are copied once and used by the helpers as inclusive ranges, so a ray that hits a
     * corner still counts.
     */
    private val left = rect.left
    private val right = rect.right
    private val top = rect.top
    private val bottom = rect.bottom

    /**
     * Example: a rect from 0..100 by 0..50 with center (50, 25) and angle 0 gives a start of about
     * (100, 25). The reverse direction (-50, about 0) hits the left edge at t = 2, so the end is
     * about (0, 25). Returns Offset.Infinite if no edge is hit.
     */
    private fun getEndOffset(angle: Double): Offset {
        val startOffset = getStartOffset(angle)
        // A tiny step replaces a zero component so the edge divisions stay finite.
        val dirX = if (rotateCenter.x == startOffset.x) 0.00001f else rotateCenter.x - startOffset.x
        val dirY = if (rotateCenter.y == startOffset.y) 0.00001f else rotateCenter.y - startOffset.y

        // Calculate all intersections and filter out null values
        return listOfNotNull(
            intersectVerticalEdge(startOffset.x, dirX, startOffset.y, dirY, this, left),
            intersectVerticalEdge(startOffset.x, dirX, startOffset.y, dirY, this, right),
            intersectHorizontalEdge(startOffset.y, dirY, startOffset.x, dirX, this, top),
            intersectHorizontalEdge(startOffset.y, dirY, startOffset.x, dirX, this, bottom)
        )
            // Remove the startOffset point from the possible intersections
            .filter { it != startOffset }
            // Return offset of closest intersection point to start point
            .minByOrNull { squaredDistance(it, startOffset) } ?: Offset.Infinite
    }

    /**
     * t >= 0 lets a center lying on an edge be its own start. The hit nearest the center is where
     * the ray leaves the rect, and Offset.Zero is returned if there is none.
     */
    private fun getStartOffset(angle: Double): Offset {
        val radians = Math.toRadians(angle)
        val dirX = if (cos(radians) == 0.0) 0.00001 else cos(radians)
        val dirY = if (sin(radians) == 0.0) 0.00001 else sin(radians)

        // Calculate all intersections and filter out Null values
        return listOfNotNull(
            intersectVerticalEdgeExact(rotateCenter.x, dirX, rotateCenter.y, dirY, this, left),
            intersectVerticalEdgeExact(rotateCenter.x, dirX, rotateCenter.y, dirY, this, right),
            intersectHorizontalEdgeExact(rotateCenter.y, dirY, rotateCenter.x, dirX, this, top),
            intersectHorizontalEdgeExact(rotateCenter.y, dirY, rotateCenter.x, dirX, this, bottom)
        )
            .minByOrNull { squaredDistance(it, rotateCenter) } ?: Offset.Zero

    }

    // Helper function to calculate intersections with vertical edges
    private fun intersectVerticalEdge(
        originX: Float, dirX: Float,
        originY: Float, dirY: Float,
        gradient: AngledGradient,
        edgeX: Float
    ): Offset? {
        val t = (edgeX - originX) / dirX
        val intersectionY = originY + t * dirY
        // t > 0 keeps only hits ahead of the origin, so the end ray cannot return its own start
        // point, which sits at t = 0.
        return if (t > 0 && intersectionY in gradient.top..gradient.bottom) {
            Offset(edgeX, intersectionY)
        } else null
    }

    // Helper function to calculate intersections with horizontal edges
    private fun intersectHorizontalEdge(
        originY: Float, dirY: Float,
        originX: Float, dirX: Float,
        gradient: AngledGradient,
        edgeY: Float
    ): Offset? {
        val t = (edgeY - originY) / dirY
        val intersectionX = originX + t * dirX
        return if (t > 0 && intersectionX in gradient.left..gradient.right) {
            Offset(intersectionX, edgeY)
        } else null
    }

    // Helper function to calculate intersections with vertical edges
    private fun intersectVerticalEdgeExact(
        originX: Float, dirX: Double,
        originY: Float, dirY: Double,
        gradient: AngledGradient,
        edgeX: Float
    ): Offset? {
        val t = (edgeX - originX) / dirX
        val intersectionY = originY + t * dirY
        return if (t >= 0 && intersectionY in gradient.top..gradient.bottom) {
            Offset(edgeX, intersectionY.toFloat())
        } else null
    }

    // Helper function to calculate intersections with horizontal edges
    private fun intersectHorizontalEdgeExact(
        originY: Float, dirY: Double,
        originX: Float, dirX: Double,
        gradient: AngledGradient,
        edgeY: Float
    ): Offset? {
        val t = (edgeY - originY) / dirY
        val intersectionX = originX + t * dirX
        return if (t >= 0 && intersectionX in gradient.left..gradient.right) {
            Offset(intersectionX.toFloat(), edgeY)
        } else null
    }

    // Helper function to calculate squared distance between two points
    private fun squaredDistance(offset: Offset, other: Offset): Float {
        return (offset.x - other.x) * (offset.x - other.x) + (offset.y - other.y) * (offset.y - other.y)
    }

    /**
     * With y growing downward, 90 degrees puts the start on the bottom edge; stop fractions run
     * from 0 at the start to 1 at the end.
     */
    fun toBrush(angle: Double, colorStops: Array<Pair<Float, Color>>) =
        Brush.linearGradient(
            *colorStops,
            start = getStartOffset(angle),
            end = getEndOffset(angle)
        )
}
