/*
 * Supplies the colours for the Grace and Unsupported banners, reading each one from
 * MDKTheme.colors on every access. The getters are composable, so only composition can read them.
 */
package com.raltevo.android.vhbuildertools.bannerstyle

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.banner.BannerColors

data object GraceBannerStyle : BannerColors {
    @get:Composable
    override val titleTextStyle: Color
        get() = MDKTheme.colors.primary

    @get:Composable
    override val contentColor: Color
        get() = MDKTheme.colors.onSurface

    @get:Composable
    override val containerColor: Color
        get() = MDKTheme.colors.surface

    @get:Composable
    override val iconColor: Color
        get() = MDKTheme.colors.primary

    /**
     * Overrides the generated name-based string, so logging this object prints Grace.
     */
    override fun toString(): String = "Grace"
}
