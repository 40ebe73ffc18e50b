package com.raltevo.android.vhbuildertools.ciam

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

/**
 * Applies a custom dark status bar appearance to the current Activity.
 *
 * This function configures the system status bar to use a **black background**
 * with **light icons/text** for better visibility on dark-themed UI.
 *
 */
fun Activity.applyDarkStatusBar() {
    // Set status bar color to black
    window.statusBarColor = ContextCompat.getColor(this, android.R.color.black)

    // On API 30+ the mask clears only the light-status-bar bit, giving light icons while leaving
    // other appearance flags untouched.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController?.setSystemBarsAppearance(
            0,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    } else {
        // Below API 30 this replaces the whole flag set; leaving out
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is what gives light icons here.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}

/**
 * A dark theme maps to light status bar icons, and a light theme maps to dark icons
 * (light-status-bar flag set).
 */
private fun Activity.applySystemBarsAppearance(isDarkTheme: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // For Android 11+ (API 30 and above)
        window.insetsController?.setSystemBarsAppearance(
            if (!isDarkTheme) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    } else {
        // For below Android 11 (API 29 and below)
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = if (!isDarkTheme) {
            (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        } else {
            // This assignment replaces every earlier visibility flag, so the light-status-bar flag
            // is cleared as well.
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }
}

fun Activity.makeStatusBarTransparent() {
    window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
    // Lets content draw behind the transparent bar; layouts must handle insets themselves.
    WindowCompat.setDecorFitsSystemWindows(window, false)

    // Determine the current theme (dark or light)
    val currentNightMode = resources.configuration.uiMode and
            // The mask keeps only the night bits of uiMode, dropping the UI type bits.
            android.content.res.Configuration.UI_MODE_NIGHT_MASK

    // UI_MODE_NIGHT_UNDEFINED is treated the same as a light theme.
    val isDarkTheme = currentNightMode == android.content.res.Configuration.UI_MODE_NIGHT_YES

    // Apply correct system bar appearance
    applySystemBarsAppearance(isDarkTheme)
}

/**
 * Makes the status bar transparent and shows light system bar icons and text.
 *
 *
 * It also lets the content draw behind the system bars (edge-to-edge layout).
 *
 */
fun Activity.makeStatusBarTransparentDark() {
    // Make the status bar fully transparent
    window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)

    // Let content draw behind the system bars
    WindowCompat.setDecorFitsSystemWindows(window, false)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController?.setSystemBarsAppearance(
            0,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    } else {
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
