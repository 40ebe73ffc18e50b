/*
 * Gathers the accent color with the Typography and Dimensions singletons so one object exposes all
 * theme values.
 */
package com.raltevo.android.vhbuildertools.theme

import androidx.compose.ui.graphics.Color

object ThemeTokens {

    val accentColor = Color(0xFF1C1F28)
    val typography = Typography
    val dimensions = Dimensions
}
