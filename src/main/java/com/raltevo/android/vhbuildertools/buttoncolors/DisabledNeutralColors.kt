/*
 * Supplies the disabled state of NeutralVariants: a TealScale shade2 fill with shade4 text,
 * dropping to low-alpha black when the button is not enabled.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

object DisabledNeutralColors : ButtonStateColors {
    override val containerColor = ButtonPalette.TealScale.shade2
    override val contentColor = ButtonPalette.TealScale.shade4

    override val disabledContainerColor = ButtonPalette.BlackAlpha.alphaLevel1
    override val disabledContentColor = ButtonPalette.BlackAlpha.alphaLevel3
}
