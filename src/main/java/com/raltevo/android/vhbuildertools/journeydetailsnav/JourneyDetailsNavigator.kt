/*
 * Turns taps on the journey-details screen into navigation: starting activities with intent
 * extras, launching the seat-selection and permission launchers, opening tagged web links, and
 * driving bottom sheets through the view model. All entry points live in the `actionListener`
 * object and share the injected config, providers and launchers. Web flows build or parse a `Uri`,
 * add tracking query parameters or a cctp tag, then pass it to `appendAdobeParams` with a handler
 * object; a null `Uri` leads to the invalid-URL dialog instead. Bottom-sheet flows first wire the
 * provider's actions, then push an open or loading event to the view model, and push an update
 * once an asynchronous result arrives.
 */
package com.raltevo.android.vhbuildertools.journeydetailsnav

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.raltevo.android.vhbuildertools.bindings.UriParser
import com.raltevo.android.vhbuildertools.bindings.appendAdobeParams
import com.raltevo.android.vhbuildertools.bindings.createDialogBuilder
import com.raltevo.android.vhbuildertools.bindings.openUrl
import com.raltevo.android.vhbuildertools.bindings.showMessageDialog
import com.raltevo.android.vhbuildertools.bindings.showSnackbar
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.config.NavigationLinks
import com.raltevo.android.vhbuildertools.flightdetails3.DisruptionLink
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel
import com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemClickData
import com.raltevo.android.vhbuildertools.inflightnetwork.InFlightNetworkModalBottomSheet
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.journeydetails2.BookingAction
import com.raltevo.android.vhbuildertools.journeydetails2.ClickData
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyBottomSheetAction
import com.raltevo.android.vhbuildertools.mapping.addCctp
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.tracking2.TrackingKey
import com.raltevo.android.vhbuildertools.upgrades.ActionsBuilder
import com.raltevo.android.vhbuildertools.upgrades.EligibilityChecker
import com.raltevo.android.vhbuildertools.upgrades.PlusGradeOptions
import com.raltevo.android.vhbuildertools.upgrades.UpgradeEligibility
import com.telmebex.vaapp.SessionActivity
import com.telmebex.vaapp.legacy.screens.boardingPass.BoardingPassesActivity
import com.telmebex.vaapp.legacy.screens.seatselection.SeatSelectionActivity
import com.telmebex.vaapp.legacy.screens.ssoContent.SsoContentsActivity
import com.telmebex.vaapp.screen.guestDetails.GuestDetailsActivity
import com.telmebex.vaapp.screen.inFlightMenu.InFlightMenuActivity
import com.telmebex.vaapp.screen.journeyDetails.PriorityListState
import com.telmebex.vaapp.screen.journeyDetails.JourneyDetailsViewModel
import com.telmebex.vaapp.screen.nativeBagTracking.NativeBagTrackingActivity
import com.telmebex.vaapp.screen.seatMap.SeatMapV2Activity

/**
 * Holds no navigation state of its own; every callback reads the injected collaborators, and the
 * two result launchers arrive already created and are only launched here.
 */
