/*
 * Loads a booking's passengers from TripRepository and exposes them as a StateFlow that starts at
 * INITIAL and becomes SUCCESS once loading finishes. The activity collects that state and the
 * tracking-enabled flag. It then passes its chosen passenger list back through submitBagTracking,
 * which stores the list in the same repository.
 */
package com.telmebex.vaapp.screen.bagTrackingPassengerSelection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import com.raltevo.android.vhbuildertools.passenger2.Passenger
import com.raltevo.android.vhbuildertools.bagtracking3.TripRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BagTrackingPassengerSelectionViewModel(
    private var interactor: TripRepository
) : ViewModel() {

    private val trackingEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val state: MutableStateFlow<BagTrackingPaxSelectionState> =
        MutableStateFlow(BagTrackingPaxSelectionState.INITIAL)

    sealed class BagTrackingPaxSelectionState {
        data object INITIAL : BagTrackingPaxSelectionState()
        data class SUCCESS(val data: ImmutableList<Passenger>) : BagTrackingPaxSelectionState()
    }

    fun getState() = state

    fun loadPassengers(pnr: String?) {
        viewModelScope.launch {
            pnr?.let {
                // Runs in viewModelScope, so the coroutine is cancelled when the view model is
                // cleared; a null pnr skips the load and the state stays INITIAL.
                state.value = BagTrackingPaxSelectionState.SUCCESS(interactor.loadTrip(pnr))
            }
        }
    }

    // Indices of the passengers whose bags are to be tracked
    fun selectedIndices(passengers: ImmutableList<Passenger>): ImmutableList<Int> {
        // Example: flags [true, false, true] map to [0, -1, 2], and dropping -1 leaves [0, 2].
        val indices = passengers.mapIndexed { index, passenger ->
            index.takeIf { passenger.shouldTrackBag } ?: -1
        }
        return indices.filter { it != -1 }.toImmutableList()
    }

    fun getTrackingEnabled(): StateFlow<Boolean> = trackingEnabled

    fun submitBagTracking(pnr: String, pax: ImmutableList<Passenger>) {
        interactor.storeSelectedPassenger(pnr, pax)
    }
}
