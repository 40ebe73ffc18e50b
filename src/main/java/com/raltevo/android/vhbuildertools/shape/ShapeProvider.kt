package com.raltevo.android.vhbuildertools.shape

import androidx.compose.ui.graphics.Shape

/**
 * Supplies the shared small and medium shapes for components.
 */
interface ShapeProvider {
    val smallShape: Shape
    val mediumShape: Shape

    // The names that the composables read (MDKTheme.shapes.medium).
    val medium: Shape get() = mediumShape
}
