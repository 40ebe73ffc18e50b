package com.telmebex.vaapp.screen.nativeBagTracking

import com.raltevo.android.vhbuildertools.itinerary.Trip

/**
 * Same pairing as CombineBagPairs: no filtering or copying of either value.
 */
internal class CombineBagPairsAlt : suspend (Trip, Trip.Entry) -> Pair<Trip, Trip.Entry> {
    override suspend operator fun invoke(first: Trip, second: Trip.Entry): Pair<Trip, Trip.Entry> = Pair(first, second)
}
