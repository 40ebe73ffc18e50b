/*
 * Builds the trips list screen state and turns user actions into navigation and tracking calls.
 * Login state from the interactor is reduced to a boolean, and each change starts a refresh and
 * switches to a fresh trips stream. That stream is combined with two local flags into one
 * TripsScreenState that the UI observes. The same trip params from buildTripParams go along with
 * every router call and every analytics call.
 */
package com.raltevo.android.vhbuildertools.trips2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import kotlinx.collections.immutable.toImmutableList
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager
import java.time.Duration
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.time.delay

/**
 * The opt-in is needed because uiState uses flatMapLatest.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class TripsListViewModel2(
    private val interactor: TripsListViewModel,
    val tripsListRouter: TripsListNavigator,
    private val analyticsManager: AnalyticsEventListener
) : ViewModel() {

    /**
     * Only LOGGED_IN counts as logged in, so a login that is in progress or has expired shows the
     * logged-out variant of each state.
     */
    private val loggedInFlow: Flow<Boolean> =
        interactor.observeUser().map { authState ->
            when (authState) {
                AuthManager.LoginState.LOGGED_OUT,
                AuthManager.LoginState.LOGGING_IN,
                AuthManager.LoginState.LOGIN_EXPIRED -> false
                AuthManager.LoginState.LOGGED_IN -> true
            }
        }

    /**
     * Despite its name, this flag is the refresh indicator: it becomes isRefreshing on both screen
     * states, and both the login-change refresh and reloadTrips raise and lower it.
     */
    private val loggedInState = MutableStateFlow(false)
    /**
     * This flag only reaches UpcomingTrips as shouldShowLoginBanner, and Empty ignores it. It
     * stays false until refreshEmptyState runs.
     */
    private val isSubmitting = MutableStateFlow(false)

    /**
     * combine needs a value from each source, and the two MutableStateFlows have one at once, so
     * the first real state arrives with the first trips list. Until then subscribers see Loading.
     * Sharing stops 120 s after the last subscriber leaves.
     */
    val uiState: StateFlow<TripsScreenState> =
        combine(
            loggedInFlow.distinctUntilChanged()
                .onEach {
                    // The refresh runs in its own coroutine so it doesn't hold up the trips
                    // stream. Because of distinctUntilChanged it runs once per login change, for
                    // example once for false to true, and not again for a repeated true.
                    viewModelScope.launch {
                        loggedInState.emit(true)
                        interactor.refreshTrips()
                        // After refreshTrips returns, the refresh flag stays up for another 100 ms
                        // before it is cleared.
                        delay(Duration.ofMillis(100))
                        loggedInState.emit(false)
                    }
                }
                .flatMapLatest { isLoggedIn ->
                    interactor.fetchTrips().map { trips ->
                        if (trips.isEmpty()) {
                            // flatMapLatest cancels the previous fetchTrips collection when the
                            // login value changes, so every list is tagged with the current login
                            // state. An empty list becomes Empty rather than an UpcomingTrips with
                            // no data.
                            TripsPageState.Empty(isLoggedIn)
                        } else {
                            TripsPageState.UpcomingTrips(
                                data = trips.toImmutableList(),
                                isLoggedIn = isLoggedIn
                            )
                        }
                    }
                },
            loggedInState,
            isSubmitting
        ) { state, loggedIn, submitting ->
            when (state) {
                is TripsPageState.Empty ->
                    TripsScreenState.Empty(
                        isLoggedIn = state.isLoggedIn,
                        isRefreshing = loggedIn
                    )

                is TripsPageState.UpcomingTrips ->
                    TripsScreenState.UpcomingTrips(
                        isLoggedIn = state.isLoggedIn,
                        data = state.data,
                        shouldShowLoginBanner = submitting,
                        isRefreshing = loggedIn
                    )
            }
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(120_000L),
                initialValue = TripsScreenState.Loading
            )

    /**
     * Recomputes whether the login / sign-up banner should be shown.
     * */
    fun refreshEmptyState() {
        viewModelScope.launch {
            // Sets the trips-loaded state's shouldShowLoginBanner; it is true only when the banner
            // is enabled and login entry points are not hidden.
            isSubmitting.update {
                interactor.isLoginSignUpBannerEnabled() && !interactor.isLoginEntryPointsHidden()
            }
        }
    }

    /**
     * isEmptyState is nullable and defaults to false. It is passed to the router unchanged.
     */
    fun routeToTrips(isEmptyState: Boolean? = false) {
        tripsListRouter.openRetrieveBooking(
            isEmptyState,
            interactor.buildTripParams()
        )
    }

    fun openTripDetails(
        recordLocator: String,
        destination: String,
        mediaUrl: String,
        identifier: String,
        surname: String
    ) {
        // The snapshot carries only the record locator and destination into the trip params. The
        // other arguments go straight to the router.
        val selectedTrip = TripsListViewModel.SelectedTripSnapshot(
            recordLocator = recordLocator,
            destination = destination
        )
        tripsListRouter.openJourneyDetails(
            recordLocator = recordLocator,
            destination = destination,
            mediaUrl = mediaUrl,
            identifier = identifier,
            surname = surname,
            contextData = interactor.buildTripParams(selectedTrip)
        )
    }

    fun openTripsSummary() {
        // This is false while the state is Loading or Empty, and also when the UpcomingTrips data
        // list is empty.
        val hasUpcomingTrips = (uiState.value as? TripsScreenState.UpcomingTrips)
            ?.data?.isNotEmpty() ?: false
        tripsListRouter.trackAndLogin(
            isFromBanner = hasUpcomingTrips,
            contextData = interactor.buildTripParams()
        )
    }

    fun reloadTrips() {
        viewModelScope.launch {
            // The pull-to-refresh event is tracked before the refresh flag goes up, using params
            // built from the state before the refresh.
            tripsListRouter.trackPullToRefresh(interactor.buildTripParams())
            loggedInState.emit(true)
            interactor.refreshTrips()
            delay(Duration.ofMillis(100))
            loggedInState.emit(false)
        }
    }

    fun trackScreenView() {
        // Reports the trips list screen view through analyticsManager, with the current trip
        // params attached.
        TealiumTracker.trackState(
            listener = analyticsManager,
            state = TrackingScreen.TRIPS_LIST,
            additionalData = interactor.buildTripParams()
        )
    }

    companion object
}
