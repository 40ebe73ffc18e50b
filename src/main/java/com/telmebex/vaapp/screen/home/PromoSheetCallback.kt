/*
 * Handles actions from the promo sheet shown on the home screen. A link click is rebuilt with a
 * fixed cctp tracking parameter plus the query parameters of sourceUrl, then opened in web
 * content. Login and sign-up route to the booking view model with different item types. A flight
 * click launches SsoContentsActivity for that booking. Every action except a link click then hides
 * the sheet through showSheet(false, null).
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.bindings.appendAdobeParams
import com.raltevo.android.vhbuildertools.bindings.parseUri
import com.raltevo.android.vhbuildertools.bindings.createMessageDialog
import com.raltevo.android.vhbuildertools.model.HomeBookItemType
import com.raltevo.android.vhbuildertools.flightdetails3.FlightData
import com.raltevo.android.vhbuildertools.AppResources
import com.raltevo.android.vhbuildertools.Rd.HomeActions
import com.raltevo.android.vhbuildertools.uri.appendQueryParameters
import com.telmebex.vaapp.legacy.screens.ssoContent.SsoContentsActivity

class PromoSheetCallback internal constructor(
    private val homeView: HomeView,
    private val sourceUrl: String
) : HomeActions {
    override fun onLinkClicked(link: String) {
        val activity = homeView.requireActivity()
        val builder = link.parseUri().buildUpon()
        // cctp is appended before the parameters taken from sourceUrl, so it precedes them in the
        // query.
        builder.appendQueryParameter("cctp", "vaapp:android:ecoxProductPromoSheet:home:view")
        builder.appendQueryParameters(sourceUrl.parseUri())
        val finalUri = builder.build()
        if (finalUri != null) {
            finalUri.appendAdobeParams(
                callbackString = WebUriOpenerWithExtras(0, activity, "", "", "", null, false)
            )
        } else {
            activity.createMessageDialog(activity.getString(AppResources.linkOpenError)).show()
        }
    }

    override fun onLoginClicked() {
        // Login maps to the Nfs item type, while sign-up maps to Default.
        homeView.bookingViewModel.onItemClick(HomeBookItemType.Nfs)
        homeView.homeViewModel.showSheet(false, null)
    }

    override fun onSignUpClicked() {
        homeView.bookingViewModel.onItemClick(HomeBookItemType.Default)
        homeView.homeViewModel.showSheet(false, null)
    }

    override fun onFlightClicked(flightIdentifier: FlightData.FlightIdentifier) {
        with(SsoContentsActivity.Companion) {
            // A missing surname is passed as an empty last name.
            homeView.requireActivity().launch(
                config = homeView.config,
                pnr = flightIdentifier.pnr,
                lastName = flightIdentifier.surname ?: "",
                cctp = "vaapp:android:ecoxProductPromoSheet:home:view"
            )
        }
        homeView.homeViewModel.showSheet(false, null)
    }

    override fun onRefresh() {
        homeView.homeViewModel.showSheet(false, null)
    }
}
