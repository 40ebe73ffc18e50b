/*
 * Bridges an OkHttp Callback to a suspended coroutine. The same object also serves, as a
 * (Throwable?) -> Unit, as the handler that cancels the call when the coroutine is cancelled.
 */
package com.raltevo.android.vhbuildertools.util2

import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes [continuation] with the call's response or failure, and cancels the call when the
 * coroutine is cancelled (awaitCall).
 */
internal class ResponseCallback(
    private val call: Call,
    private val continuation: CancellableContinuation<Response>
) : Callback, (Throwable?) -> Unit {

    override fun onResponse(call: Call, response: Response) = continuation.resume(response)

    override fun onFailure(call: Call, e: IOException) {
        // After cancel() the failure is dropped, because the cancelled coroutine has already ended
        // and must not be resumed.
        if (!call.isCanceled()) continuation.resumeWithException(e)
    }

    override fun invoke(cause: Throwable?) = call.cancel()
}
