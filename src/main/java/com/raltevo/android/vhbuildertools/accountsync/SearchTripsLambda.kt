package com.raltevo.android.vhbuildertools.accountsync

import com.raltevo.android.vhbuildertools.reservationsearch.ReservationSearchResults
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

// Looks up the signed-in member's reservations for the account sync
internal class SearchTripsLambda(private val repository: TripSyncRepository) :
    suspend (CoroutineScope) -> Result<ReservationSearchResults> {

    override suspend fun invoke(coroutineScope: CoroutineScope): Result<ReservationSearchResults> =
        try {
            Result.success(repository.tripApi.getMyReservationsSuspend())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
}
