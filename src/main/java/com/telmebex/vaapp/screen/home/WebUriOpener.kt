/*
 * Opens a URI in WebContentsActivity, passing the URI, titles, alert text, start origin and SSO
 * flag as named extras. A non-zero request code starts it for a result.
 */
package com.telmebex.vaapp.screen.home

import android.app.Activity
import android.net.Uri
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.telmebex.vaapp.legacy.screens.webContent.WebContentsActivity

class WebUriOpener(
    private val requestCode: Int,
    private val activity: Activity,
    private val webTitle: String,
    private val alertTitle: String,
    private val alertMessage: String,
    private val startFrom: String?,
    private val isSsoBaseUrlEnabled: Boolean
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // startFrom may be null and is passed through under its key as is.
        val extras = arrayOf(
            "EXTRA_WEB_URI" to uri,
            "EXTRA_WEB_TITLE" to webTitle,
            "EXTRA_ALERT_TITLE" to alertTitle,
            "EXTRA_ALERT_MESSAGE" to alertMessage,
            "EXTRA_WEB_SCREEN_START_FROM" to startFrom,
            "EXTRA_WEB_IS_SSO_BASE_URL_ENABLED" to isSsoBaseUrlEnabled
        )
        // Request code 0 means no result is expected, while any other value, negatives included,
        // goes through startActivityForResult.
        if (requestCode != 0) {
            ActivityLauncher.startActivityForResult(activity, WebContentsActivity::class.java, requestCode, *extras)
        } else {
            ActivityLauncher.startActivity(activity, WebContentsActivity::class.java, *extras)
        }
    }
}
