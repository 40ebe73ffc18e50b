/*
 * Sends a mishandled-baggage report request to a web booking-lookup page. The router's openReport
 * asks the configuration for a lookup URI built from the booking's pnr and a last name. It passes
 * that URI to appendAdobeParams with a BaggageWebUriCallback, which opens WebContentsActivity. If
 * no URI comes back, an invalid-link dialog is shown instead.
 */
package com.raltevo.android.vhbuildertools.baggage3

import androidx.fragment.app.FragmentActivity
import com.raltevo.android.vhbuildertools.bindings.appendAdobeParams
import com.raltevo.android.vhbuildertools.bindings.createMessageDialog
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.mishandledbaggage2.IndividualMishandledBaggage
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageRouter

class BaggageNavigator(
    private val activity: FragmentActivity,
    private val config: AppConfigStore
) {
    val listener: MishandledBaggageRouter = object : MishandledBaggageRouter {
        override fun openReport(baggage: IndividualMishandledBaggage) {
            val ctx = activity
            // Only the first bag's last name is used; an empty bag list gives an empty name.
            val lastName = baggage.mishandledBaggage.firstOrNull()?.lastName ?: ""
            val uri = config.buildBookingLookupUri(baggage.pnr, lastName)
            if (uri != null) {
                // Request code 0 makes the callback start the web screen without waiting for a
                // result, and its title and alert texts are empty.
                uri.appendAdobeParams(callbackString = BaggageWebUriCallback(0, ctx, "", "", "", null, false))
                return
            }
            val errorMessage = ctx.getString(ResourceIds.invalidLinkMessage)
            ctx.createMessageDialog(errorMessage).show()
        }
    }
}
