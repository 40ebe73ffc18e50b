/*
 * Fetches one trip's full details, persists them, and hands the fetch Result back to the caller
 * unchanged.
 */
package com.raltevo.android.vhbuildertools.accountsync

import com.raltevo.android.vhbuildertools.itinerary.TripIdentifier
import com.raltevo.android.vhbuildertools.reservation.ReservationNetworkModel
import kotlinx.coroutines.CoroutineScope

// Fetches the complete details for one specific trip and saves them on success
internal class AccountStoreJob(
    private val repository: TripSyncRepository,
    private val identifier: TripIdentifier
) : suspend (CoroutineScope) -> Result<ReservationNetworkModel> {
    override suspend fun invoke(coroutineScope: CoroutineScope): Result<ReservationNetworkModel> {
        val result = repository.tripFetcher.fetchTrip(identifier)

        // Saving runs only on success and uses the identifier's source. A failed fetch skips
        // saving, and an exception thrown while saving is not caught here.
        result.onSuccess { model ->
            repository.saveTripInTransaction(model, identifier.source)
        }

        return result
    }
}
