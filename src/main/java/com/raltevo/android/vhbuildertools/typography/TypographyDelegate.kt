/*
 * Exposes the default text styles through the TextStyleSet interface. Each property forwards to
 * DefaultTextStyles through a getter, so every read returns what DefaultTextStyles holds at that
 * moment.
 */
package com.raltevo.android.vhbuildertools.typography

import androidx.compose.ui.text.TextStyle

object TypographyDelegate : TextStyleSet {
    private val styles = DefaultTextStyles

    override val displayLarge: TextStyle get() = styles.displayLarge
    override val displayMedium: TextStyle get() = styles.displayMedium
    override val headlineSmall: TextStyle get() = styles.headlineSmall
    override val titleLarge: TextStyle get() = styles.titleLarge
    override val titleMedium: TextStyle get() = styles.titleMedium
    override val titleSmall: TextStyle get() = styles.titleSmall
    override val bodyLarge: TextStyle get() = styles.bodyLarge
    override val bodyMedium: TextStyle get() = styles.bodyMedium
    override val labelLarge: TextStyle get() = styles.labelLarge
    override val labelMedium: TextStyle get() = styles.labelMedium
    override val labelSmall: TextStyle get() = styles.labelSmall

    /**
     * This property is not part of TextStyleSet; it maps to the emphasized small label style.
     */
    val extraStyle: TextStyle get() = styles.labelSmallEmphasized
}
