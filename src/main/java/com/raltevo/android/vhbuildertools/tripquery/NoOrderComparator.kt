package com.raltevo.android.vhbuildertools.tripquery

import com.raltevo.android.vhbuildertools.itinerary.Trip

// All trips compare equal, so a stable sort keeps the input order.
class NoOrderComparator : Comparator<Trip> {
    /**
     * Returns 0 for every pair, including nulls.
     */
    override fun compare(o1: Trip?, o2: Trip?): Int = compareValues(0, 0)
}
