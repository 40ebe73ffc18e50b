package com.raltevo.android.vhbuildertools.itinerary2

import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary

/**
 * A [Comparator] which compares pairs of trips and itinerary based on their departure time.
 */
class DepartureComparator : Comparator<Pair<Trip, Itinerary>> {

    /**
     * Uses the estimated departure when present, else the scheduled one; compareValues puts a null
     * time before any non-null one.
     */
    override fun compare(result0: Pair<Trip, Itinerary>, result1: Pair<Trip, Itinerary>): Int =
        compareValues(result0.second.departure.schedule.estimatedDate
            ?: result0.second.departure.schedule.scheduledDate,
            result1.second.departure.schedule.estimatedDate ?: result1.second.departure.schedule.scheduledDate)
}
