/*
 * Converts a percentage offset into a signed Dp distance along one axis, scaled by the screen's
 * size in Dp, with the sign set by which edge the popup is anchored to.
 */
package com.raltevo.android.vhbuildertools.ui2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.model.Popup

/**
 * Calculate horizontal and vertical offsets for popup positioning.
 */
object OffsetCalculator {
    fun horizontalOffset(
        horizontalAlignment: Popup.Position,
        offsetPercent: Int,
        screenWidthDp: Float,
    ): Dp {
        // For example, 10 percent of a 400 dp width gives 40, which LEFT returns as 40 dp and
        // RIGHT as -40 dp.
        val resolvedOffsetPercent = offsetPercent.toFloat() * screenWidthDp / 100
        return when (horizontalAlignment) {
            Popup.Position.LEFT -> resolvedOffsetPercent.dp
            Popup.Position.RIGHT -> (-resolvedOffsetPercent).dp
            Popup.Position.CENTER -> 0.dp
            else -> 0.dp
        }
    }

    fun verticalOffset(
        verticalAlignment: Popup.Position,
        offsetPercent: Int,
        screenHeightDp: Float,
    ): Dp {
        val resolvedOffsetPercent = offsetPercent.toFloat() * screenHeightDp / 100
        // CENTER and positions from the other axis, such as LEFT, yield no vertical offset.
        return when (verticalAlignment) {
            Popup.Position.CENTER -> 0.dp
            Popup.Position.TOP -> resolvedOffsetPercent.dp
            Popup.Position.BOTTOM -> (-resolvedOffsetPercent).dp
            else -> 0.dp
        }
    }
}
