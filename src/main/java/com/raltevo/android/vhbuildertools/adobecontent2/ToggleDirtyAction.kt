/*
 * Flips a boolean state and marks the constraint DSL as knownDirty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.android.vhbuildertools.adobecontent2

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ToggleDirtyAction(
    private val state: MutableState<Boolean>,
    private val dsl: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        // The value itself carries no meaning; only the change matters, because it invalidates any
        // reader such as ConstraintMeasurePolicy.
        state.value = !state.value
        dsl.knownDirty = true
    }
}
