/*
 * Declares trip data operations: two fetches that report failure through Result, and two lookups
 * whose result is nullable instead.
 */
package com.raltevo.android.vhbuildertools.accountsync

import com.raltevo.android.vhbuildertools.itinerary.TripIdentifier
import com.raltevo.android.vhbuildertools.reservation.ReservationNetworkModel

/**
 * Contract for all remote trip data operations (network + local cache lookup).
 */
interface TripRepository {
    suspend fun fetchTrip(tripIdentifier: TripIdentifier): Result<ReservationNetworkModel>
    suspend fun fetchAllTrips(): Result<List<ReservationNetworkModel>>
    suspend fun fetchTripByNameAndSurname(
        passengerNameRecord: String,
        surname: String,
    ): ReservationNetworkModel?
    suspend fun findTripIdentifier(passengerNameRecord: String): TripIdentifier?
}
