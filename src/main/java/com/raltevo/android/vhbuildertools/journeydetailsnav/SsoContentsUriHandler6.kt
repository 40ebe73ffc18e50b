/*
 * Passes a Uri to the SSO content screen, choosing a plain start when the constructor's request
 * code is 0 and a start-for-result otherwise. Every field is set once at construction and read on
 * each invoke, and the Uri is the only value supplied per call. Both branches send the same six
 * key-value pairs.
 */
package com.raltevo.android.vhbuildertools.journeydetailsnav

import android.app.Activity
import android.net.Uri
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.telmebex.vaapp.legacy.screens.ssoContent.SsoContentsActivity

/**
 * This object is a (Uri) -> Unit, so it fits any slot that expects a Uri callback; building a new
 * instance is the only way to change its title, alerts or request code.
 */
class SsoContentsUriHandler6(
    private val requestCode: Int,
    private val activity: Activity,
    private val title: String,
    private val alertTitle: String,
    private val alertMessage: String,
    private val screenStartFrom: String?,
    private val isSsoBaseUrlEnabled: Boolean
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // Example: requestCode 0 launches without a code; 9 launches and passes 9 along, and so
        // does -2, since only 0 is special-cased.
        when (requestCode) {
            // A zero request code starts the activity without asking for a result
            0 -> {
                // Any? on the pair values is what allows a null screenStartFrom here.
                ActivityLauncher.startActivity(
                    activity,
                    SsoContentsActivity::class.java,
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
                // The same six pairs are written out again here, so the two branches must be
                // edited together.
                ActivityLauncher.startActivityForResult(
                    activity,
                    SsoContentsActivity::class.java,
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
