/*
 * Supplies the Sunset banner colours, with accent for the title and icon on a surfaceVariant
 * container. Each composable getter rereads MDKTheme.colors, so only composition can read them.
 */
package com.raltevo.android.vhbuildertools.bannerstyle

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.banner.BannerColors

data object SunsetBannerStyle : BannerColors {
    @get:Composable
    override val titleTextStyle: Color
        get() = MDKTheme.colors.accent

    @get:Composable
    override val contentColor: Color
        get() = MDKTheme.colors.onSurface

    @get:Composable
    override val containerColor: Color
        get() = MDKTheme.colors.surfaceVariant

    @get:Composable
    override val iconColor: Color
        get() = MDKTheme.colors.accent

    /**
     * Overrides the generated name-based string, so logging this object prints Sunset.
     */
    override fun toString(): String = "Sunset"
}
