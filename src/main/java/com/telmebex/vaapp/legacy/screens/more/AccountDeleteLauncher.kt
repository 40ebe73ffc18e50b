/*
 * Builds an intent for AccountDeleteActivity from the given URI plus the fixed title, alert text,
 * start-screen tag and SSO flag held by this instance, then starts it. The instance is itself a
 * (Uri) -> Unit function, so invoking it launches straight away.
 */
package com.telmebex.vaapp.legacy.screens.more

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.telmebex.vaapp.legacy.screens.webContent.AccountDeleteActivity

class AccountDeleteLauncher(
    private val activity: Activity,
    private val launcher: ActivityResultLauncher<Intent>?,
    private val webTitle: String,
    private val alertTitle: String,
    private val alertMessage: String,
    private val webScreenStartFrom: String,
    private val isSsoBaseUrlEnabled: Boolean,
) : (Uri) -> Unit {

    override fun invoke(finalUri: Uri) {
        launchAccountDelete(finalUri)
    }

    fun launchAccountDelete(finalUri: Uri) {
        val intent = Intent(activity, AccountDeleteActivity::class.java)
        // These extra keys are plain strings and must match the keys the receiving activity reads,
        // or that value is silently lost.
        intent.putExtra("EXTRA_WEB_URI", finalUri)
        intent.putExtra("EXTRA_WEB_TITLE", webTitle)
        intent.putExtra("EXTRA_ALERT_TITLE", alertTitle)
        intent.putExtra("EXTRA_ALERT_MESSAGE", alertMessage)
        intent.putExtra("EXTRA_WEB_SCREEN_START_FROM", webScreenStartFrom)
        intent.putExtra("EXTRA_WEB_IS_SSO_BASE_URL_ENABLED", isSsoBaseUrlEnabled)
        // Prefer the result launcher when one was supplied
        if (launcher != null) {
            launcher.launch(intent)
        } else {
            // With no launcher the activity is started without a result callback, so nothing comes
            // back to the caller.
            activity.startActivity(intent)
        }
    }
}
