/*
 * Launches the web content screen for one Uri per call. The request code given at construction
 * picks a plain start when it is 0 and a start-for-result otherwise. The title, alert texts, start
 * source and SSO flag are fixed per instance and sent with the Uri under literal string keys.
 */
package com.raltevo.android.vhbuildertools.journeydetailsnav

import android.app.Activity
import android.net.Uri
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.telmebex.vaapp.legacy.screens.webContent.WebContentsActivity

/**
 * The (Uri) -> Unit supertype means code holding this object only needs to call it with a Uri; the
 * target screen and all other settings stay hidden inside the instance.
 */
class WebContentsUriHandler2(
    private val requestCode: Int,
    private val activity: Activity,
    private val title: String,
    private val alertTitle: String,
    private val alertMessage: String,
    private val screenStartFrom: String?,
    private val isSsoBaseUrlEnabled: Boolean
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // Only 0 is tested: 0 gives startActivity, while 15 gives startActivityForResult with 15.
        when (requestCode) {
            // A zero request code starts the activity without asking for a result
            0 -> {
                // screenStartFrom can be null and still be sent, because the pair value type is
                // Any?.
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
                // This list copies the zero branch, so its keys and values must be kept in step
                // with it.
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
