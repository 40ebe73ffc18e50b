/*
 * Sets secondary button colours with inferred Color types: grey content and a black-alpha disabled
 * container.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.Color

@StabilityInferred(parameters = 1)
internal object SecondaryButtonColors : ButtonStateColors {
    override val contentColor = ButtonPalette.GreyScale.shade7
    override val containerColor = Color.Unspecified
    override val disabledContainerColor = ButtonPalette.BlackAlpha.alphaLevel3
    override val disabledContentColor = Color.Unspecified

    /**
     * Delegates unchanged to the default implementation in ButtonStateColors.
     */
    override fun getButtonColors(): ButtonColors {
        return super.getButtonColors()
    }
}
