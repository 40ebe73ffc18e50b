/*
 * Routes taps from flight cards and recent-flight cards to native screens, bottom sheets, in-app
 * web pages or view-model actions. The two listener objects are built at construction and handed
 * out through the getters. Each handler reads its click data, chooses a destination, and then
 * starts an activity, launches through an injected result launcher, shows a sheet, or builds a URL
 * for showUrl. showUrl opens the URL in the web screen or shows an error dialog. The upgrade flow
 * keeps its state in flightUpgradeBottomSheetProvider: actions are set up, then replaced when
 * eligibility returns, and each stage is republished through viewModel.showUpgradeSheet.
 */
package com.raltevo.android.vhbuildertools.flightcard

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.raltevo.android.vhbuildertools.actionsheet.ActionSheetFragment
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.raltevo.android.vhbuildertools.bindings.appendAdobeParams
import com.raltevo.android.vhbuildertools.bindings.createMessageDialog
import com.raltevo.android.vhbuildertools.bindings.parseUri
import com.raltevo.android.vhbuildertools.bindings.showSnackbar
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.config.NavigationLinks
import com.raltevo.android.vhbuildertools.bagtrackinggate.BagTrackingGate
import com.raltevo.android.vhbuildertools.flightcard4.FlightCardCallbacks
import com.raltevo.android.vhbuildertools.flightdetails3.DisruptionLink
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel.ItemClickData
import com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemClickData
import com.raltevo.android.vhbuildertools.inflightnetwork.InFlightNetworkModalBottomSheet
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.mapping.addCctp
import com.raltevo.android.vhbuildertools.recentflight.RecentFlightCardDisplayModel.ClickData
import com.raltevo.android.vhbuildertools.recentflightcard.RecentFlightCardListener
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.tracking2.TrackingKey
import com.raltevo.android.vhbuildertools.upgrades.BookingUpgradeProvider
import com.raltevo.android.vhbuildertools.upgrades.EligibilityChecker
import com.raltevo.android.vhbuildertools.upgrades.PlusGradeOptions
import com.raltevo.android.vhbuildertools.upgrades.UpgradeEligibility
import com.telmebex.vaapp.legacy.screens.boardingPass.BoardingPassesActivity
import com.telmebex.vaapp.legacy.screens.seatselection.SeatSelectionActivity
import com.telmebex.vaapp.legacy.screens.ssoContent.SsoContentsActivity
import com.telmebex.vaapp.screen.home.HomeViewModel
import com.telmebex.vaapp.screen.home.OverlayState
import com.telmebex.vaapp.screen.inFlightMenu.InFlightMenuActivity
import com.telmebex.vaapp.screen.journeyDetails.JourneyDetailsActivity
import com.telmebex.vaapp.screen.nativeBagTracking.NativeBagTrackingActivity
import com.telmebex.vaapp.screen.seatMap.SeatMapV2Activity

/**
 * Every collaborator is injected, so the navigator creates no sheets, launchers or providers
 * itself and only drives the ones it is given.
 */
