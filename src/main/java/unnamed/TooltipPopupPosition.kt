/*
 * Value holder for a tooltip popup's placement: an integer offset, an alignment and a horizontal
 * center coordinate, compared field by field.
 */
package unnamed

import androidx.compose.ui.unit.IntOffset

class TooltipPopupPosition(
    val offset: IntOffset = IntOffset(0, 0),
    val alignment: TooltipPosition = TooltipPosition.TopCenter,
    val centerPositionX: Float = 0.0f
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TooltipPopupPosition) return false

        if (offset != other.offset) return false
        if (alignment != other.alignment) return false
        // compareTo treats NaN as equal to NaN and -0.0 as different from 0.0, which keeps
        // equality consistent with Float's hashCode.
        if (centerPositionX.compareTo(other.centerPositionX) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = offset.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + centerPositionX.hashCode()
        return result
    }

    override fun toString(): String {
        return "TooltipPopupPosition(offset=$offset, alignment=$alignment, centerPositionX=$centerPositionX)"
    }
}
