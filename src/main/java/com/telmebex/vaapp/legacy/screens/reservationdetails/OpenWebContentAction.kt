/*
 * Callback that opens a URI in WebContentsActivity, passing the web title and the alert title and
 * message as extras alongside it. The requestCode given to the constructor picks the launch style,
 * so one instance either always expects a result or never does.
 */
package com.telmebex.vaapp.legacy.screens.reservationdetails

import android.app.Activity
import android.net.Uri
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.telmebex.vaapp.legacy.screens.webContent.WebContentsActivity

class OpenWebContentAction(
    private val requestCode: Int,
    private val activity: Activity,
    private val webTitle: String,
    private val alertTitle: String,
    private val alertMessage: String
) : Function1<Uri, Unit> {
    fun openWebContent(uri: Uri) {
        // Zero means no result is wanted: requestCode 0 takes the plain launch below, while 5
        // would start for result and report back with code 5.
        if (requestCode != 0) {
            ActivityLauncher.startActivityForResult(
                activity,
                WebContentsActivity::class.java,
                requestCode,
                "EXTRA_WEB_URI" to uri,
                "EXTRA_WEB_TITLE" to webTitle,
                "EXTRA_ALERT_TITLE" to alertTitle,
                "EXTRA_ALERT_MESSAGE" to alertMessage
            )
        } else {
            ActivityLauncher.startActivity(
                activity,
                WebContentsActivity::class.java,
                "EXTRA_WEB_URI" to uri,
                "EXTRA_WEB_TITLE" to webTitle,
                "EXTRA_ALERT_TITLE" to alertTitle,
                "EXTRA_ALERT_MESSAGE" to alertMessage
            )
        }
    }

    override fun invoke(uri: Uri) {
        openWebContent(uri)
    }
}
