/*
 * Supplies the dark theme's ButtonMarker, built from private ButtonPalette values. TealScale
 * shades take the places that PinkScale shades hold in LightExtendedColors.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

object DarkExtendedColors : ButtonMarker {
    private val gunMetal = ButtonPalette.TealScale.shade5
    private val nurple = ButtonPalette.GreyScale.shade6
    private val topaz = ButtonPalette.WhiteAlpha.whiteAlpha4

    private val greenHaze = ButtonPalette.TealScale.shade4
    private val floralWhite = ButtonPalette.white
}
