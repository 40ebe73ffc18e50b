/*
 * Supplies the enabled state of TonalVariants: a PinkScale shade2 fill with white text, and
 * low-alpha black when the button is not enabled.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

object TonalEnabledColors : ButtonStateColors {
    override val containerColor = ButtonPalette.PinkScale.shade2
    override val contentColor = ButtonPalette.white

    override val disabledContainerColor = ButtonPalette.BlackAlpha.alphaLevel1
    override val disabledContentColor = ButtonPalette.BlackAlpha.alphaLevel3
}
