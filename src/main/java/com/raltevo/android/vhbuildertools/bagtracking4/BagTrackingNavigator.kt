/*
 * Turns bag-tracking actions into navigation: a back callback, a web screen for the extra-bags
 * link, and the native tracking screen for a booking reference. Each method acts on the Activity
 * passed in, and the class holds no state.
 */
package com.raltevo.android.vhbuildertools.bagtracking4

import android.app.Activity
import com.raltevo.android.vhbuildertools.baggageentitlement.BagTrackingDisplayModel
import com.raltevo.android.vhbuildertools.baggageentitlement.ExtraBagsLinkDisplayModel
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.raltevo.android.vhbuildertools.bindings.UriParser
import com.raltevo.android.vhbuildertools.bindings.createMessageDialog
import com.raltevo.android.vhbuildertools.bindings.nonEmptyOrNull
import com.raltevo.android.vhbuildertools.bindings.appendAdobeParams
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.telmebex.vaapp.legacy.screens.ssoContent.SsoContentsActivity
import com.telmebex.vaapp.screen.nativeBagTracking.NativeBagTrackingActivity

class BagTrackingNavigator {
    fun invokeBack(onBack: () -> Unit) {
        onBack()
    }

    fun openWebLink(displayModel: ExtraBagsLinkDisplayModel, activity: Activity) {
        val uri = UriParser.parse(displayModel.url)
        val title = displayModel.title
        if (uri != null) {
            // The activity starts only inside this callback, using the URI after parameters are
            // added; the alert extras are empty and no start-from value is passed.
            uri.appendAdobeParams(shouldDoubleEncode = true) { resolvedUri ->
                ActivityLauncher.startActivity(
                    activity,
                    SsoContentsActivity::class.java,
                    "EXTRA_WEB_URI" to resolvedUri,
                    "EXTRA_WEB_TITLE" to title,
                    "EXTRA_ALERT_TITLE" to "",
                    "EXTRA_ALERT_MESSAGE" to "",
                    "EXTRA_WEB_SCREEN_START_FROM" to null,
                    "EXTRA_WEB_IS_SSO_BASE_URL_ENABLED" to true
                )
            }
            // Returning here limits the error dialog to URLs that failed to parse.
            return
        }
        activity.createMessageDialog(activity.getString(ResourceIds.linkUnavailableMessage)).show()
    }

    fun showTrackingResult(displayModel: BagTrackingDisplayModel, activity: Activity) {
        if (activity is NativeBagTrackingActivity) {
            // Only the first passenger's PNR is used; with no passengers or no reference nothing
            // opens, and activities of other types ignore the call.
            val reference = displayModel.passengers.nonEmptyOrNull()?.first()?.pnr
            if (reference != null) {
                activity.openBagTracking(reference)
            }
        }
    }
}
