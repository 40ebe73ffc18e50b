/*
 * Supplies the disabled state of NormalVariants: a light grey fill with near-black text, and
 * low-alpha black when the button is not enabled.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

object DisabledNormalColors : ButtonStateColors {
    override val containerColor = ButtonPalette.GreyScale.shade1
    override val contentColor = ButtonPalette.GreyScale.shade7

    override val disabledContainerColor = ButtonPalette.BlackAlpha.alphaLevel1
    override val disabledContentColor = ButtonPalette.BlackAlpha.alphaLevel3
}
