/*
 * Models the trip screen as either loading or holding loaded trip details.
 */
package com.raltevo.android.vhbuildertools.guestdetails

import com.raltevo.android.vhbuildertools.guestmodel.TripDetails

sealed class TripUiState {
    data object Loading : TripUiState()

    data class Loaded(val data: TripDetails) : TripUiState()
}
