/*
 * Draws the logged-out profile top bar: a Material3 TopAppBar whose background is two path-shaped
 * areas, each filled with an angled gradient that rotates without end. Each ScaledPathShape is
 * built from a string resource and the screen size spec, then scaled to a height to get a Path. At
 * composition, the paths are scaled to fixed dp heights to fix each gradient's bounds. At draw
 * time, they are scaled to the measured bar height. The title composable shows the greeting and
 * identifier from the LoggedOutState.
 */
package com.raltevo.android.vhbuildertools.profiletopbar

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.display.screenSizeSpec
import com.raltevo.android.vhbuildertools.gradient.AngledGradient
import com.raltevo.android.vhbuildertools.gradient.calculateTopBarInDp
import com.raltevo.android.vhbuildertools.shape.ScaledPathShape
import com.raltevo.android.vhbuildertools.strings.StringIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Composes the bar and returns nothing. The gradient colors default to the theme's gradient stops,
 * and the same stops are shared by both shapes.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
public fun ProfileLoggedOutTopAppBar(
    scrollBehavior: TopAppBarScrollBehavior,
    alpha: Float,
    topAppBarState: ProfileTopBarState.LoggedOutState,
    gradientSlice: Array<Pair<Float, Color>> = MDKTheme.colors.gradientStops.toTypedArray(),
    modifier: Modifier = Modifier
) {

    val elementModifier: Modifier

    val screenSizeSpec = screenSizeSpec()

    val bottomShapePreCalc: ScaledPathShape =
        ScaledPathShape(stringResource(StringIds.stringRef20), screenSizeSpec)

    // One infinite transition drives both angle animations, so both run from the moment this
    // composable enters composition.
    val infiniteTransaction =
        rememberInfiniteTransition("ProfileLoggedOutTopAppBar:InfiniteTransaction")
    // Runs from 360 down to 0 degrees over 45 seconds at constant speed, then jumps back to 360.
    // The bottom gradient turns the opposite way to the top one.
    val bottomGradientAngle by
        infiniteTransaction.animateValue(
            360f,
            0f,
            Float.Companion.VectorConverter,
            infiniteRepeatable(
                animation = tween(
                    45000,
                    0,
                    LinearEasing
                ),
                repeatMode = RepeatMode.Restart
            ),
            "ProfileLoggedOutTopAppBar:bottomGradientAnimateValue"
        )

    val heightFloat: Float

    val bottomGradient: AngledGradient
    val axisBound: Rect

    // Bounds come from the bottom path scaled to 127dp, converted to pixels for the current
    // density. AngledGradient keeps these composition-time bounds even when the drawn path is
    // scaled to a different height.
    with(LocalDensity.current) {
        heightFloat = 127.dp.toPx()

        val calculateGradient = bottomShapePreCalc.scaledPath(
            heightFloat
        )
        axisBound = calculateGradient.getBounds()

        bottomGradient = AngledGradient(axisBound)
    }

    // Runs from -180 to 180 degrees over 36 seconds, restarting at -180. The different period
    // keeps the two gradients out of step.
    val topGradientAngle by infiniteTransaction.animateValue(
        -180f,
        180f,
        Float.Companion.VectorConverter,
        infiniteRepeatable(
            animation = tween(
                36000,
                0,
                LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        ),
        "ProfileLoggedOutTopAppBar:topGradientAnimateValue"
    )

    val topShapePreCalc: ScaledPathShape =
        ScaledPathShape(stringResource(StringIds.stringRef21), screenSizeSpec)

    // Result becomes the bar's expandedHeight; 139dp matches the height used for the top gradient
    // bounds.
    val calculated39dp = calculateTopBarInDp(139.dp)


    val topGradient: AngledGradient

    var calculated139dp: Float

    // Top gradient bounds come from the top path scaled to 139dp, the reference height that the
    // bottom shape's 127dp is measured against.
    with(LocalDensity.current) {
        calculated139dp = 139.dp.toPx()

        val valCalculateGradient = topShapePreCalc.scaledPath(
            calculated139dp
        )
        val topAxisBound = valCalculateGradient.getBounds()

        topGradient = AngledGradient(topAxisBound)
    }

    val titleTextColor = MDKTheme.colors.textColor
    // Both container colors are transparent, so the custom drawing shows through whether or not
    // content has scrolled under the bar.
    val calculated96dp = TopAppBarDefaults.topAppBarColors(
        containerColor = Color.Transparent,
        titleContentColor = titleTextColor,
        scrolledContainerColor = Color.Transparent
    )
    // Order matters: background sits before alpha, so it stays fully opaque, while the gradients
    // and the bar content drawn inside the alpha layer fade with the alpha value.
    elementModifier = modifier
        .background(MDKTheme.colors.background)
        .alpha(alpha)
        .drawWithCache {
            // The angles are read inside this draw block, so each animation frame redraws with the
            // current angle. The bottom shape is drawn first and the top shape over it.
            onDrawBehind {
                // Bottom shape is scaled to 127/139 of the bar height
                val calculated91f = size.height * 0.91366905f

                // Worked example: a bar 278px tall gives 278 × 0.91366905 ≈ 254px for the bottom
                // path.
                val path = bottomShapePreCalc.scaledPath(calculated91f)

                with(drawContext) {
                    val previousSize = size

                    // Save and restore wrap the clip so it applies only to this rect. The finally
                    // block also puts back the draw size, so a failing draw cannot leave the clip
                    // or size in place for the top shape.
                    canvas.save()
                    try {
                        transform.clipPath(path, ClipOp.Companion.Intersect)

                        // Fills only the bounding box of the scaled bottom path, starting at the
                        // origin. The path clip then cuts the rect to the shape.
                        drawRect(
                            bottomGradient
                                .toBrush(
                                    bottomGradientAngle.toDouble(),
                                    gradientSlice
                                ),
                            size = bottomShapePreCalc.scaledPath(calculated91f).getBounds().size
                        )

                    } finally {
                        canvas.restore()
                        size = previousSize
                    }
                }

                // The top path is scaled to the full measured height, not to a fraction of it.
                val topPath = topShapePreCalc.scaledPath(size.height)

                with(drawContext) {
                    val previousSize = size

                    canvas.save()
                    try {
                        transform.clipPath(topPath, ClipOp.Companion.Intersect)

                        // Fills the whole draw area; the top path clip limits what shows.
                        drawRect(
                            topGradient
                                .toBrush(
                                    topGradientAngle.toDouble(),
                                    gradientSlice
                                ),
                            size = this@onDrawBehind.size
                        )

                    } finally {
                        canvas.restore()
                        size = previousSize
                    }
                }
            }
        }

    // The title content is passed as a lambda, and it is laid out inside the bar's expanded
    // height.
    TopAppBar(
        title = { ProfileLoggedOutTopAppTitle(topAppBarState = topAppBarState) },
        modifier = elementModifier,
        expandedHeight = calculated39dp,
        colors = calculated96dp,
        scrollBehavior = scrollBehavior
    )
}

/**
 * Fills the bar's title slot. It places a padded, full-width column at the bottom of the box and
 * stacks two centered lines in it: the greeting text taken from its label resource, then the
 * identifier.
 */
@Composable
private fun ProfileLoggedOutTopAppTitle(
    modifier: Modifier = Modifier,
    topAppBarState: ProfileTopBarState.LoggedOutState
) {

    val elementModifier: Modifier = modifier

    Box(
        modifier = elementModifier.fillMaxSize(),
        contentAlignment = Alignment.Companion.TopStart
    ) {
        val verticalArrangement = Arrangement.Top
        val horizontalAlignment = Alignment.Companion.Start
        // Aligning to BottomCenter puts the text at the bottom of the area, even though the Box
        // itself is TopStart aligned.
        var modifier2: Modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.Companion.BottomCenter)
        val paddingValue12 = MDKTheme.spacing.medium
        modifier2 = modifier2.padding(paddingValue12)

        Column(
            modifier = modifier2,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment
        ) {
            val profileHeader = stringResource(topAppBarState.greeting.labelRes)
            // Centers this line inside the column, overriding the column's Start alignment.
            val modifier3 = Modifier.Companion.align(Alignment.Companion.CenterHorizontally)
            val closeTopBarState = MDKTheme.colors.textColor
            val closeTopBarStatus = TextAlign.Center
            val topAppBarTypography = MDKTheme.typographyV2.headlineSmall
            Text(
                profileHeader,
                modifier3,
                color = closeTopBarState,
                textAlign = closeTopBarStatus,
                style = topAppBarTypography
            )

            // Shown as given, in a smaller style below the greeting.
            val identifier = topAppBarState.identifier
            val modifier4 = Modifier.Companion.align(Alignment.Companion.CenterHorizontally)
            val topAppBarTextColor = MDKTheme.colors.textColor
            val topAppBarTextAlignment = TextAlign.Center
            val topAppBarIdTypography = MDKTheme.typographyV2.titleSmall
            Text(
                identifier,
                modifier4,
                color = topAppBarTextColor,
                textAlign = topAppBarTextAlignment,
                style = topAppBarIdTypography
            )
        }
    }
}
