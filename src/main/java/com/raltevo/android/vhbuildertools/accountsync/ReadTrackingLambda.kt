package com.raltevo.android.vhbuildertools.accountsync

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class ReadTrackingLambda(
    private val callback: (Result<Any?>) -> Unit,
    private val repository: TripSyncRepository,
    private val query: TripQuery
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val queryResult: Result<Any?> = try {
            // Every local trip is loaded before the query filters them, so an empty store gives
            // whatever applyQuery returns for no trips.
            Result.success(repository.applyQuery(query, repository.localDataSource.loadAllTrips()))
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
