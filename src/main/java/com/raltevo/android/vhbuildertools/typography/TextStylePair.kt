/*
 * Immutable holder of the two styles, micro and mediumS, that each TypographyProvider exposes as
 * textStylePair.
 */
package com.raltevo.android.vhbuildertools.typography

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Immutable
class TextStylePair(
    val micro: TextStyle,
    val mediumS: TextStyle
)
