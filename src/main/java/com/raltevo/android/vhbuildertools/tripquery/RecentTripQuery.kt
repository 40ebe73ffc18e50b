/*
 * Keeps trips that have an itinerary accepted by TripItineraryPredicate.withinPastDays, and leaves
 * them in input order because every trip compares equal.
 */
package com.raltevo.android.vhbuildertools.tripquery

import com.raltevo.android.vhbuildertools.itinerary.Trip
import java.time.ZonedDateTime

class RecentTripQuery(numberOfPastDays: Long = 0L, ofDate: ZonedDateTime = ZonedDateTime.now()) : TripListQuery {
    override val predicate: TripPredicate = TripPredicate.Factory.recentDays(numberOfPastDays, ofDate)
    override val comparator: Comparator<Trip> = NoOrderComparator()
}
