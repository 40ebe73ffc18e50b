/*
 * Gives the dark scheme NeutralVariants for normal buttons and InverseVariants for inverse ones.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

internal object DarkShapes : ButtonColorProvider {
    override val normalVariants: ButtonVariantSet = NeutralVariants
    override val inverseVariants: ButtonVariantSet = InverseVariants
}
