/*
 * Size token of 32 dp and 16 dp; both spacing sets use it as largeSize.
 */
package com.raltevo.android.vhbuildertools.designtokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SizeMedium : DimensionPair {
    override val firstValue: Dp = 32.dp
    override val secondValue: Dp = 16.0.dp
}
