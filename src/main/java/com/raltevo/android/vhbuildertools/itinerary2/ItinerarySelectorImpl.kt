package com.raltevo.android.vhbuildertools.itinerary2

import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary
import java.time.ZonedDateTime

/*
 * A base implementation of ItinerarySelector that attempts to select the best Itinerary from
 * a list of Trips based on certain conditions,
 * The final result is a list of pairs of each Trip with the selected Itinerary.
 */
class ItinerarySelectorImpl(ofDate: ZonedDateTime = ZonedDateTime.now()) : ItinerarySelector {

    /**
     * Search matches are around the given date and not yet landed; visible ones add anything
     * that departed within the same 30-minute window before that date.
     */
    private val searchFilter = TripItineraryPredicate.aroundDate(ofDate).and(TripItineraryPredicate.landed().negate())
    private val visibleFilter = searchFilter.or(TripItineraryPredicate.withinWindow(minutes = 30, ofDate = ofDate))

    /* Orders pairs by whether their itinerary matches the search filter,
        non-matching ones first. */
    private val filterComparator = Comparator<Pair<Trip, Itinerary>> { result0, result1 ->
        val itinerary0 = searchFilter.matches(result0.second)
        val itinerary1 = searchFilter.matches(result1.second)
        // Boolean order puts false before true, so itineraries outside the search filter come
        // first after this sort.
        itinerary0.compareTo(itinerary1)
    }

    /* Sorted ascending by departure time, estimated if known, else scheduled. */
    private val departureComparator = DepartureComparator()
    /* Sorted ascending by arrival time, estimated if known, else scheduled. */
    private val arrivalComparator = ArrivalComparator()

    override val filter: TripItineraryPredicate get() = visibleFilter
    /**
     * Only the single best pair is returned.
     */
    override val limit: Int = 1
    override val comparator: Comparator<Pair<Trip, Itinerary>> get() = filterComparator
    /**
     * Returns a list of pairs of trips and selected itineraries.
     *
     * @param trips The list of trips to be processed.
     * @return A list of pairs of trips and selected itineraries.
     */
    override fun execute(trips: List<Trip>): List<Pair<Trip, Itinerary>> {
        val filtered = trips.flatMap { trip -> trip.itineraries.map { trip to it } }
            .filter { filter.matches(it.second) }
            .sortedWith(comparator)
        val firstOrNull = filtered.firstOrNull()
        // By departure when the first result is in the search window, otherwise by arrival
        return if (firstOrNull != null) {
            // Because non-search matches sort first, this holds only when every visible pair
            // matches the search filter; then the earliest departure wins.
            if (searchFilter.matches(firstOrNull.second)) {
                filtered.sortedWith(departureComparator)
            } else {
                // Any pair outside the search filter sends the whole list to arrival order,
                // including pairs that do match the search filter.
                filtered.sortedWith(arrivalComparator)
            }
        } else {
            // An empty list stays empty; the branch only supplies a value for take.
            filtered.sortedWith(arrivalComparator)
        }.take(limit)
    }
}
