/*
 * Supplies the enabled state of InverseVariants: an opaque white fill with TealScale shade4 text,
 * and faint white when the button is not enabled.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

object InverseEnabledColors : ButtonStateColors {
    override val containerColor = ButtonPalette.white
    override val contentColor = ButtonPalette.TealScale.shade4

    override val disabledContainerColor = ButtonPalette.WhiteAlpha.whiteAlpha1
    override val disabledContentColor = ButtonPalette.WhiteAlpha.whiteAlpha3
}
