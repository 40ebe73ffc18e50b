/*
 * Gives outlined buttons a teal content colour and a black-alpha disabled container, leaving the
 * container and disabled content as Color.Unspecified.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.Color

@StabilityInferred(parameters = 1)
internal object OutlinedButtonColors : ButtonStateColors {
    override val contentColor: Color = ButtonPalette.TealScale.shade4
    override val containerColor: Color = Color.Unspecified
    override val disabledContainerColor: Color = ButtonPalette.BlackAlpha.alphaLevel3
    override val disabledContentColor: Color = Color.Unspecified

    /**
     * Adds no behaviour; the ButtonStateColors default builds the result from the four properties.
     */
    override fun getButtonColors(): ButtonColors {
        return super.getButtonColors()
    }
}
