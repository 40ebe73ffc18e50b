package com.raltevo.android.vhbuildertools.buttoncolors

/**
 * Light theme uses tonal buttons normally and outlined ones on inverse surfaces.
 */
internal object LightShapes : ButtonColorProvider {
    override val normalVariants: ButtonVariant = TonalVariants
    override val inverseVariants: ButtonVariant = OutlinedVariants
}
