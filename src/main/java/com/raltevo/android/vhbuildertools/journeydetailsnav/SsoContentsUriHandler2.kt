/*
 * Opens the SSO content screen for one Uri, using a start-for-result launch unless the request
 * code chosen at construction is zero. Title, alert text, start source and the SSO base-URL flag
 * are fixed per instance. Only the Uri changes from call to call, and it travels as the first of
 * six keyed pairs.
 */
package com.raltevo.android.vhbuildertools.journeydetailsnav

import android.app.Activity
import android.net.Uri
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.telmebex.vaapp.legacy.screens.ssoContent.SsoContentsActivity

/**
 * Implementing (Uri) -> Unit lets this object stand in for a lambda, so code that calls
 * handler(uri) never needs to know the target screen or the request code.
 */
class SsoContentsUriHandler2(
    private val requestCode: Int,
    private val activity: Activity,
    private val title: String,
    private val alertTitle: String,
    private val alertMessage: String,
    private val screenStartFrom: String?,
    private val isSsoBaseUrlEnabled: Boolean
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // The branch depends on requestCode alone. A value of 0 gives a launch with no request
        // code; any other value, such as 3, is forwarded as-is.
        when (requestCode) {
            // A zero request code starts the activity without asking for a result
            0 -> {
                // Passing null for screenStartFrom is allowed because each pair's value is typed
                // Any?.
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
                // This pair list is written out a second time rather than shared, so the keys and
                // values here must be kept matching the zero branch.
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
