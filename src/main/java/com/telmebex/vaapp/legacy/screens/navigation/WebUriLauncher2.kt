/*
 * Launches WebContentsActivity for a given URI, sending along the web title, alert text, start
 * source and SSO base URL flag captured at construction as named extras.
 */
package com.telmebex.vaapp.legacy.screens.navigation

import android.app.Activity
import android.net.Uri
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.telmebex.vaapp.legacy.screens.webContent.WebContentsActivity

class WebUriLauncher2(private val requestCode: Int, private val activity: Activity, private val webTitle: String?, private val alertTitle: String?, private val alertMessage: String?, private val startFrom: String?, private val isSsoBaseUrlEnabled: Boolean) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // Any request code other than 0, for example 12, starts the screen for result with that
        // code; 0 uses a plain start.
        if (requestCode != 0) {
            ActivityLauncher.startActivityForResult(
                activity,
                WebContentsActivity::class.java,
                requestCode,
                "EXTRA_WEB_URI" to uri,
                "EXTRA_WEB_TITLE" to webTitle,
                "EXTRA_ALERT_TITLE" to alertTitle,
                "EXTRA_ALERT_MESSAGE" to alertMessage,
                "EXTRA_WEB_SCREEN_START_FROM" to startFrom,
                "EXTRA_WEB_IS_SSO_BASE_URL_ENABLED" to isSsoBaseUrlEnabled
            )
        } else {
            // These extras must stay in step with the result branch above, or the two launch paths
            // would send different data.
            ActivityLauncher.startActivity(
                activity,
                WebContentsActivity::class.java,
                "EXTRA_WEB_URI" to uri,
                "EXTRA_WEB_TITLE" to webTitle,
                "EXTRA_ALERT_TITLE" to alertTitle,
                "EXTRA_ALERT_MESSAGE" to alertMessage,
                "EXTRA_WEB_SCREEN_START_FROM" to startFrom,
                "EXTRA_WEB_IS_SSO_BASE_URL_ENABLED" to isSsoBaseUrlEnabled
            )
        }
    }
}
