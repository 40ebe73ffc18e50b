package com.raltevo.android.vhbuildertools.pdfview

import android.graphics.pdf.PdfRenderer
import kotlinx.coroutines.sync.Mutex

/**
 * Closes the renderer while holding the lock.
 */
internal suspend fun ClosePdfRenderer(lock: Mutex, pdfRenderer: PdfRenderer?) {
    // Holding the same lock as rendering keeps the renderer from being closed while a page is
    // open.
    lock.lock(null)
    try {
        pdfRenderer?.close()
    } finally {
        lock.unlock(null)
    }
}
