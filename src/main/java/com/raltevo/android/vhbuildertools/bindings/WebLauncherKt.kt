/*
 * Turns a loaded title-and-URI result into a launch of DXEnabledActivity, either started directly
 * or sent through an ActivityResultLauncher. Fragment results go through openWebFromResult. It
 * launches on success and otherwise routes the error to the host's NotificationActions prompts,
 * whose callbacks retry the launch with the same data. Both public launchers share launchWebPage.
 * That function shows a general-error dialog for a null URI, passes the URI through
 * appendAdobeParams, packs every argument into intent extras and hands the intent to the caller's
 * start block.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.raltevo.android.vhbuildertools.bagnotification.NotificationActions
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.telmebex.vaapp.domain.services.nativeAuth.LoginExpiredException
import com.telmebex.vaapp.domain.services.nativeAuth.PingLoginExpiredException
import com.telmebex.vaapp.legacy.screens.ssoContent.DXEnabledActivity

// ── Public entry-point called from Fragment ──────────────────────────────────

/**
 * Opens the web page from a loaded [result] while the fragment is resumed,
 * or lets the host activity handle the result's error.
 */
fun Fragment.openWebFromResult(
    result: Resource<Pair<String, Uri>>,
    backNavigation: Int,
    alertTitle: String = "",
    alertMessage: String = "",
    glassBoxAllSensitive: Boolean = true
) {
    // Returns without acting when the fragment is detached or not resumed, so nothing is shown
    // from a background fragment.
    val host = activity ?: return
    val parent = if (isResumed) host else return

    when {
        // Success also needs non-null data, where the pair's first value is the title and its
        // second is the URI.
        result.status == Resource.Status.SUCCESS && result.data != null ->
            startWebPage(
                parent,
                result.data.second,
                result.data.first,
                backNavigation,
                alertTitle,
                alertMessage,
                glassBoxAllSensitive
            )

        // Only hosts implementing NotificationActions get the login prompts; other hosts get the
        // generic error dialog, including for success with null data.
        host is NotificationActions -> when (val err = result.error) {
            is LoginExpiredException -> host.showContinue {
                // The retry passes no glassBoxAllSensitive, so the page opens with the default of
                // true even if the caller passed false.
                retryAfterLoginExpired(result, parent, backNavigation, alertTitle, alertMessage)
            }
            is PingLoginExpiredException -> host.showWarning {
                retryAfterPingLoginExpired(result, parent, backNavigation, alertTitle, alertMessage)
            }
            else -> host.dismiss()
        }

        else -> parent.run {
            createMessageDialog(
                getString(ResourceIds.generalError)
            ).show()
        }
    }
}

/**
 * Reopens the page once the user continues past an expired login, and does nothing when the result
 * has no data.
 */
private fun retryAfterLoginExpired(
    result: Resource<Pair<String, Uri>>,
    activity: FragmentActivity,
    backNavigation: Int,
    alertTitle: String,
    alertMessage: String
) {
    result.data?.let {
        startWebPage(
            activity,
            it.second,
            it.first,
            backNavigation,
            alertTitle,
            alertMessage
        )
    }
}

/**
 * Behaves the same as the expired-login retry, but runs from the warning shown for
 * PingLoginExpiredException.
 */
private fun retryAfterPingLoginExpired(
    result: Resource<Pair<String, Uri>>,
    activity: FragmentActivity,
    backNavigation: Int,
    alertTitle: String,
    alertMessage: String
) {
    result.data?.let {
        startWebPage(
            activity,
            it.second,
            it.first,
            backNavigation,
            alertTitle,
            alertMessage
        )
    }
}

// ── Launching from an Activity ──────────────────────────────────────────────

/**
 * Core logic to launch the web page intent.
 */
private inline fun launchWebPage(
    activity: Activity,
    uri: Uri?,
    title: String,
    backNavigation: Int,
    alertTitle: String,
    alertMessage: String,
    hideRedirection: Boolean,
    glassBoxAllSensitive: Boolean,
    crossinline startBlock: (Intent) -> Unit
) {
    AppLogger.Logger.d("Utill", "===== $uri")
    // A null URI stops here with the general-error dialog, and no intent is built.
    if(uri == null) {
        activity.createMessageDialog(
            activity.getString(ResourceIds.generalError)
        ).show()
        return
    }

    // The intent is built inside the callback and carries the parameterized URI, so a launch
    // happens only when appendAdobeParams invokes it.
    uri.appendAdobeParams { parameterizedUri ->
        val intent = Intent(activity, DXEnabledActivity::class.java).apply {
            putExtra("EXTRA_WEB_URI", parameterizedUri)
            putExtra("EXTRA_WEB_TITLE", title)
            putExtra("BACK_NAVIGATION", backNavigation)
            putExtra("EXTRA_ALERT_TITLE", alertTitle)
            putExtra("EXTRA_ALERT_MESSAGE", alertMessage)
            putExtra("EXTRA_WEB_HIDE_REDIRECTION", hideRedirection)
            putExtra("EXTRA_WEB_GLASSBOX_ALL_CONTENT_SENSITIVE", glassBoxAllSensitive)
        }
        startBlock(intent)
    }
}

/**
 * Starts the page as an ordinary activity, with hideRedirection fixed to false.
 */
fun startWebPage(
    activity: Activity,
    uri: Uri?,
    title: String,
    backNavigation: Int,
    alertTitle: String = "",
    alertMessage: String = "",
    glassBoxAllSensitive: Boolean = true
) {
    launchWebPage(
        activity, uri, title, backNavigation, alertTitle, alertMessage, false,
        glassBoxAllSensitive
    ) { startIntent(activity, it) }
}

private fun startIntent(activity: Activity, i: Intent) = activity.startActivity(i)

/**
 * Builds the same intent as startWebPage but launches it through the caller's launcher, so the
 * outcome returns to the callback that launcher was registered with.
 */
fun launchWebPageForResult(
    activity: Activity,
    uri: Uri?,
    title: String,
    backNavigation: Int,
    alertTitle: String,
    alertMessage: String,
    hideRedirection: Boolean,
    activityResultLauncher: ActivityResultLauncher<Intent>,
    glassBoxAllSensitive: Boolean
) {
    launchWebPage(
        activity,
        uri,
        title,
        backNavigation,
        alertTitle,
        alertMessage,
        hideRedirection,
        glassBoxAllSensitive
    ) { launchIntent(activityResultLauncher, it) }
}

private fun launchIntent(launcher: ActivityResultLauncher<Intent>, i: Intent) = launcher.launch(i)
