/*
 * Network helpers: a Completable that completes only when the active network reports internet
 * capability, and extraction of a "detail" message from an HTTP error body.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import org.json.JSONObject
import retrofit2.HttpException
import java.net.ConnectException

private fun ConnectivityManager.emitConnectivity(emitter: CompletableEmitter) = emitter.run {
    if (getNetworkCapabilities(activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
        onComplete()
    } else {
        onError(ConnectException("Not connected"))
    }
}

/**
 * A body that fails JSON parsing yields the exception's message as detail; a missing body or
 * missing key gives an empty string.
 */
internal fun HttpException.extractErrorMessage() = response()
    ?.errorBody()
    ?.string()
    ?.extractJson()
    ?.run {
        try {
            JSONObject(this)
        } catch (e: Exception) {
            JSONObject().put("detail", e.message)
        }.optString("detail")
    }
    .orEmpty()

internal fun ConnectivityManager.connected(): Completable {
    // The check runs on each subscription, so it reads the network state at that moment.
    return Completable.create { emitConnectivity(it) }
}
