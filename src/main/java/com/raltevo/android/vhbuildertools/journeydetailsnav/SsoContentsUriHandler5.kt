/*
 * Starts the SSO content screen for each Uri it is given. Whether the start asks for a result is
 * fixed by the request code passed at construction. The title, alert title and message, start
 * source and SSO base-URL flag are also fixed then, and are sent with the Uri as six named pairs
 * on every call.
 */
package com.raltevo.android.vhbuildertools.journeydetailsnav

import android.app.Activity
import android.net.Uri
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.telmebex.vaapp.legacy.screens.ssoContent.SsoContentsActivity

/**
 * Extending (Uri) -> Unit makes the handler callable as handler(uri), so it can be stored in any
 * property or parameter of that function type.
 */
class SsoContentsUriHandler5(
    private val requestCode: Int,
    private val activity: Activity,
    private val title: String,
    private val alertTitle: String,
    private val alertMessage: String,
    private val screenStartFrom: String?,
    private val isSsoBaseUrlEnabled: Boolean
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // Only the comparison with 0 matters: requestCode 0 selects startActivity, and a value
        // like 21 selects startActivityForResult with 21.
        when (requestCode) {
            // A zero request code starts the activity without asking for a result
            0 -> {
                // The array is spread into ActivityLauncher's vararg; a null screenStartFrom is
                // carried unchanged because pairs are typed Any?.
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
                // These pairs are a second copy of the list in the zero branch, so renaming a key
                // in only one branch would make the two launches send different keys.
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
