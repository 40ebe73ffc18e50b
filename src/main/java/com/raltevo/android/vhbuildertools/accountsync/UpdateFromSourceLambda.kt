/*
 * Runs as a suspend function value over one reservation source, with a flag that chooses between
 * deleting and refreshing.
 */
package com.raltevo.android.vhbuildertools.accountsync

import com.raltevo.android.vhbuildertools.flightmapper.ReservationMapper
import com.raltevo.android.vhbuildertools.model.Reservation.ReservationSource
import kotlinx.coroutines.CoroutineScope

// Brings the stored trips that came from one source up to date, or removes them all
internal class UpdateFromSourceLambda(
    private val source: ReservationSource,
    private val repository: TripSyncRepository,
    private val shouldClearAll: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Stored trips are looked up by the source's intValue, and both branches act on exactly
        // this list.
        val storedTrips = repository.tripDatabase.findBySource(source.intValue)
        if (shouldClearAll) {
            // Nothing is fetched when clearing; the whole matched list is deleted in one call.
            repository.tripDatabase.deleteReservations(storedTrips)
        } else {
            // Each trip is fetched again and saved; a failed fetch leaves the stored copy.
            storedTrips.forEach { reservation ->
                SyncPrefsLambda(repository, ReservationMapper.fromReservation(reservation))(coroutineScope)
            }
        }
    }
}
