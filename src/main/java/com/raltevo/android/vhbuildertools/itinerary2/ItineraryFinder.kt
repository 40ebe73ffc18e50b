package com.raltevo.android.vhbuildertools.itinerary2

import com.raltevo.android.vhbuildertools.accountsync.TripQuery
import com.raltevo.android.vhbuildertools.errors.AppException
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary
import com.raltevo.android.vhbuildertools.tripquery.TripPredicate

/*
 * Represents a query to find a specific itinerary within a trip.
 * The result of this TripQuery is the trip and itinerary that match the given query.
 *
 * @param passengerNameRecord The passenger name record (PNR) to filter the trip.
 * @param itineraryIdentifier The identifier of the itinerary to find within the trip.
 */
class ItineraryFinder(
    passengerNameRecord: String,
    itineraryIdentifier: String,
): TripQuery<Pair<Trip, Itinerary>> {

    /**
     * Exact string match on the record; no trimming or case folding.
     */
    private val tripPredicate = TripPredicate { it.passengerNameRecord == passengerNameRecord }
    private val itineraryPredicate = TripItineraryPredicate { it.identifier == itineraryIdentifier }

    /**
     * Returns the first matching itinerary in trip order, so duplicate identifiers resolve to the
     * earliest. No match throws a TimeoutException rather than returning null.
     */
    override fun execute(trips: List<Trip>): Pair<Trip, Itinerary> =
        trips.filter { tripPredicate.matches(it) }
            .flatMap { trip -> trip.itineraries.map { trip to it } }
            .firstOrNull { itineraryPredicate.matches(it.second) }
            ?: throw AppException.NetworkException.TimeoutException(null, null)

}
