/*
 * Drives the trip details screen: it fetches and observes trip data through TripRepository,
 * publishes it in uiState, and reports failures to RemoteLogger. Both load methods run in
 * viewModelScope, set Loading, then replace it with Loaded on each emission of observeTrip.
 * loadTripBySurname needs fetchTrip to succeed before it observes. Navigation requests go to a
 * GuestDetailsListener that must first be attached with setRouter.
 */
package com.raltevo.android.vhbuildertools.guestdetails

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.guestdetails2.GuestDetailsListener
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.passenger.PassengerIdNamePair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class TripViewModel(
    private val interactor: TripRepository,
    private val remoteLogger: RemoteLogger
) : ViewModel() {
    /**
     * Starts as Loading; a caught flow error is only logged, so the state keeps whatever it last
     * held.
     */
    val uiState = MutableStateFlow<TripUiState>(TripUiState.Loading)
    /**
     * Null until setRouter is called; while null, openFlightDetails and openLink do nothing.
     */
    private var router: GuestDetailsListener? = null

    fun loadTrip(passengerNameRecord: String?, flightId: String?) {
        viewModelScope.launch {
            // With a null passenger name record or flight id, nothing is loaded and the state is
            // left unchanged.
            if (passengerNameRecord != null && flightId != null) {
                uiState.value = TripUiState.Loading
                interactor.observeTrip(passengerNameRecord, flightId)
                    .catch { e ->
                        remoteLogger.log(LogData.ErrorLogData(TripViewModel::class.java.simpleName, e))
                    }
                    .collect { tripDetails ->
                        uiState.value = TripUiState.Loaded(tripDetails)
                    }
            }
        }
    }

    fun loadTripBySurname(
        passengerNameRecord: String?,
        surname: String?,
        flightId: String?
    ) {
        viewModelScope.launch {
            if (passengerNameRecord != null && surname != null) {
                // fetchTrip returns a Result, and observeTrip only runs after it succeeds.
                val result = interactor.fetchTrip(passengerNameRecord, surname)
                if (result.isSuccess) {
                    // A successful fetch with a null flightId leaves the state unchanged.
                    if (flightId != null) {
                        uiState.value = TripUiState.Loading
                        interactor.observeTrip(passengerNameRecord, flightId)
                            .catch { e ->
                                remoteLogger.log(LogData.ErrorLogData(TripViewModel::class.java.simpleName, e))
                            }
                            .collect { tripDetails -> uiState.value = TripUiState.Loaded(tripDetails) }
                    }
                } else {
                    // Logged under the simple name of CoroutineScope rather than TripViewModel.
                    result.exceptionOrNull()
                        ?.let {
                            remoteLogger.log(
                                LogData.ErrorLogData(CoroutineScope::class.java.simpleName, it)
                            )
                        }
                }
            }
        }
    }

    fun openFlightDetails(
        pnr: String,
        passengerId: String,
        passengers: Array<PassengerIdNamePair>,
        isPastTrip: Boolean
    ) {
        router?.onPassengerEditRequested(pnr, passengerId, passengers, isPastTrip)
    }

    fun openLink(uri: Uri?) {
        router?.onUriPicked(uri)
    }

    /**
     * Passing null detaches the listener.
     */
    fun setRouter(router: GuestDetailsListener?) {
        this.router = router
    }
}
