package com.raltevo.android.vhbuildertools.pasttrips

import com.raltevo.android.vhbuildertools.tripsummary.TripSummary

// Every trip row shares the same (null) content type
internal data object PastTripsKeyLambda : Function1<TripSummary, Any?> {
    /**
     * Returning null for every trip leaves all rows in a single content-type bucket, so composed
     * rows can be reused across positions.
     */
    override fun invoke(trip: TripSummary): Any? = null
}
