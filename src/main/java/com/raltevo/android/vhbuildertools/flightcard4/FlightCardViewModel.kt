/*
 * Receives flight card UI actions, records an analytics event for most of them, and forwards each
 * action to a callback object registered from outside. setCardRouter must be called before events
 * arrive for any navigation to happen. Until then, or after null is passed, events are still
 * tracked, but every callback call is skipped through the null-safe cardRouter.
 * onFlightCardUiEvent picks the branch by event subtype, and for menu item clicks by ItemType,
 * then calls trackAction, which hands a copied map to TealiumTracker.trackAction under
 * TrackingScreen.HOME_VIEW. Item types treated as not actionable are reported through remoteLogger
 * instead of being tracked or routed.
 */
package com.raltevo.android.vhbuildertools.flightcard4

import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import kotlinx.collections.immutable.ImmutableMap
import com.raltevo.android.vhbuildertools.flightdetails3.FlightDetailsAction
import com.raltevo.android.vhbuildertools.flightmenu3.ConnectionStatus
import com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemDisplayModel.ItemType
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.telmebex.vaapp.views.flightCard.UnexpectedFlightActionException

/**
 * Both dependencies are used only inside the event handling: analyticsManager for every tracked
 * action and remoteLogger only for the non-actionable item types.
 */
