/*
 * Same pairing as CombineBagPairs in a separate class: either argument may be null and goes into
 * the Pair as is.
 */
package com.telmebex.vaapp.screen.nativeBagTracking

import com.raltevo.android.vhbuildertools.itinerary.Trip

internal class CombineBagPairsAlt : suspend (Trip?, Trip.ItineraryItem?) -> Pair<Trip?, Trip.ItineraryItem?> {
    override suspend operator fun invoke(first: Trip?, second: Trip.ItineraryItem?): Pair<Trip?, Trip.ItineraryItem?> = Pair(first, second)
}
