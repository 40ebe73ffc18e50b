/*
 * Models a trips page as either a list of upcoming trip summaries or an empty result, each
 * carrying a login flag.
 */
package com.raltevo.android.vhbuildertools.trips2

import com.raltevo.android.vhbuildertools.tripsummary.TripSummary
import kotlinx.collections.immutable.ImmutableList

sealed class TripsPageState {
    data class UpcomingTrips(
        val data: ImmutableList<TripSummary>,
        val isLoggedIn: Boolean,
    ) : TripsPageState()

    data class Empty(val isLoggedIn: Boolean) : TripsPageState()
}
