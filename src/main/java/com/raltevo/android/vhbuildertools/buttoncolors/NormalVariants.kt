/*
 * Bundles NormalEnabledColors and DisabledNormalColors, with SecondaryButtonColors as the elevated
 * state.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

object NormalVariants : ButtonVariantSet {
    override val enabled: ButtonStateColors = NormalEnabledColors
    override val disabled: ButtonStateColors = DisabledNormalColors
    override val elevated: ButtonStateColors = SecondaryButtonColors
}
