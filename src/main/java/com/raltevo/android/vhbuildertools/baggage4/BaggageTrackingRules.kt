/*
 * Contract for baggage tracking eligibility at three levels: an itinerary, a flight and a booking
 * reference, the last one suspending because it may have to load the trip first.
 */
package com.raltevo.android.vhbuildertools.baggage4

import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.model.Flight

interface BaggageTrackingRules {
    fun isItineraryTrackable(itinerary: Trip.Itinerary): Boolean
    fun isFlightTrackable(flight: Flight): Boolean
    suspend fun isPnrTrackable(pnr: String): Boolean
}
