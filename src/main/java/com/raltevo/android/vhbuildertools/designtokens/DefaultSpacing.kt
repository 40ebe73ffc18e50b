/*
 * Default spacing token set as fixed Dp values. It equals WideSpacing in every public value except
 * the corner radius, which is 24 dp here and 28 dp there.
 */
package com.raltevo.android.vhbuildertools.designtokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object DefaultSpacing : SpacingTokens {
    override val smallGap = 4.dp
    override val mediumGap = 8.0.dp
    override val largeGap = 44.0.dp

    /**
     * The size slots hold the objects as assigned here, so smallSize is SizeLarge (40/24 dp) and
     * xLargeSize is SizeSmall (24/12 dp).
     */
    override val smallSize = SizeLarge
    override val mediumSize = SizeXLarge
    override val largeSize = SizeMedium
    override val xLargeSize= SizeSmall

    override val padding: Dp = 16.0.dp

    override val cornerRadius = 24.dp

    override val strokeWidth: Dp = 1.0.dp

    private val tinySpacing= 4.0.dp
    private val zeroSpacing= 0.0.dp
    private val listSpacing= 48.0.dp
}
