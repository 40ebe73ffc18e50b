/*
 * Measures each child with the incoming constraints unchanged and sizes the layout to the widest
 * and tallest child. Placement is handed to GlaMaskerPlacer, and GlaMasker shares a single
 * instance.
 */
package com.raltevo.android.tools

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal class GlaMaskerMeasurePolicy : MeasurePolicy {
    companion object {
        val measurePolicy = GlaMaskerMeasurePolicy()
    }

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val layout = measurables.map { it.measure(constraints) }
        // With no children the size is 0x0; with children of 40x10 and 20x30, width and height are
        // taken separately, giving 40x30.
        val width = layout.maxOfOrNull { it.width } ?: 0
        val height = layout.maxOfOrNull { it.height } ?: 0

        val placer = GlaMaskerPlacer(layout)

        return layout(
            width = width,
            height = height,
            placementBlock = placer::placeChildren
        )
    }
}
