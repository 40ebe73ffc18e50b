/*
 * Holds named Compose colors as 0xAARRGGBB literals. Only white and primary are public, and
 * primary is taken from ColorPalette rather than defined here.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

import androidx.compose.ui.graphics.Color

object ColorTokens {
    val white = Color(0xFFFFFFFF)
    private val red = Color(0xFFD6083B)
    /**
     * Translucent entries reuse an opaque hue with a lower alpha byte. For example, translucentRed
     * keeps the same D6083B channels as red with alpha 0x4D, about 30% opacity.
     */
    private val translucentRed = Color(0x4DD6083B)
    private val midGrey = Color(0xFF6D7275)
    private val darkGrey = Color(0xFF36424B)
    private val lightGrey = Color(0xFFF1F1F1)
    private val translucentGrey = Color(0xCCF1F1F1)
    private val darkestGrey = Color(0xFF35414A)
    private val translucentDarkGrey = Color(0x4D36424A)

    val primary = ColorPalette.skyBlue

    private val darkPurple = Color(0xFF2C1D4A)
    /**
     * An alpha byte of 00 makes these entries fully transparent while keeping their color
     * channels.
     */
    private val transparentDarkPurple = Color(0x002C1D4A)
    private val translucentDarkPurple = Color(0x2B2C1D4A)
    private val onPrimary = ColorPalette.mossGreen
    private val deepPurple = Color(0xFF32175E)
    private val lavender = Color(0xFFA892CE)
    private val transparentPurple = Color(0x00512698)
    private val purpleAlpha90 = Color(0xE6512698)
    private val purpleAlpha50 = Color(0x80512698)
    private val purpleAlpha30 = Color(0x4D512698)
    private val magenta = Color(0xFF931769)
    private val transparentMagenta = Color(0x00931769)
    private val magentaAlpha90 = Color(0xE6931769)
}
