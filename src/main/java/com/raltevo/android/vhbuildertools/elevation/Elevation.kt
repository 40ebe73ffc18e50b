/*
 * Pairs a base elevation with an extra Z translation, both in Dp.
 */
package com.raltevo.android.vhbuildertools.elevation

import androidx.compose.ui.unit.Dp

data class Elevation(
    val elevationDp: Dp,
    val translationZ: Dp,
)
