/*
 * Builds an animated shimmer brush for Compose. An infinite transition drives a float that
 * restarts from zero, and the gradient's end point is rebuilt from that float on each
 * recomposition. The gradient runs dim, bright, dim using the theme's surface colors.
 */
package com.raltevo.android.vhbuildertools.utils2

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

// Gradient whose end point moves diagonally from the origin to (endOffset, endOffset) in a loop.
@Composable
fun shimmerBrush(endOffset: Float = 1000f): Brush {
    val transition = rememberInfiniteTransition(label = "Shimmer")
    // Each cycle lasts 1300 ms and jumps back to 0 instead of reversing. Reading this delegated
    // state makes the caller recompose as the value changes.
    val startOffsetX by
        transition.animateFloat(
            initialValue = 0f,
            targetValue = endOffset,
            animationSpec =
                infiniteRepeatable(
                    animation = tween(1300),
                    repeatMode = RepeatMode.Restart
                ),
            label = "Shimmer"
        )

    return Brush.Companion.linearGradient(
        colors = listOf(MDKTheme.colors.surfaceDim, MDKTheme.colors.surfaceBright, MDKTheme.colors.surfaceDim),
        start = Offset.Companion.Zero,
        end = Offset(startOffsetX, startOffsetX)
    )
}
