/*
 * Selects itineraries departing within the next withinHours after ofDate and orders them earliest
 * first. The useSDTOnly flag goes to both the filter and the comparator, so filtering and sorting
 * read the same time: scheduled only, or estimated falling back to scheduled.
 */
package com.raltevo.android.vhbuildertools.itinerary2

import com.raltevo.android.vhbuildertools.itinerary.Trip
import java.time.ZonedDateTime

/**
 * The default ofDate is taken once at construction, so the window does not move afterward.
 */
class WithinHoursSdtSelector(
  withinHours: Long, ofDate: ZonedDateTime = ZonedDateTime.now(), useSDTOnly: Boolean = false
) : ItinerarySelector {

  override val filter: TripItineraryPredicate =
    TripItineraryPredicate.withinWindowSdt(
      hours = withinHours, ofDate = ofDate, useSDTOnly = useSDTOnly
    )

  override val comparator: Comparator<Pair<Trip, Trip.Itinerary>> = SdtTimeComparator(useSDTOnly)

  private class SdtTimeComparator(val useSdtOnly: Boolean) :
    Comparator<Pair<Trip, Trip.Itinerary>> {
    override fun compare(
      o1: Pair<Trip, Trip.Itinerary>, o2: Pair<Trip, Trip.Itinerary>
    ): Int {
      val a =
        o1.second.departure.schedule.let { if (useSdtOnly) it.scheduledDate else it.estimatedDate ?: it.scheduledDate }
      val b =
        o2.second.departure.schedule.let { if (useSdtOnly) it.scheduledDate else it.estimatedDate ?: it.scheduledDate }
      return a.compareTo(b)
    }
  }
}
