/*
 * Supplies rounded-corner shapes: 4 dp corners for small and 8 dp for medium, which the inherited
 * medium getter also returns.
 */
package com.raltevo.android.vhbuildertools.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object RoundedShapeProvider : ShapeProvider {
    override val smallShape = RoundedCornerShape(4.dp)
    override val mediumShape = RoundedCornerShape(8.dp)
    private val squareShape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp)
    private val topCornersShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
}
