/*
 * Each getter is @Composable, so only composable code can read a colour, and each read can follow
 * the current theme.
 */
package com.raltevo.android.vhbuildertools.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The colours of a banner, read in composition so that they follow the theme.
 */
interface BannerColors {
    val titleTextStyle: Color
        @Composable get
    val contentColor: Color
        @Composable get
    val containerColor: Color
        @Composable get
    /**
     * Graphic in BannerParts tints the icon with it.
     */
    val iconColor: Color
        @Composable get
}
