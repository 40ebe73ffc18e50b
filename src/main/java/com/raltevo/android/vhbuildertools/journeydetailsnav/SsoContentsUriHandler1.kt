/*
 * Launches the SSO content screen for a given Uri, either as a plain start or as a
 * start-for-result, depending on the request code fixed at construction. Every setting except the
 * Uri is captured in the constructor. Each call to invoke passes the Uri and those settings to
 * ActivityLauncher as six keyed pairs.
 */
package com.raltevo.android.vhbuildertools.journeydetailsnav

import android.app.Activity
import android.net.Uri
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.telmebex.vaapp.legacy.screens.ssoContent.SsoContentsActivity

/**
 * Because the class implements (Uri) -> Unit, an instance can be passed wherever a Uri callback is
 * expected and called as handler(uri); each call makes a fresh launch request.
 */
class SsoContentsUriHandler1(
    private val requestCode: Int,
    private val activity: Activity,
    private val title: String,
    private val alertTitle: String,
    private val alertMessage: String,
    private val screenStartFrom: String?,
    private val isSsoBaseUrlEnabled: Boolean
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // For example, requestCode 0 takes the first branch, while 7 or -1 fall to the else branch
        // and are passed on unchanged.
        when (requestCode) {
            // A zero request code starts the activity without asking for a result
            0 -> {
                // The spread operator turns the array into the vararg pairs; screenStartFrom may
                // be null, which the Any? value type allows.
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
                // Both branches build the same six pairs separately, so any key added, renamed or
                // removed must be changed in the branch above as well.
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
