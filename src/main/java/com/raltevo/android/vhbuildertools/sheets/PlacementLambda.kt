package com.raltevo.android.vhbuildertools.sheets

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/**
 * Placement block for a constraint layout that hands placement of the measured children to the
 * measurer; the map must hold a placeable for each measurable in the list.
 */
class PlacementLambda(
    private val measurer: Measurer2,
    private val list: List<Measurable>,
    private val map: Map<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, list, map)
    }

}
