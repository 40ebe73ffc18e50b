/*
 * Bundles InverseEnabledColors and DisabledInverseColors, with TertiaryButtonColors as the
 * elevated state.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

object InverseVariants : ButtonVariantSet {
    override val enabled: ButtonStateColors = InverseEnabledColors
    override val disabled: ButtonStateColors = DisabledInverseColors
    override val elevated: ButtonStateColors = TertiaryButtonColors
}
