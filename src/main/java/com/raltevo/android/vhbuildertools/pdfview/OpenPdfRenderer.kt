/*
 * Opens the file read-only as a PdfRenderer and publishes it as the produced state value; on an
 * IOException the state value stays unchanged.
 */
package com.raltevo.android.vhbuildertools.pdfview

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.ProduceStateScope
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import java.io.File
import java.io.IOException

suspend fun OpenPdfRenderer(
    file: File,
    pdfRendererState: ProduceStateScope<PdfRenderer>,
    onFailure: (Exception) -> Unit,
) {
    try {
        val parcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val renderer = PdfRenderer(parcelFileDescriptor)
        pdfRendererState.value = renderer
    } catch (exception: IOException) {
        // Only IOException is caught here, and the caller's callback runs before the error is
        // logged.
        onFailure(exception)
        AppLogger.log("OpenPdfRenderer", exception)
    }
}
