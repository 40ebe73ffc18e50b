package com.raltevo.android.vhbuildertools.tripquery

import com.raltevo.android.vhbuildertools.itinerary.Trip

// All trips compare equal, so a stable sort keeps the input order.
class ZeroOrderComparator : Comparator<Trip> {
    /**
     * Always returns 0 and accepts null arguments.
     */
    override fun compare(o1: Trip?, o2: Trip?): Int = compareValues(0, 0)
}
