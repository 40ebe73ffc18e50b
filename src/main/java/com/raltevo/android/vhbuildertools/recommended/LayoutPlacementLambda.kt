/*
 * Wraps a Measurer2 placement pass as a function value that takes a PlacementScope, so a layout's
 * placement block can run it with the stored children and their placeables.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.raltevo.android.vhbuildertools.recommended

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class LayoutPlacementLambda(
    private val measurer: Measurer2,
    private val list: List<Measurable>,
    private val map: MutableMap<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {

    // Places the measured children at the positions computed by the constraint solver.
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is called as an extension on the scope from inside Measurer2, so it is
        // only reachable within this with block.
        with(measurer) { scope.performLayout(list, map) }
    }
}
