/*
 * Adapts Measurer2's placement step to the function type that Compose's layout() takes as its
 * placement block, placing the given measurables from the placeables collected during measurement.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.android.vhbuildertools.journeyheader

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

// Layout placement logic
internal class LayoutPlacer(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeables: Map<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    /**
     * with(measurer) is needed because performLayout is called as an extension on PlacementScope
     * within the measurer's scope.
     */
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) {
            placementScope.performLayout(
                measurables,
                placeables,
            )
        }
    }
}
