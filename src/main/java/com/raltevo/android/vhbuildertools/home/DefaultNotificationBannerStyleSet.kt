/*
 * Supplies one fixed banner palette: grey shade 7 for title, content and icon on a white
 * container. Each getter is @Composable, so these values can be read only during composition.
 */
package com.raltevo.android.vhbuildertools.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.raltevo.android.vhbuildertools.banner.BannerColors
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette

public data object DefaultNotificationBannerStyleSet : BannerColors {

    override val titleTextStyle: Color
        @Composable get() = ButtonPalette.GreyScale.shade7

    override val contentColor: Color
        @Composable get() = ButtonPalette.GreyScale.shade7

    override val containerColor: Color
        @Composable get() = ButtonPalette.white

    override val iconColor: Color
        @Composable get() = ButtonPalette.GreyScale.shade7
}
