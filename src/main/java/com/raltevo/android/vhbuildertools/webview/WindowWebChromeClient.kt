/*
 * Handles pop-up window requests from a web view. onCreateWindow reads the link under the last
 * touch from the hit test result. Links the listener does not claim as app links open in a custom
 * tab. Otherwise a fresh JavaScript-enabled WebView is handed back through the window transport
 * message. That child view's client also sends non-app links to a custom tab and lets app links
 * load inside it.
 */
package com.raltevo.android.vhbuildertools.webview

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.raltevo.android.vhbuildertools.bindings.openCustomTab
import com.raltevo.android.vhbuildertools.bindings.toUriOrNull

open class WindowWebChromeClient(private val webInterface: WebNavigationListener) : WebChromeClient() {
	@SuppressLint("SetJavaScriptEnabled")
	override fun onCreateWindow(
		view: WebView?,
		isDialog: Boolean,
		isUserGesture: Boolean,
		resultMsg: Message?
	): Boolean {
		val hitTestResult = view?.hitTestResult
		val url = hitTestResult?.extra
		// Without a view, a hit test result or link text, the URI stays null and the request goes
		// on to create a new window.
		val uri = if (view != null && hitTestResult != null && url != null) {
			url.toUriOrNull()
		} else null
		
		// links outside the app open in a custom tab instead of a new window
		if (uri != null && view != null && !webInterface.isAppUrl(uri)) {
			view.context.openCustomTab(uri)
			return true
		}
		
		val newWebView = view?.context?.let { context ->
			WebView(context).apply {
				settings.javaScriptEnabled = true
				webViewClient = createWebViewClient()
			}
		}

		// When the message carries no transport, the new view is never attached, and false reports
		// that no window was created.
		val newWebViewTransport = resultMsg?.obj as? WebView.WebViewTransport
		if (newWebViewTransport != null) {
			newWebViewTransport.webView = newWebView
			resultMsg?.sendToTarget()
			return true
		}
		return false
	}

	// null when the link belongs to the app, so the web view loads it itself
	private fun Uri?.handleUrl(view: WebView?): Boolean? {
		// When isAppUrl is false, a null URI or missing context also yields null, so the default
		// loading applies.
		return webInterface.isAppUrl(this).takeIf { !it }?.let {
			view?.context?.let { context -> this?.let { context.openCustomTab(it) } }
		}
	}

	private fun createWebViewClient(): WebViewClient {
		return object : WebViewClient() {
			@Deprecated("Deprecated in Java")
			override fun shouldOverrideUrlLoading(
				view: WebView,
				url: String
			): Boolean {
				return url.toUriOrNull().handleUrl(view) ?: super.shouldOverrideUrlLoading(view, url)
			}

			override fun shouldOverrideUrlLoading(
				view: WebView?,
				request: WebResourceRequest?
			): Boolean {
				return request?.url?.handleUrl(view) ?: super.shouldOverrideUrlLoading(view, request)
			}
		}
	}
}
