/*
 * Pairs TonalEnabledColors with PrimaryButtonColors as the disabled state and
 * DestructiveButtonColors as the elevated state.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

object TonalVariants : ButtonVariantSet {
    override val enabled: ButtonStateColors = TonalEnabledColors
    override val disabled: ButtonStateColors = PrimaryButtonColors
    override val elevated: ButtonStateColors = DestructiveButtonColors
}
