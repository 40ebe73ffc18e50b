/*
 * Builds a header with a title and optional texts in a column, plus a masked image, positioned by
 * a hand-built ConstraintLayout. Each time the content lambda runs, it resets the scope,
 * redeclares both references with constrainAs and writes layoutState, which the measure policy
 * reads, so measurement runs again. Measurer2.performMeasure fills a placeable map, and
 * LayoutPlacer places from that same map. If the helper hash changes during composition, a
 * SideEffect flips contentChanged and marks the constraint set dirty to force another remeasure.
 * drawInLayer and drawWithLayer draw the image's mask offscreen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.android.vhbuildertools.journeyheader

import android.graphics.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider
import com.raltevo.android.vhbuildertools.res.R
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun TripJourneyHeaderView(
    modifier: Modifier = Modifier,
    title: String,
    firstText: String? = null,
    secondText: String? = null,
    imageUrl: String? = null
) {
    val density = LocalDensity.current
    // These are remembered without a key, so the measurer keeps the density captured on first
    // composition and the policy keyed on it is built once.
    val measurer = remember { Measurer2(density) }
    val scope = remember { ConstraintLayoutScope() }
    val contentChanged = remember { mutableStateOf(false) }

    // Track state for recompose
    val stateDsl = remember { ConstraintSetForInlineDsl(scope) }
    // neverEqualPolicy treats every write as a change, so assigning Unit in the content lambda
    // invalidates its readers on every recomposition.
    val layoutState = remember { mutableStateOf(Unit, neverEqualPolicy()) }

    // Custom measure policy
    val measurePolicy = remember(measurer) {
        // Reading layoutState and contentChanged here subscribes measurement to both, so a write
        // to either schedules a remeasure even though the values are unused.
        MeasurePolicy { measurables, constraints ->
            // Update state to trigger remeasure when content changes
            layoutState.value
            // The map starts empty and is passed to performMeasure and then to LayoutPlacer, so
            // placement sees what this measure pass stored.
            val placeableMap = mutableMapOf<Measurable, Placeable>()
            val size = measurer.performMeasure(
                constraints,
                layoutDirection,
                stateDsl,
                measurables,
                placeableMap,
                257
            )
            
            // Read contentChanged so that helper changes force a remeasure
            contentChanged.value
            
            layout(size.width, size.height, placementBlock = LayoutPlacer(measurer, measurables, placeableMap))
        }
    }

    // Function to recompose
    val onRecompose = remember { { 
        // Flipping the boolean always changes the value, which invalidates the measure block that
        // reads it; knownDirty flags the inline constraint set for the measurer.
        contentChanged.value = !contentChanged.value
        stateDsl.knownDirty = true
    }}

    // Design info provider
    val designInfoProvider = remember(measurer) {
        { receiver: SemanticsPropertyReceiver ->
            receiver.designInfoProvider = measurer
        }
    }

    // The content lambda takes a snapshot of the helper hash, resets the scope, declares
    // references and constraints, and then compares the hash with the snapshot.
    MultiMeasureLayout(
        modifier = modifier
            .background(MDKTheme.colors.surfaceVariant)
            .semantics(properties = designInfoProvider),
        measurePolicy = measurePolicy,
        content = {
            layoutState.value = Unit
            val previousHelpersHashCode = scope.helpersHashCode
            scope.reset()
            with(scope) {
                // Each constraint block is remembered against the other reference, so it is
                // rebuilt only when that reference instance changes.
                val (column, image) = createRefs()
                Column(
                    modifier = Modifier
                        .padding(end = MDKTheme.spacing.medium)
                        .constrainAs(column, remember(image) { FillConstraints(image) }),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        modifier = Modifier.padding(bottom = MDKTheme.spacing.tiny),
                        color = MDKTheme.colors.onSurface,
                        textAlign = TextAlign.Start,
                        style = MDKTheme.typography.title
                    )
                    // FlowHeaderContent returns a block that is applied to the FlowRow scope, so
                    // its items wrap to new lines when the width runs out.
                    FlowRow(
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight(),
                        verticalArrangement = Arrangement.Center,
                        content = { FlowHeaderContent(primaryText = firstText, secondaryText = secondText)(this) },
                    )
                }

                // This is null when imageUrl is null, and the Image below then uses the
                // placeholder painter. Otherwise Coil shows the placeholder while loading and on
                // error, and loads at original size with a crossfade.
                val locAsyncImage = imageUrl?.let {
                    coil.compose.rememberAsyncImagePainter(
                        model = coil.request.ImageRequest.Builder(LocalContext.current)
                            .memoryCachePolicy(coil.request.CachePolicy.ENABLED)
                            .addHeader("Accept", "image/*")
                            .placeholder(R.drawable.bg_journey_placeholder)
                            .error(R.drawable.bg_journey_placeholder)
                            .fallback(R.drawable.bg_journey_placeholder)
                            .data(it)
                            .size(coil.size.Size.ORIGINAL)
                            .crossfade(true)
                            .build(),
                        imageLoader = coil.ImageLoader.Builder(LocalContext.current)
                            .respectCacheHeaders(false)
                            .build(),
                        contentScale = ContentScale.FillHeight
                    )
                }

                val mask = ImageBitmap.imageResource(R.drawable.bg_journey_mask)
                // This fixed 88 by 120 dp box is what gets constrained as image; drawInLayer puts
                // the mask draw into an offscreen layer.
                Box(
                    modifier = Modifier
                        .height(88.dp)
                        .width(120.dp)
                        .drawInLayer(remember(mask) { DstInMaskDraw(mask) })
                        .constrainAs(image, remember(column) { WrapContentConstraints(column) }),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painter = locAsyncImage ?: painterResource(R.drawable.bg_journey_placeholder),
                        contentScale = ContentScale.Crop,
                        contentDescription = "",
                        modifier = Modifier
                            .height(88.dp)
                            .testTag("trip_journey_image")
                    )
                }
            }

            val isConversionNeededToOnRecompose = scope.helpersHashCode != previousHelpersHashCode
            if (isConversionNeededToOnRecompose) {
                // Runs onRecompose after the composition commits, and only if the helper hash
                // changed, so state is not written in the middle of composition.
                SideEffect(onRecompose)
            }
        }
    )

}

/**
 * drawWithContent replaces the default drawing, so content appears only if block calls
 * drawContent.
 */
fun Modifier.drawInLayer(block: ContentDrawScope.() -> Unit): Modifier =
    this.then(Modifier.drawWithContent { drawWithLayer { block(this) } })

// Draws the block into an offscreen layer so its blend modes only affect this content
fun ContentDrawScope.drawWithLayer(block: ContentDrawScope.() -> Unit) {
    val nativeCanvas: Canvas = drawContext.canvas.nativeCanvas
    // With null bounds and null paint, the layer covers the whole canvas.
    val saveLayer = nativeCanvas.saveLayer(null, null)
    block(this)
    // Restoring composites the layer down and discards any saves that block left open.
    nativeCanvas.restoreToCount(saveLayer)
}
