/*
 * Keeps trips with an itinerary accepted by departingWithin at a zero-hour, zero-minute window,
 * ordered by first departure, preferring estimated time.
 */
package com.raltevo.android.vhbuildertools.tripquery

import com.raltevo.android.vhbuildertools.itinerary.Trip
import java.time.ZonedDateTime

class UpcomingTripQuery(ofDate: ZonedDateTime = ZonedDateTime.now()) : TripListQuery {
    override val predicate: TripPredicate =
        TripPredicate.Factory.upcomingWithin(hours = 0L, minutes = 0L, ofDate = ofDate)
    override val comparator: Comparator<Trip> = DepartureTimeComparator()
}
