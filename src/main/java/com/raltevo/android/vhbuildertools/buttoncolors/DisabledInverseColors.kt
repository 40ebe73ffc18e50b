/*
 * Supplies the disabled state of InverseVariants: a translucent white fill with white text, and
 * fainter white values when the button is not enabled.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

object DisabledInverseColors : ButtonStateColors {
    override val containerColor = ButtonPalette.WhiteAlpha.whiteAlpha2
    override val contentColor = ButtonPalette.white

    override val disabledContainerColor = ButtonPalette.WhiteAlpha.whiteAlpha1
    override val disabledContentColor = ButtonPalette.WhiteAlpha.whiteAlpha3
}
