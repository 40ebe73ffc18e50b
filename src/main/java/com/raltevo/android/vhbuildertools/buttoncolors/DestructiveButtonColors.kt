/*
 * Supplies the destructive button's content colour and disabled container colour from
 * ButtonPalette, leaving the container and disabled content slots as Color.Unspecified.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.Color

@StabilityInferred(parameters = 1)
internal object DestructiveButtonColors : ButtonStateColors {
    override val contentColor: Color = ButtonPalette.PinkScale.shade2
    override val containerColor: Color = Color.Unspecified
    override val disabledContainerColor: Color = ButtonPalette.BlackAlpha.alphaLevel3
    override val disabledContentColor: Color = Color.Unspecified

    /**
     * Delegates unchanged to the default implementation in ButtonStateColors.
     */
    override fun getButtonColors(): ButtonColors {
        return super.getButtonColors()
    }
}
