/*
 * Supplies the enabled state of NormalVariants: black at alpha 0xF2, about 95% opaque, with white
 * text, and low-alpha black when the button is not enabled.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

object NormalEnabledColors : ButtonStateColors {
    override val containerColor = ButtonPalette.BlackAlpha.alphaLevel6
    override val contentColor = ButtonPalette.white

    override val disabledContainerColor = ButtonPalette.BlackAlpha.alphaLevel1
    override val disabledContentColor = ButtonPalette.BlackAlpha.alphaLevel3
}
