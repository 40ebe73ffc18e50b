/*
 * Holds fixed layout measurements in one singleton: dp spacing steps, a dp size scale, and icon
 * heights and widths as plain integers that share one integer scale class.
 */
package com.raltevo.android.vhbuildertools.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Dimensions {

    class Spacing(
        val xSmall: Dp,
        val small: Dp,
        val medium: Dp,
        val large: Dp,
        val xLarge: Dp,
        val xxLarge: Dp,
    )

    class FloatSizeScale(
        val small: Dp,
        val medium: Dp,
        private val large: Dp,
        val xLarge: Dp,
    )

    class IntSizeScale(
        val small: Int,
        val medium: Int,
        val large: Int,
        private val xLarge: Int,
        private val xxLarge: Int,
    )

    class IconSizes(
        val height: IntSizeScale,
        val width: IntSizeScale,
    )

    /**
     * Arguments are positional, so they bind in declaration order, from xSmall at 4.dp up to
     * xxLarge at 64.dp.
     */
    val spacing = Spacing(
        4.dp, 8.dp, 16.dp, 24.dp, 32.dp, 64.dp,
    )

    val floatSizes = FloatSizeScale(
        20.dp, 24.dp, 32.dp, 64.dp,
    )

    /**
     * Heights rise by 8 per step, from 32 to 64, while widths rise by 40, from 40 to 200.
     */
    val iconSizes = IconSizes(
        height = IntSizeScale(
            small = 32,
            medium = 40,
            large = 48,
            xLarge = 56,
            xxLarge = 64,
        ),
        width = IntSizeScale(
            small = 40,
            medium = 80,
            large = 120,
            xLarge = 160,
            xxLarge = 200,
        ),
    )
}
