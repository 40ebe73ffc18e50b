/*
 * Implements ButtonColorSets for the dark theme by pointing each role at a ColorPalette constant,
 * a ButtonPalette or ToneColors value, or a nested object. Most roles match LightColorScheme. They
 * differ in primaryContainer, inverseSurface, shadow, border, shapeScheme, extendedColors,
 * gradientStops, secondaryAccent, highlight and overlay, and in swapped scrim and surfaceBright
 * values.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

object DarkColorScheme : ButtonColorSets {
    override val background = ColorPalette.pureWhite
    override val blackOverlay = ButtonPalette.BlackAlpha.alphaLevel2
    override val secondaryContainer = ColorPalette.skyBlue
    private val secondary = ColorPalette.mossGreen
    override val error = ColorPalette.pureWhite
    override val onSecondary = ColorPalette.tertiaryTone
    private val onSecondaryContainer = ColorPalette.coralRed
    override val surface = ColorPalette.pureWhite
    override val onSurface = ColorPalette.lightGreen
    override val primaryContainer = ColorPalette.mossGreen
    override val inverseSurface = ColorPalette.cherryRed
    override val inversePrimary = ColorPalette.steelBlue
    override val onPrimaryContainer = ColorPalette.slateGray
    override val inverseOnSurface = ColorPalette.iceBlue
    /**
     * This takes ToneColors.dark and surfaceBright takes ToneColors.light, the reverse of
     * LightColorScheme.
     */
    override val scrim = ToneColors.dark
    override val surfaceBright = ToneColors.light
    override val surfaceDim = ColorPalette.snow

    private val outline = ColorPalette.snow
    override val outlineVariant = ColorPalette.mistBlue
    override val surfaceVariant = ColorPalette.lightGreen
    override val successContainer = ColorPalette.mintCream
    override val warningContainer = ColorPalette.amberLight
    override val warning = ColorPalette.darkAmber
    override val errorContainer = ColorPalette.redTint
    override val infoContainer = ColorPalette.blueWhite
    override val info = ColorPalette.royalBlue
    override val tertiaryContainer = ColorPalette.pinkWhite
    override val onAccent = ColorPalette.pureWhite
    override val onSecondaryAccent = ColorPalette.pureWhite
    private val shadow = ColorPalette.lightGreen
    override val alertBackground = ColorPalette.redTint
    private val border = ColorPalette.paleGray
    /**
     * Selects DarkShapes, so normal buttons resolve to NeutralVariants and inverse buttons to
     * InverseVariants.
     */
    override val shapeScheme: ButtonColorProvider = DarkShapes

    override val gradientColors: ImmutableList<Color> =
        persistentListOf(ColorPalette.iceBlue, ColorPalette.mistBlue, ColorPalette.iceBlue)
    /**
     * Each pair is a position from 0.0 to 1.0 and a color, in ascending order. The span runs
     * mossGreen to errorTone over the first 70% and errorTone to tertiaryTone over the last 30%.
     */
    override val gradientStops: ImmutableList<Pair<Float, Color>> = persistentListOf(
        0.0f to ColorPalette.mossGreen,
        0.7f to ColorPalette.errorTone,
        1.0f to ColorPalette.tertiaryTone
    )
    /**
     * Because this is a custom getter, each read builds a new list, whereas gradientColors and
     * gradientStops are built once when the object initializes.
     */
    override val gradientTones: ImmutableList<Color>
        get() = persistentListOf(ColorPalette.primaryTone, ColorPalette.blushPink, ColorPalette.tertiaryTone)

    // hold extra color roles
    private val extendedColors: ButtonMarker = DarkExtendedColors

    // Accent colors
    override val secondaryAccent = ColorPalette.mossGreen
    override val tertiaryAccent = ColorPalette.dustyPink
    override val redAccent = ColorPalette.tertiaryTone
    override val greenAccent = ColorPalette.forestGreen
    override val errorAccent = ColorPalette.coralRed
    override val primaryAccent = ColorPalette.skyBlue
    override val highlight = ColorPalette.lavenderMist
    /**
     * Fully transparent, where the light scheme uses petal.
     */
    override val overlay = Color.Transparent
}
