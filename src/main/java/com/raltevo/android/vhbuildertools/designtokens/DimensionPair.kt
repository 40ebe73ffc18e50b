/*
 * Two Dp values grouped as one size token, read through firstValue and secondValue.
 */
package com.raltevo.android.vhbuildertools.designtokens

import androidx.compose.ui.unit.Dp

interface DimensionPair {
    val firstValue: Dp
    val secondValue: Dp
}
