/*
 * Shows a PDF file as a horizontal pager of page images that can be pinch-zoomed and panned. A
 * PdfRenderer is opened on an IO coroutine and published through state, and it is closed when the
 * composable leaves the composition. One Mutex guards every page render and that final close, so
 * closing waits for any render in progress. Each page allocates a white bitmap sized from the
 * available width, renders into it off the main thread and then stores it in state, showing a
 * spinner until then. Zoom and pan state is shared by all pages and reset whenever the current
 * page changes.
 */
package com.raltevo.android.vhbuildertools.pdfview

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.strings.ColorIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import kotlin.math.sqrt
import kotlin.ranges.coerceIn

@Composable
fun PdfView(modifier: Modifier = Modifier, pdf: File, onPdfError: (Exception) -> Unit) {
    val bodyScope = rememberCoroutineScope()
    // Held around each openPage, render and page close, and around the renderer close; PdfRenderer
    // allows only one open page at a time, so concurrent page jobs must take turns.
    val throttler = remember { Mutex() }
    val uri = Uri.fromFile(pdf)

    // Starts as null; page effects return without rendering while it is null and restart once the
    // opened renderer arrives, because pdfRenderer is one of their keys.
    val pdfRenderer by produceState<PdfRenderer?>(null) {
        // The renderer is opened off the main thread; failures are reported through onPdfError
        bodyScope.launch(Dispatchers.IO) {
            try {
                val fileDescriptor = ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY)
                value = PdfRenderer(fileDescriptor)
            } catch (e: Exception) {
                // Called on the IO dispatcher thread, not the main thread; the renderer then stays
                // null, so no pages are shown.
                onPdfError(e)
            }
        }

        // The value is read at disposal time, so a renderer still being opened, or one that failed
        // to open, is not closed here. A new scope is used because bodyScope is cancelled together
        // with the composition.
        awaitDispose {
            val renderer = value
            CoroutineScope(Dispatchers.IO).launch {
                throttler.withLock {
                    renderer?.close()
                }
            }
        }
    }
    coil.Coil.imageLoader(LocalContext.current)
    val pageScope = rememberCoroutineScope()

    val backgroundColor = colorResource(id = ColorIds.colorRef03)

    // Only one scale and offset exist for the whole pager, so every visible page draws with the
    // same transform.
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }

    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor)
            .pointerInput(Unit) {
                detectTransformGestures { _, pan, zoom, _ ->
                    scale = (scale * zoom).coerceIn(1f, 5f)
                    offset += pan
                }
            }
    ) {
        val density = LocalDensity.current
        val widthPx = with(density) { maxWidth.toPx() }
        // Both sizes are in pixels, e.g. a width of 1080 px gives a bitmap of 1080 × 1527 (1080 ×
        // 1.4142 ≈ 1527.4, truncated).
        val pageWidth = remember(widthPx) { widthPx.toInt() }
        // Page height follows the sqrt(2) aspect ratio of standard paper sizes
        val pageHeight = remember(widthPx) { (widthPx * sqrt(2f)).toInt() }

        // Stays 0 while the renderer is null, so the pager has no pages until the file is open.
        val pageCount by remember(pdfRenderer) {
            derivedStateOf { pdfRenderer?.pageCount ?: 0 }
        }

        val pagerState = rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f, pageCount = { pageCount })

        // Changing pages resets the zoom and pan so the new page starts unzoomed.
        LaunchedEffect(pagerState.currentPage) {
            scale = 1f
            offset = Offset.Zero
        }

        HorizontalPager(
            pagerState,
            modifier = Modifier.background(backgroundColor),
        ) { page ->
            var bitmap by remember(uri, page) { mutableStateOf<Bitmap?>(null) }

            // Re-runs when the renderer appears or the width changes; disposal cancels the job,
            // but a render already inside the lock still runs to the end.
            DisposableEffect(page, pdfRenderer, pageWidth, pageHeight) {
                val job = pageScope.launch(Dispatchers.IO) {
                    // Allocated before the lock is taken, so only the render itself is serialized.
                    val map = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888)

                    // Filled with white first, because rendering only draws the page content on
                    // top of the existing pixels.
                    map.eraseColor(Color.WHITE)

                    throttler.withLock {
                        val renderer = pdfRenderer ?: return@launch
                        // Guards against an index past the renderer's page count.
                        if (page >= pageCount) {
                            return@launch
                        }

                        try {
                            val pdfPage = renderer.openPage(page)
                            // With null clip and transform, the page is scaled to fill the whole
                            // bitmap.
                            pdfPage.render(
                                map,
                                null,
                                null,
                                PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                            )
                            pdfPage.close()
                        } catch (e: Exception) {
                            // On failure the bitmap stays null, so this page keeps showing the
                            // spinner.
                            return@launch
                        }
                    }
                    // Assigned after the lock is released, so the UI observes only a fully
                    // rendered bitmap.
                    bitmap = map
                }
                onDispose { job.cancel() }
            }

            val pageBitmap = bitmap
            when {
                pageBitmap == null -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(40.dp),
                    )
                }

                else -> Image(
                    bitmap = pageBitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer(
                            scaleX = scale,
                            scaleY = scale,
                            translationX = offset.x,
                            translationY = offset.y
                        ),
                )
            }
        }
    }
}
