package com.raltevo.android.vhbuildertools.bindings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Attempts to open a URL in an external application.
 *
 * This function is a wrapper around `Context.startActivity(Intent.ACTION_VIEW)`.
 * If no application is available to handle the URL, the request fails gracefully
 * and returns false.
 *
 * @receiver The [Context] used to start the activity.
 * @param url The full URL string to open.
 * @param newTask If true, adds the 'FLAG_ACTIVITY_NEW_TASK' flag. Use this when
 * calling from a non-Activity context (like a Service or Receiver).
 * @return true if the intent was successfully dispatched; false if no app was found.
 */
fun Context.openUrl(url: String, newTask:Boolean=false): Boolean {
    return try {
        // ACTION_VIEW opens the link in an app that can handle it, such as a browser
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
        if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        // No app can handle the intent.
        AppLogger.log(Context::class.java.simpleName, e)
        false
    }
}
/**
 * Opens a URL in an Android Custom Tab if one is given; otherwise falls back to an external app.
 * The URL opened in the Custom Tab carries the Adobe tracking parameters.
 *
 * @param uri           The URI to open
 * @param customTabsIntent Optional CustomTabsIntent for customization
 * @param shouldDoubleEncode true to add the Adobe parameters as an encoded query parameter
 */
fun Context.openCustomTab(
    uri: Uri,
    customTabsIntent: CustomTabsIntent? = null,
    shouldDoubleEncode: Boolean = false
): Boolean {
    // Called with this context before the parameters are built.
    com.adobe.mobile.a.b (this)
    // Blocks until the visitor id is available, so this function waits on that request.
    val uriWithAdobeParams = appendAdobeParamsBlocking(uri, shouldDoubleEncode = shouldDoubleEncode)
    return if (customTabsIntent != null) {
        // Returns true if the launch is dispatched; false if no app can handle it.
        try {
            customTabsIntent.launchUrl(this, uriWithAdobeParams)
            true
        } catch (e: ActivityNotFoundException) {
            AppLogger.log(Context::class.java.simpleName, e)
            false
        }
    } else {
        // The fallback opens the URI without the Adobe parameters and reports false if no app can
        // open it.
        openUrl(uri.toString())
    }
}
