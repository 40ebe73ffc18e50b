/*
 * Fetches a trip remotely and reads the locally stored trip as a flow, both through
 * TripSyncManager. fetchTrip reports only success or failure, while observeTrip maps the stored
 * passengers into TripDetails.
 */
package com.raltevo.android.vhbuildertools.guestdetails

import android.content.res.Resources
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import com.raltevo.android.vhbuildertools.guestmodel.TripDetails
import com.raltevo.android.vhbuildertools.itinerary2.ItineraryFinder
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.ssrcards.TripMapper

class TripRepository(
    private val tripService: TripSyncManager,
    private val remoteLogger: RemoteLogger,
    private val resources: Resources
) {
    /**
     * Returns the service's Result unchanged; a failure is also sent to the remote logger, tagged
     * with this class's simple name.
     */
    suspend fun fetchTrip(
        passengerNameRecord: String,
        surname: String
    ): Result<Unit> = tripService.suspendFetchRemoteTrip(passengerNameRecord, surname).onFailure { ex ->
        remoteLogger.log(LogData.ErrorLogData(TripRepository::class.java.simpleName, ex))
    }

    // Emits the locally stored trip once, then closes the flow.
    fun observeTrip(
        passengerNameRecord: String,
        flightId: String
    ): Flow<TripDetails> = callbackFlow {
        // The query answers through a callback; getOrThrow throws if the channel refuses the item,
        // for example after the collector has cancelled.
        tripService.executeQuery(ItineraryFinder(passengerNameRecord, flightId)) { queryResult ->
            queryResult
                .onSuccess { pair ->
                    trySend(TripMapper.toPassengerItems(pair.second.passengers, resources)).getOrThrow()
                    close()
                }
                .onFailure { error ->
                    close(error)
                    // Closing with the error rethrows it to the collector.
                    AppLogger.log("Get Local Trip", "Failed to get an transform local trip $error}")
                }
        }
        // Suspends until close runs or collection is cancelled; callbackFlow requires this call.
        awaitClose()
    }
}
