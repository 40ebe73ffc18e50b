/*
 * Turns a Uri into a launch of the SSO content screen, with the request code given at construction
 * deciding whether a result is asked for. The remaining constructor values, title, alert texts,
 * start source and the SSO base-URL flag, go along with the Uri on every call. The object holds no
 * other state, so repeated calls send the same settings.
 */
package com.raltevo.android.vhbuildertools.journeydetailsnav

import android.app.Activity
import android.net.Uri
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.telmebex.vaapp.legacy.screens.ssoContent.SsoContentsActivity

/**
 * Typed as a function from Uri to Unit, so callers invoke it like a lambda; every constructor
 * value is kept in a private val and read on each invoke.
 */
class SsoContentsUriHandler4(
    private val requestCode: Int,
    private val activity: Activity,
    private val title: String,
    private val alertTitle: String,
    private val alertMessage: String,
    private val screenStartFrom: String?,
    private val isSsoBaseUrlEnabled: Boolean
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // requestCode is checked against 0 only; for example 0 gives a plain start, and 5 or any
        // negative number goes to the result-returning launch with that value.
        when (requestCode) {
            // A zero request code starts the activity without asking for a result
            0 -> {
                // screenStartFrom is the only value that may be null, and the Any? pair type lets
                // it pass through as-is.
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
                // The pair list is duplicated from the branch above, so edits to keys or values
                // have to be made in both places.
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
