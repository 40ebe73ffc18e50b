/*
 * Declares the colours a theme implementation must supply and derives the named roles from them.
 * Implementations give only the abstract members; the getters with bodies map each role onto one
 * of those members, so a role always shows the same colour as its source unless an implementation
 * overrides it. The interface holds no state of its own.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList

/**
 * The colour scheme of the design system (MDKTheme.colors): the members that LightColorScheme and
 * DarkColorScheme give.
 */
interface ButtonColorSets {
    val background: Color
    val blackOverlay: Color
    val secondaryContainer: Color
    val error: Color
    val onSecondary: Color
    val surface: Color
    val onSurface: Color
    val primaryContainer: Color
    val inverseSurface: Color
    val inversePrimary: Color
    val onPrimaryContainer: Color
    val inverseOnSurface: Color
    val scrim: Color
    val surfaceBright: Color
    val surfaceDim: Color
    val surfaceVariant: Color
    val outlineVariant: Color
    val successContainer: Color
    val warningContainer: Color
    val warning: Color
    val errorContainer: Color
    val infoContainer: Color
    val info: Color
    val tertiaryContainer: Color
    val onAccent: Color
    val onSecondaryAccent: Color
    val alertBackground: Color
    /**
     * Not a colour but the provider that MdkButtons.secondaryIconButton asks, through
     * getVariantsFor, for a button variant's enabled colours.
     */
    val shapeScheme: ButtonColorProvider
    val gradientColors: ImmutableList<Color>
    /**
     * Each pair is a stop position and its colour, the form Compose gradient brushes take as
     * colour stops.
     */
    val gradientStops: ImmutableList<Pair<Float, Color>>
    val gradientTones: ImmutableList<Color>
    val secondaryAccent: Color
    val tertiaryAccent: Color
    val redAccent: Color
    val greenAccent: Color
    val errorAccent: Color
    val primaryAccent: Color
    val highlight: Color
    val overlay: Color

    // The roles that the composables read by name (MDKTheme.colors.primary ...), taken from the scheme above.
    val primary: Color get() = primaryAccent
    val onPrimary: Color get() = onAccent
    val onButton: Color get() = onAccent
    val accent: Color get() = primaryAccent
    val textPrimary: Color get() = onSurface
    val onBackground: Color get() = onSurface
    val textBody: Color get() = onSurface
    val text: Color get() = onSurface
    val textColor: Color get() = onSurface
    val iconTint: Color get() = onSurface
    /**
     * textSecondary, onSurfaceVariant, secondaryText and unselectedTab all read
     * onPrimaryContainer, so changing that one member recolours all four.
     */
    val textSecondary: Color get() = onPrimaryContainer
    val onSurfaceVariant: Color get() = onPrimaryContainer
    val divider: Color get() = outlineVariant
    val link: Color get() = info
    val disabled: Color get() = surfaceDim
    val sheetBackground: Color get() = surface
    val dialogContainer: Color get() = surface
    val primaryText: Color get() = onSurface
    val tooltipText: Color get() = onSurface
    val secondaryText: Color get() = onPrimaryContainer
    val selectedTab: Color get() = primaryAccent
    val unselectedTab: Color get() = onPrimaryContainer
    val contentColor: Color get() = onSurface
    val supportiveDark: Color get() = inverseSurface
}
