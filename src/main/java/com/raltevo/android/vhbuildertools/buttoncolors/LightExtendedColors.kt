/*
 * Supplies the light theme's ButtonMarker, built from private ButtonPalette values. PinkScale
 * shades take the places that TealScale shades hold in DarkExtendedColors.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

object LightExtendedColors : ButtonMarker {
    private val gunMetal = ButtonPalette.PinkScale.shade4
    private val nurple = ButtonPalette.GreyScale.shade6
    private val topaz = ButtonPalette.WhiteAlpha.whiteAlpha4

    private val greenHaze = ButtonPalette.PinkScale.shade2
    private val floralWhite = ButtonPalette.white
}
