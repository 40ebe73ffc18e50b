/*
 * Bundles OutlinedEnabledColors and DisabledOutlinedColors, with TextButtonColors as the elevated
 * state.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

object OutlinedVariants : ButtonVariantSet {
    override val enabled: ButtonStateColors = OutlinedEnabledColors
    override val disabled: ButtonStateColors = DisabledOutlinedColors
    override val elevated: ButtonStateColors = TextButtonColors
}
