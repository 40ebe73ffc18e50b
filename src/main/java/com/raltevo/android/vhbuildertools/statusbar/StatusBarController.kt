/*
 * Sets the status bar icon contrast and color on a window through a WindowInsetsControllerCompat
 * created once from the window and view. When the window is null, the controller is null too and
 * every call does nothing.
 */
package com.raltevo.android.vhbuildertools.statusbar

import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Implementation of [StatusBarStyle] that controls the Android status bar appearance.
 */
class StatusBarController(
    private val view: View,
    private val window: Window?
) : StatusBarStyle {

    private val insetsController: WindowInsetsControllerCompat? =
        window?.let { WindowCompat.getInsetsController(it, view) }

    override fun applyStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        setLightStatusBars(darkIcons)
        // Runs after setLightStatusBars, so the transform is applied only when dark icons were
        // requested but the controller still does not report a light status bar appearance.
        window?.let { win ->
            val resolvedColor = if (darkIcons && insetsController?.isAppearanceLightStatusBars != true) {
                transformColorForLightContent(color)
            } else {
                color
            }
            win.statusBarColor = resolvedColor.toArgb()
        }
    }

    @Suppress("DEPRECATION")
    fun setLightStatusBars(value: Boolean) {
        insetsController?.run {
            isAppearanceLightStatusBars = value
        }
    }
}
