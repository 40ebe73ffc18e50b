/*
 * Sends the user to the SSO content screen for a supplied Uri. The constructor fixes the request
 * code and the display and alert settings, and invoke reads them to pick between a plain start and
 * a start-for-result. In both cases it passes the Uri and five further values as string-keyed
 * pairs.
 */
package com.raltevo.android.vhbuildertools.journeydetailsnav

import android.app.Activity
import android.net.Uri
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.telmebex.vaapp.legacy.screens.ssoContent.SsoContentsActivity

/**
 * As a (Uri) -> Unit, an instance can be stored and handed to any code that takes a Uri callback;
 * its settings cannot change after construction because every field is a private val.
 */
class SsoContentsUriHandler3(
    private val requestCode: Int,
    private val activity: Activity,
    private val title: String,
    private val alertTitle: String,
    private val alertMessage: String,
    private val screenStartFrom: String?,
    private val isSsoBaseUrlEnabled: Boolean
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // Worked case: with requestCode 0 the call goes through startActivity with no code; with
        // 12 it goes through startActivityForResult carrying 12.
        when (requestCode) {
            // A zero request code starts the activity without asking for a result
            0 -> {
                // The six pairs carry the Uri, title, alert title, alert message, start source and
                // SSO flag under literal key strings.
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
                // The same literal keys are repeated here, so a change to the pair list in one
                // branch must be copied to the other to keep both launches consistent.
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
