/*
 * Supplies the enabled state of NeutralVariants: a TealScale shade4 fill with white text, and
 * low-alpha black when the button is not enabled.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

object NeutralEnabledColors : ButtonStateColors {
    override val containerColor = ButtonPalette.TealScale.shade4
    override val contentColor = ButtonPalette.white

    override val disabledContainerColor = ButtonPalette.BlackAlpha.alphaLevel1
    override val disabledContentColor = ButtonPalette.BlackAlpha.alphaLevel3
}
