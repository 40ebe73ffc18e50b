/*
 * Describes one button state as four colors and turns them into a Material3 ButtonColors.
 * ButtonColors uses the disabled pair whenever the button is not enabled.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color

interface ButtonStateColors {
    val containerColor: Color
    val contentColor: Color
    val disabledContainerColor: Color
    val disabledContentColor: Color

    /**
     * Builds a new ButtonColors on each call from the current property values.
     */
    fun getButtonColors() = ButtonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor,
    )
}
