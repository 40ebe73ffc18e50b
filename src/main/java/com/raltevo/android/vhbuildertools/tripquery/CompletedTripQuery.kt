/*
 * Keeps trips whose every itinerary is scheduled to arrive before ofDate (now by default), leaving
 * them in input order.
 */
package com.raltevo.android.vhbuildertools.tripquery

import com.raltevo.android.vhbuildertools.itinerary.Trip
import java.time.ZonedDateTime

class CompletedTripQuery(ofDate: ZonedDateTime = ZonedDateTime.now()) : TripListQuery {
    override val predicate: TripPredicate = TripPredicate.Factory.completedBefore(ofDate)
    override val comparator: Comparator<Trip> = ZeroOrderComparator()
}
