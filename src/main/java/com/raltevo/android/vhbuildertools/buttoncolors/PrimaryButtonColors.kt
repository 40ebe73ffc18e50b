/*
 * Defines primary button colours, and it is the only one of these palettes to set all four slots.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.Color

@StabilityInferred(parameters = 1)
internal object PrimaryButtonColors : ButtonStateColors {
    override val contentColor: Color = ButtonPalette.PinkScale.shade3
    override val containerColor: Color = ButtonPalette.PinkScale.shade1
    override val disabledContainerColor: Color = ButtonPalette.BlackAlpha.alphaLevel3
    override val disabledContentColor: Color = ButtonPalette.BlackAlpha.alphaLevel1

    /**
     * Delegates unchanged to the ButtonStateColors default, so changes belong in the properties
     * above.
     */
    override fun getButtonColors(): ButtonColors {
        return super.getButtonColors()
    }
}
