package com.raltevo.android.vhbuildertools.accountsync

import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.flightmapper.BookingTripMapper
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.logging.LogData
import java.util.concurrent.CancellationException

class FetchPreferencesLambda(
    private val callback: (Result<Trip>) -> Unit,
    private val repository: TripSyncRepository,
    private val identifier: String
) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Cancellation is rethrown; any other failure becomes a failed Result.
        val tripResult: Result<Trip> = try {
            val model = repository.tripDatabase.findTripSummaryByRecordLocator(identifier)!!
            // Mapping failures are caught separately so that they are logged before the failed
            // Result is handed on.
            val mappedTrip: Result<Trip> = try {
                Result.success(BookingTripMapper.toTrip(model))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // The mapping error is logged here; the caller only sees the failed Result.
            mappedTrip.onFailure {
                repository.remoteLogger.log(
                    LogData.ErrorLogData(
                        CoroutineScope::class.java.simpleName,
                        it
                    )
                )
            }
            // Failures outside mapping, such as a trip that is not stored, reach the outer catch
            // as a failed Result.
            mappedTrip
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // The callback runs once with either outcome; cancellation skips it by rethrowing.
        callback(tripResult)
    }
}
