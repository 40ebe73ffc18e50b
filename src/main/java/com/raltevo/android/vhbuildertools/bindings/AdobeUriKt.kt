/*
 * Appends visitor-identity query text to a Uri, offered as a callback, a suspending call and a
 * blocking call. The callback form asks the helper for a visitor id string and passes the finished
 * Uri to the caller. The suspend form wraps that callback in a cancellable coroutine, and the
 * blocking form runs the suspend form under runBlocking. When double encoding is requested and the
 * text contains "adobe_mc=", it is added as an encoded adobe_mc parameter; otherwise it is
 * appended raw.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.net.Uri
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress("unused")
suspend fun Uri.appendAdobeParamsSuspend(
    shouldDoubleEncode: Boolean,
    adobeIdentityWrapper: com.raltevo.android.vhbuildertools.bindings.AdobeUrlHelper,
) = appendAdobeParamsAwait(this, shouldDoubleEncode, adobeIdentityWrapper)

fun Uri.appendAdobeParams(
    adobeIdentityWrapper: com.raltevo.android.vhbuildertools.bindings.AdobeUrlHelper = AdobeUrlHelper,
    shouldDoubleEncode: Boolean = false,
    callbackString: (Uri) -> Unit,
) {
    adobeIdentityWrapper.requestVisitorId { dispatchAdobeParams(shouldDoubleEncode, callbackString, it) }
}

private fun Uri.dispatchAdobeParams(shouldDoubleEncode: Boolean, function: (Uri) -> Unit, it: String?) {
    function(if (shouldDoubleEncode) appendAdobeMcParam(it) else appendQuery(it))
}

private suspend fun appendAdobeParamsAwait(
    uriValue: Uri,
    shouldDoubleEncode: Boolean,
    adobeIdentityWrapper: com.raltevo.android.vhbuildertools.bindings.AdobeUrlHelper,
): Uri = suspendCancellableCoroutine { cont ->
    uriValue.appendAdobeParams(adobeIdentityWrapper, shouldDoubleEncode) {
        // Resumes with the built Uri; errors raised on cancellation are passed to a handler that
        // ignores them.
        cont.resume(it, IgnoreErrorHandler)
    }
}

/**
 * Holds the calling thread until the helper's callback delivers the Uri.
 */
fun appendAdobeParamsBlocking(
    uriValue: Uri,
    adobeIdentityWrapper: com.raltevo.android.vhbuildertools.bindings.AdobeUrlHelper = AdobeUrlHelper,
    shouldDoubleEncode: Boolean = false,
): Uri = runBlocking { uriValue.appendAdobeParamsSuspend(shouldDoubleEncode, adobeIdentityWrapper) }

private fun Uri.appendQuery(adobeVariables: String?) = if (adobeVariables.isNullOrBlank()) {
    this
} else {
    val delim = queryDelimiter()
    Uri.parse("$this$delim$adobeVariables")
}

/**
 * Null returns the receiver unchanged. Blank text goes to appendQuery, which also leaves the Uri
 * unchanged.
 */
private fun Uri.appendAdobeMcParam(adobeVariables: String?) =
    if (adobeVariables == null) {
        this
    } else {
        val adobeMcParamStart = "adobe_mc="
        when {
            adobeVariables.contains(adobeMcParamStart) -> {
                val adobeMcValue = adobeVariables.removePrefix(adobeMcParamStart)
                buildUpon().appendQueryParameter("adobe_mc", adobeMcValue).build()
            }
            else -> appendQuery(adobeVariables)
        }
    }

/**
 * Uses "&" when a "?" appears anywhere in the Uri string, and "?" otherwise.
 */
private fun Uri.queryDelimiter() = if (toString().contains("?")) "&" else "?"
