/*
 * Bundles NeutralEnabledColors and DisabledNeutralColors, with OutlinedButtonColors as the
 * elevated state.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

object NeutralVariants : ButtonVariantSet {
    override val enabled: ButtonStateColors = NeutralEnabledColors
    override val disabled: ButtonStateColors = DisabledNeutralColors
    override val elevated: ButtonStateColors = OutlinedButtonColors
}
