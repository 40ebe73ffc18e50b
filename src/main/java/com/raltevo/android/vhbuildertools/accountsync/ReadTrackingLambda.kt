package com.raltevo.android.vhbuildertools.accountsync

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class ReadTrackingLambda<R>(
    private val callback: (Result<R>) -> Unit,
    private val repository: TripSyncRepository,
    private val query: TripQuery<R>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val queryResult: Result<R> = try {
            // Every local trip is loaded before the query filters them, so an empty store gives
            // whatever the query returns for no trips.
            Result.success(repository.mapAndQueryTrips(query, repository.tripDatabase.getAllTripSummaries()))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of reporting it through the
            // callback.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        callback(queryResult)
    }
}
