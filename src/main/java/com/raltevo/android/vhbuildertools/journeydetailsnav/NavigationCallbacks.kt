/*
 * Declares the navigation actions that a journey-details screen calls on whatever hosts it:
 * closing, refreshing, opening flight menu targets, onboard offers and network-status messages,
 * web, SSO, support and deep links, and reacting to trip, tile, card and link clicks. The
 * interface has no default bodies, so each implementer must supply all 25 methods. Most parameters
 * are nullable, so implementations must cope with a null click payload or Uri.
 */
package com.raltevo.android.vhbuildertools.journeydetailsnav

import android.net.Uri
import com.raltevo.android.vhbuildertools.flightdetails3.DisruptionLink
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel
import com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemClickData
import com.raltevo.android.vhbuildertools.journeydetails2.ClickData

interface NavigationCallbacks {
  fun dismiss()
  fun refresh()
  fun showItinerary(data: FlightMenuListItemClickData?)
  fun showBoardingPass(data: FlightMenuListItemClickData?)
  fun showFlightInfo(data: FlightMenuListItemClickData?)
  fun showTripDetails(data: FlightMenuListItemClickData?)
  fun showBookingDetails(data: FlightMenuListItemClickData?)
  fun showBookingSummary(data: FlightMenuListItemClickData?)
  fun showOnboardInfo(data: DisruptionLink?)
  fun showOnboardOffer(data: FlightCardDisplayModel.ItemClickData?)
  /**
   * The offer payload may be null, but originCode is a non-null String, so callers must always
   * supply an origin even when there is no click data.
   */
  fun showOnboardOfferForOrigin(data: FlightCardDisplayModel.ItemClickData?, originCode: String)
  fun showNetworkMessage(onboardNetworkStatus: String)
  fun hideOnboardNetworkStatus(onboardNetworkStatus: String)
  fun showOnboardNetworkStatus(onboardNetworkStatus: String)
  fun showOnboardNetworkError(onboardNetworkStatus: String)
  /**
   * The same nullable link is passed with a flag, leaving the choice of browser to the caller
   * rather than to the implementation.
   */
  fun openInBrowser(data: DisruptionLink?, isExternalBrowser: Boolean)
  fun openWebLink(data: Uri?)
  /**
   * This one takes a non-null String rather than a nullable Uri, so any parsing or validation of
   * the address falls to the implementer.
   */
  fun openBidToUpgrade(bidToUpgradeUrl: String)
  fun openSsoLink(data: Uri?)
  fun openSupportLink(data: Uri?)
  fun openDeepLink(data: Uri?)
  /**
   * isPastTrip is the only extra input here, letting one callback serve both past and upcoming
   * trips.
   */
  fun onTripClicked(clickData: ClickData?, isPastTrip: Boolean)
  fun onTileClicked(clickData: ClickData?)
  fun onCardClicked(clickData: ClickData?)
  fun onLinkClicked(clickData: ClickData?)
}
