/*
 * Gives every provider the same role names on top of two abstract values, compactTextStyles and
 * textStylePair, and derives all role getters from the compact set. The getters re-read
 * compactTextStyles on each access, so they follow a provider whose set comes from a getter, as
 * StandardTypography's does. Several roles alias one style: body, link, dialogText and bodyStyle
 * all return bodyLarge.
 */
package com.raltevo.android.vhbuildertools.typography

import androidx.compose.ui.text.TextStyle

interface TypographyProvider {
    val compactTextStyles: CompactTextStyleSet
    val textStylePair: TextStylePair

    /** The compact set, which MDKTheme.defaultTypography reads. */
    fun defaultTypography(): CompactTextStyleSet = compactTextStyles

    // The roles that the composables read by name (MDKTheme.typography.body ...), taken from the compact set.
    val body: TextStyle get() = compactTextStyles.bodyLarge
    val caption: TextStyle get() = compactTextStyles.bodySmall
    val label: TextStyle get() = compactTextStyles.overline
    val title: TextStyle get() = compactTextStyles.titleMedium
    val subtitle: TextStyle get() = compactTextStyles.titleSmall
    val link: TextStyle get() = compactTextStyles.bodyLarge
    val button: TextStyle get() = compactTextStyles.titleSmall
    val heading: TextStyle get() = compactTextStyles.displayMedium
    val headline: TextStyle get() = compactTextStyles.displayMedium
    val bodyLarge: TextStyle get() = compactTextStyles.bodyLarge
    /**
     * Returns bodyLarge rather than a separate medium style, because CompactTextStyleSet has no
     * bodyMedium; for CompactTypography this is the 14 sp Normal textFamily style.
     */
    val bodyMedium: TextStyle get() = compactTextStyles.bodyLarge
    val bodyTextStyle: TextStyle get() = compactTextStyles.bodyLarge
    val dialogText: TextStyle get() = compactTextStyles.bodyLarge
    val tooltipBody: TextStyle get() = compactTextStyles.bodySmall
    val calloutBody: TextStyle get() = compactTextStyles.bodySmall
    val calloutTitle: TextStyle get() = compactTextStyles.titleSmall
    val buttonText: TextStyle get() = compactTextStyles.titleSmall
    val bodyStyle: TextStyle get() = compactTextStyles.bodyLarge
    val dialogTitle: TextStyle get() = compactTextStyles.titleMedium
}
