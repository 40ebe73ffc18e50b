/*
 * Models the three states the past-trips screen can show: a login-aware empty state, a loading
 * placeholder, or an immutable list of trip summaries.
 */
package com.raltevo.android.vhbuildertools.pasttrips

import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.tripsummary.TripSummary

sealed class PastTripsState {
    data class Empty(val isLoggedIn: Boolean) : PastTripsState()
    data object Loading : PastTripsState()
    data class PastTrips(val data: ImmutableList<TripSummary>) : PastTripsState()
}
