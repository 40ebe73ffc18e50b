/*
 * Spacing token set with the same gaps, sizes, padding and stroke as DefaultSpacing, and a larger
 * corner radius.
 */
package com.raltevo.android.vhbuildertools.designtokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object WideSpacing : SpacingTokens {
    override val smallGap = 4.dp
    override val mediumGap = 8.0.dp
    override val largeGap = 44.0.dp

    override val smallSize = SizeLarge
    override val mediumSize = SizeXLarge
    override val largeSize = SizeMedium
    override val xLargeSize= SizeSmall

    override val padding: Dp = 16.0.dp

    /**
     * 28 dp here against 24 dp in DefaultSpacing.
     */
    override val cornerRadius = 28.dp

    override val strokeWidth: Dp = 1.0.dp


    private val tinySpacing= 4.0.dp
    private val zeroSpacing= 0.0.dp
    private val listSpacing= 48.0.dp
}
