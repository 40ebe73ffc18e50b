package com.telmebex.vaapp.screen.nativeBagTracking

import com.raltevo.android.vhbuildertools.itinerary.Trip

/**
 * Pairs a trip with one of its entries unchanged, for use as a flow combine transform.
 */
internal class CombineBagPairs : suspend (Trip, Trip.Entry) -> Pair<Trip, Trip.Entry> {
    override suspend operator fun invoke(first: Trip, second: Trip.Entry): Pair<Trip, Trip.Entry> = Pair(first, second)
}
