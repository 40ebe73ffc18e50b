/*
 * Adds a check that is true for VA and VA2 and false for VFF.
 */
package com.raltevo.android.vhbuildertools.a9

val AppVariant.isVirginApp: Boolean
    get() = this == AppVariant.VA || this == AppVariant.VA2
