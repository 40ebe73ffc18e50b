/*
 * A single-method contract for setting the status bar's colour together with whether its icons are
 * dark.
 */
package com.raltevo.android.vhbuildertools.statusbar

import androidx.compose.ui.graphics.Color

/**
 * Sets the status bar's colour and icon appearance (StatusBarController).
 */
interface StatusBarStyle {
    fun applyStatusBarColor(color: Color, darkIcons: Boolean, transformColorForLightContent: (Color) -> Color)
}
