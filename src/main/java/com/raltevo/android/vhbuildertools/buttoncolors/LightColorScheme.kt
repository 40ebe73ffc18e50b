/*
 * Implements ButtonColorSets for the light theme by pointing each role at a ColorPalette constant,
 * a ButtonPalette or ToneColors value, or a nested object. The role list mirrors DarkColorScheme,
 * so adding a role to ButtonColorSets means filling it in both objects. The values here differ
 * from the dark scheme in primaryContainer, inverseSurface, shadow, border, shapes,
 * extendedColors, gradient stops, secondaryAccent, highlight and overlay.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

object LightColorScheme : ButtonColorSets {

    override val background = ColorPalette.pureWhite
    override val blackOverlay = ButtonPalette.BlackAlpha.alphaLevel2
    override val secondaryContainer = ColorPalette.skyBlue
    private val secondary = ColorPalette.mossGreen
    override val error = ColorPalette.pureWhite
    override val onSecondary = ColorPalette.tertiaryTone
    private val onSecondaryContainer = ColorPalette.coralRed
    override val surface = ColorPalette.pureWhite
    override val onSurface = ColorPalette.lightGreen
    override val primaryContainer = ColorPalette.mintGreen
    override val inverseSurface = ColorPalette.coralRed
    override val inversePrimary = ColorPalette.steelBlue
    override val onPrimaryContainer = ColorPalette.slateGray
    override val inverseOnSurface = ColorPalette.iceBlue
    /**
     * This takes ToneColors.light and surfaceBright takes ToneColors.dark, the reverse of
     * DarkColorScheme.
     */
    override val scrim = ToneColors.light
    override val surfaceBright = ToneColors.dark
    override val surfaceDim = ColorPalette.snow

    override val surfaceVariant = ColorPalette.lightGreen
    private val outline = ColorPalette.snow
    override val outlineVariant = ColorPalette.mistBlue
    override val successContainer = ColorPalette.mintCream
    override val warningContainer = ColorPalette.amberLight
    override val warning = ColorPalette.darkAmber
    override val errorContainer = ColorPalette.redTint
    override val infoContainer = ColorPalette.blueWhite
    override val info = ColorPalette.royalBlue
    override val tertiaryContainer = ColorPalette.pinkWhite
    override val onAccent = ColorPalette.pureWhite
    override val onSecondaryAccent = ColorPalette.pureWhite
    /**
     * copy returns a new Color with only alpha changed to 0.2f, so lightGreen itself stays opaque
     * for the other roles.
     */
    private val shadow = ColorPalette.lightGreen.copy(alpha = 0.2f)
    override val alertBackground = ColorPalette.redTint
    private val border = ColorPalette.dustyPink
    /**
     * Selects LightShapes, so normal buttons resolve to TonalVariants and inverse buttons to
     * OutlinedVariants.
     */
    override val shapeScheme: ButtonColorProvider = LightShapes
    override val gradientColors: ImmutableList<Color> =
        persistentListOf(ColorPalette.iceBlue, ColorPalette.mistBlue, ColorPalette.iceBlue)
    /**
     * The stops run tertiaryTone at 0.0, blushPink at 0.7 and primaryTone at 1.0. This is the same
     * three colors as gradientTones in reverse order.
     */
    override val gradientStops: ImmutableList<Pair<Float, Color>> = persistentListOf(
        0.0f to ColorPalette.tertiaryTone,
        0.7f to ColorPalette.blushPink,
        1.0f to ColorPalette.primaryTone
    )
    /**
     * Because this is a custom getter, each read builds a new list rather than returning a stored
     * one.
     */
    override val gradientTones: ImmutableList<Color>
        get() = persistentListOf(ColorPalette.primaryTone, ColorPalette.blushPink, ColorPalette.tertiaryTone)

    // hold extra color roles
    private val extendedColors: ButtonMarker = LightExtendedColors

    // Accent colors
    override val secondaryAccent = ColorPalette.tertiaryTone
    override val tertiaryAccent = ColorPalette.dustyPink
    override val redAccent = ColorPalette.tertiaryTone
    override val greenAccent = ColorPalette.forestGreen
    override val errorAccent = ColorPalette.coralRed
    override val primaryAccent = ColorPalette.skyBlue
    override val highlight = ColorPalette.amberLight
    /**
     * This uses petal as the overlay, where the dark scheme uses Color.Transparent.
     */
    override val overlay = ColorPalette.petal
}
