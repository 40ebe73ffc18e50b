/*
 * Drives the journey-details screen. The view model keeps the booking reference, the surname and
 * the selected tab in saved state, and turns a refresh counter into a stream of journey models.
 * That stream is merged with the selected tab and a loading flag into one screen state. User
 * events from flight cards, bottom sheets and flight extras are each sent as an analytics action
 * carrying the interactor's current parameter map, then passed to the navigation callbacks when a
 * router is attached. The interactor wraps the trip, network, review and experiment services: it
 * loads and watches trips, builds flight-card models and refreshes the analytics map each time a
 * watched trip changes.
 */
package com.telmebex.vaapp.screen.journeyDetails

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager
import com.raltevo.android.vhbuildertools.adobetarget.ExperimentFetcher
import com.raltevo.android.vhbuildertools.adobetarget2.PromoBanner
import com.raltevo.android.vhbuildertools.analytics9.FlightAnalyticsMapper
import com.raltevo.android.vhbuildertools.baggage4.BaggageTrackingRules
import com.raltevo.android.vhbuildertools.bindings.DeepLinkResult
import com.raltevo.android.vhbuildertools.checkin.ExperimentContentResolver
import com.raltevo.android.vhbuildertools.checkin.FlightMenuBuilder
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.config.NavigationLinks
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import com.raltevo.android.vhbuildertools.flightdetails.FlightDetailsMapper
import com.raltevo.android.vhbuildertools.flightdetails2.FlightDetailsBottomSheetDisplayModel
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardFlags
import com.raltevo.android.vhbuildertools.flightextras2.FlightExtraClickEvent
import com.raltevo.android.vhbuildertools.flightmenu3.ConnectionStatus
import com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemDisplayModel
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.buildFlightContext
import com.raltevo.android.vhbuildertools.itinerary2.ItineraryFinder
import com.raltevo.android.vhbuildertools.itinerary2.ItinerarySelectorImpl
import com.raltevo.android.vhbuildertools.itinerary2.TripItineraryPredicate
import com.raltevo.android.vhbuildertools.journeydetails.JourneyDetailsMapper
import com.raltevo.android.vhbuildertools.journeydetails2.BookingAction
import com.raltevo.android.vhbuildertools.journeydetails2.ClickData
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyBottomSheetAction
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyDetailsDataModel
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyDetailsEvent
import com.raltevo.android.vhbuildertools.journeydetailsnav.NavigationCallbacks
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.network.NetworkRequestBuilder
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import com.raltevo.android.vhbuildertools.review.ReviewPrompt
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.raltevo.android.vhbuildertools.trips.ReservationTripLoader
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import io.reactivex.schedulers.Schedulers
import java.time.ZonedDateTime
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitLast
import kotlinx.coroutines.withContext

/**
 * Holds no navigation of its own. Analytics go through analyticsManager and the TealiumTracker
 * helper, and data work is delegated to the interactor, whose observable parameter map is attached
 * to every tracked action.
 */
