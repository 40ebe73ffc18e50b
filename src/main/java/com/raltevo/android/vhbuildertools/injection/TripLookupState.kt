package com.raltevo.android.vhbuildertools.injection

import com.raltevo.android.vhbuildertools.itinerary.Trip

/**
 * State for trip lookup
 */
sealed interface TripLookupState {
    /**
     * State for successful trip lookup
     * @param trip the trip that was found by the lookup
     */
    data class Success(val trip: Trip) : TripLookupState

    /**
     * State for failure to find a trip
     */
    data object NotFound : TripLookupState

    /**
     * State for trip not loaded yet
     */
    data object Loading : TripLookupState
}
