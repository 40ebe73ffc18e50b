/*
 * Turns an optional flight identifier into a stream of recent flight cards. The identifier's
 * record locator and flight id form an itinerary query on the trip sync manager. Each successful
 * trip and itinerary pair is handed to the card transformer, together with whether baggage
 * tracking applies to that itinerary. Failed results are only logged, so the stream keeps running
 * and emits nothing for them.
 */
package com.raltevo.android.vhbuildertools.recentflightcard

import android.content.res.Resources
import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.transform
import com.raltevo.android.vhbuildertools.baggage4.BaggageTrackingRules
import com.raltevo.android.vhbuildertools.flightdetails3.FlightData
import com.raltevo.android.vhbuildertools.itinerary2.ItineraryFinder
import com.raltevo.android.vhbuildertools.logging.Logger
import com.raltevo.android.vhbuildertools.recentflight.RecentFlightCardDisplayModel

@StabilityInferred(parameters = 0)
class RecentFlightCardRepository(
    private val tripService: TripSyncManager,
    private val resources: Resources,
    private val baggageTrackingService: BaggageTrackingRules,
    private val recentFlightCardTransformer: RecentFlightCardTransformer,
) : RecentFlightCardSource {

    override fun getRecentFlightCards(recentFlightData: FlightData.FlightIdentifier?): Flow<RecentFlightCardDisplayModel> {
        // With no identifier there is nothing to query, so the flow completes at once without
        // emitting.
        if (recentFlightData == null) {
            return emptyFlow()
        }

        // distinctUntilChanged drops a query result equal to the one just before it, so identical
        // repeated results do not rebuild the same card.
        return tripService.queryFlow(
            query = ItineraryFinder(recentFlightData.pnr, recentFlightData.flightId)
        )
            .distinctUntilChanged()
            .transform { result ->
                result.onSuccess { (trip, itinerary) ->
                    // Only cards that could be built are emitted
                    recentFlightCardTransformer.transformToCard(
                        trip = trip,
                        itinerary = itinerary,
                        resources = resources,
                        isTrackingEnabled = baggageTrackingService.isItineraryTrackable(itinerary)
                    )?.let { emit(it) }
                }.onFailure {
                    Logger
                        .tag("Get Local Trip")
                        .log("Failed to get an transform local trip $it}")
                }
            }
    }
}
