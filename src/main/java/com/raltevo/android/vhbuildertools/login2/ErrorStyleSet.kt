/*
 * Gives a banner its error look: grey title and content on a light red container with a dark red
 * icon, each read from ButtonPalette during composition.
 */
package com.raltevo.android.vhbuildertools.login2

import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.banner.BannerColors
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette

internal object ErrorStyleSet : BannerColors {

    override val titleTextStyle @Composable get() = ButtonPalette.GreyScale.shade7
    override val contentColor @Composable get() = ButtonPalette.GreyScale.shade7
    override val containerColor @Composable get() = ButtonPalette.RedScale.lightest
    override val iconColor @Composable get() = ButtonPalette.RedScale.darkest

    /**
     * Equal only to ErrorStyleSet itself, which pairs with the constant hash below so equal values
     * always hash alike.
     */
    override fun equals(other: Any?): Boolean = other is ErrorStyleSet

    override fun hashCode(): Int = -709953

    override fun toString(): String = "Error"

}
