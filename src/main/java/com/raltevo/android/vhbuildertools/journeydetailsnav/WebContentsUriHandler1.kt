/*
 * Opens the web content screen for a given Uri, choosing between a plain start and a
 * start-for-result by the request code fixed at construction. It sends the same six keyed values,
 * including the SSO base-URL flag, even though the target is the web screen. Only the Uri varies
 * from one invoke to the next.
 */
package com.raltevo.android.vhbuildertools.journeydetailsnav

import android.app.Activity
import android.net.Uri
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.telmebex.vaapp.legacy.screens.webContent.WebContentsActivity

/**
 * As a (Uri) -> Unit, an instance is called like a lambda, handler(uri), and can replace one
 * wherever a Uri callback type is required.
 */
class WebContentsUriHandler1(
    private val requestCode: Int,
    private val activity: Activity,
    private val title: String,
    private val alertTitle: String,
    private val alertMessage: String,
    private val screenStartFrom: String?,
    private val isSsoBaseUrlEnabled: Boolean
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // For instance, requestCode 0 takes the first branch, and 4 or -1 take the else branch
        // with that value forwarded.
        when (requestCode) {
            // A zero request code starts the activity without asking for a result
            0 -> {
                // The target here is WebContentsActivity; screenStartFrom may be null because each
                // pair is typed Any?.
                ActivityLauncher.startActivity(
                    activity,
                    WebContentsActivity::class.java,
                    *arrayOf<Pair<String, Any?>>(
                        "EXTRA_WEB_URI" to uri,
                        "EXTRA_WEB_TITLE" to title,
                        "EXTRA_ALERT_TITLE" to alertTitle,
                        "EXTRA_ALERT_MESSAGE" to alertMessage,
                        "EXTRA_WEB_SCREEN_START_FROM" to screenStartFrom,
                        "EXTRA_WEB_IS_SSO_BASE_URL_ENABLED" to isSsoBaseUrlEnabled,
                    ),
                )
            }
            else -> {
                // The six pairs are repeated from the branch above, so adding or changing a key
                // means editing both lists.
                ActivityLauncher.startActivityForResult(
                    activity,
                    WebContentsActivity::class.java,
                    requestCode,
                    *arrayOf<Pair<String, Any?>>(
                        "EXTRA_WEB_URI" to uri,
                        "EXTRA_WEB_TITLE" to title,
                        "EXTRA_ALERT_TITLE" to alertTitle,
                        "EXTRA_ALERT_MESSAGE" to alertMessage,
                        "EXTRA_WEB_SCREEN_START_FROM" to screenStartFrom,
                        "EXTRA_WEB_IS_SSO_BASE_URL_ENABLED" to isSsoBaseUrlEnabled,
                    ),
                )
            }
        }
    }
}
