package com.raltevo.android.vhbuildertools.pasttrips

import com.raltevo.android.vhbuildertools.itinerary.Trip

internal class PastTripsIndexLambda(
    private val keyFunction: (Trip) -> Any?,
    private val list: List<Trip>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException if index is outside list; the caller passes count =
        // list.size to keep indices in range.
        return keyFunction(list[index])
    }
}
