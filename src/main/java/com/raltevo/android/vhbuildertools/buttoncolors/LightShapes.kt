/*
 * Gives the light scheme TonalVariants for normal buttons and OutlinedVariants for inverse ones.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

internal object LightShapes : ButtonColorProvider {
    override val normalVariants: ButtonVariantSet = TonalVariants
    override val inverseVariants: ButtonVariantSet = OutlinedVariants
}
