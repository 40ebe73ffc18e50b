package com.raltevo.android.vhbuildertools.itinerary2

import com.raltevo.android.vhbuildertools.accountsync.TripQuery
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary

/*
 * A TripQuery that selects itineraries from trips. By default the trips are flattened into
 * trip/itinerary pairs, which are then filtered, sorted and limited.
 * */
interface ItinerarySelector: TripQuery<List<Pair<Trip, Itinerary>>> {

    val filter: TripItineraryPredicate
    /**
     * Unlimited by default; take with MAX_VALUE keeps every element.
     */
    val limit: Int get() = Integer.MAX_VALUE
    val comparator: Comparator<Pair<Trip, Itinerary>>

    /**
     * Flattening keeps the owning trip with each itinerary, so one trip can contribute several
     * pairs. The filter runs before the sort, so the comparator only sees matching pairs.
     */
    override fun execute(trips: List<Trip>): List<Pair<Trip, Itinerary>> =
        trips.flatMap { trip -> trip.itineraries.map { trip to it } } // Flatten trips/itineraries
            .filter { filter.matches(it.second) } // Filter out unwanted itineraries
            .sortedWith(comparator) // Sort
            .take(limit) // Limit the result count

}
