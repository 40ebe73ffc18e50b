/*
 * Models the trips screen as loading, empty or showing upcoming trips, and every state exposes
 * isRefreshing, so callers can read it without checking the subtype.
 */
package com.raltevo.android.vhbuildertools.trips2

import com.raltevo.android.vhbuildertools.tripsummary.TripSummary
import kotlinx.collections.immutable.ImmutableList

sealed class TripsScreenState() {
    abstract val isRefreshing: Boolean

    data class Empty(
        val isLoggedIn: Boolean,
        override val isRefreshing: Boolean,
    ) : TripsScreenState()

    /**
     * Loading always reports false for isRefreshing.
     */
    data object Loading : TripsScreenState() {
        override val isRefreshing: Boolean
            get() = false

        override fun toString(): String = "Loading"
    }

    /**
     * Unlike the page state, this also carries a login banner flag and a refresh flag.
     */
    data class UpcomingTrips(
        val isLoggedIn: Boolean,
        val data: ImmutableList<TripSummary>,
        val shouldShowLoginBanner: Boolean,
        override val isRefreshing: Boolean,
    ) : TripsScreenState()
}
