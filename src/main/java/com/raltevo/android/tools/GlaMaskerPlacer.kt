/*
 * Places every measured child at the top-left corner, so children overlap in list order.
 */
package com.raltevo.android.tools

import androidx.compose.ui.layout.Placeable

internal class GlaMaskerPlacer(private val placeables: List<Placeable>) {
    fun placeChildren(scope: Placeable.PlacementScope) {
        placeables.forEach { with(scope) { it.place(0, 0) } }
    }
}
