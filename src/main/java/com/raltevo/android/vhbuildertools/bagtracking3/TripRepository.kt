/*
 * Contract for loading a trip's passengers by pnr and for handing back a chosen passenger list for
 * that pnr.
 */
package com.raltevo.android.vhbuildertools.bagtracking3

import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.passenger2.Passenger

interface TripRepository {

    suspend fun loadTrip(pnr: String): ImmutableList<Passenger>

    fun storeSelectedPassenger(
        pnr: String,
        selectedPassenger: ImmutableList<Passenger>
    )
}
