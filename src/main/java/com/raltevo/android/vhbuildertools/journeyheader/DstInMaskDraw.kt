/*
 * Draws the node's content and then blends a bitmap over it with DstIn, so the bitmap's alpha
 * masks that content.
 */
package com.raltevo.android.vhbuildertools.journeyheader

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.IntSize

internal class DstInMaskDraw(
    private val bitmap: ImageBitmap,
) : (ContentDrawScope) -> Unit {
    override fun invoke(contentDrawScope: ContentDrawScope) {
        contentDrawScope.drawMasked()
    }

    private fun ContentDrawScope.drawMasked() {
        // Content must be drawn first, because DstIn keeps already-drawn pixels only where the
        // bitmap is opaque; the bitmap is stretched to the draw size, truncated to whole pixels.
        drawContent()

        // Apply the mask
        drawImage(
            image = bitmap,
            dstSize = IntSize(size.width.toInt(), size.height.toInt()),
            blendMode = BlendMode.DstIn
        )
    }
}
