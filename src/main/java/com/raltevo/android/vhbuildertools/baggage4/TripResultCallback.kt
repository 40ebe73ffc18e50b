/*
 * Turns a trip fetch result into a Boolean for a suspended coroutine, resuming it with whether
 * every itinerary passes the checker's itinerary rule.
 */
package com.raltevo.android.vhbuildertools.baggage4

import com.raltevo.android.vhbuildertools.itinerary.Trip
import kotlinx.coroutines.CancellableContinuation

internal class TripResultCallback(
    private val continuation: CancellableContinuation<Boolean>,
    private val checker: BaggageTrackingChecker
) : (kotlin.Result<Trip>) -> Unit {
    override fun invoke(result: kotlin.Result<Trip>) {
        // A failed result resumes the continuation with false.
        if (result.isSuccess) {
            // A successful result holding a null trip or null itineraries still gives false, and
            // an empty itinerary list gives true.
            val isTrackable = result.getOrNull()?.itineraries?.all { checker.isItineraryTrackable(it) } ?: false
            // The empty lambda is the onCancellation handler, so if the coroutine was cancelled
            // before the result arrived, nothing needs releasing.
            continuation.resume(isTrackable) { }
        } else {
            continuation.resume(false) { }
        }
    }
}
