@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.raltevo.android.vhbuildertools.sheets

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/**
 * Placement block for a constraint layout that hands placement of the measured children to the
 * measurer; the map must hold a placeable for each measurable in the list.
 */
internal class PlacementLambda(
    private val measurer: Measurer2,
    private val list: List<Measurable>,
    private val map: MutableMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is a member extension on Measurer2, so it is called inside with(measurer).
        with(measurer) { scope.performLayout(list, map) }
    }

}
