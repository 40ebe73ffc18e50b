/*
 * Downloads a URL into a file and reports progress as an Observable of percentages. The
 * constructor derives a client with 30-second connect and read timeouts from the one passed in.
 * Nothing is requested until the Observable is subscribed, and the blocking call then runs on the
 * subscribing thread. A non-2xx response or a missing body closes the response and throws, and
 * Observable.create delivers that to the subscriber as an error.
 */
package com.raltevo.android.vhbuildertools.bindings

import io.reactivex.Observable
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

internal class PdfDownloader(okHttpClient: OkHttpClient) {
    companion object {
        private const val TIMEOUT_SECONDS = 30L
    }

    private var client: OkHttpClient = okHttpClient.newBuilder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()

    /**
     * This logs when the Observable is built, not when the request runs on subscription.
     */
    fun downloadPdf(url: String, file: File): Observable<Int> {
        AppLogger.d(PdfDownloader::class.java.simpleName, "PDF download starts")
        return Observable.create {
            val request = Request.Builder().url(url).build()
            val result = client.newCall(request).execute()
            val body = result.body
            val code = result.code
            if (code in 200..299 && body != null) {
                // OkHttp reports -1 for an unknown length; in that case no progress is emitted,
                // only completion.
                val contentLength = body.contentLength()
                val input = body.byteStream()
                val output = file.outputStream()
                // use closes the file stream even when a read or write throws.
                output.use { fileOut ->
                    val data = ByteArray(8192)
                    var total = 0
                    var count = input.read(data)
                    while (count >= 0) {
                        fileOut.write(data, 0, count)
                        total += count
                        count = input.read(data)
                        // Percent is based on the declared length. For example, 4096 of 8192 bytes
                        // gives 50. When a length is declared, one value is emitted per chunk after it is written.
                        if (contentLength > 0) {
                            val percent = (total * 100 / contentLength).toInt()
                            it.onNext(percent)
                        }
                    }
                }
                it.onComplete()
            } else {
                result.close()
                throw IllegalArgumentException(
                    "Error occurred when do http get $url",
                )
            }
        }
    }
}
