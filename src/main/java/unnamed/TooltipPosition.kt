package unnamed

/**
 * The tooltip's placement relative to its anchor, which sets where the arrow points.
 */
enum class TooltipPosition {
    /**
     * Indicates a position of a tooltip where it should be placed at the bottom center of the anchor.
     */
    BottomCenter,

    /**
     * Indicates a position of a tooltip where it should be placed at the top center of the anchor.
     */
    TopCenter,
}
