/*
 * Groups bundled fonts into three families. Each Font is built from a resource id held in ViewIds,
 * and outside regularFamily each is tagged with the weight it serves.
 */
package com.raltevo.android.vhbuildertools.typography

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.raltevo.android.vhbuildertools.strings.ViewIds

object FontFamilies {
    /**
     * A single font with no weight argument, so it is registered at Font's default Normal weight.
     */
    val regularFamily = FontFamily(
        Font(ViewIds.viewRef1)
    )

    val textFamily = FontFamily(
        Font(ViewIds.viewRef2, FontWeight.Medium),
        Font(ViewIds.viewRef3, FontWeight.Normal)
    )

    val brandFamily = FontFamily(
        Font(ViewIds.viewRef6, FontWeight.ExtraLight),
        Font(ViewIds.viewRef7, FontWeight.Light),
        Font(ViewIds.viewRef8, FontWeight.Normal),
        Font(ViewIds.viewRef9, FontWeight.SemiBold),
        Font(ViewIds.viewRef4, FontWeight.Bold),
        Font(ViewIds.viewRef5, FontWeight.ExtraBold)
    )
}
