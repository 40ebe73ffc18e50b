package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.center
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Custom implementation of [PopupPositionProvider] which positions a pop-up content based on a specified
 * alignment and offset. Additionally, it calculates the arrow position relative to the pop-up
 * content based on the horizontal position of the pop-up content and the alignment.
 *
 * @param alignment The alignment of the pop-up relative to the anchor.
 * @param offset The offset to be applied to the pop-up position.
 * @param centerPositionX The X center position of the anchor.
 * @param horizontalPaddingInPx The padding to be applied to the pop-up horizontally in pixels.
 * @param onArrowPositionX The callback to be invoked with the calculated arrow position on the X axis.
 */
internal class ArrowPositionProvider(
    private val alignment: Alignment,
    private val offset: IntOffset,
    private val centerPositionX: Float,
    private val horizontalPaddingInPx: Float,
    private val onArrowPositionX: (Float) -> Unit,
) : PopupPositionProvider {

    /**
     * Calculates the position of the pop-up content based on the anchor position, the alignment, the offset,
     * the layout direction, the window size, and the content size.
     *
     * @param anchorBounds The bounds of the anchor.
     * @param windowSize The size of the window.
     * @param layoutDirection The layout direction.
     * @param popupContentSize The size of the content.
     * @return The position of the pop-up.
     */
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // Aligning the anchor's size against zero gives the alignment point inside the anchor,
        // e.g. a 100x40 anchor with TopCenter gives (50, 0).
        val anchor = alignment.align(IntSize.Zero, IntSize(anchorBounds.width, anchorBounds.height), layoutDirection)

        // Subtracting this point makes the same alignment point of the pop-up land on the anchor's
        // point.
        val contentOffset = alignment.align(IntSize.Zero, popupContentSize, layoutDirection)
        // The horizontal offset is mirrored in right-to-left layouts so it always points away from
        // the start edge.
        val offsetX = if (layoutDirection == LayoutDirection.Ltr) offset.x else -offset.x

        val tooltipPosition = IntOffset(0, 0) +
            IntOffset(anchorBounds.left, anchorBounds.top) +
            anchor -
            contentOffset +
            IntOffset(offsetX, offset.y)

        // leftX and rightX are the room beside the anchor centre after padding, e.g. centre 300,
        // window 1080, padding 16 gives 284 and 764.
        val leftX = centerPositionX - horizontalPaddingInPx
        val rightX = windowSize.width - centerPositionX - horizontalPaddingInPx
        val centerX = popupContentSize.center.x
        val windowWidth = windowSize.width

        // Branch order matters: the full-width check must come before the one-sided checks, which
        // assume the pop-up fits in the window.
        return when {
            // Enough space on both sides of the anchor: pop-up centered to anchor
            centerX <= leftX && centerX <= rightX -> {
                // With a 200-wide pop-up and centre 300, x is 200, so the arrow callback receives
                // 100 minus padding.
                val x = centerPositionX.toInt() - centerX
                val popupPosition = IntOffset(x, tooltipPosition.y)
                onArrowPositionX(centerX - horizontalPaddingInPx)
                popupPosition
            }
            // Pop-up as wide as the window without padding: pop-up centered to screen
            popupContentSize.width >= windowWidth - 2 * horizontalPaddingInPx -> {
                val windowCenter = windowSize.center.x
                val x = windowCenter - centerX
                val popupPosition = IntOffset(x, tooltipPosition.y)
                onArrowPositionX(centerPositionX - popupPosition.x - horizontalPaddingInPx)
                popupPosition
            }
            // Not enough space to the right of the anchor
            centerX > rightX -> {
                val x = windowWidth - popupContentSize.width
                val popupPosition = IntOffset(
                    x = x,
                    y = tooltipPosition.y,
                )
                // The arrow is moved right by as much as the pop-up's half-width exceeds the room
                // on the right.
                val arrowPosition = centerX + (centerX - rightX)
                onArrowPositionX(arrowPosition - 2 * horizontalPaddingInPx)
                popupPosition
            }
            // Not enough space to the left of the anchor: pop-up placed at the start of the window
            centerX > leftX -> {
                // The pop-up is pinned to the window's start edge, so the arrow offset equals the
                // anchor centre less padding.
                val x = 0
                val popupPosition = IntOffset(
                    x = x,
                    y = tooltipPosition.y
                )
                onArrowPositionX(centerPositionX - horizontalPaddingInPx)
                popupPosition
            }
            else -> {
                // Only the aligned position is used here, and the arrow gets the anchor centre
                // without padding.
                onArrowPositionX(centerPositionX)
                tooltipPosition
            }
        }
    }
}
