/*
 * Fetches baggage event history by launching the API call on the service's own coroutine scope and
 * resuming the suspended caller with a Result. Successful responses pass through
 * ResponseMapper.mapOrEmpty, and other errors become failed results. The window, active and stop
 * operations delegate directly to PushNudgePolicy.
 */
package com.raltevo.android.vhbuildertools.bagtracking5

import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.baggage.BaggageEventsApi
import com.raltevo.android.vhbuildertools.baggage5.BaggageEventHistory
import com.raltevo.android.vhbuildertools.bagtracking2.PushNudgePolicy
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.booking.BaggageEventsRequest
import com.raltevo.android.vhbuildertools.booking.NativeBagTrackingRequest
import com.raltevo.android.vhbuildertools.mapper.ResponseMapper
import java.time.Instant
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class NativeBagTrackingServiceImpl(
    private val nativeBagTrackingApi: BaggageEventsApi,
    private val nativeBagTrackingUtil: PushNudgePolicy,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : NativeBagTrackingService {

    /**
     * A SupervisorJob keeps one failed fetch from cancelling the scope, so later fetches can still
     * launch on it.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob())

    override fun isWithinWindow(arrivalDate: Instant): Boolean {
        return nativeBagTrackingUtil.isRecentlyDismissed(arrivalDate)
    }

    /**
     * The caller stays suspended until the coroutine launched on scope calls resume on cont with a
     * success or a failure.
     */
    override suspend fun fetchBagEvents(request: NativeBagTrackingRequest): Result<BaggageEventHistory?> =
        suspendCancellableCoroutine { cont ->
            scope.launch {
                val outcome = withContext(dispatcher) {
                    // Cancellation is passed on; any other error becomes a failed result.
                    try {
                        AppLogger.d("####", "CALLING getBaggageEventHistory ")
                        Result.success(nativeBagTrackingApi.retrieveBaggageEvents(BaggageEventsRequest(request)))
                    } catch (e: CancellationException) {
                        // The caller is resumed with the failure, and the exception is rethrown
                        // so cancellation still stops the coroutine.
                        if (cont.isActive) cont.resume(Result.failure(e))
                        throw e
                    } catch (e: Throwable) {
                        // Any non-cancellation error, including errors from the API call, is
                        // wrapped here and then reaches the onFailure branch below.
                        Result.failure(e)
                    }
                }

                // Only one of the two branches runs for a given outcome, so cont is resumed once
                // on these paths.
                outcome
                    .onFailure {
                        AppLogger.d("####", "FAILED $it ")
                        cont.resume(Result.failure(it))
                    }
                    .onSuccess {
                        AppLogger.d("####", "pnr:$it")
                        // Only the raw API response is mapped, and the mapper's output is what the
                        // caller receives inside the successful Result.
                        val mapped = ResponseMapper.mapOrEmpty(it)
                        cont.resume(Result.success(mapped))
                    }
            }
        }

    override fun isActive(): Boolean {
        // The service reports as active exactly when the policy reports the nudge as expired.
        return nativeBagTrackingUtil.isNudgeExpired()
    }

    override fun stop() {
        // Stopping marks the nudge as dismissed now, which isWithinWindow later checks through
        // isRecentlyDismissed.
        nativeBagTrackingUtil.dismissNow()
    }
}
