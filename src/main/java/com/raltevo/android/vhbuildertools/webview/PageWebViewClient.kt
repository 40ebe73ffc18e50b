/*
 * Sends link handling and page-state signals to a WebNavigationListener. Both URL-override
 * callbacks let the listener decide whether a link is an app link, and fall back to the platform
 * default only when the URI is missing or cannot be parsed. Page start shows progress, page finish
 * hides it, and main-frame errors hide both progress and toolbar. Toolbar visibility is also
 * switched by matching substrings in the page URL.
 */
package com.raltevo.android.vhbuildertools.webview

import android.graphics.Bitmap
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.toUriOrNull

open class PageWebViewClient(private val webInterface: WebNavigationListener) : WebViewClient() {
    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        AppLogger.d(PageWebViewClient::class.java.simpleName, "onReceivedHttpAuthRequest")
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A true from isAppUrl stops the web view from loading the URL; false lets it load
        // normally.
        return url?.toUriOrNull()?.let {
            webInterface.isAppUrl(it)
        } ?: super.shouldOverrideUrlLoading(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return request?.url?.let {
            webInterface.isAppUrl(it)
        } ?: super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webInterface.showProgress(false)
        // Finishing on either matched booking path hides the toolbar; other pages keep whatever
        // onPageStarted set.
        if (url?.contains("book-cert.exampleair.example/dx") == true || url?.contains("book.exampleair.example/dx") == true) {
            webInterface.showToolbar(false)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webInterface.showProgress(true)
        // Only matching URLs turn the toolbar on; any other URL leaves the previous visibility
        // unchanged.
        if (url?.contains("exampleair") == true || url?.contains("examplerewards") == true) {
            webInterface.showToolbar(true)
        }
    }

    override fun onReceivedError(
        view: WebView?, request: WebResourceRequest?, error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Subresource failures are ignored; a null request counts as main frame here, since only
        // an explicit false returns early.
        if (request?.isForMainFrame == false) return
        webInterface.showProgress(false)
        webInterface.showToolbar(false)
    }

    override fun onReceivedError(
        view: WebView?, errorCode: Int, description: String?, failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        webInterface.showProgress(false)
        webInterface.showToolbar(false)
    }

}
