/*
 * Measures and places children through a Measurer2 driven by an inline constraint DSL.
 * performMeasure fills a placeable map and returns the layout size, then the placement block hands
 * the same measurables and map back to performLayout. Reading the two states during measure makes
 * a change to either one trigger a new measure pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.android.vhbuildertools.adobecontent2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintMeasurePolicy(
    private val dirtyState: MutableState<Boolean>,
    private val measurer: Measurer2,
    private val dsl: ConstraintSetForInlineDsl,
    private val flags: Int,
    private val layoutState: MutableState<Unit>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // LinkedHashMap keeps insertion order; performMeasure fills it, and the placement block
        // below reads it.
        val map: MutableMap<Measurable, Placeable> = LinkedHashMap()
        // The read subscribes this measure pass to dirtyState, so flipping it (as
        // ToggleDirtyAction does) forces a new measure.
        dirtyState.value // force read
        val size =
            measurer.performMeasure(
                constraints,
                this.layoutDirection,
                dsl,
                measurables,
                map,
                flags,
            )
        // The same kind of subscription, so a write to layoutState also makes this pass run again.
        layoutState.value // force read
        return layout(
            size.width,
            size.height,
            placementBlock = {
                val scope = this
                with(measurer) { scope.performLayout(measurables, map) }
            }
        )
    }
}
