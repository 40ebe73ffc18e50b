/*
 * Orders elements by scheduled departure date; each element is cast to Trip.Itinerary, so any
 * other type throws ClassCastException.
 */
package com.raltevo.android.vhbuildertools.itinerary

class ItineraryComparator<T> : Comparator<T> {
    override fun compare(itineraryA: T, itineraryB: T): Int = compareValues(
        (itineraryA as Trip.Itinerary).departure.schedule.scheduledDate,
        (itineraryB as Trip.Itinerary).departure.schedule.scheduledDate
    )
}
