/*
 * Opens a URI in WebContentsActivity and is itself a (Uri) -> Unit, so it can be passed wherever a
 * URI callback is expected. The same title, alert text, start source and SSO flag are sent as
 * extras on every launch.
 */
package com.raltevo.android.vhbuildertools.experiments

import android.app.Activity
import android.net.Uri
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.telmebex.vaapp.legacy.screens.webContent.WebContentsActivity

class WebContentLauncher(
    private val requestCode: Int,
    private val activity: Activity,
    private val webTitle: String,
    private val alertTitle: String,
    private val alertMessage: String,
    private val startFrom: String,
    private val isSsoBaseUrlEnabled: Boolean
) : (Uri) -> Unit {

    fun launchWebContent(uri: Uri) {
        // A request code of 0 starts the screen with no result expected. Any other value starts it
        // for a result with that code.
        if (requestCode == 0) {
            ActivityLauncher.startActivity(
                context = activity,
                activity = WebContentsActivity::class.java,
                "EXTRA_WEB_URI" to uri,
                "EXTRA_WEB_TITLE" to webTitle,
                "EXTRA_ALERT_TITLE" to alertTitle,
                "EXTRA_ALERT_MESSAGE" to alertMessage,
                "EXTRA_WEB_SCREEN_START_FROM" to startFrom,
                "EXTRA_WEB_IS_SSO_BASE_URL_ENABLED" to isSsoBaseUrlEnabled
            )
        } else {
            ActivityLauncher.startActivityForResult(
                activity = activity,
                target = WebContentsActivity::class.java,
                requestCode = requestCode,
                "EXTRA_WEB_URI" to uri,
                "EXTRA_WEB_TITLE" to webTitle,
                "EXTRA_ALERT_TITLE" to alertTitle,
                "EXTRA_ALERT_MESSAGE" to alertMessage,
                "EXTRA_WEB_SCREEN_START_FROM" to startFrom,
                "EXTRA_WEB_IS_SSO_BASE_URL_ENABLED" to isSsoBaseUrlEnabled
            )
        }
    }

    /**
     * Calling the launcher as a function does the same as launchWebContent.
     */
    override fun invoke(uri: Uri) {
        launchWebContent(uri)
    }
}