class FlightCardNavigator(
    fragmentActivity: FragmentActivity,
    private val viewModel: HomeViewModel,
    private val urlConfig: NavigationLinks,
    private val config: AppConfigStore,
    private val resources: Resources,
    private val seatSelectionLauncher: ActivityResultLauncher<Intent>,
    private val flightUpgradeProvider: BookingUpgradeProvider,
    private val flightUpgradeBottomSheetProvider: PlusGradeOptions,
    private val staffPriorityBottomSheetProvider: EligibilityChecker,
    private val flightUpgradeActionSheet: ActionSheetFragment,
    private val parentFragmentManager: FragmentManager,
    private val inFlightNetworkModalBottomSheet: InFlightNetworkModalBottomSheet,
    private val permissionResultLauncher: ActivityResultLauncher<Array<String>>,
    private val developmentFlagService: BagTrackingGate
) {
    /**
     * Both fields hold the same activity instance, so the handlers below behave the same whichever
     * of the two they use.
     */
    private val hostActivity: FragmentActivity = fragmentActivity
    private val fragmentActivity: FragmentActivity = fragmentActivity

    /**
     * The getters return the same listener instance on every call, because the listeners are
     * properties initialised once when the navigator is built.
     */
    fun getFlightCardListener(): FlightCardCallbacks = flightCardListener
    fun getBagTrackingListener(): RecentFlightCardListener = flightActionListener

    /**
     * The private helpers inside this object share flightUpgradeBottomSheetProvider, so a bid or
     * points action set on it stays in place until the next initActions or updateActions call.
     */
    private val flightCardListener = object : FlightCardCallbacks {

        override fun onManageBookingClicked(data: FlightMenuListItemClickData) {
            // The gate is read on every click, so a change to it takes effect on the next tap
            // without rebuilding the navigator.
            val isJourneyDetailsScreenOn = developmentFlagService.isEnabled("journeyDetailsScreen")
            if (isJourneyDetailsScreenOn) {
                // The feature gate decides between two upgrade flows: when on, the provider loads
                // options and the action sheet is shown at once; when off, the plus-grade bottom
                // sheet is used. Missing fields are passed as empty strings here, as in the other
                // branch.
                flightUpgradeProvider.loadOptions(fragmentActivity, data?.recordLocator ?: "", data?.passengerSurname ?: "", data?.flightIdentifier ?: "", data?.chipsForPerks?.bottomSheetDestination)
                // The sheet is shown as soon as loadOptions returns, without waiting for any
                // result; "ActionSheet" is the tag it gets in parentFragmentManager.
                flightUpgradeActionSheet.show(parentFragmentManager, "ActionSheet")

            } else {
                // The order matters: actions are set up first, the sheet is shown with them, and
                // then options are requested. Only the eligibility callback replaces the bid
                // action.
                data?.let { d ->
                    flightUpgradeBottomSheetProvider.initActions(
                        onBidClick = { doNothing() },
                        onUpgradeWithPointsClick = { openUpgradeLink(d) }
                    )
                    // This must follow initActions, because the actions property is read here and
                    // shown before any eligibility result arrives.
                    viewModel.showUpgradeSheet(true, flightUpgradeBottomSheetProvider.actions)
                    // The trailing lambda receives the eligibility outcome and passes it, together
                    // with the same click data, to handleUpgradeResult.
                    flightUpgradeBottomSheetProvider.loadOptions(
                        d.recordLocator ?: "",
                        d.flightIdentifier ?: "",
                        d.chipsForPerks?.bottomSheetDestination
                    ) { eligibility ->
                        handleUpgradeResult(d, eligibility)
                    }
                }
            }
        }

        private fun openUpgradeLink(d: FlightMenuListItemClickData) {
            viewModel.trackPointsUpgrade()
            // Locator and surname default to empty strings. The same service-code resource fills
            // both of the last two addCctp arguments after the agent code.
            val upgradeUri = config.buildUpgradePointsUri(d.recordLocator ?: "", d.passengerSurname ?: "", channel = TrackingKey.VAA_UPGRADEBUSINESS.trackingValue).addCctp(
                resources.getString(ResourceIds.flightMenuDetails_flightCard_upgradeOnline_agentCode),
                resources.getString(ResourceIds.flightMenuDetails_flightCard_upgradeOnline_serviceCode),
                resources.getString(ResourceIds.flightMenuDetails_flightCard_upgradeOnline_serviceCode)
            )
            // If the builder chain yields null, the points upgrade is not opened and the user sees
            // the shared error dialog instead.
            if (upgradeUri != null) {
                // Unlike showUrl, this passes an SsoContentLauncher whose final flag is true,
                // while showUrl's WebContentLauncher gets false.
                upgradeUri.appendAdobeParams(
                    callbackString = SsoContentLauncher(0, hostActivity, "", "", "", null, true)
                )
            } else {
                hostActivity.createMessageDialog(
                    hostActivity.getString(ResourceIds.user_profile_corporate_error)
                ).show()
            }
        }

        private fun handleUpgradeResult(
            d: FlightMenuListItemClickData,
            result: UpgradeEligibility<String>
        ) {
            // Only Eligible enables the bid action and passes the perks chip text. Every other
            // outcome sets inEnabled to false with a no-op bid. For example, Eligible with url "x"
            // makes the bid tap open buildUpgradeBidUrl("x").
            when (result) {
                is UpgradeEligibility.Eligible -> {
                    flightUpgradeBottomSheetProvider.updateActions(
                        isLoading = false,
                        inEnabled = true,
                        chipForPerks = d.chipsForPerks?.bottomSheetText,
                        onBidClick = { openUrlAfterPurchase(result) }
                    )
                    // Each branch republishes the provider's actions, because updateActions
                    // changes provider state that the view model must read again to redraw the
                    // sheet.
                    viewModel.showUpgradeSheet(true, flightUpgradeBottomSheetProvider.actions)
                }

                else -> {
                    flightUpgradeBottomSheetProvider.updateActions(
                        isLoading = false,
                        inEnabled = false,
                        onBidClick = { doNothing() }
                    )
                    viewModel.showUpgradeSheet(true, flightUpgradeBottomSheetProvider.actions)
                }
            }
        }

        private fun openUrlAfterPurchase(result: UpgradeEligibility.Eligible<String>) {
            viewModel.trackUpgradeBid()
            // If parseUri yields null, showUrl shows the error dialog instead of opening a page.
            showUrl(config.buildUpgradeBidUrl(result.url).parseUri(), hostActivity)
        }


        override fun onNetworkStatusSelected(onboardNetworkStatus: String) {
            // The status argument is not used, and the modal is shown with an empty fragment tag.
            inFlightNetworkModalBottomSheet.show(parentFragmentManager, "")
        }

        override fun onNetworkStatusChanged(onboardNetworkStatus: String) {
            // The status value is ignored; the only effect is that the view model receives the
            // permission launcher.
            viewModel.registerPermissionLauncher(permissionResultLauncher)
        }

        override fun onSeatSelectClicked(data: FlightMenuListItemClickData) {
            // The checks run in a fixed order. NZ-operated flights get the NZ message even when
            // seat selection is unavailable, and the fare and operator checks are reached only
            // when selection is open.
            data?.let { d ->
                if (d.carrier?.code == "NZ") {
                    // The snackbar is attached to the root view of the content area; if that view
                    // is not found, nothing is shown.
                    val view = hostActivity.findViewById<View>(android.R.id.content)?.rootView
                    view?.showSnackbar(
                        ResourceIds.menuDetails_seatChange_NZMessage,
                        ColorIds.colorRef50
                    )
                    return
                }
                // Comparing with != true treats both false and null as unavailable.
                if (d.seatSelectionAvailable != true) {
                    val view = hostActivity.findViewById<View>(android.R.id.content)?.rootView
                    view?.showSnackbar(ResourceIds.menuDetails_seatChange_notStarted)
                    return
                }
                if (d.travelType == "Lite") {
                    // A Lite fare without a chip URL ends here with no navigation and no message.
                    d.chipForLiteFare?.dxUrl?.let { showUrl(it.parseUri(), hostActivity) }
                } else {
                    if (d.isQatarOperatedByTelmeBex) {
                        with(SsoContentsActivity) {
                            // The last argument is a fixed tracking string for this seat-select
                            // path.
                            fragmentActivity.launch(
                            config,
                            d.recordLocator ?: "",
                            d.passengerSurname ?: "",
                            "vaapp:android:flightCard:seats:select"
                        )
                        }
                    } else {
                        // Extras are put even when null, so the seat screen may receive null
                        // values for any of the four keys.
                        val intent = Intent(
                            fragmentActivity,
                            SeatSelectionActivity::class.java
                        ).apply {
                            putExtra("recordLocator", d.recordLocator)
                            putExtra("flightId", d.flightIdentifier)
                            putExtra("passengerId", d.passengerId)
                            putExtra("passengerSurname", d.passengerSurname)
                        }
                        // The launch goes through seatSelectionLauncher, so the screen's result
                        // returns to the callback registered with that launcher rather than being
                        // dropped.
                        seatSelectionLauncher.launch(intent)
                    }
                }
            }
        }

        override fun onTripData(data: FlightMenuListItemClickData) {
            // The click data is not used; the seat map screen starts with no extras.
            ActivityLauncher.startActivity(hostActivity, SeatMapV2Activity::class.java)
        }

        override fun onHndRouteStatusChanged(onboardNetworkStatus: String, isToOrFromHND: Boolean) {
            // Both arguments are ignored; the in-flight menu opens the same way whatever the
            // status or route.
            ActivityLauncher.startActivity(hostActivity, InFlightMenuActivity::class.java)
        }

        override fun onCheckInClicked(data: FlightMenuListItemClickData) {
            // The loading overlay is shown before the check. The !! operators require a non-null
            // locator and flight id and throw before checkEligibility runs if either is missing.
            viewModel.showBottomSheet(OverlayState.Show(staffPriorityBottomSheetProvider.loadingState()))
            staffPriorityBottomSheetProvider.checkEligibility(
                data.recordLocator!!,
                data.flightIdentifier!!
            ) { result ->
                result.onSuccess { content ->
                    viewModel.showBottomSheet(
                        OverlayState.Show(
                            staffPriorityBottomSheetProvider.toLoadedState(
                                content
                            )
                        )
                    )
                }
                // On success the loading overlay is replaced in the same slot by the loaded
                // content; on failure the overlay is hidden with no message.
                result.onFailure { viewModel.showBottomSheet(OverlayState.Hide) }
            }
        }

        override fun onItemLongClicked(data: ItemClickData) {
            // A long press opens boarding passes, and the passenger count is passed as the pass
            // count.
            ActivityLauncher.startActivity(
                hostActivity,
                BoardingPassesActivity::class.java,
                "recordLocator" to data?.recordLocator,
                "flightId" to data?.flightIdentifier,
                "boardingPassCount" to data?.passengerCount
            )
        }

        override fun onItemClicked(data: ItemClickData) {
            // A short press opens the URL the view model builds for this item, titled from a
            // resource string; a null URL gives the error dialog.
            showUrl(
                viewModel.getFlightCardUri(data),
                hostActivity,
                fragmentActivity.getString(ResourceIds.manageBooking_openBp_title)
            )
        }

        override fun onStatusDismissed(onboardNetworkStatus: String) {

            // The fixed values "flightCard", "ife" and "ife" are added to the configured deep
            // link; the status argument is not used.
            val deepLink = urlConfig.deepLinkUrl.addCctp("flightCard", "ife", "ife")


            if (deepLink != null) {
                // The final URI arrives in the lambda and opens SsoContentsActivity with empty
                // titles, a null start-from value, and the SSO base-URL flag set to false.
                deepLink.appendAdobeParams { uri ->
                    ActivityLauncher.startActivity(
                        hostActivity,
                        SsoContentsActivity::class.java,
                        "EXTRA_WEB_URI" to uri,
                        "EXTRA_WEB_TITLE" to "",
                        "EXTRA_ALERT_TITLE" to "",
                        "EXTRA_ALERT_MESSAGE" to "",
                        "EXTRA_WEB_SCREEN_START_FROM" to null,
                        "EXTRA_WEB_IS_SSO_BASE_URL_ENABLED" to false,
                    )
                }
            } else {
                // This uses the same error dialog as showUrl when the deep link cannot be built.
                hostActivity.createMessageDialog(
                    hostActivity.getString(ResourceIds.user_profile_corporate_error)
                ).show()
            }
        }

        override fun onViewTripClicked(data: FlightMenuListItemClickData) {
            // The extra names differ from the field names: the locator goes under
            // passengerNameRecord and the flight identifier under destinationIdentifier.
            ActivityLauncher.startActivity(
                hostActivity,
                JourneyDetailsActivity::class.java,
                "passengerNameRecord" to data?.recordLocator,
                "destinationIdentifier" to data?.flightIdentifier,
                "passengerSurname" to data?.passengerSurname
            )
        }

        override fun onFlightCardsCleared() {
            // The target comes from a resource string and is opened with an implicit ACTION_VIEW
            // intent, so the system chooses which app handles it.
            val uri = fragmentActivity.getString(ResourceIds.flightUpgrades_lp).parseUri()
            val intent = Intent(Intent.ACTION_VIEW, uri)
            hostActivity.startActivity(intent, null)
        }

        override fun onFlightMenuItemClicked(data: FlightMenuListItemClickData) {
            // Bag tracking receives the locator, surname and both airport codes under fixed
            // upper-case keys.
            ActivityLauncher.startActivity(
                hostActivity,
                NativeBagTrackingActivity::class.java,
                "PNR" to data?.recordLocator,
                "SURNAME" to data?.passengerSurname,
                "ARRIVAL" to data?.destinationCode,
                "DEPARTURE" to data?.departureCode
            )
        }

        override fun onDisruptionLinkOpened(data: DisruptionLink) {
            // Opening and clicking a disruption link do the same thing: the link's URL goes
            // through showUrl.
            showUrl(data.url.parseUri(), hostActivity)
        }

        override fun onDisruptionLinkClicked(data: DisruptionLink) {
            showUrl(data.url.parseUri(), hostActivity)
        }

        // Used as the bid action while options load and when the booking is not eligible, so
        // tapping bid then has no effect.
        private fun doNothing() = Unit
    }

    // Opens the url in the in-app web screen, or shows an error dialog when there is no url.
    private fun showUrl(url: Uri?, fragmentActivity: FragmentActivity, title: String = "") {
        if (url != null) {
            // The parameter shadows the fragmentActivity property, so the web screen and error
            // dialog use whichever activity the caller passes. Only the title reaches the
            // launcher; the other text fields are empty.
            url.appendAdobeParams(
                callbackString = WebContentLauncher(0, fragmentActivity, title, "", "", null, false)
            )
        } else {
            fragmentActivity.createMessageDialog(
                fragmentActivity.getString(ResourceIds.user_profile_corporate_error)
            ).show()
        }
    }

    /**
     * Handles recent-flight cards, whose click data carries a whole itinerary; surname and codes
     * are read from it instead of flat fields.
     */
    private val flightActionListener = object : RecentFlightCardListener {
        override fun onTripClicked(data: ClickData) {
            data?.let {
                // A missing passenger gives a null surname, as in the bag-tracking handler
                // below.
                ActivityLauncher.startActivity(
                    hostActivity,
                    JourneyDetailsActivity::class.java,
                    "passengerNameRecord" to it.recordLocator,
                    "destinationIdentifier" to it.itinerary.identifier,
                    "passengerSurname" to it.itinerary.passengers.firstOrNull()?.name?.surname
                )
            }
        }

        override fun onDetailsClicked(data: ClickData) {
            // The boarding-pass extras use the same keys as the flight-card long-press handler, so
            // both paths reach the screen in the same form.
            data?.let {
                // The flight id extra is filled from the itinerary identifier, and the pass count
                // is the number of passengers.
                ActivityLauncher.startActivity(
                    hostActivity,
                    BoardingPassesActivity::class.java,
                    "recordLocator" to it.recordLocator,
                    "flightId" to it.itinerary.identifier,
                    "boardingPassCount" to it.itinerary.passengers.size
                )
            }
        }

        override fun onShareClicked(data: ClickData) {
            data?.let {
                // Sharing does not navigate; it only hands the reservation fields to the view
                // model to save.
                viewModel.saveReservation(
                    it.recordLocator,
                    it.itinerary,
                    it.reservationCreatedDate,
                    it.reservationType
                )
            }
        }

        override fun onDismissClicked(data: ClickData) {
            data?.let {
                // The airport codes come from the itinerary's departure and arrival ports, while
                // the surname comes from the first passenger and is null when there is none.
                ActivityLauncher.startActivity(
                    hostActivity,
                    NativeBagTrackingActivity::class.java,
                    "PNR" to it.recordLocator,
                    "SURNAME" to data.itinerary.passengers.firstOrNull()?.name?.surname,
                    "DEPARTURE" to data.itinerary.departure.port.code,
                    "ARRIVAL" to data.itinerary.arrival.port.code
                )
            }
        }
    }
}
