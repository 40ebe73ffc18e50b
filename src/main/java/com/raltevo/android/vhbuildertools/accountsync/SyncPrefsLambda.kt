/*
 * Fetches a reservation from the remote API for the given identifier and saves it locally under
 * the identifier's source, but only when the fetch succeeds, then returns the fetch result.
 */
package com.raltevo.android.vhbuildertools.accountsync

import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.reservation.ReservationNetworkModel
import com.raltevo.android.vhbuildertools.itinerary.TripIdentifier

class SyncPrefsLambda(private val repository: TripSyncRepository, private val identifier: TripIdentifier) :
    suspend (CoroutineScope) -> Result<ReservationNetworkModel> {
    override suspend fun invoke(p1: CoroutineScope): Result<ReservationNetworkModel> {
        val networkResult = repository.fetchTripFromApi(identifier)
        // A failed fetch skips the save and is returned as it is.
        networkResult.onSuccess { model ->
            repository.saveTripInTransaction(model, identifier.source)
        }
        return networkResult
    }
}
