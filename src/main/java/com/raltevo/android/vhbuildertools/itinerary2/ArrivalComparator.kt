/*
 * Orders trip/itinerary pairs by the itinerary's arrival time, earliest first.
 */
package com.raltevo.android.vhbuildertools.itinerary2

import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary

/**
 * A comparator that compares the arrival times of two itineraries.
 */
class ArrivalComparator : Comparator<Pair<Trip, Itinerary>> {

    /**
     * Uses the estimated arrival date when present, else the scheduled one; compareValues puts a
     * null date before any non-null one.
     */
    override fun compare(result0: Pair<Trip, Itinerary>, result1: Pair<Trip, Itinerary>): Int =
        compareValues(result0.second.arrival.schedule.estimatedDate
            ?: result0.second.arrival.schedule.scheduledDate,
            result1.second.arrival.schedule.estimatedDate ?: result1.second.arrival.schedule.scheduledDate)
}
