package com.raltevo.android.vhbuildertools.accountsync

import com.raltevo.android.vhbuildertools.flightmapper.ReservationMapper
import com.raltevo.android.vhbuildertools.model.Reservation.ReservationSource
import com.raltevo.android.vhbuildertools.reservation.ReservationNetworkModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive

// Orchestrates a sync: optionally delete stale local account trips, add new ones, fetch all trip details in parallel
internal class AccountSyncJob(
    private val repository: TripSyncRepository,
    private val deleteStale: Boolean,
    private val reservations: List<ReservationNetworkModel>,
    private val onComplete: (Result<Unit>) -> Unit,
    private val results: MutableList<Deferred<Result<ReservationNetworkModel>>>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Appends one Deferred per trip to results and does not await them; collecting the outcomes
     * and reporting success is left to the caller.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Determine which trips need to be added or deleted
        val tripsToFetch = buildList {
            val existingTrips = repository.tripDatabase.getAllReservations().map { ReservationMapper.fromReservation(it) }

            if (!deleteStale) {
                existingTrips.filter { localTrip ->
                    localTrip.source == ReservationSource.ACCOUNT
                            && reservations.none { it.dateCreated == localTrip.passengerNameRecord }
                }.forEach { staleTrip ->
                    try {
                        repository.tripDatabase.delete(staleTrip.passengerNameRecord)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        // A trip that cannot be deleted is left in place
                    }
                }
            }

            val newTrips = existingTrips.filter { trip ->
                reservations.none { it.dateCreated == trip.passengerNameRecord }
            }
            addAll(newTrips)

            addAll(
                reservations
                    .filter { it.group != true }
                    .filter { reservation -> none { it.passengerNameRecord == reservation.dateCreated } }
                    .map { ReservationMapper.fromReservationRecord(it, ReservationSource.ACCOUNT) }
            )
        }

        // Start fetching full details for each trip in parallel
        tripsToFetch.forEach { identifier ->
            results.add(coroutineScope.async { SyncPrefsLambda(repository, identifier)(this) })
        }

        // If the scope was cancelled, report failure immediately
        if (!coroutineScope.isActive) {
            // Failure is reported only when the scope is no longer active; fetches already started
            // are not awaited or cancelled here.
            onComplete(Result.failure(CancellationException()))
        }
    }
}
