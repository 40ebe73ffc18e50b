/*
 * Supplies the disabled state of OutlinedVariants. It repeats the four colors of
 * DisabledInverseColors, so editing one object does not change the other.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

object DisabledOutlinedColors : ButtonStateColors {
    override val containerColor = ButtonPalette.WhiteAlpha.whiteAlpha2
    override val contentColor = ButtonPalette.white

    override val disabledContainerColor = ButtonPalette.WhiteAlpha.whiteAlpha1
    override val disabledContentColor = ButtonPalette.WhiteAlpha.whiteAlpha3
}
