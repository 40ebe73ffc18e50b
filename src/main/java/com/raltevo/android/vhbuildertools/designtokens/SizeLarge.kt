/*
 * Size token of 40 dp and 24 dp; both spacing sets use it as smallSize.
 */
package com.raltevo.android.vhbuildertools.designtokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SizeLarge : DimensionPair {
    override val firstValue: Dp = 40.dp
    override val secondValue: Dp = 24.dp
}
