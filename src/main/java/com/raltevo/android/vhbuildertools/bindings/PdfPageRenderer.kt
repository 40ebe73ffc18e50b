/*
 * Renders one PDF page at a time into an ImageView. The last rendered page stays open until the
 * next render or close, and close releases the page, then the renderer, then the descriptor.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.DisplayMetrics
import android.widget.ImageView
import java.io.File

/**
 * The file descriptor and renderer are opened at construction and released by [close].
 */
internal class PdfPageRenderer(file: File, private val ctx: Context, private val act: Activity) {

    private val fileDescriptor: ParcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    private val renderer = PdfRenderer(fileDescriptor)
    private var currentPage: PdfRenderer.Page? = null
    internal val pageCount: Int = renderer.pageCount

    fun renderPage(page: Int, pdfImage: ImageView) {
        // Indices at or past pageCount return without changing the image.
        if (page >= pageCount) {
            return
        }
        // PdfRenderer allows only one open page at a time, so the previous one is closed before
        // openPage.
        if (null != currentPage) {
            currentPage?.close()
        }
        val openedPage = renderer.openPage(page)
        val dimens = DisplayMetrics()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            act.display?.getRealMetrics(dimens)
        } else {
            @Suppress("DEPRECATION")
            act.windowManager.defaultDisplay.getMetrics(dimens)
        }
        // densityDpi is added to the screen width, e.g. 1080 px at 420 dpi gives a 1500 px wide
        // bitmap; a null clip and transform scale the page to fill it.
        val bitmap = Bitmap.createBitmap(dimens.widthPixels + ctx.resources.displayMetrics.densityDpi, dimens.heightPixels, Bitmap.Config.ARGB_8888)
        openedPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

        pdfImage.setImageBitmap(bitmap)
        currentPage = openedPage
    }

    fun close() {
        currentPage?.close()
        currentPage = null
        renderer.close()
        fileDescriptor.close()
    }
}
