/*
 * Opens WebContentsActivity with the same five extras and the same request-code rule as
 * BookFragmentOpenWebContent, but written as a single if-else expression.
 */
package com.telmebex.vaapp.legacy.screens.book

import android.app.Activity
import android.net.Uri
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.telmebex.vaapp.legacy.screens.webContent.WebContentsActivity

class BookFragmentOpenWebContentAlt(
    private val requestCode: Int,
    private val activity: Activity,
    private val webTitle: String,
    private val alertTitle: String,
    private val alertMessage: String,
    private val screenStartFrom: String
) : Function1<Uri, Unit> {

    override fun invoke(it: Uri) {
        // With requestCode 0 the else branch runs startActivity. Any nonzero code is forwarded to
        // startActivityForResult.
        if (requestCode != 0) ActivityLauncher.startActivityForResult(
            activity,
            WebContentsActivity::class.java,
            requestCode,
            "EXTRA_WEB_URI" to it,
            "EXTRA_WEB_TITLE" to webTitle,
            "EXTRA_ALERT_TITLE" to alertTitle,
            "EXTRA_ALERT_MESSAGE" to alertMessage,
            "EXTRA_WEB_SCREEN_START_FROM" to screenStartFrom
        ) else ActivityLauncher.startActivity(
            activity,
            WebContentsActivity::class.java,
            "EXTRA_WEB_URI" to it,
            "EXTRA_WEB_TITLE" to webTitle,
            "EXTRA_ALERT_TITLE" to alertTitle,
            "EXTRA_ALERT_MESSAGE" to alertMessage,
            "EXTRA_WEB_SCREEN_START_FROM" to screenStartFrom
        )
    }
}
