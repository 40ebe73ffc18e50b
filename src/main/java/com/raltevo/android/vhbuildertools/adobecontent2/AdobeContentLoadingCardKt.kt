/*
 * Draws a loading placeholder card: a box clipped to rounded corners of the theme's corner radius
 * and filled with the dim surface colour. Inside it, a constraint layout places a title area and a
 * 120 dp wide loadingPlaceholder bar side by side in a packed horizontal chain. The outer measure
 * policy reads contentTracker and reComposeId, so a write to either one triggers a new measure
 * pass. The content lambda writes contentTracker on every composition. When the helper hash
 * changes, reComposeFunc runs after composition, flips reComposeId and marks the constraint set
 * dirty. The title slot repeats this remembered-state setup for its own nested constraint layout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.android.vhbuildertools.adobecontent2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider
import com.raltevo.android.vhbuildertools.modifiers.loadingPlaceholder
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
public fun AdobeContentLoadingCard(modifier: Modifier = Modifier) {
    val borderRadius = MDKTheme.spacing.cornerRadius

    Box(
        modifier =
            modifier.graphicsLayer {
                // Clipping must be on for the shape to take effect, so children are cut to the
                // rounded corners, not only the background.
                clip = true
                shape = RoundedCornerShape(borderRadius)
            },
        contentAlignment = Alignment.TopStart,
    ) {
        val currentModifier = Modifier.background(MDKTheme.colors.surfaceDim)
        val density = LocalDensity.current
        // The remember has no keys, so the measurer keeps the density it was first created with,
        // even if LocalDensity later changes.
        val measurer: Measurer2 = remember { Measurer2(density) }
        val constraintLayoutScope = remember { ConstraintLayoutScope() }
        // Only the flip matters, not the value, because measure reads it to subscribe to later
        // toggles.
        var reComposeId by remember { mutableStateOf(false) }
        val content = remember { ConstraintSetForInlineDsl(constraintLayoutScope) }
        // With neverEqualPolicy, assigning Unit again still counts as a change. That invalidates
        // measure each time the content recomposes.
        val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
        // The policy is rebuilt only when the measurer changes. The same constant is passed on to
        // performMeasure.
        val measurePolicy =
            remember(measurer, 257) {
                object : MeasurePolicy {
                    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
                        // A fresh map is made for each pass. performMeasure fills it, and the
                        // placement block reuses it with the same measurables.
                        val placeables = mutableMapOf<Measurable, Placeable>()
                        // This value is read only to register a dependency and is otherwise
                        // unused.
                        contentTracker.value
                        val intSize = measurer.performMeasure(constraints, layoutDirection, content, measurables, placeables, 257)
                        // This read also exists only to subscribe measure to reComposeFunc's
                        // toggles.
                        reComposeId
                        return layout(intSize.width, intSize.height, placementBlock = PerformLayoutPlacement(measurer, measurables, placeables))
                    }
                }
            }
        val reComposeFunc =
            remember {
                {
                    // The state write forces a remeasure, and knownDirty makes the constraint set
                    // be evaluated again in that pass.
                    reComposeId = !reComposeId
                    content.knownDirty = true
                }
            }
        MultiMeasureLayout(
            modifier =
                currentModifier.semantics {
                    // The measurer is exposed to semantics as the design info provider for this
                    // layout.
                    designInfoProvider = measurer
                },
            content = {
                contentTracker.value = Unit
                val hashCodeValue = constraintLayoutScope.helpersHashCode
                constraintLayoutScope.reset()
                with(constraintLayoutScope) {
                    // The references are created again after reset, giving one for the title and
                    // one for the placeholder bar.
                    val (skeletonTitle, skeletonLine) = createRefs()
                    val titleModifier =
                        Modifier
                            .padding(MDKTheme.spacing.medium)
                            .constrainAs(skeletonTitle) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                // The title's end is tied to the bar's start, and the chain below
                                // then packs the two together.
                                end.linkTo(skeletonLine.start)
                                // wrapContent sizes the title area to its own content instead of
                                // stretching between its links.
                                width = Dimension.wrapContent
                            }

                    // The title placeholder is laid out by its own nested constraint layout
                    val titleDensity = LocalDensity.current
                    // These states are remembered inside the outer content lambda, so they live as
                    // long as that composition group does.
                    val titleMeasurer = remember { Measurer2(titleDensity) }
                    val titleScope = remember { ConstraintLayoutScope() }
                    val titleRemeasureState = remember { mutableStateOf(false) }
                    val titleConstraintSet = remember { ConstraintSetForInlineDsl(titleScope) }
                    val titleContentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
                    val titleMeasurePolicy =
                        remember(titleMeasurer, 257) {
                            ConstraintMeasurePolicy(titleRemeasureState, titleMeasurer, titleConstraintSet, 257, titleContentTracker)
                        }
                    // This is the nested layout's counterpart of reComposeFunc, built from its
                    // remeasure state and constraint set.
                    val titleHelpersChanged = remember { ToggleDirtyAction(titleRemeasureState, titleConstraintSet) }
                    val titleDesignInfo = remember(titleMeasurer) { DesignInfoSemantics(titleMeasurer) }
                    MultiMeasureLayout(
                        modifier = titleModifier.semantics(properties = titleDesignInfo),
                        content = { ConstraintLayoutContent(titleContentTracker, titleScope, titleHelpersChanged)() },
                        measurePolicy = titleMeasurePolicy,
                    )

                    Box(
                        modifier =
                            Modifier
                                .loadingPlaceholder(RectangleShape)
                                .width(Dp(120f))
                                .constrainAs(skeletonLine) { EndAlignConstraint(skeletonTitle).invoke(this) },
                    )
                    // A packed chain places the title and bar next to each other as one group,
                    // with no spread between them.
                    createHorizontalChain(skeletonTitle, skeletonLine, chainStyle = ChainStyle.Packed)
                }
                // Helpers changed during this composition: request another measure pass
                if (constraintLayoutScope.helpersHashCode != hashCodeValue) {
                    // SideEffect defers the state flip until after composition commits, so the
                    // layout is not invalidated mid-composition.
                    SideEffect(reComposeFunc)
                }
            },
            measurePolicy = measurePolicy,
        )
    }
}
