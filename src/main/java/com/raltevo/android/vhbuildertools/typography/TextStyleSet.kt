/*
 * Lists the eleven styles a full role set supplies; DefaultTextStyles implements it, and
 * TextStyleSetDelegate forwards each member to that object.
 */
package com.raltevo.android.vhbuildertools.typography

import androidx.compose.ui.text.TextStyle

interface TextStyleSet {
    val displayLarge: TextStyle

    val displayMedium: TextStyle

    val headlineSmall: TextStyle

    val titleLarge: TextStyle

    val titleMedium: TextStyle

    val titleSmall: TextStyle

    val bodyLarge: TextStyle

    val bodyMedium: TextStyle

    val labelLarge: TextStyle

    val labelMedium: TextStyle

    val labelSmall: TextStyle
}
