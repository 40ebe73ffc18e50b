/*
 * Gives text buttons white content over an unspecified container, using values identical to
 * TertiaryButtonColors.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.Color

@StabilityInferred(parameters = 1)
internal object TextButtonColors : ButtonStateColors {
    override val contentColor: Color = ButtonPalette.white
    override val containerColor: Color = Color.Unspecified
    override val disabledContainerColor: Color = ButtonPalette.WhiteAlpha.whiteAlpha3
    override val disabledContentColor: Color = Color.Unspecified

    /**
     * Delegates unchanged to the default implementation in ButtonStateColors.
     */
    override fun getButtonColors(): ButtonColors {
        return super.getButtonColors()
    }
}
