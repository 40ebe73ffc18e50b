/*
 * Pairs a text color with a background color for a badge, and offers two preset pairs built from
 * the current MDKTheme colors.
 */
package com.raltevo.android.vhbuildertools.badges

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

class BadgeTextViewStyle(
    val color: Color,
    val background: Color,
) {
    companion object {
        /**
         * Each read builds a new style from the theme colors at that point in composition, so
         * these getters can only be called from composable code.
         */
        val default: BadgeTextViewStyle
            @Composable
            @ReadOnlyComposable
            get() = BadgeTextViewStyle(
                color = MDKTheme.colors.textPrimary,
                background = MDKTheme.colors.background,
            )

        val info: BadgeTextViewStyle
            @Composable
            @ReadOnlyComposable
            get() = BadgeTextViewStyle(
                color = MDKTheme.colors.primary,
                background = MDKTheme.colors.primaryContainer,
            )
    }
}
