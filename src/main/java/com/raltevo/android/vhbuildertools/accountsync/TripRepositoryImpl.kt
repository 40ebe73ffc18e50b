/*
 * Implements TripRepository over a network API and a local DAO. Calls that return Result run
 * through safeCall, which turns any exception except coroutine cancellation into a failed Result.
 * fetchTrip also reacts to its failures: a 404 removes the local copy, and other errors are
 * logged. The two nullable lookups use no safeCall, so their exceptions reach the caller.
 */
package com.raltevo.android.vhbuildertools.accountsync

import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.baggage.ReservationApi
import com.raltevo.android.vhbuildertools.database2.ReservationDao
import com.raltevo.android.vhbuildertools.date.isCreatedBeforeCutoff
import com.raltevo.android.vhbuildertools.errors.AppException
import com.raltevo.android.vhbuildertools.flightmapper.ReservationMapper
import com.raltevo.android.vhbuildertools.itinerary.TripIdentifier
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.reservation.ReservationNetworkModel
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@StabilityInferred(parameters = 0)
class TripRepositoryImpl(
    private val tripApi: ReservationApi,
    private val tripDatabase: ReservationDao,
    private val remoteLogger: RemoteLogger,
    private val ioDispatcher: CoroutineDispatcher,
    private val databaseErrorHandler: DatabaseErrorHandler,
) : TripRepository {

    override suspend fun fetchTrip(tripIdentifier: TripIdentifier): Result<ReservationNetworkModel> {
        // The too-old ServerException is thrown inside safeCall, so it becomes a failed Result and
        // no network request is made.
        val result = safeCall {
            if (isCreatedBeforeCutoff(tripIdentifier.dateCreated)) {
                throw AppException.ServerException("Trip is too old to fetch")
            }
            tripApi.getReservation(
                pnr = tripIdentifier.passengerNameRecord,
                dateCreated = tripIdentifier.dateCreated,
            )
        }

        // Only on failure: a 404 means the server no longer has this reservation, so the cached
        // row is deleted, and a failed delete goes to databaseErrorHandler, which throws unless
        // the error matches its 787 check. Any other error, including the too-old ServerException,
        // is logged wrapped as a ConnectionException, and the original failed result is still
        // returned.
        result.exceptionOrNull()?.let { error ->
            if (error is HttpException && error.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                safeCall { tripDatabase.delete(tripIdentifier.passengerNameRecord) }
                    .onFailure { databaseErrorHandler.handle(it) }
            } else {
                remoteLogger.log(
                    LogData.ErrorLogData(
                        TripRepositoryImpl::class.java.simpleName,
                        AppException.NetworkException.ConnectionException(
                            error.localizedMessage,
                            error,
                        ),
                    ),
                )
            }
        }

        return result
    }

    override suspend fun fetchAllTrips(): Result<List<ReservationNetworkModel>> =
        withContext(ioDispatcher) {
            // API errors come back as a failed Result instead of being thrown.
            safeCall {
                tripApi.getMyReservationsSuspend().reservations
            }
        }

    override suspend fun fetchTripByNameAndSurname(
        passengerNameRecord: String,
        surname: String,
    ): ReservationNetworkModel? = withContext(ioDispatcher) {
        // Yields the first matching reservation or null when the list is empty; exceptions are not
        // caught here.
        tripApi.searchReservationsSuspend(
            surname = surname,
            pnr = passengerNameRecord,
        ).reservations.firstOrNull()
    }

    override suspend fun findTripIdentifier(passengerNameRecord: String): TripIdentifier? =
        withContext(ioDispatcher) {
            // Null when no local row has this record locator; otherwise the row is mapped to an
            // identifier.
            tripDatabase.findByRecordLocator(passengerNameRecord)?.let { ReservationMapper.fromReservation(it) }
        }
}

// Like runCatching, but lets coroutine cancellation propagate.
private inline fun <T> safeCall(block: () -> T): Result<T> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        // Rethrowing keeps a cancelled coroutine cancelled instead of reporting it as an ordinary
        // failure; kotlinx's CancellationException is this same JVM class.
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
