/*
 * A composable that draws nothing itself and instead colours the hosting window's root view.
 */
package com.raltevo.android.vhbuildertools.surface

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView

/**
 * Paints the screen's surface (the view behind the composed content, under the system bars) in
 * the given colour.
 */
object SurfaceBackground {
    @Composable
    fun Background(color: Color) {
        val view = LocalView.current
        // SideEffect runs after each successful recomposition, so the root view always carries the
        // latest colour.
        SideEffect { view.rootView.setBackgroundColor(color.toArgb()) }
    }
}
