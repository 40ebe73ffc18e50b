/*
 * Turns an account's record locator and name into a TripIdentifier wrapped in a Result, as a
 * suspend function over a coroutine scope that it never uses. The local tripDatabase is checked
 * first, and tripApi is only called when nothing is stored there.
 */
package com.raltevo.android.vhbuildertools.accountsync

import com.raltevo.android.vhbuildertools.errors.AppException.NetworkException.HttpException
import com.raltevo.android.vhbuildertools.errors.AppException.NetworkException.TimeoutException
import com.raltevo.android.vhbuildertools.flightmapper.ReservationMapper
import com.raltevo.android.vhbuildertools.itinerary.TripIdentifier
import com.raltevo.android.vhbuildertools.model.Reservation.ReservationSource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

// Finds a trip in the local database, or searches for its reservation remotely
internal class AccountFindJob(
    private val repository: TripSyncRepository,
    private val accountId: String,
    private val accountName: String
) : suspend (CoroutineScope) -> Result<TripIdentifier> {
    override suspend fun invoke(coroutineScope: CoroutineScope): Result<TripIdentifier> {
        return try {
            // accountId serves as the record locator for the local lookup.
            val localTrip = repository.tripDatabase.findByRecordLocator(accountId)
            if (localTrip != null) {
                Result.success(ReservationMapper.fromReservation(localTrip))
            } else {
                // Reservation not found locally — search via the api.
                val reservation = repository.tripApi
                    .searchReservationsSuspend(accountName, accountId)
                    .reservations
                    .firstOrNull()
                    ?: throw TimeoutException(null, null)

                // Only the first search hit is used. An empty hit list fails with
                // TimeoutException, a hit whose group is true fails with HttpException, and a null
                // group counts as not a group.
                if (reservation.group == true) throw HttpException()

                // Hits from the remote search are tagged with the MANUAL source.
                Result.success(ReservationMapper.fromReservationRecord(reservation, ReservationSource.MANUAL))
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it still propagates, while every other throwable,
            // including the two thrown above, becomes Result.failure.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
