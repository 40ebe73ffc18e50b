/*
 * Sends a Uri to the web content screen. The request code chosen at construction decides whether
 * the launch asks for a result. Every other setting is held in private vals and attached to the
 * Uri as six string-keyed pairs on each invoke, so repeated calls differ only in the Uri.
 */
package com.raltevo.android.vhbuildertools.journeydetailsnav

import android.app.Activity
import android.net.Uri
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.telmebex.vaapp.legacy.screens.webContent.WebContentsActivity

/**
 * Implementing (Uri) -> Unit makes the class usable as a plain Uri callback, invoked as
 * handler(uri) by whatever holds it.
 */
class WebContentsUriHandler3(
    private val requestCode: Int,
    private val activity: Activity,
    private val title: String,
    private val alertTitle: String,
    private val alertMessage: String,
    private val screenStartFrom: String?,
    private val isSsoBaseUrlEnabled: Boolean
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // requestCode 0 goes to the first branch; any other number, for example 8, is handed to
        // startActivityForResult unchanged.
        when (requestCode) {
            // A zero request code starts the activity without asking for a result
            0 -> {
                // The vararg spread passes the six pairs; a null screenStartFrom is permitted by
                // the Any? value type.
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
                // The pair list is built again here rather than shared, so a key added or renamed
                // in one branch must be added or renamed in the other.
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
