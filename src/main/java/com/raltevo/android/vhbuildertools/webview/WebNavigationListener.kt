/*
 * Callbacks a web view client uses to drive progress, toolbar and app-link routing.
 */
package com.raltevo.android.vhbuildertools.webview

import android.net.Uri

interface WebNavigationListener {
	fun showProgress(toShow: Boolean)
	fun showToolbar(toShow: Boolean)
	fun isAppUrl(uri: Uri?): Boolean
}