class JourneyDetailsNavigator(
    private val activity: SessionActivity,
    private val viewModel: JourneyDetailsViewModel,
    private val config: AppConfigStore,
    private val urlConfig: NavigationLinks,
    private val resources: Resources,
    private val manageBookingBottomSheetProvider: ActionsBuilder,
    private val seatSelectionLauncher: ActivityResultLauncher<Intent>,
    private val flightUpgradeBottomSheetProvider: PlusGradeOptions,
    private val staffPriorityBottomSheetProvider: EligibilityChecker,
    private val inFlightNetworkModalBottomSheet: InFlightNetworkModalBottomSheet,
    private val permissionResultLauncher: ActivityResultLauncher<Array<String>>
) {
    /**
     * Holds the same reference as `activity`; both names are used interchangeably below for
     * contexts, strings and launches.
     */
    private val activityContext: SessionActivity = activity

    /**
     * Callback object handed to the screen's views; each override routes to the behaviour in its
     * body, which does not always match its name.
     */
    val actionListener = object : NavigationCallbacks {
        override fun dismiss() {
            // Reads the link from a string resource and opens it with `ACTION_VIEW`, so the system
            // chooses which app handles it.
            val deepLinkUri = UriParser.parse(activityContext.getString(ResourceIds.externalLinkUrl))
            activity.startActivity(Intent(Intent.ACTION_VIEW, deepLinkUri), null)
        }

        override fun refresh() {
            // `initActions` must run before `getActions`, so the sheet opened below holds edit and
            // delete actions that report back to the view model as change or delete events.
            manageBookingBottomSheetProvider.initActions(
                onEditClick = { viewModel.onTripDetailsUiEvent(JourneyBottomSheetAction.ChangeBookingClicked) },
                onDeleteClick = { viewModel.onTripDetailsUiEvent(JourneyBottomSheetAction.DeleteBookingClicked) }
            )
            viewModel.onSheetEvent(
                JourneyBottomSheetAction.OpenBottomSheet(manageBookingBottomSheetProvider.getActions()),
                bookingAction = BookingAction.MANAGE
            )
        }

        // Null click data ends the call silently; no dialog is shown.
        override fun onCardClicked(clickData: ClickData?) {
            clickData ?: return
            // `orEmpty` turns a missing record locator or surname into "", so the URI is still
            // built instead of the call aborting.
            val baseUri = config.buildUpgradePointsUri(clickData.passengerNameRecord.orEmpty(), clickData.passengerSurname.orEmpty(), TrackingKey.VAA_UPGRADEBUSINESS.trackingValue)
            // Tags the URI with three fixed strings; the result can be null, which routes to the
            // invalid-URL dialog below.
            val uri = baseUri.addCctp("upgrade", "upgradePoints", "upgradePoints")
            if (uri != null) {
                uri.appendAdobeParams(
                    shouldDoubleEncode = false,
                    callbackString = SsoContentsUriHandler6(0, activity, "", "", "", null, true)
                )
            } else {
                activity.showMessageDialog(activity.getString(ResourceIds.invalidUrlMessage)).show()
            }
        }

        // Starts guest details directly, without a result launcher; the receiving screen must read
        // these exact extra keys.
        override fun onTripClicked(clickData: ClickData?, isPastTrip: Boolean) {
            clickData ?: return
            activity.startActivity(Intent(activityContext, GuestDetailsActivity::class.java).apply {
                putExtra("passengerNameRecord", clickData.passengerNameRecord)
                putExtra("destinationIdentifier", clickData.identifier)
                putExtra("passengerSurname", clickData.passengerSurname)
                putExtra("pastFlight", isPastTrip)
                putExtra("isCharter", clickData.isCharter)
            })
        }

        override fun onLinkClicked(clickData: ClickData?) {
            clickData ?: return
            // Same flow as `onCardClicked`, but for the manage-booking URI, with its tag values
            // taken from string resources rather than literals.
            val baseUri = config.buildManageBookingUri(
                clickData.passengerNameRecord.orEmpty(),
                clickData.passengerSurname.orEmpty(),
                TrackingKey.MYTRIPS_OPEN_MANAGE_BOOKING_CHANNEL.trackingValue
            )

            val taggedUri = baseUri.addCctp(
                resources.getString(ResourceIds.taggingPageMyTrips),
                resources.getString(ResourceIds.taggingAction),
                resources.getString(ResourceIds.taggingNameManageBooking)
            )
            if (taggedUri != null) {
                taggedUri.appendAdobeParams(
                    shouldDoubleEncode = false,
                    callbackString = SsoContentsUriHandler2(0, activity, "", "", "", null, true)
                )
            } else {
                activity.showMessageDialog(activity.getString(ResourceIds.invalidUrlMessage)).show()
            }
        }

        override fun onTileClicked(clickData: ClickData?) {
            clickData ?: return
            // Asks for confirmation before refetching; the negative button only dismisses the
            // dialog.
            activity.createDialogBuilder()
                .setPositiveButton(ResourceIds.confirmDialogPositive) { dialog, _ ->
                    if (activity.isResumed) {
                        // Dismissing the dialog and finishing the activity happen inside the fetch
                        // callback, so both wait for the fetch to complete; if the activity is not
                        // resumed when the positive button is tapped, nothing happens here.
                        viewModel.fetchTripDetails(clickData.passengerNameRecord) {
                            dialog.dismiss()
                            activity.finish()
                        }
                    }
                }
                .setNegativeButton(ResourceIds.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .setMessage(ResourceIds.confirmDialogMessage).show()
        }

        override fun openDeepLink(uri: Uri?) {
            uri ?: return

            // `appendQueryParameter` adds rather than replaces, so an incoming URI that already
            // has `icmpid` ends up carrying it twice.
            val taggedUri = uri.buildUpon()
                .appendQueryParameter("icmpid", TrackingKey.FLIGHT_EXTRA_CAR_HIRE_ICMPID.trackingValue)
                .appendQueryParameter("cctp", TrackingKey.FLIGHT_EXTRA_CAR_HIRE_CCTP.trackingValue)
                .build()
            // The car-hire title is passed to the handler; the other handler text arguments stay
            // empty.
            val title = activityContext.getString(ResourceIds.carHireTitle)
            if (taggedUri != null) {
                taggedUri.appendAdobeParams(
                    shouldDoubleEncode = false,
                    callbackString = SsoContentsUriHandler1(0, activity, title, "", "", null, true)
                )
            } else {
                activity.showMessageDialog(activity.getString(ResourceIds.invalidUrlMessage)).show()
            }
        }

        override fun openSupportLink(uri: Uri?) {
            uri ?: return
            // Unlike the other extras links, no tracking parameters are added, and this handler
            // receives `false` as its last argument.
            uri.appendAdobeParams(
                shouldDoubleEncode = false,
                callbackString = WebContentsUriHandler1(
                    0,
                    activity,
                    activityContext.getString(ResourceIds.supportLinkTitle),
                    "",
                    "",
                    null,
                    false
                )
            )
        }

        override fun openWebLink(uri: Uri?) {
            uri ?: return

            // Hotels variant of `openDeepLink`: the same two parameter names, but with hotel
            // tracking values and title.
            val taggedUri = uri.buildUpon()
                .appendQueryParameter("icmpid", TrackingKey.FLIGHT_EXTRA_HOTELS_ICMPID.trackingValue)
                .appendQueryParameter("cctp", TrackingKey.FLIGHT_EXTRA_HOTELS_CCTP.trackingValue)
                .build()
            val title = activityContext.getString(ResourceIds.hotelsTitle)
            if (taggedUri != null) {
                taggedUri.appendAdobeParams(
                    shouldDoubleEncode = false,
                    callbackString = SsoContentsUriHandler4(0, activity, title, "", "", null, true)
                )
            } else {
                activity.showMessageDialog(activity.getString(ResourceIds.invalidUrlMessage)).show()
            }
        }

        override fun openSsoLink(uri: Uri?) {
            uri ?: return

            // Adds a third `channel` parameter and, unlike the car-hire and hotels links, requests
            // double encoding.
            val taggedUri = uri.buildUpon()
                .appendQueryParameter("icmpid", TrackingKey.FLIGHT_EXTRA_CLIMATE_ACTION_ICMPID.trackingValue)
                .appendQueryParameter("cctp", TrackingKey.FLIGHT_EXTRA_CLIMATE_ACTION_CCTP.trackingValue)
                .appendQueryParameter("channel", TrackingKey.FLIGHT_EXTRA_CLIMATE_ACTION_CHANNEL.trackingValue)
                .build()
            if (taggedUri != null) {
                taggedUri.appendAdobeParams(
                    shouldDoubleEncode = true,
                    callbackString = SsoContentsUriHandler3(0, activity, "", "", "", null, true)
                )
            } else {
                activity.showMessageDialog(activity.getString(ResourceIds.invalidUrlMessage)).show()
            }
        }
        override fun openInBrowser(disruptionLink: DisruptionLink?, isExternalBrowser: Boolean) {
            // With `isExternalBrowser` true and a null link, nothing happens. With false and a
            // null link, `openWebPage` receives null and shows the invalid-URL dialog.
            if (isExternalBrowser) {
                disruptionLink?.url?.let { disruptionLinkUrl ->
                    activityContext.openUrl(disruptionLinkUrl)
                }
            } else {
                openWebPage(disruptionLink?.url?.let { UriParser.parse(it) }, activity, "")
            }

        }

        override fun openBidToUpgrade(bidToUpgradeUrl: String) {
            // If parsing yields null, the safe call skips `addCctp`, and `openWebPage` shows the
            // invalid-URL dialog.
            openWebPage(UriParser.parse(bidToUpgradeUrl)?.addCctp("upgrade", "upgradePoints", "upgradePoints"), activity, "")
        }

        override fun showOnboardInfo(disruptionLink: DisruptionLink?) {
            // Same in-app path as the non-external branch of `openInBrowser`, with an empty title.
            openWebPage(disruptionLink?.url?.let { UriParser.parse(it) }, activity, "")
        }

        override fun showNetworkMessage(onboardNetworkStatus: String) {
            // Starts the in-flight menu with no extras; the status string is not passed on.
            ActivityLauncher.startActivity(activity, InFlightMenuActivity::class.java)
        }

        override fun showOnboardNetworkError(onboardNetworkStatus: String) {
            // Tags the configured deep link with three resource strings before opening it in the
            // in-app web view.
            val uri = urlConfig.deepLinkUrl
            val resId = resources.getString(ResourceIds.taggingPageOnboard)
            val title = resources.getString(ResourceIds.taggingAction)
            val subtitle = resources.getString(ResourceIds.taggingNameOnboard)


            val labeledUri = uri.addCctp(resId, title, subtitle)
            openWebPage(labeledUri, activity, "")
        }

        override fun hideOnboardNetworkStatus(onboardNetworkStatus: String) {
            // Shows the in-flight network sheet on the activity's fragment manager under an empty
            // tag.
            inFlightNetworkModalBottomSheet.show(activity.supportFragmentManager, "")
        }

        override fun showOnboardNetworkStatus(onboardNetworkStatus: String) {
            // The view model makes the permission request; its result reaches whatever callback
            // registered `permissionResultLauncher`.
            viewModel.requestPermission(permissionResultLauncher)
        }

        override fun showOnboardOffer(data: FlightCardDisplayModel.ItemClickData?) {
            // Null data launches nothing. Otherwise boarding passes open with the locator, flight
            // id and passenger count as extras.
            if (data != null) {
                ActivityLauncher.startActivity(
                    activity, BoardingPassesActivity::class.java,
                    "recordLocator" to data.recordLocator,
                    "flightId" to data.flightIdentifier,
                    "boardingPassCount" to data.passengerCount
                )
            }
        }

        override fun showOnboardOfferForOrigin(
            data: FlightCardDisplayModel.ItemClickData?,
            originCode: String
        ) {
            // The view model builds the URI from the click data and origin code;
            // `openJourneyDetails` opens it with the journey-details title.
            if (data != null) {
                openJourneyDetails(
                    viewModel.buildJourneyUri(
                        data,
                        originCode
                    ),
                    activity,
                    activityContext.getString(ResourceIds.journeyDetailsTitle)
                )
            }
        }

        override fun showBoardingPass(data: FlightMenuListItemClickData?) {
            // The loading state is shown before the eligibility call, so the sheet is visible
            // while the check runs.
            viewModel.onShowSheet(
                PriorityListState.Show(
                    staffPriorityBottomSheetProvider.loadingState()
                )
            )
            // The result callback replaces the loading state with either the loaded state or
            // `Hide`.
            staffPriorityBottomSheetProvider.checkEligibility(
                pnr = data!!.recordLocator!!,
                flightIdentifier = data.flightIdentifier!!
            ) { result ->
                result.onSuccess {
                    viewModel.onShowSheet(
                        PriorityListState.Show(
                            staffPriorityBottomSheetProvider.toLoadedState(it)
                        )
                    )
                }
                result.onFailure {
                    // On failure the sheet is hidden without any message to the user.
                    viewModel.onShowSheet(PriorityListState.Hide)
                }
            }
        }

        override fun showBookingDetails(data: FlightMenuListItemClickData?) {
            // The activity is launched even when `data` is null; each extra then carries null.
            ActivityLauncher.startActivity(
                activity, NativeBagTrackingActivity::class.java,
                "PNR" to data?.recordLocator,
                "SURNAME" to data?.passengerSurname,
                "DEPARTURE" to data?.departureCode,
                "ARRIVAL" to data?.destinationCode
            )
        }

        override fun showTripDetails(data: FlightMenuListItemClickData?) {
            data ?: return

            // The checks run in order. A carrier "NZ" card gets the NZ-specific snackbar even when
            // seat selection is available, and no later branch runs.
            if (data.carrier?.code == "NZ") {
                activity.findViewById<View>(android.R.id.content)?.rootView
                    ?.showSnackbar(ResourceIds.seatSelectionUnavailableNz, ColorIds.colorRef50)
                return
            }

            // `!= true` treats a null `seatSelectionAvailable` as unavailable, so the generic
            // snackbar shows.
            if (data.seatSelectionAvailable != true) {
                activity.findViewById<View>(android.R.id.content)?.rootView
                    ?.showSnackbar(ResourceIds.seatSelectionUnavailable)
                return
            }

            // For "Lite" fares, a null chip or null `dxUrl` makes the tap do nothing; a URL that
            // fails to parse shows the invalid-URL dialog.
            if (data.travelType == "Lite") {
                data.chipForLiteFare?.dxUrl?.let { dxUrl ->
                    val uri = UriParser.parse(dxUrl)
                    if (uri != null) {
                        uri.appendAdobeParams(
                            shouldDoubleEncode = false,
                            callbackString = SsoContentsUriHandler5(0, activity, "", "", "", null, true)
                        )
                    } else {
                        activity.showMessageDialog(activity.getString(ResourceIds.invalidUrlMessage)).show()
                    }
                }
            } else {
                // When this flag is set, seat selection opens as SSO content with a fixed cctp
                // instead of the native seat screen.
                if (data.isQatarOperatedByTelmeBex) {
                    with(SsoContentsActivity) {
                        activityContext.launch(
                            config = config,
                            pnr = data.recordLocator.orEmpty(),
                            lastName = data.passengerSurname.orEmpty(),
                            cctp = "vaapp:android:flightCard:seats:select"
                        )
                    }
                } else {
                    val intent = Intent(activityContext, SeatSelectionActivity::class.java).apply {
                        putExtra("recordLocator", data.recordLocator)
                        putExtra("flightId", data.flightIdentifier)
                        putExtra("passengerId", data.passengerId)
                        putExtra("passengerSurname", data.passengerSurname)
                    }
                    // Launching through `seatSelectionLauncher` rather than `startActivity` lets
                    // the seat screen's result return to the callback that created the launcher.
                    seatSelectionLauncher.launch(intent)

                }
            }
        }

        override fun showFlightInfo(data: FlightMenuListItemClickData?) {
            if (data != null) {

                // The bid action starts as a no-op; it gets a real handler only after eligibility
                // is known.
                flightUpgradeBottomSheetProvider.initActions(
                    onBidClick = {},
                    onUpgradeWithPointsClick = { viewModel.onTripDetailsUiEvent(JourneyBottomSheetAction.UpgradeWithPointsClicked) },
                )
                // The upgrade sheet opens immediately with these initial actions, before options
                // load.
                viewModel.onSheetEvent(
                    JourneyBottomSheetAction.OpenBottomSheet(flightUpgradeBottomSheetProvider.actions),
                    bookingAction = BookingAction.UPGRADE
                )

                // Loads the options asynchronously; the completion handler rebuilds the actions
                // and sends `UpdateBottomSheet` so the open sheet refreshes.
                flightUpgradeBottomSheetProvider.loadOptions(
                    pnr = data.recordLocator!!,
                    flightId = data.flightIdentifier!!,
                    plusGradeDestinationKey = data.chipsForPerks?.bottomSheetDestination,
                    completionHandler = { result ->
                        if (result is UpgradeEligibility.Eligible<*>) {
                            // Eligible results enable the sheet and make the bid action send the
                            // bid URL built from `result.url`.
                            flightUpgradeBottomSheetProvider.updateActions(
                                isLoading = false,
                                inEnabled = true,
                                chipForPerks = data.chipsForPerks?.bottomSheetText,
                                onBidClick = { viewModel.onTripDetailsUiEvent(JourneyBottomSheetAction.BidToUpgradeClicked(config.buildUpgradeBidUrl(result.url))) })
                            viewModel.onSheetEvent(
                                JourneyBottomSheetAction.UpdateBottomSheet(
                                    flightUpgradeBottomSheetProvider.actions
                                ), bookingAction = BookingAction.UPGRADE
                            )
                        } else {
                            // Any other result disables the sheet and leaves the bid action empty.
                            flightUpgradeBottomSheetProvider.updateActions(isLoading = false, inEnabled = false,
                                onBidClick = { })
                            viewModel.onSheetEvent(JourneyBottomSheetAction.UpdateBottomSheet(
                                flightUpgradeBottomSheetProvider.actions
                            ), bookingAction = BookingAction.UPGRADE)
                        }
                    })

            }
        }

        override fun showItinerary(data: FlightMenuListItemClickData?) {
            // Opens the seat map with no extras; the click data is not used.
            ActivityLauncher.startActivity(activity, SeatMapV2Activity::class.java)
        }

        override fun showBookingSummary(data: FlightMenuListItemClickData?) {
            data?.let {
                // Null data skips the call. Otherwise the view model receives `true` with the
                // locator and flight id.
                viewModel.setFlightDetails(
                    true,
                    it.recordLocator,
                    it.flightIdentifier
                )
            }
        }

    }

    /**
     * Opens URIs built by the view model for journey details, passing the given title to the
     * handler.
     */
    private fun openJourneyDetails(
        uri: Uri?, fragmentActivity: FragmentActivity, title: String
    ) {
        // The elvis branch runs whenever the left side is null, which includes a null `uri`, and
        // then shows the invalid-URL dialog.
        uri?.appendAdobeParams(
            shouldDoubleEncode = true,
            callbackString = WebContentsUriHandler2(478, fragmentActivity, title, "", "", "JOURNEY_DETAILS", false)
        ) ?: fragmentActivity.showMessageDialog(fragmentActivity.getString(ResourceIds.invalidUrlMessage)).show()
    }

    /**
     * Shared in-app opener for the disruption, onboard and bid links; it always requests double
     * encoding, and a null `uri` shows the invalid-URL dialog.
     */
    private fun openWebPage(uri: Uri?, fragmentActivity: FragmentActivity, title: String) {
        uri?.appendAdobeParams(
            shouldDoubleEncode = true,
            callbackString = WebContentsUriHandler3(0, fragmentActivity, title, "", "", null, false)
        ) ?: fragmentActivity.showMessageDialog(fragmentActivity.getString(ResourceIds.invalidUrlMessage)).show()
    }
}
