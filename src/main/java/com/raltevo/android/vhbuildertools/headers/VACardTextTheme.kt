/*
 * Pairs a text style with a color for one piece of card text.
 */
package com.raltevo.android.vhbuildertools.headers

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class VACardTextTheme(
    val textStyle: TextStyle,
    val textColor: Color
)
