/*
 * Implements TextStyleSet by forwarding every member to DefaultTextStyles on each read. Because
 * those values are fixed vals, every read returns the same instance. DefaultCompactTextStyles
 * copies seven of them when it initializes, so its later reads do not go through these getters.
 */
package com.raltevo.android.vhbuildertools.typography

import androidx.compose.ui.text.TextStyle

object TextStyleSetDelegate: TextStyleSet {

    private val styles = DefaultTextStyles

    override val displayMedium: TextStyle
        get() = styles.displayMedium

    override val bodyMedium: TextStyle
        get() = styles.bodyMedium

    override val displayLarge: TextStyle
        get() = styles.displayLarge

    override val headlineSmall: TextStyle
        get() = styles.headlineSmall

    override val titleLarge: TextStyle
        get() = styles.titleLarge

    override val titleMedium: TextStyle
        get() = styles.titleMedium

    override val titleSmall: TextStyle
        get() = styles.titleSmall

    override val bodyLarge: TextStyle
        get() = styles.bodyLarge

    override val labelSmall: TextStyle
        get() = styles.labelSmall

    override val labelLarge: TextStyle
        get() = styles.labelLarge

    override val labelMedium: TextStyle
        get() = styles.labelMedium
}
