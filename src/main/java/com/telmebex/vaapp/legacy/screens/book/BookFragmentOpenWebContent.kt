/*
 * Opens WebContentsActivity for the given URI and passes the web title, alert title, alert message
 * and screen-start origin as extras under fixed keys. The request code decides how the activity is
 * started, and both paths send the same five extras.
 */
package com.telmebex.vaapp.legacy.screens.book

import android.app.Activity
import android.net.Uri
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.telmebex.vaapp.legacy.screens.webContent.WebContentsActivity

class BookFragmentOpenWebContent(
    private val requestCode: Int,
    private val activity: Activity,
    private val webTitle: String,
    private val alertTitle: String,
    private val alertMessage: String,
    private val screenStartFrom: String
) : Function1<Uri, Unit> {

    override fun invoke(it: Uri) {
        // Zero means no result is expected. Any other value, such as 5, starts the activity for a
        // result under that code.
        if (requestCode != 0) {
            ActivityLauncher.startActivityForResult(
                activity, WebContentsActivity::class.java, requestCode,
                "EXTRA_WEB_URI" to it,
                "EXTRA_WEB_TITLE" to webTitle,
                "EXTRA_ALERT_TITLE" to alertTitle,
                "EXTRA_ALERT_MESSAGE" to alertMessage,
                "EXTRA_WEB_SCREEN_START_FROM" to screenStartFrom
            )
        } else {
            ActivityLauncher.startActivity(
                activity, WebContentsActivity::class.java,
                "EXTRA_WEB_URI" to it,
                "EXTRA_WEB_TITLE" to webTitle,
                "EXTRA_ALERT_TITLE" to alertTitle,
                "EXTRA_ALERT_MESSAGE" to alertMessage,
                "EXTRA_WEB_SCREEN_START_FROM" to screenStartFrom
            )
        }
    }
}
