/*
 * Size token of 24 dp and 12 dp; both spacing sets use it as xLargeSize.
 */
package com.raltevo.android.vhbuildertools.designtokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SizeSmall : DimensionPair {
    override val firstValue: Dp = 24.dp
    override val secondValue: Dp = 12.dp
}
