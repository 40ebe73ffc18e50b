/*
 * Draws a proportional vertical scroll indicator over the content, sized and placed from the
 * ScrollState's value and maxValue.
 */
package com.raltevo.android.vhbuildertools.modifiers

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Placed after verticalScroll(state): draws a thin bar at the end edge of the visible part whose length and
 * position show which part of the whole content is in view. Nothing is drawn while the content fits.
 */
fun Modifier.scrollbar(state: ScrollState): Modifier = drawWithContent {
    drawContent()
    // maxValue is 0 when everything fits and Int.MAX_VALUE before the first measurement, so in
    // both cases no bar is drawn.
    if (state.maxValue in 1 until Int.MAX_VALUE) {
        // Here the node has the content's full height and is moved up by the scroll value.
        val viewport = size.height - state.maxValue
        val barHeight = viewport * viewport / size.height
        val barWidth = 4.dp.toPx()
        // Example: height 2000 px and maxValue 1000 give a viewport of 1000 and a bar of 500. At
        // value 500, top = 500 + 500 × 500 / 1000 = 750, which is 250 px into the view and centres
        // the bar.
        val top = state.value + (viewport - barHeight) * state.value / state.maxValue
        drawRect(
            color = Color.Gray.copy(alpha = 0.5f),
            topLeft = Offset(size.width - barWidth, top),
            size = Size(barWidth, barHeight)
        )
    }
}
