package com.raltevo.android.vhbuildertools.webview2

import android.webkit.WebView
import io.reactivex.Single

/**
 * Evaluates [javascript] in this WebView and emits the result of the evaluation.
 */
public fun WebView.evaluateJavascript(javascript: String): Single<String> =
    Single.create { emitter ->
        evaluateJavascript(javascript) { value -> emitter.onSuccess(value) }
    }
