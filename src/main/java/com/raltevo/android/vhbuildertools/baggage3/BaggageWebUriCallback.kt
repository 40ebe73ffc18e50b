/*
 * Opens WebContentsActivity for a given URI and works as a function of Uri, so it can go anywhere
 * a (Uri) -> Unit callback is expected. The constructor captures the request code, the activity
 * and the display texts. invoke copies these and the URI into six named extras. It starts the
 * activity for a result when the request code is non-zero and with a plain start otherwise.
 */
package com.raltevo.android.vhbuildertools.baggage3

import android.app.Activity
import android.net.Uri
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.telmebex.vaapp.legacy.screens.webContent.WebContentsActivity

class BaggageWebUriCallback(
    private val requestCode: Int,
    private val activity: Activity,
    private val webTitle: String,
    private val alertTitle: String,
    private val alertMessage: String,
    private val screenStartFrom: String?,
    private val isSsoBaseUrlEnabled: Boolean
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // Zero means no result is wanted; BaggageNavigator passes 0, for example, so its call
        // takes the plain start below.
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
