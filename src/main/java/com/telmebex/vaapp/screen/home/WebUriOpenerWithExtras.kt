/*
 * Builds six named extras from the URI and constructor values and launches WebContentsActivity
 * with them. The isEnabled flag is sent under the SSO base URL extra key.
 */
package com.telmebex.vaapp.screen.home

import android.app.Activity
import android.net.Uri
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.telmebex.vaapp.legacy.screens.webContent.WebContentsActivity

/**
 * Opens the given URI in [WebContentsActivity], for a result when [requestCode] is non-zero.
 */
class WebUriOpenerWithExtras(
    private val requestCode: Int,
    private val activity: Activity,
    private val webTitle: String,
    private val alertTitle: String,
    private val alertMessage: String,
    private val startFrom: String?,
    private val isEnabled: Boolean
) : (Uri) -> Unit {
    
    override fun invoke(uri: Uri) {
        // startFrom may be null and is included under its key unchanged.
        val pairs = arrayOf(
            "EXTRA_WEB_URI" to uri,
            "EXTRA_WEB_TITLE" to webTitle,
            "EXTRA_ALERT_TITLE" to alertTitle,
            "EXTRA_ALERT_MESSAGE" to alertMessage,
            "EXTRA_WEB_SCREEN_START_FROM" to startFrom,
            "EXTRA_WEB_IS_SSO_BASE_URL_ENABLED" to isEnabled
        )
        
        // Any non-zero code, negatives included, takes the result path, and 0 starts the activity
        // plainly.
        if (requestCode != 0) {
            ActivityLauncher.startActivityForResult(activity, WebContentsActivity::class.java, requestCode, *pairs)
        } else {
            ActivityLauncher.startActivity(activity, WebContentsActivity::class.java, *pairs)
        }
    }
}
