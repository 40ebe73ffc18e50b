package com.raltevo.android.vhbuildertools.webview2

import android.webkit.WebView
import com.raltevo.android.vhbuildertools.reactive.Single2

/**
 * Evaluates [javascript] in this WebView and emits the result of the evaluation.
 */
public fun WebView.evaluateJavascript(javascript: String): Single2<String> =
    Single2.create { emitter ->
        evaluateJavascript(javascript) { value -> emitter.onSuccess(value) }
    }
