/*
 * Supplies the default banner colours from ButtonPalette: title and icon use OrangeScale.darkest,
 * content uses GreyScale.shade7 and the container uses OrangeScale.shade1, and since every getter
 * is @Composable they can only be read during composition.
 */
package com.raltevo.android.vhbuildertools.notification3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.banner.BannerColors

internal data object DefaultNotificationBannerStyleSet : BannerColors {

    override val titleTextStyle: Color
        @Composable get() = ButtonPalette.OrangeScale.darkest

    override val contentColor: Color
        @Composable get() = ButtonPalette.GreyScale.shade7

    override val containerColor: Color
        @Composable get() = ButtonPalette.OrangeScale.shade1

    override val iconColor: Color
        @Composable get() = ButtonPalette.OrangeScale.darkest

    /**
     * Replaces the data object's generated text with a fixed label, so anything printing this
     * style set sees Default.
     */
    override fun toString() = "Default"
}
