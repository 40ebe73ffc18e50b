/*
 * Adapts a per-trip function into an index-based one by applying it to the trip at that list
 * position.
 */
package com.raltevo.android.vhbuildertools.pasttrips

import com.raltevo.android.vhbuildertools.tripsummary.TripSummary

internal class PastTripsIndexLambda(
    private val keyFunction: (TripSummary) -> Any?,
    private val list: List<TripSummary>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return keyFunction(list[index])
    }
}
