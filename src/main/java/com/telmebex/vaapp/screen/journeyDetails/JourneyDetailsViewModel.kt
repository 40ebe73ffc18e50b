package com.telmebex.vaapp.screen.journeyDetails

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.isLiteFare
import com.raltevo.android.vhbuildertools.checkin.FlightMenuBuilder
import com.raltevo.android.vhbuildertools.checkin.ExperimentContentResolver
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.flightdetails.FlightDetailsMapper
import com.raltevo.android.vhbuildertools.flightdetails2.FlightDetailsBottomSheetDisplayModel
import com.raltevo.android.vhbuildertools.network.NetworkRequestBuilder
import com.raltevo.android.vhbuildertools.itinerary2.TripItineraryPredicate
import com.raltevo.android.vhbuildertools.itinerary2.ItineraryFinder
import com.raltevo.android.vhbuildertools.tripsearch.FlightQuery
import com.raltevo.android.vhbuildertools.logging.LogData
import io.reactivex.schedulers.Schedulers
import com.raltevo.android.vhbuildertools.review.ReviewPrompt
import com.raltevo.android.vhbuildertools.network.NetworkState
import com.raltevo.android.vhbuildertools.adobetarget.ExperimentFetcher
import com.raltevo.android.vhbuildertools.adobetarget2.PromoBanner
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.raltevo.android.vhbuildertools.journeydetails.JourneyDetailsMapper
import com.raltevo.android.vhbuildertools.baggage4.BaggageTrackingRules
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyDetailsDataModel
import kotlinx.coroutines.channels.awaitClose
import com.raltevo.android.vhbuildertools.trips.ReservationTripLoader
import kotlinx.coroutines.flow.Flow
import com.raltevo.android.vhbuildertools.ah.H
import com.raltevo.android.vhbuildertools.ah.L
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import com.raltevo.android.vhbuildertools.ah.transformLatest
import com.raltevo.android.vhbuildertools.ah.y
import kotlinx.coroutines.rx2.await
import com.raltevo.android.vhbuildertools.analytics9.FlightAnalyticsMapper
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import com.raltevo.android.vhbuildertools.resource.Resource
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardFlags
import com.raltevo.android.vhbuildertools.config.NavigationLinks
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager
import java.time.ZonedDateTime
import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.G9.d
import com.raltevo.android.vhbuildertools.Lc.g0
import com.raltevo.android.vhbuildertools.Xg.K
import com.raltevo.android.vhbuildertools.ah.N
import com.raltevo.android.vhbuildertools.ah.g
import com.raltevo.android.vhbuildertools.ah.i
import com.raltevo.android.vhbuildertools.ah.x
import com.raltevo.android.vhbuildertools.tealium.b
import com.raltevo.android.vhbuildertools.tracking2.a
import com.raltevo.android.vhbuildertools.tracking2.c
import java.util.HashMap

