/*
 * Opens WebContentsActivity for a URI and can be used wherever a (Uri) -> Unit callback is
 * expected, as in showErrorDialog's app-link path. invoke passes the URI plus the captured texts
 * and flags as six extras. It uses start-for-result only when the request code is non-zero.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.app.Activity
import android.net.Uri
import com.telmebex.vaapp.legacy.screens.webContent.WebContentsActivity

class WebUriOpenCallback(
    private val requestCode: Int,
    private val activity: Activity,
    private val webTitle: String,
    private val alertTitle: String,
    private val alertMessage: String,
    private val screenStartFrom: String?,
    private val isSsoBaseUrlEnabled: Boolean
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // openAppLink passes 0, so it takes the plain start below and no result returns to the
        // calling activity.
        if (requestCode != 0) {
            ActivityLauncher.startActivityForResult(
                activity,
                WebContentsActivity::class.java,
                requestCode,
                Pair("EXTRA_WEB_URI", uri),
                Pair("EXTRA_WEB_TITLE", webTitle),
                Pair("EXTRA_ALERT_TITLE", alertTitle),
                Pair("EXTRA_ALERT_MESSAGE", alertMessage),
                Pair("EXTRA_WEB_SCREEN_START_FROM", screenStartFrom),
                Pair("EXTRA_WEB_IS_SSO_BASE_URL_ENABLED", isSsoBaseUrlEnabled)
            )
            return
        }
        ActivityLauncher.startActivity(
            activity,
            WebContentsActivity::class.java,
            Pair("EXTRA_WEB_URI", uri),
            Pair("EXTRA_WEB_TITLE", webTitle),
            Pair("EXTRA_ALERT_TITLE", alertTitle),
            Pair("EXTRA_ALERT_MESSAGE", alertMessage),
            Pair("EXTRA_WEB_SCREEN_START_FROM", screenStartFrom),
            Pair("EXTRA_WEB_IS_SSO_BASE_URL_ENABLED", isSsoBaseUrlEnabled)
        )
    }
}
