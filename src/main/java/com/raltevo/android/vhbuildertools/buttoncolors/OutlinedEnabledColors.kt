/*
 * Supplies the enabled state of OutlinedVariants: a white fill with PinkScale shade2 text, and
 * faint white values when the button is not enabled.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

object OutlinedEnabledColors : ButtonStateColors {
    override val containerColor = ButtonPalette.white
    override val contentColor = ButtonPalette.PinkScale.shade2

    override val disabledContainerColor = ButtonPalette.WhiteAlpha.whiteAlpha1
    override val disabledContentColor = ButtonPalette.WhiteAlpha.whiteAlpha3
}
