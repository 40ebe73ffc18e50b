/*
 * Places a tooltip next to the view it points at. computeTooltipPlacement turns the requesting
 * element's bounds in the window into a TooltipPopupPosition. CommonTooltipPopup keeps one
 * position provider for that value and shows the content in a popup that does not take focus. Once
 * the popup's size is known, the provider turns the stored position into the popup's final offset.
 * The anchor bounds that the popup system passes in are not used; only the precomputed window
 * coordinates are.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import kotlin.math.roundToInt

/**
 * Where a tooltip goes for the view it points at: above the view when the view sits in the lower
 * half of the window, below it otherwise. The offset is the view's top (above) or bottom (below)
 * edge in window coordinates.
 */
fun computeTooltipPlacement(rootView: View, requesterCoordinates: LayoutCoordinates): TooltipPopupPosition {
    val bounds: Rect = requesterCoordinates.boundsInWindow()
    // Example: in a root 2000 px tall, a view centred at y 1500 lies past 1000, so the tooltip
    // goes above it, anchored at the view's top edge.
    val inLowerHalf = bounds.center.y > rootView.height / 2f
    return TooltipPopupPosition(
        offset = IntOffset(bounds.left.roundToInt(), (if (inLowerHalf) bounds.top else bounds.bottom).roundToInt()),
        alignment = if (inLowerHalf) TooltipPosition.TopCenter else TooltipPosition.BottomCenter,
        centerPositionX = bounds.center.x,
    )
}

/**
 * Shows content as a tooltip at the given position, across the window's width less the horizontal
 * padding (in dp) on each side. A tap outside it calls onDismiss.
 */
@Composable
fun CommonTooltipPopup(
    isVisible: Boolean = true,
    position: TooltipPopupPosition,
    horizontalPadding: Float,
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    if (!isVisible) return
    // Keyed on position, so a new placement builds a new provider and the popup moves.
    val positionProvider = remember(position) { TooltipPositionProvider(position) }
    Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest = onDismiss,
        properties = PopupProperties(focusable = false),
    ) {
        Box(modifier = Modifier.padding(horizontal = horizontalPadding.dp)) { content() }
    }
}

private class TooltipPositionProvider(private val position: TooltipPopupPosition) : PopupPositionProvider {
    /**
     * Example for x: a centre of 300 with a popup 800 px wide gives -100, which is clamped to 0; a
     * popup wider than the window collapses the range to 0.
     */
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // Centred on the view it points at, kept inside the window.
        val x = (position.centerPositionX.roundToInt() - popupContentSize.width / 2)
            .coerceIn(0, maxOf(0, windowSize.width - popupContentSize.width))
        // Above: the popup's bottom sits at the view's top, so a top of 1400 and a popup height of
        // 200 give y 1200. Below: the popup's top sits at the view's bottom.
        val y = when (position.alignment) {
            TooltipPosition.TopCenter -> position.offset.y - popupContentSize.height
            TooltipPosition.BottomCenter -> position.offset.y
        }
        // A tooltip taller than the space above the view is held at the window's top edge.
        return IntOffset(x, y.coerceAtLeast(0))
    }
}
