/*
 * Groups three ButtonStateColors, one each for the enabled, disabled and elevated states of a
 * single variant.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

interface ButtonVariantSet {
    val enabled: ButtonStateColors
    val disabled: ButtonStateColors
    val elevated: ButtonStateColors
}
