/*
 * Contract for a spacing token set: gaps, padding, corner radius and stroke width in Dp, plus four
 * DimensionPair size tokens. DefaultSpacing and WideSpacing implement it.
 */
package com.raltevo.android.vhbuildertools.designtokens

import androidx.compose.ui.unit.Dp

interface SpacingTokens {
    val smallGap: Dp
    val mediumGap: Dp
    val largeGap: Dp
    val smallSize: DimensionPair
    val mediumSize: DimensionPair
    val largeSize: DimensionPair
    val xLargeSize: DimensionPair
    val padding: Dp

    val cornerRadius: Dp

    val strokeWidth: Dp
}
