package com.raltevo.android.vhbuildertools.modifiers

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import com.raltevo.android.vhbuildertools.utils2.shimmerBrush

/** A loading skeleton's block: the shape filled with the moving shimmer. */
fun Modifier.loadingPlaceholder(shape: Shape): Modifier = composed { background(shimmerBrush(), shape) }
