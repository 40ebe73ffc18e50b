/*
 * A function from Uri to Unit that opens WebContentsActivity with the given URI and the extras
 * fixed at construction. These are the same extra keys that HomeActionHandler.openUrl sets. A
 * requestCode of zero starts the screen plainly; any other value starts it for a result with that
 * code. Both calls pass identical extras, so a change to a key must be made in both.
 */
package com.raltevo.android.vhbuildertools.flightcard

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
    private val screenStartFrom: String?,
    private val isSsoBaseUrlEnabled: Boolean
) : (Uri) -> Unit {
    override fun invoke(it: Uri) {
        // Zero is the marker for "no result wanted"; negative codes also take the for-result
        // branch.
        if (requestCode != 0) {
            ActivityLauncher.startActivityForResult(
                activity,
                WebContentsActivity::class.java,
                requestCode,
                "EXTRA_WEB_URI" to it,
                "EXTRA_WEB_TITLE" to webTitle,
                "EXTRA_ALERT_TITLE" to alertTitle,
                "EXTRA_ALERT_MESSAGE" to alertMessage,
                "EXTRA_WEB_SCREEN_START_FROM" to screenStartFrom,
                "EXTRA_WEB_IS_SSO_BASE_URL_ENABLED" to isSsoBaseUrlEnabled
            )
            return
        }
        ActivityLauncher.startActivity(
            activity,
            WebContentsActivity::class.java,
            "EXTRA_WEB_URI" to it,
            "EXTRA_WEB_TITLE" to webTitle,
            "EXTRA_ALERT_TITLE" to alertTitle,
            "EXTRA_ALERT_MESSAGE" to alertMessage,
            "EXTRA_WEB_SCREEN_START_FROM" to screenStartFrom,
            "EXTRA_WEB_IS_SSO_BASE_URL_ENABLED" to isSsoBaseUrlEnabled
        )
    }
}
