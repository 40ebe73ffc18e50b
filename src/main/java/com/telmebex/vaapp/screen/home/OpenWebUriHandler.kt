/*
 * Launches SsoContentsActivity for a URI, packing it with the constructor's title, alert,
 * start-from and SSO flag as named extras. A requestCode of 0 means a plain start. Any other value
 * starts the screen for a result delivered to the given activity.
 */
package com.telmebex.vaapp.screen.home

import android.app.Activity
import android.net.Uri
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.telmebex.vaapp.legacy.screens.ssoContent.SsoContentsActivity

class OpenWebUriHandler(
    private val requestCode: Int,
    private val activity: Activity,
    private val webTitle: String,
    private val alertTitle: String,
    private val alertMessage: String,
    private val startFrom: String?,
    private val isSsoBaseUrlEnabled: Boolean
) : Function1<Uri, Unit> {
    fun openUri(uri: Uri) {
        val params = arrayOf<Pair<String, Any?>>(
            "EXTRA_WEB_URI" to uri,
            "EXTRA_WEB_TITLE" to webTitle,
            "EXTRA_ALERT_TITLE" to alertTitle,
            "EXTRA_ALERT_MESSAGE" to alertMessage,
            "EXTRA_WEB_SCREEN_START_FROM" to startFrom,
            "EXTRA_WEB_IS_SSO_BASE_URL_ENABLED" to isSsoBaseUrlEnabled
        )
        // Example: ObserveNavigationEvents passes 0, so its links take the startActivity branch.
        if (requestCode != 0) {
            ActivityLauncher.startActivityForResult(
                activity,
                SsoContentsActivity::class.java,
                requestCode,
                *params
            )
        } else {
            ActivityLauncher.startActivity(activity, SsoContentsActivity::class.java, *params)
        }
    }

    override fun invoke(uri: Uri) = openUri(uri)
}
