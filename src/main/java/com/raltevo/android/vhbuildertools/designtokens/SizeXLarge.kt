/*
 * Size token of 44 dp and 16 dp; both spacing sets use it as mediumSize.
 */
package com.raltevo.android.vhbuildertools.designtokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SizeXLarge : DimensionPair {
    override val firstValue: Dp = 44.dp
    override val secondValue: Dp = 16.0.dp
}
