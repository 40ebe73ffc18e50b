/*
 * Draws a fixed placeholder of four rounded boxes of set sizes inside a constraint layout scope,
 * and can be passed wherever a composable lambda is expected. Each composition writes the shared
 * state, clears the scope and creates four fresh references. The first box is pinned to the
 * parent's top-start corner, and each later box is constrained from the reference made just before
 * it, so the boxes must be declared in this order. When the scope's helper hash changes during the
 * pass, onComposed is scheduled to run after the composition commits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.android.vhbuildertools.adobecontent2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.modifier.applyShape

internal class ConstraintLayoutContent(
    private val state: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onComposed: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
                    // Writes the shared Unit state on every composition, which pairs with reads
                    // such as layoutState in ConstraintMeasurePolicy when both are handed the same
                    // state object.
                    state.value = Unit
                    // Taken before reset so it can be compared with the hash after all constraints
                    // below are declared.
                    val currentIds = scope.helpersHashCode
                    // Clears the scope so the references and helpers made below do not pile up on
                    // top of those from the previous composition.
                    scope.reset()
                    // Exactly four references are destructured, one for each Box below.
                    val (mainContainer, illustration1, illustration2, illustration3) = scope.createRefs()

                    with(scope) {
                        // 150x24dp box with small bottom padding; its constraint block is
                        // remembered with no key, so one lambda instance survives recompositions.
                        Box(
                            modifier = Modifier
                                .padding(bottom = MDKTheme.spacing.small)
                                .applyShape()
                                .height(24.dp)
                                .width(150.dp)
                                .constrainAs(
                                    mainContainer,
                                    remember<ConstrainScope.() -> Unit> {
                                        {
                                            // Pins the box to the parent's top and start, which
                                            // makes it the anchor for the whole chain.
                                            top.linkTo(parent.top)
                                            start.linkTo(parent.start)
                                        }
                                    }
                                )
                        )
                        // 200x48dp box; the constraint object is rebuilt only when the
                        // mainContainer reference instance changes.
                        Box(
                            modifier = Modifier
                                .padding(bottom = MDKTheme.spacing.medium)
                                .applyShape()
                                .height(48.dp)
                                .width(200.dp)
                                .constrainAs(
                                    illustration1,
                                    remember(mainContainer) { BelowReferenceConstraint(mainContainer) }
                                )
                        )
                        // 114x32dp box with the theme's medium corner shape, constrained from
                        // illustration1 rather than the parent.
                        Box(
                            modifier = Modifier
                                .padding(bottom = MDKTheme.spacing.small)
                                .applyShape(
                                    roundedCornerShape = MDKTheme.shapes.medium
                                )
                                .height(32.dp)
                                .width(114.dp)
                                .constrainAs(
                                    illustration2,
                                    remember(illustration1) { BelowReferenceConstraintAlt(illustration1) }
                                )
                        )
                        // 140x12dp box with no bottom padding, the last link in the chain,
                        // constrained from illustration2.
                        Box(
                            modifier = Modifier
                                .applyShape()
                                .height(12.dp)
                                .width(140.dp)
                                .constrainAs(
                                    illustration3,
                                    remember(illustration2) { BelowReferenceConstraintSecond(illustration2) }
                                )
                        )
                    }
                    // A hash that is unchanged means the helpers match the last pass, so
                    // onComposed is skipped instead of firing on every recomposition.
                    if (scope.helpersHashCode != currentIds) {
                        SideEffect(onComposed)
                    }
    }
}
