/*
 * Returns the first trip in list order whose passengerNameRecord exactly equals the given locator,
 * or null when none matches or the list is empty.
 */
package com.raltevo.android.vhbuildertools.tripquery

import com.raltevo.android.vhbuildertools.itinerary.Trip

class TripByLocatorFinder(passengerNameRecord: String) : com.raltevo.android.vhbuildertools.accountsync.TripQuery<Trip?> {
    private val predicate = TripPredicate { matchesRecordLocator(passengerNameRecord, it) }

    override fun execute(trips: List<Trip>): Trip? =
        trips.find { predicate.matches(it) }

    private fun matchesRecordLocator(recordLocator: String, trip: Trip): Boolean =
        trip.passengerNameRecord == recordLocator
}