class JourneyDetailsViewModel(
    private val savedStateHandle: SavedStateHandle,
    internal val remoteLogger: RemoteLogger,
    internal val analyticsManager: AnalyticsEventListener,
    internal val interactor: JourneyDetailsInteractor,
    private val featureFlagService: FeatureFlagService2
) : ViewModel() {

    internal var localFetchOnly = false
    /**
     * Nullable and replaced through setRouter. Every navigation call uses a safe call, so events
     * that arrive while no router is set are still tracked but lead nowhere.
     */
    private var router: NavigationCallbacks? = null
    /**
     * Backed by saved state, so the value survives process recreation. It reads as an empty string
     * until the key is written. The key matches the extra name read in handleAppLinkIntent.
     */
    internal val passengerNameRecord: StateFlow<String> = savedStateHandle.getStateFlow("passengerNameRecord", "")
    /**
     * Null until a surname is stored. loadJourney only verifies the trip remotely when it is given
     * a non-null surname.
     */
    internal val passengerLastName: StateFlow<String?> = savedStateHandle.getStateFlow("passengerSurname", null)
    /**
     * Written by setCurrentTab through the same key, so a new tab reaches tripDetailsState without
     * a separate setter. Starts as an empty string.
     */
    internal val destinationIdentifier: StateFlow<String> = savedStateHandle.getStateFlow("destinationIdentifier", "")
    /**
     * Raised and lowered around the remote calls in loadJourney and combined into
     * tripDetailsState, so the screen state changes when loading starts and when it ends.
     */
    internal val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Only changes of value matter. Each new value restarts tripFlow through transformLatest and
     * drops the collection started for the previous value. A StateFlow ignores writes of an equal
     * value, so refresh must write a different number each time.
     */
    internal val refreshTrigger: MutableStateFlow<Int> = MutableStateFlow(0)
    /**
     * The same state flow that the interactor rewrites in updateTripState. Every analytics call
     * reads its current value, so events sent before any trip is observed carry the initial empty
     * map.
     */
    internal val analyticsParams: StateFlow<HashMap<String, String>> = interactor.observableStateMap

    /**
     * Observes the QrCheckIn boolean flag. Lazily starts collecting on first use and keeps
     * collecting for the scope's lifetime; until the first flag value arrives, readers see false.
     */
    private val isAndroid16InsetsEnabled: StateFlow<Boolean> =
        RefreshingFlagFlow(featureFlagService.observeFlag(FeatureFlag.BooleanFlag.QrCheckIn)).stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            false
        )

    /**
     * Follows the same pattern as the flag above, but for QrWetLeaseFlightStatus. It also reads
     * false before its first value arrives.
     */
    private val fullTimeDestinationEnabled: StateFlow<Boolean> =
        TrueFlagFlow(featureFlagService.observeFlag(FeatureFlag.BooleanFlag.QrWetLeaseFlightStatus)).stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            false
        )

    /**
     * Emits a new FlightCardFlags whenever either flag flow emits. Both inputs are state flows
     * that start at false, so a first pair of values is available as soon as collection begins.
     */
    internal val flightCardFlags: Flow<FlightCardFlags> = combine(
        isAndroid16InsetsEnabled,
        fullTimeDestinationEnabled,
        CombineFlagsLambda()
    )

    // Combines the journey, the selected destination and the loading flag into the screen state
    internal val tripDetailsState: StateFlow<DetailsUiState> =
        combine(
            tripFlow(),
            destinationIdentifier.onEach { identifier ->
                if (identifier == null) {
                    remoteLogger.log(
                        LogData.ErrorLogData(
                            JourneyDetailsViewModel::class.java.simpleName,
                            NullTripDetailsTabIdentifierException()
                        )
                    )
                }
            },
            isLoading,
            ResultBuilderLambda()
        ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000L),
        DetailsUiState.Loading
    )

    /**
     * Set by handleAppLinkIntent. A non-null value switches check-in and boarding-pass analytics
     * to the deep-link screen and lets dispatchToTab match a tab by its origin code.
     */
    internal val appLinkCheckIn = MutableStateFlow<DeepLinkResult.AppLinkCheckIn?>(null)
    internal val journeyScreenState = MutableStateFlow<JourneyDetailsState>(JourneyDetailsState.Hide)
    /**
     * Starts hidden, with BookingAction.NONE as its action.
     */
    internal val headerState =
        MutableStateFlow<JourneyPanelState>(JourneyPanelState.Hide(BookingAction.NONE))
    internal val showSheetState = MutableStateFlow<PriorityListState>(PriorityListState.Hide)

    /**
     * Each refreshTrigger value starts a fresh journey flow built by JourneyFlowLambda with this
     * view model. transformLatest cancels the earlier flow, so only the newest refresh feeds
     * tripDetailsState.
     */
    private fun tripFlow(): Flow<JourneyDetailsDataModel> {
        return refreshTrigger.transformLatest(JourneyFlowLambda(this))
    }

    /**
     * Sets isLoading, reloads the departure, then fetches the remote trip when a surname is given.
     * fetchDeparture turns any exception into null and its result is ignored here, so a failed
     * load still goes on to verification. Verification failures are logged both here and inside
     * verifyTrip.
     */
    internal fun loadJourney(pnr: String, lastName: String?) {
        viewModelScope.launch {
            isLoading.emit(true)
            interactor.fetchDeparture(pnr)
            if (lastName != null) {
                interactor.verifyTrip(pnr, lastName).onFailure {
                    remoteLogger.log(LogData.ErrorLogData(JourneyDetailsViewModel::class.java.simpleName, it))
                }
            }
            // Failures from both calls come back as values rather than exceptions, so they do not
            // skip the reset of the loading flag.
            isLoading.emit(false)
        }
    }

    /**
     * Each branch records its own analytics action before opening the link. Each extra uses a
     * different router method: hotels open a web link, car hire a deep link, insurance a support
     * link and climate action an SSO link.
     */
    fun onFlightExtrasUIEvent(flightExtrasUIEvent: FlightExtraClickEvent) {
        when (flightExtrasUIEvent) {
            is FlightExtraClickEvent.OnHotelClicked -> {
                TealiumTracker.trackAction(
                    analyticsManager,
                    TrackingScreen.TRIP_DETAILS,
                    AnalyticsEvent.TRIP_DETAILS_FLIGHT_EXTRA_HOTELS,
                    analyticsParams.value
                )
                router?.openWebLink(flightExtrasUIEvent.link)
            }

            is FlightExtraClickEvent.OnCarClicked -> {
                TealiumTracker.trackAction(
                    analyticsManager,
                    TrackingScreen.TRIP_DETAILS,
                    AnalyticsEvent.TRIP_DETAILS_FLIGHT_EXTRA_CAR_HIRE,
                    analyticsParams.value
                )
                router?.openDeepLink(flightExtrasUIEvent.link)
            }

            is FlightExtraClickEvent.OnInsuranceClicked -> {
                TealiumTracker.trackAction(
                    analyticsManager,
                    TrackingScreen.TRIP_DETAILS,
                    AnalyticsEvent.TRIP_DETAILS_FLIGHT_EXTRA_TRAVEL_INSURANCE,
                    analyticsParams.value
                )
                router?.openSupportLink(flightExtrasUIEvent.link)
            }

            is FlightExtraClickEvent.OnClimateClicked -> {
                TealiumTracker.trackAction(
                    analyticsManager,
                    TrackingScreen.TRIP_DETAILS,
                    AnalyticsEvent.TRIP_DETAILS_FLIGHT_EXTRA_CLIMATE_ACTION,
                    analyticsParams.value
                )
                router?.openSsoLink(flightExtrasUIEvent.link)
            }
        }
    }

    /**
     * Tracks the manage action and asks the router to refresh. Unlike refresh below, it does not
     * touch refreshTrigger.
     */
    fun onManageClicked() {
        TealiumTracker.trackAction(
            analyticsManager,
            TrackingScreen.TRIP_DETAILS,
            AnalyticsEvent.TRIP_DETAILS_MANAGE,
            analyticsParams.value
        )
        router?.refresh()
    }

    /**
     * Pull-to-refresh entry point: it tracks the action, then bumps refreshTrigger so that
     * tripFlow restarts. For example, 3 becomes 4. If another caller wrote 4 first, compareAndSet
     * fails and the loop retries, reading 4 and writing 5, so no increment is lost.
     */
    fun refresh() {
        viewModelScope.launch {
            TealiumTracker.trackAction(
                analyticsManager,
                TrackingScreen.TRIP_DETAILS,
                AnalyticsEvent.TRIP_DETAILS_PULL_TO_REFRESH,
                analyticsParams.value
            )
            // Atomically increments the refresh counter
            while (true) {
                val value = refreshTrigger.value
                if (refreshTrigger.compareAndSet(value, value + 1)) break
            }
        }
    }

    /**
     * Hands the launcher to the interactor, which passes it on to the aircraft network service.
     */
    fun requestPermission(launcher: ActivityResultLauncher<Array<String>>) {
        interactor.requestPermissions(launcher)
    }

    /**
     * Sheet handling runs in a coroutine owned by viewModelScope, so it is cancelled when the view
     * model is cleared.
     */
    fun onSheetEvent(
        sheetUIEvents: JourneyBottomSheetAction,
        bookingAction: BookingAction
    ) {
        viewModelScope.launch(
            block = ActionHandlerLambda(sheetUIEvents, this, bookingAction)
        )
    }

    /**
     * Writing to saved state updates destinationIdentifier, which tripDetailsState combines. The
     * choice also survives process recreation.
     */
    fun setCurrentTab(identifier: String) {
        savedStateHandle["destinationIdentifier"] = identifier
    }

    /**
     * Only records an expand or a collapse analytics action; it changes no state in this class.
     */
    fun setExpandAnalytics(toExpand: Boolean) {
        if (toExpand) {
            TealiumTracker.trackAction(
                analyticsManager,
                TrackingScreen.TRIP_DETAILS,
                AnalyticsEvent.TRIP_DETAILS_EXPAND,
                analyticsParams.value
            )
        } else {
            TealiumTracker.trackAction(
                analyticsManager,
                TrackingScreen.TRIP_DETAILS,
                AnalyticsEvent.TRIP_DETAILS_COLLAPSE,
                analyticsParams.value
            )
        }
    }

    /**
     * Launches JourneyDetailsLoader with the sheet flag, this view model and the optional booking
     * reference and identifier. Both optional values default to null.
     */
    fun setFlightDetails(
        showSheet: Boolean,
        passengerNameRecord: String? = null,
        identifier: String? = null
    ) {
        viewModelScope.launch(
            block = JourneyDetailsLoader(showSheet, this, passengerNameRecord, identifier)
        )
    }

    fun setLocalFetchOnly(localFetchOnly: Boolean) {
        this.localFetchOnly = localFetchOnly
    }

    fun onShowSheet(showSheet: PriorityListState) {
        viewModelScope.launch(
            block = PriorityListStateCollector(showSheet, this)
        )
    }

    /**
     * Passing null detaches the router. Later events are then tracked but not navigated.
     */
    fun setRouter(router: NavigationCallbacks?) {
        this.router = router
    }

    /**
     * Tracks the completion under the dashboard check-in event while still reporting the
     * trip-details screen.
     */
    fun onCheckInComplete() {
        TealiumTracker.trackAction(
            analyticsManager,
            TrackingScreen.TRIP_DETAILS,
            AnalyticsEvent.DASHBOARD_CHECKIN_COMPLETE,
            analyticsParams.value
        )
    }

    fun trackTabClick() {
        TealiumTracker.trackAction(
            analyticsManager,
            TrackingScreen.TRIP_DETAILS,
            AnalyticsEvent.TRIP_DETAILS_JOURNEY_TAB,
            analyticsParams.value
        )
    }

    /**
     * Launches RequestCollectLambda with the booking reference, this view model and the completion
     * handler. The handler receives a Resource<Unit>.
     */
    fun fetchTripDetails(
        passengerNameRecord: String?,
        completionHandler: (Resource<Unit>) -> Unit
    ) {
        viewModelScope.launch(
            block = RequestCollectLambda(passengerNameRecord, this, completionHandler)
        )
    }

    fun handleAppLinkIntent(intent: Intent) {
        // A missing extra reads as false, so an ordinary intent ends at the last line and clears
        // any earlier app-link check-in.
        val isCheckIn = intent.getBooleanExtra("APP_LINK_CHECK_IN", false)
        if (isCheckIn) {
            val pnr = intent.getStringExtra("passengerNameRecord")
            val lastName = intent.getStringExtra("passengerSurname")
            val port = intent.getStringExtra("port")
            // All three extras are required. If any one is absent, the check-in is cleared rather
            // than built from partial data.
            if (pnr != null && lastName != null && port != null) {
                appLinkCheckIn.value = DeepLinkResult.AppLinkCheckIn(pnr, lastName, port, "")
            } else {
                appLinkCheckIn.value = null
            }
            // Removing the flag makes a second call with the same intent take the non-check-in
            // path and clear appLinkCheckIn, so one link is acted on only once.
            intent.removeExtra("APP_LINK_CHECK_IN")
            return
        }
        appLinkCheckIn.value = null
    }

    /**
     * Delegates to the interactor, which builds the check-in URI through the config store from the
     * click data and the origin code.
     */
    fun buildJourneyUri(data: FlightCardDisplayModel.ItemClickData, originCode: String): Uri {
        return interactor.buildUri(data, originCode)
    }

    /**
     * Public only so tests can call it; otherwise treated as private.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getSelectedTabData(): ClickData? {
        return try {
            // Yields null when the screen is not loaded or has no click-data map.
            val tripDetailsUiState = tripDetailsState.value as? DetailsUiState.Loaded
            val tabUiState = tripDetailsUiState?.data?.clickDataHashMap
            if (tripDetailsUiState != null && tabUiState != null) {
                // getValue throws when the current tab identifier has no entry. The catch below
                // logs that and returns null, so callers treat a missing tab like an unloaded
                // screen.
                tabUiState.getValue(tripDetailsUiState.currentTabIdentifier)
            } else {
                null
            }
        } catch (exception: Exception) {
            remoteLogger.log(LogData.ErrorLogData(JourneyDetailsViewModel::class.java.simpleName, exception))
            null
        }
    }

    /**
     * Collects the interactor's eligibility flow with an ActivityDismissCollector for this
     * activity. That flow sends one value and closes, so collection normally ends on its own; the
     * lifecycle observer cancels it sooner if the activity is destroyed first. An activity that is
     * not a LifecycleOwner gets no observer, and the job then lives until viewModelScope ends.
     */
    fun observeRouterEvents(activity: Activity) {
        val job = viewModelScope.launch {
            interactor.observeEligibility().collect(ActivityDismissCollector(this@JourneyDetailsViewModel, activity))
        }
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                job.cancel()
            }
        })
    }

    /**
     * Bid-to-upgrade needs only the URL carried in the event. The other actions need the selected
     * tab's click data; when getSelectedTabData returns null, they are dropped with no analytics
     * and no navigation.
     */
    fun onTripDetailsUiEvent(uiEvent: JourneyBottomSheetAction) {
        when (uiEvent) {
            is JourneyBottomSheetAction.BidToUpgradeClicked -> {
                TealiumTracker.trackAction(
                    analyticsManager,
                    TrackingScreen.TRIP_DETAILS,
                    AnalyticsEvent.TRIP_DETAILS_UPGRADE_BID,
                    analyticsParams.value
                )
                router?.openBidToUpgrade(uiEvent.url)
            }

            else -> {
                getSelectedTabData()?.let { data ->
                    when (uiEvent) {
                        is JourneyBottomSheetAction.ChangeBookingClicked -> {
                            TealiumTracker.trackAction(
                                analyticsManager,
                                TrackingScreen.TRIP_DETAILS,
                                AnalyticsEvent.TRIP_DETAILS_MANAGE_EDIT_TRIP,
                                analyticsParams.value
                            )
                            router?.onLinkClicked(data)
                        }

                        is JourneyBottomSheetAction.DeleteBookingClicked -> {
                            TealiumTracker.trackAction(
                                analyticsManager,
                                TrackingScreen.TRIP_DETAILS,
                                AnalyticsEvent.TRIP_DETAILS_MANAGE_DELETE_TRIP,
                                analyticsParams.value
                            )
                            router?.onTileClicked(data)
                        }

                        is JourneyBottomSheetAction.UpgradeWithPointsClicked -> {
                            TealiumTracker.trackAction(
                                analyticsManager,
                                TrackingScreen.TRIP_DETAILS,
                                AnalyticsEvent.TRIP_DETAILS_UPGRADE_POINTS_UPGRADE,
                                analyticsParams.value
                            )
                            router?.onCardClicked(data)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Check-in and boarding-pass clicks are tracked under the deep-link screen while an app-link
     * check-in is pending, and under trip details otherwise. FAQ and partner-airline links
     * navigate without any analytics.
     */
    fun onFlightCardClickEvent(flightCardUiEvent: JourneyDetailsEvent) {
        when (flightCardUiEvent) {
            is JourneyDetailsEvent.CheckInClicked -> {
                if (appLinkCheckIn.value == null) {
                    TealiumTracker.trackAction(
                        analyticsManager,
                        TrackingScreen.TRIP_DETAILS,
                        AnalyticsEvent.TRIP_DETAILS_CHECKIN,
                        analyticsParams.value
                    )
                } else {
                    TealiumTracker.trackAction(
                        analyticsManager,
                        TrackingScreen.DEEPLINK, AnalyticsEvent.APP_LINK_CHECK_IN, analyticsParams.value
                    )
                }
                // Both check-in variants go through dispatchToTab, which needs a loaded state to
                // find the tab to open.
                dispatchToTab(flightCardUiEvent.data)
            }

            is JourneyDetailsEvent.CheckInRemainingGuestsClicked -> {
                TealiumTracker.trackAction(
                    analyticsManager,
                    TrackingScreen.TRIP_DETAILS,
                    AnalyticsEvent.TRIP_DETAILS_REMAINING_CHECK_IN_GUESTS,
                    analyticsParams.value
                )
                dispatchToTab(flightCardUiEvent.data)
            }

            is JourneyDetailsEvent.OnFAQLinkClicked -> {
                router?.showOnboardInfo(
                    flightCardUiEvent.data
                )
            }

            // QatarCheckInClicked is matched as a single object rather than with is. It tracks the
            // action, then dismisses through the router.
            JourneyDetailsEvent.QatarCheckInClicked -> {
                TealiumTracker.trackAction(
                    analyticsManager,
                    TrackingScreen.TRIP_DETAILS,
                    AnalyticsEvent.TRIP_DETAILS_CHECK_IN_QR,
                    analyticsParams.value
                )
                router?.dismiss()
            }

            is JourneyDetailsEvent.OnPartnerAirlineInfoLinkClicked -> {
                router?.openInBrowser(
                    flightCardUiEvent.data, false
                )
            }

            is JourneyDetailsEvent.BoardingPassClicked -> {
                if (appLinkCheckIn.value == null) {
                    TealiumTracker.trackAction(
                        analyticsManager,
                        TrackingScreen.TRIP_DETAILS,
                        AnalyticsEvent.TRIP_DETAILS_BOARDINGPASS,
                        analyticsParams.value
                    )
                } else {
                    TealiumTracker.trackAction(
                        analyticsManager,
                        TrackingScreen.DEEPLINK, AnalyticsEvent.APP_LINK_CHECK_IN, analyticsParams.value
                    )
                }
                router?.showOnboardOffer(
                    flightCardUiEvent.data
                )
            }

            is JourneyDetailsEvent.OnFlightMenuListItemClicked -> {
                // Each item type tracks its own action before routing. SEATS_V2 routes without
                // analytics, and item types not listed here do nothing.
                when (flightCardUiEvent.itemType) {
                    FlightMenuListItemDisplayModel.ItemType.SEATS -> {
                        TealiumTracker.trackAction(
                            analyticsManager,
                            TrackingScreen.TRIP_DETAILS,
                            AnalyticsEvent.TRIP_DETAILS_SELECT_SEAT,
                            analyticsParams.value
                        )

                        router?.showTripDetails(
                            flightCardUiEvent.data,
                        )
                    }

                    FlightMenuListItemDisplayModel.ItemType.SEATS_V2 -> {
                        router?.showItinerary(
                            flightCardUiEvent.data,
                        )
                    }

                    FlightMenuListItemDisplayModel.ItemType.UPGRADE -> {
                        TealiumTracker.trackAction(
                            analyticsManager,
                            TrackingScreen.TRIP_DETAILS,
                            AnalyticsEvent.TRIP_DETAILS_BUSINESS_UPGRADE,
                            analyticsParams.value
                        )

                        router?.showFlightInfo(
                            flightCardUiEvent.data,
                        )
                    }

                    FlightMenuListItemDisplayModel.ItemType.ONBOARD_NETWORK -> {
                        TealiumTracker.trackAction(
                            analyticsManager,
                            TrackingScreen.TRIP_DETAILS,
                            AnalyticsEvent.TRIP_DETAILS_ONBOARD_NETWORK,
                            analyticsParams.value
                        )

                        // Only NOT_CONNECTED and PERMISSION_REQUIRED navigate. Any other status,
                        // or null data, leaves the click tracked but not routed. Both branches
                        // pass the status name as text.
                        when (flightCardUiEvent.data?.onboardNetworkStatus) {
                            ConnectionStatus.NOT_CONNECTED -> {
                                router?.hideOnboardNetworkStatus(
                                    flightCardUiEvent.data?.onboardNetworkStatus.toString(),
                                )
                            }

                            ConnectionStatus.PERMISSION_REQUIRED -> {
                                router?.showOnboardNetworkStatus(
                                    flightCardUiEvent.data?.onboardNetworkStatus.toString(),
                                )
                            }

                            else -> {}
                        }
                    }

                    FlightMenuListItemDisplayModel.ItemType.IN_FLIGHT_ENTERTAINMENT -> {
                        TealiumTracker.trackAction(
                            analyticsManager,
                            TrackingScreen.TRIP_DETAILS,
                            AnalyticsEvent.TRIP_DETAILS_ENTERTAINMENT,
                            analyticsParams.value
                        )

                        // If data is null, the router receives the text "null", because Kotlin's
                        // toString on a null reference yields that string.
                        router?.showOnboardNetworkError(
                            flightCardUiEvent.data?.onboardNetworkStatus.toString()
                        )
                    }

                    FlightMenuListItemDisplayModel.ItemType.MENU -> {
                        TealiumTracker.trackAction(
                            analyticsManager,
                            TrackingScreen.TRIP_DETAILS,
                            AnalyticsEvent.TRIP_DETAILS_FOOD_MENU,
                            analyticsParams.value
                        )

                        router?.showNetworkMessage(
                            flightCardUiEvent.data?.onboardNetworkStatus.toString()
                        )
                    }

                    FlightMenuListItemDisplayModel.ItemType.BAGGAGE_TRACKING -> {
                        TealiumTracker.trackAction(
                            analyticsManager,
                            TrackingScreen.TRIP_DETAILS,
                            AnalyticsEvent.TRIP_DETAILS_TRACK_BAGGAGE,
                            analyticsParams.value
                        )

                        // Baggage tracking sends two actions, the trip-details one above and this
                        // flight-card one, both with the same parameter map.
                        TealiumTracker.trackAction(
                            analyticsManager,
                            TrackingScreen.SCREEN_JOURNEY_FLIGHTCARD,
                            AnalyticsEvent.JOURNEY_FLIGHTCARD_TRACKBAGGAE,
                            analyticsParams.value
                        )

                        router?.showBookingDetails(
                            flightCardUiEvent.data
                        )
                    }

                    FlightMenuListItemDisplayModel.ItemType.GUESTS -> {
                        TealiumTracker.trackAction(
                            analyticsManager,
                            TrackingScreen.TRIP_DETAILS,
                            AnalyticsEvent.TRIP_DETAILS_GUESTS,
                            analyticsParams.value
                        )

                        // Guests open only when the state is loaded. The router gets the selected
                        // tab's click data, which may be null, and whether the trip is in the
                        // past.
                        val tripUiState = tripDetailsState.value as? DetailsUiState.Loaded

                        tripUiState?.data?.let { current ->
                            router?.onTripClicked(
                                getSelectedTabData(),
                                current.isPastTrip,
                            )
                        }
                    }

                    FlightMenuListItemDisplayModel.ItemType.FLIGHT_DETAILS -> {
                        TealiumTracker.trackAction(
                            analyticsManager,
                            TrackingScreen.TRIP_DETAILS,
                            AnalyticsEvent.TRIP_DETAILS_FLIGHT_DETAILS,
                            analyticsParams.value
                        )

                        router?.showBookingSummary(
                            flightCardUiEvent.data
                        )
                    }

                    FlightMenuListItemDisplayModel.ItemType.STAFF_PRIORITY_LIST -> {
                        TealiumTracker.trackAction(
                            analyticsManager,
                            TrackingScreen.TRIP_DETAILS,
                            AnalyticsEvent.TRIP_DETAILS_PRIORITY_LIST,
                            analyticsParams.value
                        )

                        router?.showBoardingPass(
                            flightCardUiEvent.data,
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    // Opens the tab that contains the selected identifier or matches the app-link check-in
    private fun dispatchToTab(data: FlightCardDisplayModel.ItemClickData?) {
        // Example: with current tab B and tabs whose identifier lists are [A] and [B, C], the
        // second tab opens. The test runs tab by tab in order, so an earlier tab whose origin code
        // equals a pending app-link port, such as AAA, wins over a later tab holding the
        // identifier.
        val tripUiState = tripDetailsState.value as? DetailsUiState.Loaded
        if (tripUiState != null) {
            val openTab = tripUiState.data.journeys.journeyHeaderItems.firstOrNull { tab ->
                if (tab.identifierList.contains(tripUiState.currentTabIdentifier)) {
                    true
                } else {
                    val checkIn = appLinkCheckIn.value
                    checkIn != null && tab.originCode == checkIn.port
                }
            }
            if (openTab != null) {
                router?.let {
                    // The method returns only after handing the data and origin code to the
                    // router. Every other path, including a missing router, reaches the error log
                    // below.
                    it.showOnboardOfferForOrigin(data, openTab.originCode)
                    return
                }
            }
        }
        remoteLogger.log(
            LogData.ErrorLogData(JourneyDetailsViewModel::class.java.simpleName, Exception("Tab identifier not found"))
        )
    }
}

/**
 * Holds the services the journey screen needs and owns the analytics parameter map that the view
 * model exposes. Callback-based trip-service calls are wrapped in callbackFlow, and the Rx
 * departure load is awaited inside a coroutine.
 */
class JourneyDetailsInteractor internal constructor(
    private val remoteLogger: RemoteLogger,
    internal val tripService: TripSyncManager,
    internal val resources: Resources,
    internal val context: Context,
    internal val config: AppConfigStore,
    internal val urlConfig: NavigationLinks,
    private val inAppReviewService: ReviewPrompt,
    private val aircraftNetworkService: NetworkRequestBuilder,
    internal val baggageTrackingService: BaggageTrackingRules,
    internal val departureManager: ReservationTripLoader,
    internal val mishandledBaggageService: com.raltevo.android.vhbuildertools.mishandledbaggage.MishandledBaggageRepository,
    internal val mBoxExperimentService: ExperimentFetcher,
    internal val profileSummary: ProfilePreferences.MemberPreferences,
    private val flightCardMenuListTransformer: FlightMenuBuilder,
    internal val flightContextDataTransformer: FlightAnalyticsMapper,
    internal val journeyDetailsTransformer: JourneyDetailsMapper
) {
    /**
     * The promo content types requested from the experiment service for a flight card.
     */
    internal val flightCardTypes = listOf(
        PromoBanner.UpdateFlightCardListItem,
        PromoBanner.LiteFarePromo,
        PromoBanner.ChipForPerks,
        PromoBanner.UpgradeBannerPromo,
        PromoBanner.FlightExtras
    )

    /**
     * Builds the cards for one itinerary. It first computes analytics context from the member
     * tier, the trip and the itinerary. On a first fetch it emits the base card at once, so the
     * screen has content while experiments load. It then fetches experiments and emits whatever
     * TripDetailsCollectFlow produces from them; later fetches skip the base card.
     */
    private fun flightCardsFlow(
        reservationTrip: Trip,
        itinerary: Trip.Itinerary,
        onboardNetworkStatus: ConnectionStatus,
        defaultFlightCardBagsCta: String,
        isFirstFetch: Boolean,
        flightCardFlags: FlightCardFlags
    ): Flow<JourneyDetailsDataModel> {
        return flow {
            val contextData = flightContextDataTransformer.getVelocityTierParams(
                tier = profileSummary.tierKindAtEnd?.name.orEmpty(),
                trip = reservationTrip,
                itinerary = itinerary
            )
            if (isFirstFetch) {
                emit(
                    buildFlightCard(
                        reservationTrip,
                        onboardNetworkStatus,
                        defaultFlightCardBagsCta,
                        flightCardFlags
                    )
                )
            }
            // The context is converted to a map with nullable keys and values for the experiment
            // call. Each returned type and content is resolved against this trip and itinerary.
            val experiments = mBoxExperimentService.fetchExperiments(flightCardTypes, contextData.toMap<String?, String?>()) { type, content ->
                ExperimentContentResolver.resolveContent(reservationTrip, itinerary, type, content)
            }
            emitAll(
                TripDetailsCollectFlow(
                    experiments,
                    this@JourneyDetailsInteractor,
                    reservationTrip,
                    onboardNetworkStatus,
                    defaultFlightCardBagsCta,
                    flightCardFlags
                )
            )
        }
    }

    /**
     * Builds a card with no experiment content. The header model takes the booking reference, the
     * trip's ssrs, resources, the bags label and the flags. The journey list is built from the
     * trip, the baggage rules, the network status and the config.
     */
    internal fun buildFlightCard(
        reservationTrip: Trip,
        onboardNetworkStatus: ConnectionStatus,
        defaultFlightCardBagsCta: String,
        flightCardFlags: FlightCardFlags
    ): JourneyDetailsDataModel {
        return journeyDetailsTransformer.buildHeaderModel(
            passengerNameRecord = reservationTrip.passengerNameRecord,
            journeyList = journeyDetailsTransformer.buildJourneyList(
                trip = reservationTrip,
                baggageTrackingService = baggageTrackingService,
                onboardNetworkStatus = onboardNetworkStatus,
                config = config
            ),
            ssrs = reservationTrip.ssrs,
            resources = resources,
            context = context,
            bagsItemTitle = defaultFlightCardBagsCta,
            flightCardFlags = flightCardFlags
        )
    }

    /**
     * Watches the stored trip and drops nulls. Each trip is folded with the previous fold value
     * through TripChangeCheck, starting from (null, isRefresh). For each fold value, the analytics
     * map is refreshed and, when the trip is present, that trip's card flow is emitted;
     * transformLatest cancels the card flow of a superseded value.
     */
    fun observeFlightCards(
        passengerNameRecord: String,
        destinationIdentifier: String?,
        isRefresh: Boolean,
        flightCardFlags: FlightCardFlags
    ): Flow<JourneyDetailsDataModel> {
        return observeTrip(passengerNameRecord)
            .filterNotNull()
            .runningFold(Pair<Trip?, Boolean>(null, isRefresh), TripChangeCheck())
            .transformLatest { (reservationTrip, isFirstFetch) ->
                updateTripState(reservationTrip)
                if (reservationTrip != null) {
                    emitAll(
                        createFlightCardFlowForTrip(
                            reservationTrip = reservationTrip,
                            destinationIdentifier = destinationIdentifier,
                            isFirstFetch = isFirstFetch,
                            flightCardFlags = flightCardFlags
                        )
                    )
                }
            }
    }

    /**
     * The bags label is read from resources on each call. When no destination is given, or no
     * itinerary has that identifier, a single base card is emitted and no experiments are fetched.
     * The network status is sampled once here, so later changes only show up on a new call.
     */
    internal fun createFlightCardFlowForTrip(
        reservationTrip: Trip,
        destinationIdentifier: String?,
        isFirstFetch: Boolean,
        flightCardFlags: FlightCardFlags
    ): Flow<JourneyDetailsDataModel> {
        val defaultFlightCardBagsCta = resources.getString(ResourceIds.bags_card_message)
        val itinerary = destinationIdentifier?.let { destIdentifier ->
            reservationTrip.itineraries.find { it.identifier == destIdentifier }
        }

        val onboardNetworkStatus = getNetworkState()

        return if (itinerary != null) {
            flightCardsFlow(
                reservationTrip,
                itinerary,
                onboardNetworkStatus,
                defaultFlightCardBagsCta,
                isFirstFetch,
                flightCardFlags
            )
        } else {
            val flightCardModel = buildFlightCard(
                reservationTrip,
                onboardNetworkStatus,
                defaultFlightCardBagsCta,
                flightCardFlags
            )
            flowOf(flightCardModel)
        }
    }

    /**
     * A failed connection check becomes null through getOrNull and is passed to the transformer
     * along with the permission state.
     */
    private fun getNetworkState(): ConnectionStatus {
        val permissionState = aircraftNetworkService.getPermissionStatus()
        val connectionState = aircraftNetworkService.checkConnected()
        return flightCardMenuListTransformer.toOnboardNetworkStatus(permissionState, connectionState.getOrNull())
    }

    fun startInAppReview(activity: Activity) {
        inAppReviewService.requestReview(activity)
    }

    fun requestPermissions(launcher: ActivityResultLauncher<Array<String>>) {
        aircraftNetworkService.requestPermissions(launcher)
    }

    /**
     * Runs the Rx load on the IO dispatcher and the IO scheduler, then waits for its last item.
     * Any exception yields null, including an empty stream, which awaitLast reports as
     * NoSuchElementException.
     */
    @SuppressLint("CheckResult")
    suspend fun fetchDeparture(pnr: String): com.raltevo.android.vhbuildertools.flightcard3.Resource<Nothing>? {
        return withContext(Dispatchers.IO) {
            try {
                departureManager.loadTrip(pnr).subscribeOn(Schedulers.io()).awaitLast()
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Rebuilds the analytics parameters from the trip, or from null, using the flight-type key
     * shown. The view model reads the result through observableStateMap.
     */
    fun updateTripState(trip: Trip?) {
        mutableStateMap.value = trip.buildFlightContext("trip.flightType", flightContextDataTransformer)
    }

    /**
     * Maps each stored trip through LocalTripLoader. The result may be null, and
     * observeFlightCards filters those values out.
     */
    private fun observeTrip(passengerNameRecord: String): Flow<Trip?> =
        tripService.observeTrip(passengerNameRecord).map(LocalTripLoader())

    /**
     * Starts as an empty map until updateTripState assigns one.
     */
    private val mutableStateMap = MutableStateFlow(hashMapOf<String, String>())
    val observableStateMap = mutableStateMap.asStateFlow()

    /**
     * One-shot check. It runs the itinerary query and sends true only if the second part of the
     * first result matches TripItineraryPredicate.departingWithin(24) measured from now. An empty
     * list or a failed query sends false. close ends the flow after that single value, and
     * awaitClose keeps the producer open until then.
     */
    fun observeEligibility(): Flow<Boolean> {
        return callbackFlow {
            tripService.executeQuery(
                query = ItinerarySelectorImpl(),
                completionHandler = { result ->
                    result.getOrNull()?.let { list ->
                        list.firstOrNull()?.let {
                            trySend(
                                TripItineraryPredicate.departingWithin(
                                    24.toLong(),
                                    ofDate = ZonedDateTime.now()
                                ).matches(it.second)
                            )
                        } ?: kotlin.run {
                            trySend(false)
                        }
                    } ?: kotlin.run {
                        trySend(false)
                    }
                    close()
                }
            )

            awaitClose()
        }
    }

    /**
     * Sends the delete result once and removes mishandled-baggage records for the booking only on
     * success. It then closes, so collectors get exactly one value.
     */
    fun removeTrip(passengerNameRecord: String): Flow<Result<Unit>> = callbackFlow {
        tripService.deleteTrip(passengerNameRecord) { result ->
            trySend(result)
            if (result.isSuccess) {
                mishandledBaggageService.removeByPnr(passengerNameRecord)
            }
            close()
        }
        awaitClose()
    }

    /**
     * Logs any failure under this class's name and returns the Result unchanged, leaving callers
     * to decide how to react.
     */
    suspend fun verifyTrip(passengerNameRecord: String, surname: String): Result<Unit> {
        val result = tripService.suspendFetchRemoteTrip(passengerNameRecord, surname)
        result.exceptionOrNull()?.let {
            remoteLogger.log(
                LogData.ErrorLogData(
                    this::class.java.simpleName,
                    it
                )
            )
        }
        return result
    }

    /**
     * Builds the check-in URI through the config store from the click data's fields and the given
     * origin code.
     */
    fun buildUri(
        data: FlightCardDisplayModel.ItemClickData,
        originCode: String
    ): Uri {
        return config.buildCheckInUri(
            data.recordLocator.toString(),
            data.surname.toString(),
            originCode,
            data.icmpId,
            data.screenId,
        )
    }

    /**
     * Queries the trip service for the booking and flight, throwing through getOrThrow if the
     * query fails. It then takes the second part of the result and maps it in two steps: first a
     * details model, then the bottom-sheet list.
     */
    suspend fun fetchFlightList(
        pnr: String,
        flightId: String,
    ): List<FlightDetailsBottomSheetDisplayModel> {
        return FlightDetailsMapper.buildDetailsModel(
            pnr,
            tripService.suspendExecuteQuery(
                ItineraryFinder(
                    pnr,
                    flightId,
                )
            ).getOrThrow().second,
            resources
        ).let {
            FlightDetailsMapper.buildFlightDetails(it, resources)
        }
    }
}
