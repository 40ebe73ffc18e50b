/*
 * Resolves the same inputs to a TripIdentifier as the find job, but both steps go through
 * tripFetcher. An identifier already known for accountId is returned as it is, and otherwise a
 * record is fetched by accountId and accountName and then mapped.
 */
package com.raltevo.android.vhbuildertools.accountsync

import com.raltevo.android.vhbuildertools.errors.AppException.NetworkException.HttpException
import com.raltevo.android.vhbuildertools.errors.AppException.NetworkException.TimeoutException
import com.raltevo.android.vhbuildertools.flightmapper.ReservationMapper
import com.raltevo.android.vhbuildertools.itinerary.TripIdentifier
import com.raltevo.android.vhbuildertools.model.Reservation.ReservationSource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

// Resolves a trip identifier, falling back to fetching the reservation when none is known yet
internal class AccountResolveJob(
    private val repository: TripSyncRepository,
    private val accountId: String,
    private val accountName: String
) : suspend (CoroutineScope) -> Result<TripIdentifier> {
    override suspend fun invoke(coroutineScope: CoroutineScope): Result<TripIdentifier> {
        return try {
            // This is a var so the mapped record can fill in a missing identifier before the
            // single success return.
            var found = repository.tripFetcher.findTripIdentifier(accountId)

            if (found == null) {
                val record = repository.tripFetcher.fetchTripByNameAndSurname(accountId, accountName)
                    ?: throw TimeoutException(null, null)
                // A null fetch result fails with TimeoutException and a group record fails with
                // HttpException, while a null group passes.
                if (record.group == true) throw HttpException()
                found = ReservationMapper.fromReservationRecord(record, ReservationSource.MANUAL)
            }

            Result.success(found)
        } catch (e: CancellationException) {
            // Cancellation is rethrown, and any other throwable is returned as a failure.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