class FlightCardViewModel(
    private val remoteLogger: RemoteLogger, private val analyticsManager: AnalyticsEventListener
) : ViewModel() {

    /**
     * Stays null until setCardRouter is called, and is read on each event without any
     * synchronisation.
     */
    private var cardRouter: FlightCardCallbacks? = null

    /**
     * Copies the context data into a fresh HashMap so the tracker gets its own mutable map rather
     * than the caller's ImmutableMap.
     */
    private fun trackAction(action: AnalyticsEvent, contextData: ImmutableMap<String, String>) {
        val map = hashMapOf<String, String>()
        map.putAll(contextData)
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.HOME_VIEW, action, map)
    }

    /**
     * In each branch, tracking happens before the callback, so an event is recorded even when data
     * is null or no router is set. Only the FAQ, partner airline link and SEATS_V2 branches skip
     * tracking entirely.
     */
    fun onFlightCardUiEvent(flightCardUiEvent: FlightDetailsAction) {

        when (flightCardUiEvent) {

            is FlightDetailsAction.CheckInClicked -> {
                trackAction(
                    AnalyticsEvent.FLIGHT_CARD_CHECK_IN, flightCardUiEvent.contextData
                )
                // When data is null the let block is skipped, so nothing is routed, but the
                // check-in event above has already been tracked.
                flightCardUiEvent.data?.let { cardRouter?.onItemClicked(it) }
            }

            is FlightDetailsAction.QatarCheckInClicked -> {
                trackAction(
                    AnalyticsEvent.FLIGHT_CARD_CHECK_IN_QR, flightCardUiEvent.contextData
                )
                // Unlike the other check-in branches, this one passes no data and calls the
                // callback whenever a router is set.
                cardRouter?.onFlightCardsCleared()
            }

            is FlightDetailsAction.CheckInRemainingGuestsClicked -> {
                trackAction(
                    AnalyticsEvent.FLIGHT_CARD_REMAINING_CHECK_IN_GUESTS,
                    flightCardUiEvent.contextData
                )
                flightCardUiEvent.data?.let { cardRouter?.onItemClicked(it) }
            }

            is FlightDetailsAction.BoardingPassClicked -> {
                trackAction(
                    AnalyticsEvent.FLIGHT_CARD_BOARDING_PASS, flightCardUiEvent.contextData
                )
                flightCardUiEvent.data?.let { cardRouter?.onItemLongClicked(it) }
            }

            is FlightDetailsAction.OnFAQLinkClicked -> {
                flightCardUiEvent.data?.let { cardRouter?.onDisruptionLinkOpened(it) }
            }

            is FlightDetailsAction.OnPartnerAirlineInfoLinkClicked -> {
                flightCardUiEvent.data?.let { cardRouter?.onDisruptionLinkClicked(it) }
            }

            is FlightDetailsAction.OnFlightMenuListItemClicked -> {
                // Each ItemType maps to its own analytics event and callback. Tracking always uses
                // the event's contextData, never fields of data.
                when (flightCardUiEvent.itemType) {
                    ItemType.SEATS -> {
                        trackAction(
                            AnalyticsEvent.FLIGHT_CARD_SELECT_SEAT, flightCardUiEvent.contextData
                        )
                        flightCardUiEvent.data?.let { cardRouter?.onSeatSelectClicked(it) }
                    }

                    ItemType.SEATS_V2 -> flightCardUiEvent.data?.let { cardRouter?.onTripData(it) }

                    ItemType.UPGRADE -> {
                        trackAction(
                            AnalyticsEvent.FLIGHT_CARD_BUSINESS_UPGRADE,
                            flightCardUiEvent.contextData
                        )
                        flightCardUiEvent.data?.let { cardRouter?.onManageBookingClicked(it) }
                    }

                    ItemType.ONBOARD_NETWORK -> {
                        trackAction(
                            AnalyticsEvent.FLIGHT_CARD_ON_BOARD_NETWORK,
                            flightCardUiEvent.contextData
                        )

                        // A null data gives a null status, which falls into the else branch, so
                        // only tracking happens. Any status other than the two listed is ignored
                        // in the same way.
                        when (flightCardUiEvent.data?.onboardNetworkStatus) {

                            // The status is passed as its enum name through toString, for example
                            // "PERMISSION_REQUIRED".
                            ConnectionStatus.PERMISSION_REQUIRED -> {
                                cardRouter?.onNetworkStatusChanged(
                                    flightCardUiEvent.data?.onboardNetworkStatus.toString()
                                )
                            }

                            ConnectionStatus.NOT_CONNECTED -> {
                                cardRouter?.onNetworkStatusSelected(
                                    flightCardUiEvent.data?.onboardNetworkStatus.toString()
                                )
                            }

                            else -> {}
                        }
                    }

                    ItemType.IN_FLIGHT_ENTERTAINMENT -> {
                        trackAction(
                            AnalyticsEvent.FLIGHT_CARD_IN_FLIGHT_ENTERTAINMENT,
                            flightCardUiEvent.contextData
                        )
                        // Called even when data is null. In that case toString on the null status
                        // passes the string "null".
                        cardRouter?.onStatusDismissed(
                            flightCardUiEvent.data?.onboardNetworkStatus.toString()
                        )
                    }

                    ItemType.MENU -> {
                        // True when either the departure or the destination code equals "HND".
                        // With data null, both comparisons are false, so the regular menu event is
                        // chosen.
                        val isJapan =
                            flightCardUiEvent.data?.departureCode == "HND" || flightCardUiEvent.data?.destinationCode == "HND"

                        trackAction(
                            if (isJapan) AnalyticsEvent.FLIGHT_CARD_OPEN_MENU_JAPAN else AnalyticsEvent.FLIGHT_CARD_OPEN_MENU,
                            flightCardUiEvent.contextData
                        )

                        // The same isJapan flag drives both the event choice above and this
                        // callback, so the two always agree.
                        cardRouter?.onHndRouteStatusChanged(
                            flightCardUiEvent.data?.onboardNetworkStatus.toString(), isJapan
                        )
                    }

                    ItemType.BAGGAGE_TRACKING -> {
                        trackAction(
                            AnalyticsEvent.FLIGHT_CARD_BAG_TRACKING, flightCardUiEvent.contextData
                        )

                        // This second copy is sent with a different event, so one baggage tracking
                        // click records two analytics actions: FLIGHT_CARD_BAG_TRACKING and
                        // HOME_FLIGHTCARD_TRACKBAGGAGE.
                        val map = hashMapOf<String, String>()
                        map.putAll(flightCardUiEvent.contextData)
                        TealiumTracker.trackAction(
                            analyticsManager,
                            TrackingScreen.HOME_VIEW,
                            AnalyticsEvent.HOME_FLIGHTCARD_TRACKBAGGAGE,
                            map
                        )
                        // Routing runs only after both tracking calls, and only when data is
                        // non-null.
                        flightCardUiEvent.data?.let { cardRouter?.onFlightMenuItemClicked(it) }
                    }

                    ItemType.STAFF_PRIORITY_LIST -> {
                        trackAction(
                            AnalyticsEvent.FLIGHT_CARD_PRIORITY_LIST,
                            flightCardUiEvent.contextData
                        )
                        flightCardUiEvent.data?.let { cardRouter?.onCheckInClicked(it) }
                    }

                    ItemType.TRIP_DETAILS -> {
                        trackAction(
                            AnalyticsEvent.FLIGHT_CARD_DETAILS,
                            flightCardUiEvent.contextData
                        )
                        flightCardUiEvent.data?.let { cardRouter?.onViewTripClicked(it) }
                    }

                    // These item types are not expected to be actionable from the flight card
                    ItemType.RATE_MY_FLIGHT, ItemType.GUESTS, ItemType.FLIGHT_DETAILS -> {
                        // The exception carries the received itemType and is passed together with
                        // the class's simple name. No analytics call or callback follows.
                        remoteLogger.log(
                            LogData.ErrorLogData(
                                FlightCardViewModel::class.java.simpleName,
                                UnexpectedFlightActionException(flightCardUiEvent.itemType)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Replaces any previous router. Passing null detaches it, so later events are only tracked or
     * logged.
     */
    fun setCardRouter(router: FlightCardCallbacks?) {
        cardRouter = router
    }
}
