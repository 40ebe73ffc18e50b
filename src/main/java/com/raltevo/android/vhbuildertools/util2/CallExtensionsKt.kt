package com.raltevo.android.vhbuildertools.util2

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response

/**
 * Suspends until the [Response] of this [Call] is available without blocking a thread.
 */
suspend fun Call.awaitCall(): Response = suspendCancellableCoroutine<Response> { continuation ->
    val callback = ResponseCallback(this, continuation)
    FirebasePerfOkHttpClient.enqueue(this, callback)
    // The same callback object doubles as the cancellation handler, so it is told if the coroutine
    // is cancelled first.
    continuation.invokeOnCancellation(callback)
}
