package com.raltevo.android.vhbuildertools.badge

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Class to hold data required by Badge view.
 * [textStyle] default value will be applied medium from the default typography in composable fun
 * [iconData] is optional value
 */
data class BadgeData(
    val text: String,
    val textColor: Color,
    val backgroundColor: Color,
    val textStyle: TextStyle? = null,
    val iconData: IconData? = null
) {
    /**
     * Icon drawn before the text when set; tint is a color resource id, and null tint draws the
     * drawable with its own colors.
     */
    data class IconData(
        @DrawableRes val drawableId: Int,
        val contentDescription: String?,
        @ColorRes val tint: Int?
    )
}