class JourneyDetailsViewModel(
    private val savedStateHandle: SavedStateHandle,
    internal val remoteLogger: com.raltevo.android.vhbuildertools.B9.a,
    internal val analyticsManager: com.raltevo.android.vhbuildertools.g9.c,
    internal val interactor: JourneyDetailsInteractor,
    private val featureFlagService: com.raltevo.android.vhbuildertools.K8.b
) : ViewModel() {

    internal var localFetchOnly = false
    private var router: com.raltevo.android.vhbuildertools.ae.m? = null
    /**
     * These read the saved state, so values survive process death. The PNR and destination default
     * to the empty string, while the surname stays null until it is set.
     */
    internal val passengerNameRecord: L<String> = savedStateHandle.getStateFlow("passengerNameRecord", "")
    internal val passengerLastName: L<String?> = savedStateHandle.getStateFlow("passengerSurname", null)
    internal val destinationIdentifier: L<String> = savedStateHandle.getStateFlow("destinationIdentifier", "")
    internal val isLoading: x<Boolean> = N.a(false)
    internal val refreshTrigger: x<Int> = N.a(0)
    private val parameters: L<HashMap<String, String>> = interactor.getAnalyticsParams()

    /**
     * Both flags start as false and are shared eagerly-or-lazily per the given strategy. Until a
     * real value arrives, the flight cards render as if the feature were off.
     */
    private val isAndroid16InsetsEnabled: L<Boolean> = i.M(
        RefreshingFlagFlow(featureFlagService.c(com.raltevo.android.vhbuildertools.L8.a.a.d.c)),
        viewModelScope,
        H.a.d(),
        false
    )

    private val fullTimeDestinationEnabled: L<Boolean> = i.M(
        TrueFlagFlow(featureFlagService.c(com.raltevo.android.vhbuildertools.L8.a.a.e.c)),
        viewModelScope,
        H.a.d(),
        false
    )

    /**
     * This emits only once both flag flows have emitted, and both have an initial false, so the
     * first card flags reflect both features disabled.
     */
    internal val flightCardFlags: g<com.raltevo.android.vhbuildertools.xe.b> = i.m(
        isAndroid16InsetsEnabled,
        fullTimeDestinationEnabled,
        CombineFlagsLambda()
    )

    // Combines the journey, the selected destination and the loading flag into the screen state
    private val tripDetails: L<DetailsUiState> = i.M(
        i.l(
            tripFlow(),
            i.J(destinationIdentifier) { identifier ->
                if (identifier == null) {
                    // A null identifier is logged, not thrown, and the value still flows into the
                    // combine, so the screen state keeps updating.
                    remoteLogger.d(
                        d.d(
                            JourneyDetailsViewModel::class.java.simpleName,
                            NullTripDetailsTabIdentifierException()
                        )
                    )
                }
            },
            isLoading,
            ResultBuilderLambda()
        ),
        viewModelScope,
        H.a.b(5_000L),
        DetailsUiState.Loading
    )

    private val appLinkCheckIn = N.a<g0.a?>(null)
    private val journeyDetailsState = N.a<JourneyDetailsState>(JourneyDetailsState.HideState)
    private val headerState =
        N.a<JourneyPanelState>(JourneyPanelState.Hide(com.raltevo.android.vhbuildertools.Zd.a.NONE))
    private val showSheetState = N.a<PriorityListState>(PriorityListState.Hide)

    private fun tripFlow(): g<com.raltevo.android.vhbuildertools.Zd.d> {
        // Each new refreshTrigger value replaces the previous journey flow, so an in-flight load
        // for an older trigger is abandoned.
        return i.P(refreshTrigger, JourneyFlowLambda(this))
    }

    internal fun loadJourney(pnr: String, lastName: String?) {
        // isLoading is set before the refresh and cleared after it, so the loading part of the
        // screen state covers both calls. The retrieve step runs only when a surname is known, and
        // its failure is only logged while loading still ends.
        com.raltevo.android.vhbuildertools.Xg.i.d(viewModelScope) {
            isLoading.emit(true)
            interactor.refreshJourney(pnr)
            if (lastName != null) {
                interactor.retrieveJourney(pnr, lastName).onFailure {
                    remoteLogger.d(d.d(K::class.java.simpleName, it))
                }
            }
            isLoading.emit(false)
        }
    }

    fun onFlightExtrasEvent(flightExtrasUIEvent: com.raltevo.android.vhbuildertools.He.d) {
        when (flightExtrasUIEvent) {
            is com.raltevo.android.vhbuildertools.He.d.c -> {
                b.b(
                    analyticsManager,
                    c.TRIP_DETAILS,
                    a.TRIP_DETAILS_FLIGHT_EXTRA_HOTELS,
                    parameters.value
                )
                // Analytics is recorded before navigation, so the event is sent even when no
                // router is set and the call is a no-op.
                router?.q(flightExtrasUIEvent.a())
            }

            is com.raltevo.android.vhbuildertools.He.d.a -> {
                b.b(
                    analyticsManager,
                    c.TRIP_DETAILS,
                    a.TRIP_DETAILS_FLIGHT_EXTRA_CAR_HIRE,
                    parameters.value
                )
                router?.u(flightExtrasUIEvent.a())
            }

            is com.raltevo.android.vhbuildertools.He.d.d -> {
                b.b(
                    analyticsManager,
                    c.TRIP_DETAILS,
                    a.TRIP_DETAILS_FLIGHT_EXTRA_TRAVEL_INSURANCE,
                    parameters.value
                )
                router?.x(flightExtrasUIEvent.a())
            }

            is com.raltevo.android.vhbuildertools.He.d.b -> {
                b.b(
                    analyticsManager,
                    c.TRIP_DETAILS,
                    a.TRIP_DETAILS_FLIGHT_EXTRA_CLIMATE_ACTION,
                    parameters.value
                )
                router?.s(flightExtrasUIEvent.a())
            }
        }
    }

    fun onManageClicked() {
        b.b(
            analyticsManager,
            c.TRIP_DETAILS,
            a.TRIP_DETAILS_MANAGE,
            parameters.value
        )
        router?.p()
    }

    fun onPullToRefresh() {
        com.raltevo.android.vhbuildertools.Xg.i.d(viewModelScope) {
            b.b(
                analyticsManager,
                c.TRIP_DETAILS,
                a.TRIP_DETAILS_PULL_TO_REFRESH,
                getAnalyticsParams().value
            )
            // Atomically increments the refresh counter
            while (true) {
                val value = refreshTrigger.value
                // The loop retries a compare-and-set until no concurrent increment intervenes, so
                // two quick pulls each bump the counter once. Every change of the value restarts
                // tripFlow, which is what actually reloads the journey.
                if (refreshTrigger.i(value, value + 1)) break
            }
        }
    }

    fun requestPermission(launcher: ActivityResultLauncher<Array<String>>) {
        interactor.requestPermission(launcher)
    }

    fun onSheetEvent(
        sheetUIEvents: com.raltevo.android.vhbuildertools.Zd.b,
        type: com.raltevo.android.vhbuildertools.Zd.a
    ) {
        com.raltevo.android.vhbuildertools.Xg.i.d(
            viewModelScope,
            block = ActionHandlerLambda(sheetUIEvents, this, type)
        )
    }

    fun setDestinationIdentifier(identifier: String) {
        // Writing through the saved state makes destinationIdentifier emit, which recomputes
        // tripDetails with the new selection.
        savedStateHandle["destinationIdentifier"] = identifier
    }

    fun onExpandToggled(toExpand: Boolean) {
        if (toExpand) {
            b.b(
                analyticsManager,
                c.TRIP_DETAILS,
                a.TRIP_DETAILS_EXPAND,
                parameters.value
            )
        } else {
            b.b(
                analyticsManager,
                c.TRIP_DETAILS,
                a.TRIP_DETAILS_COLLAPSE,
                parameters.value
            )
        }
    }

    fun loadAndShowSheet(
        showSheet: Boolean,
        passengerNameRecord: String? = null,
        identifier: String? = null
    ) {
        com.raltevo.android.vhbuildertools.Xg.i.d(
            viewModelScope,
            block = JourneyDetailsLoader(showSheet, this, passengerNameRecord, identifier)
        )
    }

    /**
     * This only records the preference; the shown code does not read it back.
     */
    fun setLocalFetchOnly(localFetchOnly: Boolean) {
        this.localFetchOnly = localFetchOnly
    }

    fun onShowSheet(showSheet: PriorityListState) {
        com.raltevo.android.vhbuildertools.Xg.i.d(
            viewModelScope,
            block = PriorityListStateCollector(showSheet, this)
        )
    }

    /**
     * The router is nullable and every navigation uses a safe call, so events arriving before it
     * is set, or after it is cleared, are dropped.
     */
    fun setRouter(router: com.raltevo.android.vhbuildertools.ae.m?) {
        this.router = router
    }

    fun onCheckInComplete() {
        b.b(
            analyticsManager,
            c.TRIP_DETAILS,
            a.DASHBOARD_CHECKIN_COMPLETE,
            parameters.value
        )
    }

    fun onJourneyTabSelected() {
        b.b(
            analyticsManager,
            c.TRIP_DETAILS,
            a.TRIP_DETAILS_JOURNEY_TAB,
            parameters.value
        )
    }

    fun fetchTripDetails(
        passengerNameRecord: String?,
        completionHandler: (Resource<Unit>) -> Unit
    ) {
        com.raltevo.android.vhbuildertools.Xg.i.d(
            viewModelScope,
            block = RequestCollectLambda(passengerNameRecord, this, completionHandler)
        )
    }

    fun getAppLinkCheckIn(): x<g0.a?> {
        return appLinkCheckIn
    }

    fun handleAppLinkIntent(intent: Intent) {
        val isCheckIn = intent.getBooleanExtra("APP_LINK_CHECK_IN", false)
        if (isCheckIn) {
            val pnr = intent.getStringExtra("passengerNameRecord")
            val lastName = intent.getStringExtra("passengerSurname")
            val port = intent.getStringExtra("port")
            if (pnr != null && lastName != null && port != null) {
                // All three extras are required. If any is missing, the state is cleared instead
                // of holding a partial check-in, and the trailing argument is always the empty
                // string.
                appLinkCheckIn.value = g0.a(pnr, lastName, port, "")
            } else {
                appLinkCheckIn.value = null
            }
            // The flag is removed after the first read so a later call with the same intent, such
            // as after recreation, does not start check-in again. The other extras are left in
            // place.
            intent.removeExtra("APP_LINK_CHECK_IN")
            return
        }
        // Any intent without the check-in flag clears an earlier app-link check-in, so analytics
        // on check-in and boarding-pass taps fall back to the regular trip-details events.
        appLinkCheckIn.value = null
    }

    fun buildJourneyUri(data: com.raltevo.android.vhbuildertools.xe.a.b, originCode: String): Uri {
        return interactor.buildJourneyUri(data, originCode)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getSelectedTabData(): com.raltevo.android.vhbuildertools.Zd.c? {
        return try {
            val tripDetailsUiState = tripDetails.value as? DetailsUiState.Loaded
            val tabUiState = tripDetailsUiState?.journeyDetails?.a()
            if (tripDetailsUiState != null && tabUiState != null) {
                // getValue throws when the selected identifier has no tab entry. The catch turns
                // that into a logged null, so callers treat it like "no tab".
                tabUiState.getValue(tripDetailsUiState.selectedIdentifier)
            } else {
                null
            }
        } catch (exception: Exception) {
            remoteLogger.d(d.d(JourneyDetailsViewModel::class.java.simpleName, exception))
            null
        }
    }

    fun getJourneyScreenState(): x<JourneyDetailsState> {
        return journeyDetailsState
    }

    fun getHeaderState(): x<JourneyPanelState> {
        return headerState
    }

    fun getTripDetailsState(): L<DetailsUiState> {
        return tripDetails
    }

    fun getShowSheetState(): x<PriorityListState> {
        return showSheetState
    }

    fun getAnalyticsParams(): L<HashMap<String, String>> {
        return parameters
    }

    fun observeRouterEvents(activity: Activity) {
        com.raltevo.android.vhbuildertools.Xg.i.d(viewModelScope) {
            // Collection runs in viewModelScope, so it keeps the activity referenced until the
            // ViewModel is cleared.
            interactor.getDismissEvents().collect(ActivityDismissCollector(this@JourneyDetailsViewModel, activity))
        }
    }

    fun onTripDetailsUiEvent(uiEvent: com.raltevo.android.vhbuildertools.Zd.b) {
        when (uiEvent) {
            is com.raltevo.android.vhbuildertools.Zd.b.a -> {
                b.b(
                    analyticsManager,
                    c.TRIP_DETAILS,
                    a.TRIP_DETAILS_UPGRADE_BID,
                    parameters.value
                )
                router?.n(uiEvent.a())
            }

            else -> {
                // Every event except the upgrade bid needs the selected tab, and is silently
                // ignored when none can be resolved.
                getSelectedTabData()?.let { data ->
                    when (uiEvent) {
                        is com.raltevo.android.vhbuildertools.Zd.b.b -> {
                            b.b(
                                analyticsManager,
                                c.TRIP_DETAILS,
                                a.TRIP_DETAILS_MANAGE_EDIT_TRIP,
                                parameters.value
                            )
                            router?.y(data)
                        }

                        is com.raltevo.android.vhbuildertools.Zd.b.d -> {
                            b.b(
                                analyticsManager,
                                c.TRIP_DETAILS,
                                a.TRIP_DETAILS_MANAGE_DELETE_TRIP,
                                parameters.value
                            )
                            router?.v(data)
                        }

                        is com.raltevo.android.vhbuildertools.Zd.b.g -> {
                            b.b(
                                analyticsManager,
                                c.TRIP_DETAILS,
                                a.TRIP_DETAILS_UPGRADE_POINTS_UPGRADE,
                                parameters.value
                            )
                            router?.w(data)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    fun onFlightCardEvent(flightCardUiEvent: com.raltevo.android.vhbuildertools.Zd.e) {
        when (flightCardUiEvent) {
            is com.raltevo.android.vhbuildertools.Zd.e.b -> {
                // A pending app-link check-in makes the tap count as a deep-link check-in event
                // rather than a trip-details one. The same rule applies to the boarding-pass
                // branch below.
                if (appLinkCheckIn.value == null) {
                    b.b(
                        analyticsManager,
                        c.TRIP_DETAILS,
                        a.TRIP_DETAILS_CHECKIN,
                        parameters.value
                    )
                } else {
                    b.b(
                        analyticsManager,
                        c.DEEPLINK, a.APP_LINK_CHECK_IN, parameters.value
                    )
                }
                dispatchToTab(flightCardUiEvent.a())
            }

            is com.raltevo.android.vhbuildertools.Zd.e.c -> {
                b.b(
                    analyticsManager,
                    c.TRIP_DETAILS,
                    a.TRIP_DETAILS_REMAINING_CHECK_IN_GUESTS,
                    parameters.value
                )
                dispatchToTab(flightCardUiEvent.a())
            }

            is com.raltevo.android.vhbuildertools.Zd.e.d -> {
                router?.c(
                    flightCardUiEvent.a()
                )
            }

            com.raltevo.android.vhbuildertools.Zd.e.g -> {
                b.b(
                    analyticsManager,
                    c.TRIP_DETAILS,
                    a.TRIP_DETAILS_CHECK_IN_QR,
                    parameters.value
                )
                router?.g()
            }

            is com.raltevo.android.vhbuildertools.Zd.e.f -> {
                router?.t(
                    flightCardUiEvent.a(), false
                )
            }

            is com.raltevo.android.vhbuildertools.Zd.e.a -> {
                if (appLinkCheckIn.value == null) {
                    b.b(
                        analyticsManager,
                        c.TRIP_DETAILS,
                        a.TRIP_DETAILS_BOARDINGPASS,
                        parameters.value
                    )
                } else {
                    b.b(
                        analyticsManager,
                        c.DEEPLINK, a.APP_LINK_CHECK_IN, parameters.value
                    )
                }
                router?.e(
                    flightCardUiEvent.a()
                )
            }

            is com.raltevo.android.vhbuildertools.Zd.e.e -> {
                when (flightCardUiEvent.b()) {
                    com.raltevo.android.vhbuildertools.Ne.b.c.SEATS -> {
                        b.b(
                            analyticsManager,
                            c.TRIP_DETAILS,
                            a.TRIP_DETAILS_SELECT_SEAT,
                            parameters.value
                        )

                        router?.j(
                            flightCardUiEvent.a(),
                        )
                    }

                    // SEATS_V2 navigates without any analytics event, unlike SEATS.
                    com.raltevo.android.vhbuildertools.Ne.b.c.SEATS_V2 -> {
                        router?.a(
                            flightCardUiEvent.a(),
                        )
                    }

                    com.raltevo.android.vhbuildertools.Ne.b.c.UPGRADE -> {
                        b.b(
                            analyticsManager,
                            c.TRIP_DETAILS,
                            a.TRIP_DETAILS_BUSINESS_UPGRADE,
                            parameters.value
                        )

                        router?.i(
                            flightCardUiEvent.a(),
                        )
                    }

                    com.raltevo.android.vhbuildertools.Ne.b.c.ONBOARD_NETWORK -> {
                        b.b(
                            analyticsManager,
                            c.TRIP_DETAILS,
                            a.TRIP_DETAILS_ONBOARD_NETWORK,
                            parameters.value
                        )

                        // Only the NOT_CONNECTED and PERMISSION_REQUIRED statuses navigate. A null
                        // status or any other status records the analytics event but opens
                        // nothing.
                        when (flightCardUiEvent.a()?.i()) {
                            com.raltevo.android.vhbuildertools.Ne.c.NOT_CONNECTED -> {
                                router?.d(
                                    flightCardUiEvent.a()?.i().toString(),
                                )
                            }

                            com.raltevo.android.vhbuildertools.Ne.c.PERMISSION_REQUIRED -> {
                                router?.b(
                                    flightCardUiEvent.a()?.i().toString(),
                                )
                            }

                            else -> {}
                        }
                    }

                    com.raltevo.android.vhbuildertools.Ne.b.c.IN_FLIGHT_ENTERTAINMENT -> {
                        b.b(
                            analyticsManager,
                            c.TRIP_DETAILS,
                            a.TRIP_DETAILS_ENTERTAINMENT,
                            parameters.value
                        )

                        router?.f(
                            flightCardUiEvent.a()?.i().toString()
                        )
                    }

                    com.raltevo.android.vhbuildertools.Ne.b.c.MENU -> {
                        b.b(
                            analyticsManager,
                            c.TRIP_DETAILS,
                            a.TRIP_DETAILS_FOOD_MENU,
                            parameters.value
                        )

                        router?.l(
                            flightCardUiEvent.a()?.i().toString()
                        )
                    }

                    com.raltevo.android.vhbuildertools.Ne.b.c.BAGGAGE_TRACKING -> {
                        b.b(
                            analyticsManager,
                            c.TRIP_DETAILS,
                            a.TRIP_DETAILS_TRACK_BAGGAGE,
                            parameters.value
                        )

                        // A baggage-tracking tap is reported twice, once for trip details and once
                        // for the flight-card screen, before navigating.
                        b.b(
                            analyticsManager,
                            c.SCREEN_JOURNEY_FLIGHTCARD,
                            a.JOURNEY_FLIGHTCARD_TRACKBAGGAE,
                            parameters.value
                        )

                        router?.k(
                            flightCardUiEvent.a()
                        )
                    }

                    com.raltevo.android.vhbuildertools.Ne.b.c.GUESTS -> {
                        b.b(
                            analyticsManager,
                            c.TRIP_DETAILS,
                            a.TRIP_DETAILS_GUESTS,
                            parameters.value
                        )

                        val tripUiState = tripDetails.value as? DetailsUiState.Loaded

                        // Guests navigation needs a Loaded state. The selected tab may still be
                        // null here and is passed on as is.
                        tripUiState?.journeyDetails?.let { current ->
                            router?.o(
                                getSelectedTabData(),
                                current.c(),
                            )
                        }
                    }

                    com.raltevo.android.vhbuildertools.Ne.b.c.FLIGHT_DETAILS -> {
                        b.b(
                            analyticsManager,
                            c.TRIP_DETAILS,
                            a.TRIP_DETAILS_FLIGHT_DETAILS,
                            parameters.value
                        )

                        router?.r(
                            flightCardUiEvent.a()
                        )
                    }

                    com.raltevo.android.vhbuildertools.Ne.b.c.STAFF_PRIORITY_LIST -> {
                        b.b(
                            analyticsManager,
                            c.TRIP_DETAILS,
                            a.TRIP_DETAILS_PRIORITY_LIST,
                            parameters.value
                        )

                        router?.h(
                            flightCardUiEvent.a(),
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    // Opens the tab that contains the selected identifier or matches the app-link check-in
    private fun dispatchToTab(data: com.raltevo.android.vhbuildertools.xe.a.b) {
        val tripUiState = tripDetails.value as? DetailsUiState.Loaded
        if (tripUiState != null) {
            // The first tab whose identifiers contain the selected identifier wins. Only when none
            // matches is the app-link check-in consulted, comparing the tab key with the
            // check-in's port, so a deep link still finds its tab before the user has selected
            // anything.
            val openTab = tripUiState.journeyDetails.b().b().firstOrNull { tab ->
                if (tab.e().contains(tripUiState.selectedIdentifier)) {
                    true
                } else {
                    val checkIn = appLinkCheckIn.value
                    checkIn != null && tab.f() == checkIn.c()
                }
            }
            if (openTab != null) {
                router?.let {
                    it.m(data, openTab.f())
                    // Returning here is the only way to skip the log below. A state that is not
                    // Loaded, no matching tab or a null router all fall through and report "Tab
                    // identifier not found".
                    return
                }
            }
        }
        // Reaching this line means the tap is dropped without navigation; only the remote log
        // records it.
        remoteLogger.d(
            d.d(JourneyDetailsViewModel::class.java.simpleName, Exception("Tab identifier not found"))
        )
    }
}

class JourneyDetailsInteractor(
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
     * The order here is the order of the card types requested from the experiment service.
     */
    internal val flightCardTypes = listOf(
        PromoBanner.UpdateFlightCardListItem,
        PromoBanner.LiteFarePromo,
        PromoBanner.ChipForPerks,
        PromoBanner.UpgradeBannerPromo,
        PromoBanner.FlightExtras
    )

    private fun flightCardsFlow(
        reservationTrip: Trip,
        itinerary: Trip.Itinerary?,
        networkState: NetworkState,
        defaultFlightCardBagsCta: String,
        isFirstFetch: Boolean,
        flightCardFlags: FlightCardFlags
    ): Flow<JourneyDetailsDataModel> {
        return flow {
            // Context data uses the member's tier name, or an empty title when there is no tier.
            val contextData = flightContextDataTransformer.seatsForItinerary(
                title = profileSummary.getTier()?.name.orEmpty(),
                trip = reservationTrip,
                itinerary = itinerary
            )
            // On the first fetch a base card is emitted before the experiment fetch, so the screen
            // shows something while experiments load; on a refresh the first card comes from the
            // experiment-backed flow.
            if (isFirstFetch) {
                emit(
                    buildFlightCard(
                        reservationTrip,
                        networkState,
                        defaultFlightCardBagsCta,
                        flightCardFlags
                    )
                )
            }
            val experiments = mBoxExperimentService.fetchExperiments(flightCardTypes, contextData) { type, content ->
                ExperimentContentResolver.resolve(reservationTrip, itinerary, type, content)
            }
            emitAll(
                TripDetailsCollectFlow(
                    experiments,
                    this@JourneyDetailsInteractor,
                    reservationTrip,
                    networkState,
                    defaultFlightCardBagsCta,
                    flightCardFlags
                )
            )
        }
    }

    internal fun buildFlightCard(
        reservationTrip: Trip,
        networkState: NetworkState,
        defaultFlightCardBagsCta: String,
        flightCardFlags: FlightCardFlags
    ): JourneyDetailsDataModel {
        return journeyDetailsTransformer.buildFlightCard(
            passengerName = reservationTrip.passengerNameRecord,
            flights = journeyDetailsTransformer.buildJourneyList(
                trip = reservationTrip,
                baggageTrackingService = baggageTrackingService,
                networkState = networkState,
                config = config
            ),
            journeys = reservationTrip.journeys,
            resources = resources,
            context = context,
            bagsMenuItemValues = defaultFlightCardBagsCta,
            flightCardFlags = flightCardFlags
        )
    }

    fun observeFlightCards(
        passengerNameRecord: String,
        destinationIdentifier: String?,
        isRefresh: Boolean,
        flightCardFlags: FlightCardFlags
    ): Flow<JourneyDetailsDataModel> {
        // The fold starts from a null trip paired with isRefresh, so the flag supplied by the
        // caller is what the first upstream trip is judged against by TripChangeCheck.
        return observeTrip(passengerNameRecord)
            .y()
            .L(Pair<Trip?, Boolean>(null, isRefresh), TripChangeCheck())
            .transformLatest { (reservationTrip, isFirstFetch) ->
                updateTripState(reservationTrip)
                // A null trip still updates the state map above but emits no card, so a removed or
                // missing trip leaves the last emitted card in place.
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

    internal fun createFlightCardFlowForTrip(
        reservationTrip: Trip,
        destinationIdentifier: String?,
        isFirstFetch: Boolean,
        flightCardFlags: FlightCardFlags
    ): Flow<JourneyDetailsDataModel> {
        val defaultFlightCardBagsCta = resources.getString(ResourceIds.bags_card_message)
        // A null destinationIdentifier skips the search entirely; with duplicate identifiers the
        // first matching itinerary wins.
        val itinerary = destinationIdentifier?.let { destIdentifier ->
            reservationTrip.itineraries.find { it.destinationIdentifier == destIdentifier }
        }

        val networkState = getNetworkState()

        // Experiment cards need a specific itinerary; with no destination identifier, or none
        // matching, only the single base card is emitted and the flow completes.
        return if (itinerary != null) {
            flightCardsFlow(
                reservationTrip,
                itinerary,
                networkState,
                defaultFlightCardBagsCta,
                isFirstFetch,
                flightCardFlags
            )
        } else {
            val flightCardModel = buildFlightCard(
                reservationTrip,
                networkState,
                defaultFlightCardBagsCta,
                flightCardFlags
            )
            flowOf(flightCardModel)
        }
    }

    private fun getNetworkState(): NetworkState {
        val permissionState = aircraftNetworkService.getPermissionState()
        val connectionState = aircraftNetworkService.getConnectionState()
        // A failed connection state lookup is passed on as null, so the network state is built
        // from permission alone in that case.
        return flightCardMenuListTransformer.buildNetworkState(permissionState, connectionState.getOrNull())
    }

    fun startInAppReview(activity: Activity) {
        inAppReviewService.requestReview(activity)
    }

    fun requestPermissions(launcher: ActivityResultLauncher<Array<String>>) {
        aircraftNetworkService.requestPermissions(launcher)
    }

    @SuppressLint("CheckResult")
    suspend fun fetchDeparture(pnr: String?): Resource? {
        // Any exception from the departure request, including a failed await, is turned into null,
        // so callers cannot tell a failure from an absent result.
        return withContext(Dispatchers.b()) {
            try {
                departureManager.getDeparture(pnr).subscribeOn(Schedulers.c()).await()
            } catch (e: Exception) {
                null
            }
        }
    }

    fun updateTripState(trip: Trip?) {
        // The state map is replaced wholesale on each trip update, including when the trip is
        // null.
        mutableStateMap.value = trip.isLiteFare("trip.flightType", flightContextDataTransformer)
    }

    private fun observeTrip(passengerNameRecord: String): Flow<Trip?> =
        tripService.observeTripUpdates(passengerNameRecord).H(LocalTripLoader())

    /**
     * Declared below updateTripState but initialised with the instance, so the map is empty until
     * the first trip is observed.
     */
    private val mutableStateMap = MutableStateFlow(hashMapOf<String, String>())
    val observableStateMap = mutableStateMap.asStateFlow()

    fun observeEligibility(): Flow<Boolean> {
        return callbackFlow {
            tripService.findItineraries(
                finder = ItineraryFinder(),
                callback = { result ->
                    result.getOrNull()?.let { list ->
                        list.firstOrNull()?.let {
                            // Only the first itinerary in the result is checked against the
                            // 24-hour window, measured from the current time at the moment the
                            // callback runs.
                            trySend(
                                TripItineraryPredicate.departingWithin(
                                    24.toLong(),
                                    ZonedDateTime.now()
                                ).matcher(it.second)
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

    fun removeTrip(passengerNameRecord: String): Flow<Result<Unit>> = callbackFlow {
        tripService.removeTrip(passengerNameRecord) { result ->
            trySend(result)
            if (result.isSuccess) {
                mishandledBaggageService.clearBaggageReports(passengerNameRecord)
            }
            close()
        }
        // Keeps the callback flow open until close() runs in the removal callback; without it the
        // flow would end before the result arrives.
        awaitClose()
    }

    suspend fun verifyTrip(passengerNameRecord: String?, surname: String?): Result<Unit> {
        val result = tripService.retrieveTrip(passengerNameRecord, surname)
        // Failures are logged but still returned unchanged, so the caller decides how to present
        // them.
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

    fun buildUri(
        data: FlightCardDisplayModel.ItemClickData,
        originCode: String
    ): Uri {
        return config.buildDeepLinkUri(
            data.getRecordLocator().toString(),
            data.getPassengerCount().toString(),
            originCode,
            data.getScreenId(),
            data.getIcmpId(),
        )
    }

    suspend fun fetchFlightList(
        pnr: String?,
        flightId: String?,
    ): List<FlightDetailsBottomSheetDisplayModel> {
        return FlightDetailsMapper.buildFlightDetails(
            pnr,
            tripService.fetchItinerary(
                FlightQuery(
                    pnr,
                    flightId,
                )
            ).getOrThrow().second,
            resources
        ).let {
            FlightDetailsMapper.toDisplayModels(it, resources)
        }
    }
}
