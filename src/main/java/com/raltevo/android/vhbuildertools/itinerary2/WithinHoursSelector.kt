/*
 * Selects itineraries whose departure, estimated or else scheduled, falls in the withinHours
 * before ofDate, with a comparator that ranks every pair equal.
 */
package com.raltevo.android.vhbuildertools.itinerary2

import com.raltevo.android.vhbuildertools.itinerary.Trip
import java.time.ZonedDateTime

class WithinHoursSelector(withinHours: Long, ofDate: ZonedDateTime = ZonedDateTime.now()) :
  ItinerarySelector {

  override val filter: TripItineraryPredicate =
    TripItineraryPredicate.withinWindow(
      hours = withinHours,
      ofDate = ofDate
    )

  override val comparator: Comparator<Pair<Trip, Trip.Itinerary>> = ZeroComparator()

  private class ZeroComparator: Comparator<Pair<Trip, Trip.Itinerary>> {
    override fun compare(
      o1: Pair<Trip, Trip.Itinerary>, o2: Pair<Trip, Trip.Itinerary>
    ): Int {
      // Both values are constant zero, so compare always returns 0 and imposes no order.
      val a = 0
      val b = 0
      return b.compareTo(a)
    }
  }
}
