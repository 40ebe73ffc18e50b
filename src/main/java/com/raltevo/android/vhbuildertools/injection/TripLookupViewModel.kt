package com.raltevo.android.vhbuildertools.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import com.raltevo.android.vhbuildertools.logging.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel to lookup a trip by its PNR
 */
class TripLookupViewModel(
    internal val tripService: TripSyncManager,
    private val featureFlagService: FeatureFlagService2
) : ViewModel() {

    /**
     * Trip found by lookup given the PNR
     */
    val trip = MutableStateFlow<TripLookupState>(TripLookupState.Loading)

    /**
     * Returns whether the trip injection feature flag is enabled or not
     */
    fun isFeatureFlagEnabled() =
        featureFlagService.value(FeatureFlag.BooleanFlag.DebugTripInjection) == true

    /**
     * Looks up a trip by its PNR and set the model's state to the result
     * @param pnr the trip's PNR
     */
    fun lookupTrip(pnr: String) {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared. Overlapping
        // calls race, and the last to finish sets the state.
        viewModelScope.launch {
            val result = tripService.loadTrip(passengerNameRecord = pnr)
            if (result.isSuccess) {
                val trip = result.getOrNull()
                // The local `trip` shadows the property, hence the qualified receiver. A
                // successful result holding null still maps to NotFound.
                this@TripLookupViewModel.trip.value = trip?.let { TripLookupState.Success(it) } ?: TripLookupState.NotFound
            } else {
                // A failure also shows as NotFound; the exception is only logged, never surfaced.
                trip.value = TripLookupState.NotFound
                val ex = result.exceptionOrNull()
                Logger.instance.tag("Get Local Trip").log("Failed to get an transform local trip $ex}")
            }
        }
    }

}
