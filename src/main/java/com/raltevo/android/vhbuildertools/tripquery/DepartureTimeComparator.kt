package com.raltevo.android.vhbuildertools.tripquery

import com.raltevo.android.vhbuildertools.itinerary.Trip

// Orders trips by the first itinerary's departure, preferring the estimated time over the scheduled one.
class DepartureTimeComparator: Comparator<Trip> {
    override fun compare(trip1: Trip, trip2: Trip): Int {
        // first() throws NoSuchElementException for a trip with no itineraries. A null estimate
        // falls back to the scheduled time.
        val departureDateTime1 = trip1.itineraries.first().departure.schedule.estimatedDate ?: trip1.itineraries.first().departure.schedule.scheduledDate
        val departureDateTime2 = trip2.itineraries.first().departure.schedule.estimatedDate ?: trip2.itineraries.first().departure.schedule.scheduledDate
        // compareValues sorts a null time before any non-null one.
        return compareValues(departureDateTime1, departureDateTime2)
    }
}
