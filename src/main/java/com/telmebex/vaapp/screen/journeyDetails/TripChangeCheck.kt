package com.telmebex.vaapp.screen.journeyDetails

import com.raltevo.android.vhbuildertools.itinerary.Trip

/** Pairs the new trip with whether its id differs from the previous trip's while the previous flag is unset. */
internal class TripChangeCheck : suspend (Pair<Trip?, Boolean>, Trip) -> Pair<Trip, Boolean> {
    /**
     * The first call can pass a null previous trip, which counts as a change.
     */
    override suspend fun invoke(pair: Pair<Trip?, Boolean>, trip: Trip): Pair<Trip, Boolean> {
        val (previousTrip, flag) = pair
        // A set flag always suppresses the change, even when the ids differ.
        return trip to ((previousTrip?.passengerNameRecord != trip.passengerNameRecord) && !flag)
    }
}
