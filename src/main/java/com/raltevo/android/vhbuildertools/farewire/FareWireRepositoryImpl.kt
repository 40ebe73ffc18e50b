/*
 * Fetches fare histograms through FareWireApi on a private coroutine scope and hands the outcome
 * back to the suspended caller as a Result. Errors are logged locally and remotely before the
 * caller resumes, and a missing histogram list becomes an empty one.
 */
package com.raltevo.android.vhbuildertools.farewire

import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.utils.Logger2
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class FareWireRepositoryImpl(
    private val fareWireApiService: FareWireApi,
    private val remoteLogger: RemoteLogger,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FareWireRepository {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and every later fetch with
     * it.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob())

    /**
     * The caller stays suspended until the launched job resumes the continuation, which happens
     * once, either from onFailure or from onSuccess.
     */
    override suspend fun fetchHistograms(request: FareWireRequest) = suspendCancellableCoroutine<Result<List<Histogram>>> { continuation ->
        scope.launch {
            val result = withContext(dispatcher) {
                // Cancellation is rethrown; every other error becomes a failed result
                try {
                    Logger2.logDebug(FAREWIRE_TAG, "CALLING getCalendarPricing")
                    Result.success(fareWireApiService.fetchFares(request))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            }

            result.onFailure { e ->
                Logger2.logDebug(FAREWIRE_TAG, "FAILED $e ")
                // Every failure except cancellation reaches the remote logger before the caller
                // sees it.
                remoteLogger.log(LogData.ErrorLogData(FAREWIRE_TAG, e))
                continuation.resume(Result.failure(e))
            }

            result.onSuccess { response->
                Logger2.logDebug(FAREWIRE_TAG, "Success")
                // A null histograms field still counts as success and resolves to an empty list.
                continuation.resume(Result.success(response.histograms?: emptyList()))
            }
        }
    }

    companion object {
        private const val FAREWIRE_TAG = "FareWireService"
    }
}
