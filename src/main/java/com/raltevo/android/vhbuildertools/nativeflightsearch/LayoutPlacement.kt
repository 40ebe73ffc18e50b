/*
 * Places the children of a constraint layout: when invoked with a placement scope, it has the
 * measurer run performLayout over the measurables, reading their placeables from the map it shares
 * with the caller.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class LayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val layoutInfo: MutableMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) {
            scope.performLayout(measurables, layoutInfo)
        }
    }
}
