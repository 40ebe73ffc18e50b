/*
 * Turns guest details callbacks into navigation through the listener it exposes. A picked URI goes
 * through addCctp with three strings read from resources and then to showWebContent, which opens
 * WebContentsActivity via WebContentLauncher. An edit request builds an Intent for
 * PassengerEditActivity and starts it through the injected result launcher, so its result goes to
 * whoever registered that launcher.
 */
package com.raltevo.android.vhbuildertools.guestdetails2

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.raltevo.android.vhbuildertools.bindings.appendAdobeParams
import com.raltevo.android.vhbuildertools.bindings.createMessageDialog
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.mapping.addCctp
import com.raltevo.android.vhbuildertools.passenger.PassengerIdNamePair
import com.telmebex.vaapp.legacy.screens.passenger.PassengerEditActivity
import com.telmebex.vaapp.legacy.screens.webContent.WebContentsActivity
import com.telmebex.vaapp.screen.guestDetails.GuestDetailsActivity

/**
 * The caller owns editGuestLauncher; this class only calls launch on it.
 */
class GuestDetailsRouter(private val activity: GuestDetailsActivity, private val resources: Resources, private val editGuestLauncher: ActivityResultLauncher<Intent>) {
    val listener: GuestDetailsListener = object : GuestDetailsListener {
        override fun onUriPicked(uri: Uri?) {
            // A null URI is ignored: no web screen opens and no dialog appears, unlike a null URL
            // reaching showWebContent.
            uri?.let { uriData ->
                val reference = resources.getString(ResourceIds.cctpReference)
                val origin = resources.getString(ResourceIds.cctpOrigin)
                val destination = resources.getString(ResourceIds.cctpDestination)
                val webUri = uriData.addCctp(reference, origin, destination)
                // The title is left at its empty default here.
                showWebContent(webUri, activity)
            }
        }

        override fun onPassengerEditRequested(pnr: String, passengerId: String, passengers: Array<PassengerIdNamePair>, isPastTrip: Boolean) {
            // The four extra keys must match the ones PassengerEditActivity reads; note that
            // isPastTrip is sent under the key pastFlight.
            Intent(activity, PassengerEditActivity::class.java).apply {
                putExtra("recordLocator", pnr)
                putExtra("passengerId", passengerId)
                putExtra("pastFlight", isPastTrip)
                putExtra("passenger_id_name_list", passengers)
                editGuestLauncher.launch(this)
            }
        }
    }

    /**
     * Opens a web page, or shows the URL-unavailable message dialog when url is null.
     */
    private fun showWebContent(url: Uri?, activity: FragmentActivity, webScreenTitle: String = "") {
        if (url != null) {
            // The page opens only through the callback: appendAdobeParams receives openWebContent
            // bound to a launcher built with the default requestCode of 0.
            url.appendAdobeParams(
                shouldDoubleEncode = false,
                callbackString = WebContentLauncher(
                    title = webScreenTitle,
                    activity = activity
                )::openWebContent
            )
            return
        }
        activity.createMessageDialog(activity.getString(ResourceIds.urlUnavailableMessage)).show()
    }

    // Starts WebContentsActivity, for a result when a request code is given.
    private class WebContentLauncher(
        private val requestCode: Int = 0,
        private val activity: Activity,
        private val title: String,
        private val alertTitle: String = "",
        private val alertMessage: String = "",
        private val startFrom: String? = null,
        private val isSsoBaseUrlEnabled: Boolean = false
    ) {
        fun openWebContent(url: Uri) {
            val extras = arrayOf(
                "EXTRA_WEB_URI" to url,
                "EXTRA_WEB_TITLE" to title,
                "EXTRA_ALERT_TITLE" to alertTitle,
                "EXTRA_ALERT_MESSAGE" to alertMessage,
                "EXTRA_WEB_SCREEN_START_FROM" to startFrom,
                "EXTRA_WEB_IS_SSO_BASE_URL_ENABLED" to isSsoBaseUrlEnabled
            )
            // With the default requestCode of 0, as showWebContent uses, the plain startActivity
            // branch runs; any other value, such as 7, asks for a result under that code.
            if (requestCode != 0) {
                ActivityLauncher.startActivityForResult(activity, WebContentsActivity::class.java, requestCode, *extras)
            } else {
                ActivityLauncher.startActivity(activity, WebContentsActivity::class.java, *extras)
            }
        }
    }
}
