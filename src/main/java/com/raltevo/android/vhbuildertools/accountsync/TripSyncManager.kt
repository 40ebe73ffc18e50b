/*
 * Declares trip synchronisation in two styles: callback methods that pass a Result to a completion
 * handler, and suspend or Flow methods that return or emit a Result directly. A query is a
 * TripQuery whose result type R is carried through to the handler, the returned Result or the
 * emitted Flow, so one query type serves every style.
 */
package com.raltevo.android.vhbuildertools.accountsync

import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.model.Reservation
import com.raltevo.android.vhbuildertools.passenger2.Passenger
import kotlinx.coroutines.flow.Flow

interface TripSyncManager {
    /**
     * byPassThrow defaults to false here but to true in suspendFetchRemoteTrip, so the two fetches
     * differ when called without it.
     */
    fun fetchTrip(passengerNameRecord: String, surname: String, byPassThrow: Boolean = false, completionHandler: (Result<Unit>) -> Unit)
    suspend fun updateFromSource(source: Reservation.ReservationSource, shouldClearAll: Boolean)
    fun <Q : TripQuery<R>, R> executeQuery(query: Q, completionHandler: (Result<R>) -> Unit)
    fun <Q : TripQuery<R>, R> queryFlow(query: Q): Flow<Result<R>>
    fun observeSelectedPassenger(passengerNameRecord: String, selectedPassenger: ImmutableList<Passenger>)
    suspend fun loadTrip(passengerNameRecord: String): Result<Trip>
    fun fetchLocalTrip(passengerNameRecord: String, completionHandler: (Result<Trip>) -> Unit)
    suspend fun suspendFetchRemoteTrip(passengerNameRecord: String, surname: String, byPassThrow: Boolean = true): Result<Unit>
    fun observeTrip(passengerNameRecord: String): Flow<Result<Trip>>
    fun deleteTrip(passengerNameRecord: String, completionHandler: (Result<Unit>) -> Unit)
    suspend fun <Q : TripQuery<R>, R> suspendExecuteQuery(query: Q): Result<R>
    suspend fun deleteAllTrips(): Result<Unit>
    suspend fun clearCache()
    fun refreshAll(completionHandler: (Result<Unit>) -> Unit)
}
