/*
 * Picks the single itinerary, across all trips, to show. Every itinerary is paired with its trip,
 * kept if the default filter matches, sorted by departure time with the latest first, and cut to
 * the limit of one. An empty or fully filtered input yields an empty list.
 */
package com.raltevo.android.vhbuildertools.itinerary2

import com.raltevo.android.vhbuildertools.itinerary.Trip

class TripSelector : ItinerarySelector {

    override val filter: TripItineraryPredicate = TripItineraryPredicate.defaultFilter()

    override val comparator: Comparator<Pair<Trip, Trip.Itinerary>> = ItineraryTimeComparator()

    override val limit: Int = 1

    override fun execute(trips: List<Trip>): List<Pair<Trip, Trip.Itinerary>> {
        val itineraries = trips.flatMap { trip ->
            trip.itineraries.map { itinerary ->
                trip to itinerary
            }
        }.filter { (_, itinerary) ->
            filter.matches(itinerary)
        }.sortedWith(comparator).take(limit)
        return itineraries
    }

    // Latest outbound time first
    private class ItineraryTimeComparator : Comparator<Pair<Trip, Trip.Itinerary>> {
        override fun compare(
            o1: Pair<Trip, Trip.Itinerary>, o2: Pair<Trip, Trip.Itinerary>
        ): Int {
            // Reading o2 before o1 reverses the natural order, so later departures sort first.
            val a = o2.second.departure.schedule.estimatedDate ?: o2.second.departure.schedule.scheduledDate
            val b = o1.second.departure.schedule.estimatedDate ?: o1.second.departure.schedule.scheduledDate
            return a.compareTo(b)
        }
    }
}
