/*
 * Maps a ButtonVariant to one of three ButtonVariantSet properties that an implementer supplies,
 * so callers fetch colors by variant alone.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

import com.raltevo.android.vhbuildertools.buttons2.ButtonVariant

interface ButtonColorProvider {
    val normalVariants: ButtonVariantSet
    val inverseVariants: ButtonVariantSet
    val neutralVariants: ButtonVariantSet get() = NormalVariants

    fun getVariantsFor(mdkButtonType: ButtonVariant): ButtonVariantSet {
        // The when has no else branch, so adding a ButtonVariant value requires a new branch here.
        return when (mdkButtonType) {
            ButtonVariant.Normal  -> normalVariants
            ButtonVariant.Inverse -> inverseVariants
            ButtonVariant.Neutral -> neutralVariants
        }
    }
}
