/*
 * Forwards WebView callbacks to a WebNavigationHandler, which decides whether to take over a URL
 * and reacts to finished or failed page loads. The request-based and string-based forms of URL
 * overriding and error reporting both call the same handler methods, so the handler sees one set
 * of calls on any API level.
 */
package com.raltevo.android.vhbuildertools.login3

import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class AuthWebViewClient(
    private val handler: WebNavigationHandler,
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        handler.onPageLoaded(url)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        // Only main-frame failures are reported, so a failing subresource such as an image is not
        // passed on as a page load error.
        if (request?.isForMainFrame == true) {
            handler.onLoadError(request.url.toString())
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        handler.shouldOverrideUrl(request?.url.toString())

    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
        handler.shouldOverrideUrl(url)

    @Suppress("DEPRECATION")
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?,
    ) {
        handler.onLoadError(failingUrl)
    }
}
