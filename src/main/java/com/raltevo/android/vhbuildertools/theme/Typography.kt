/*
 * Defines one default text style that pairs the platform sans-serif family with a five-step
 * integer size scale from 12 to 20, reusing the Dimensions size class.
 */
package com.raltevo.android.vhbuildertools.theme

import androidx.compose.ui.text.font.FontFamily

object Typography {

    class TextStyle2(
        val size: Dimensions.IntSizeScale,
        val family: FontFamily,
    )

    val defaultStyle = TextStyle2(
        size = Dimensions.IntSizeScale(
            small = 12,
            medium = 14,
            large = 16,
            xLarge = 18,
            xxLarge = 20,
        ),
        family = FontFamily.SansSerif
    )
}
