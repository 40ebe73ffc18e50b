/*
 * Suspending two-argument function object that packs a nullable Trip and a nullable itinerary item
 * into a Pair unchanged.
 */
package com.telmebex.vaapp.screen.nativeBagTracking

import com.raltevo.android.vhbuildertools.itinerary.Trip

internal class CombineBagPairs : suspend (Trip?, Trip.ItineraryItem?) -> Pair<Trip?, Trip.ItineraryItem?> {
    override suspend operator fun invoke(first: Trip?, second: Trip.ItineraryItem?): Pair<Trip?, Trip.ItineraryItem?> = Pair(first, second)
}
