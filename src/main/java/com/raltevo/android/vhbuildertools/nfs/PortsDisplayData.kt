/*
 * Bundles what is needed to draw an origin and destination pair. Each side has its port with its
 * own text style and colours. The element between them has an icon resource, size, content
 * description and border colour, and there is a divider colour.
 */
package com.raltevo.android.vhbuildertools.nfs

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.raltevo.android.vhbuildertools.L9.NFSPort

data class PortsDisplayData(
    val type: NfsMode,
    val originPort: PortData,
    val destinationPort: PortData,
    val middleIconRes: Int,
    val middleIconSize: Dp,
    val middleIconContentDescription: Int,
    val middleIconBorderColor: Color,
    val dividerColor: Color
) {
    data class PortData(
        val portDisplayData: NFSPort,
        val textStyle: TextStyle,
        val portCodeColor: Color,
        val portColor: Color,
        val borderColor: Color,
    )
}
