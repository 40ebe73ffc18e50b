package com.raltevo.android.vhbuildertools.pdfview

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex

/**
 * Renders one page into a fresh bitmap, serialized with other renderer users through the shared
 * lock. A cancelled scope or a failed render leaves the bitmap state unchanged.
 */
suspend fun CoroutineScope.renderPageToBitmap(
    width: Int,
    height: Int,
    lock: Mutex,
    rendererScope: State<PdfRenderer?>,
    pageIndex: Int,
    bitmap: MutableState<Bitmap?>,
) {
    // Create a new bitmap to render to
    val destinationBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    // Acquire lock and make sure the scope is active before rendering
    lock.lock(null)
    try {
        // Checked only after the lock is held, since the scope may be cancelled while waiting for
        // it.
        if (!coroutineContext.isActive) {
            return
        }
        // Render the page
        try {
            val pdfRenderer = rendererScope.value
            // A null renderer skips rendering, so a blank bitmap is still published below.
            pdfRenderer?.openPage(pageIndex)?.use { page ->
                page.render(destinationBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            }
        } catch (_: Exception) {
            // A failed render is ignored and the bitmap state is left unchanged.
            return
        }
    } finally {
        // Released on every path, including the early returns and render failures.
        lock.unlock(null)
    }
    // Published after the lock is released, also when there is no renderer
    bitmap.value = destinationBitmap
}
