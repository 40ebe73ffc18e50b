/*
 * Exposes one state flow for the past-trips screen, fed by the data source's trip and login-state
 * flows. loadTrips maps every trip emission to a loading or list state. refreshTrips first asks
 * the data source to refresh. On success it collects trips, and an empty list becomes Empty keyed
 * on login state through a single replaceable login observer. Navigation calls are forwarded
 * unchanged to the router.
 */
package com.raltevo.android.vhbuildertools.pasttrips

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toImmutableList
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.logging.LogData
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager
import com.telmebex.vaapp.screen.pastTripsList.PastTripsListView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PastTripsViewModel(
    private val interactor: PastTripsDataSource,
    private val remoteLogger: RemoteLogger,
    val router: PastTripsNavigator
) : ViewModel() {

    /**
     * Starts as Loading so the screen shows a placeholder before any flow emits.
     */
    val state = MutableStateFlow<PastTripsState>(PastTripsState.Loading)

    /**
     * Holds at most one login-state collector, which is replaced on each observeLoginState call.
     */
    private var loginStateJob: Job? = null

    private fun observeLoginState(callback: (isLoggedIn: Boolean) -> Unit) {
        // Cancelling first stops repeated empty emissions from stacking collectors that all write
        // Empty.
        loginStateJob?.cancel()
        loginStateJob = viewModelScope.launch {
            // Collects until replaced or cancelled, so the callback runs again on every
            // login state change.
            interactor.observeLoginState().collect { state ->
                callback(state == AuthManager.LoginState.LOGGED_IN)
            }
        }
    }

    fun loadTrips() {
        viewModelScope.launch {
            interactor.observePastTrips().collect { trips ->
                state.value = if (trips.isEmpty()) {
                    // An empty list keeps Loading here, so Empty is only reached through a
                    // successful refreshTrips.
                    PastTripsState.Loading
                } else {
                    PastTripsState.PastTrips(trips.toImmutableList())
                }
            }
        }
    }

    fun refreshTrips() {
        viewModelScope.launch {
            interactor.refreshTrips().fold(
                onSuccess = {
                    interactor.observePastTrips().collect { trips ->
                        if (trips.isEmpty()) {
                            // With no trips, the empty state depends on whether the user is logged in
                            observeLoginState { state.value = PastTripsState.Empty(it) }
                        } else {
                            // Stops the login observer so a later login change cannot overwrite
                            // this list with Empty.
                            loginStateJob?.cancel()
                            state.value = PastTripsState.PastTrips(trips.toImmutableList())
                        }
                    }
                },
                onFailure = {
                    it?.let {
                        // A failed refresh is only logged under this class's simple name, and
                        // state keeps its previous value.
                        remoteLogger.log(
                            LogData.ErrorLogData(
                                PastTripsViewModel::class.java.simpleName,
                                it
                            )
                        )
                    }
                }
            )
        }
    }

    fun navigateBack() {
        router.openRetrieveBooking()
    }

    fun navigateToTripDetails(
        recordLocator: String?,
        destination: String?,
        mediaUrl: String?,
        identifier: String?,
        surname: String?
    ) {
        router.openTripDetails(recordLocator, destination, mediaUrl, identifier, surname)
    }

    fun navigateToLogin() {
        router.login()
    }

    fun navigateToActivity(activity: PastTripsListView) {
        router.navigateBack(activity)
    }
}
