/*
 * Implements the trip repository on top of TripSyncManager. loadTrip maps a result it can read
 * into passengers; otherwise it logs and returns an empty list. storeSelectedPassenger forwards
 * its arguments unchanged.
 */
package com.raltevo.android.vhbuildertools.bagtracking3

import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager
import com.raltevo.android.vhbuildertools.baggage4.BaggageTrackingRules
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import com.raltevo.android.vhbuildertools.tripitems.TripItemMapper
import com.raltevo.android.vhbuildertools.passenger2.Passenger

class TripRepositoryImpl(
    private val baggageTrackingService: BaggageTrackingRules,
    private val tripService: TripSyncManager
) : TripRepository {

    override fun storeSelectedPassenger(
        pnr: String,
        selectedPassenger: ImmutableList<Passenger>
    ) {
        // The pnr and list are passed straight through, with no check or copy here.
        tripService.observeSelectedPassenger(pnr, selectedPassenger)
    }

    override suspend fun loadTrip(pnr: String): ImmutableList<Passenger> {
        val tripApiResponse = tripService.loadTrip(pnr)

        // The return inside let exits loadTrip with the mapped list. Control reaches the logging
        // below only when getOrNull yields null.
        tripApiResponse.getOrNull()?.let { response ->
            return TripItemMapper.toTripItems(response)
        }
        // If exceptionOrNull is also null, the logged message reads null.
        AppLogger.d(
            TripRepositoryImpl::class.java.simpleName,
            "TripApi Failure: ${tripApiResponse.exceptionOrNull()?.message}"
        )
        // Callers get the same empty list for a failed load and for a trip with no passengers.
        return emptyList<Passenger>().toImmutableList()
    }

}
