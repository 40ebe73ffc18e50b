/*
 * Declares the six text styles that a compact typography must supply, which TypographyProvider's
 * role getters read.
 */
package com.raltevo.android.vhbuildertools.typography

import androidx.compose.ui.text.TextStyle

interface CompactTextStyleSet {
    val displayMedium: TextStyle

    val bodyLarge: TextStyle
    val bodySmall: TextStyle

    val titleMedium: TextStyle
    val titleSmall: TextStyle

    val overline: TextStyle
}
