/*
 * Runs filter, then sort, then cap: implementers supply predicate and comparator, and limit
 * defaults to Int.MAX_VALUE so nothing is dropped.
 */
package com.raltevo.android.vhbuildertools.tripquery

import com.raltevo.android.vhbuildertools.itinerary.Trip

interface TripListQuery : com.raltevo.android.vhbuildertools.accountsync.TripQuery<List<Trip>> {
    val predicate: TripPredicate
    val comparator: Comparator<Trip>
    val limit: Int
        get() = Int.MAX_VALUE

    override fun execute(trips: List<Trip>): List<Trip> =
        trips.filter(predicate.matches).sortedWith(comparator).take(limit)
}
