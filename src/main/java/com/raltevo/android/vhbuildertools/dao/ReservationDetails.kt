/*
 * Gathers one reservation with every flight, passenger, boarding pass and special service request
 * that shares its record_locator. Room fills each list with its own query.
 */
package com.raltevo.android.vhbuildertools.dao

import androidx.room.Embedded
import androidx.room.Relation
import com.raltevo.android.vhbuildertools.model.BoardingPass
import com.raltevo.android.vhbuildertools.model.Flight
import com.raltevo.android.vhbuildertools.model.Passenger
import com.raltevo.android.vhbuildertools.model.Reservation
import com.raltevo.android.vhbuildertools.model.SpecialServiceRequest

data class ReservationDetails(
    @Embedded var reservation: Reservation? = null,
    @Relation(
        parentColumn = "record_locator",
        entityColumn = "record_locator",
    )
    var flights: List<Flight> = emptyList(),
    @Relation(
        parentColumn = "record_locator",
        entityColumn = "record_locator",
    )
    var passengers: List<Passenger> = emptyList(),
    @Relation(
        parentColumn = "record_locator",
        entityColumn = "record_locator",
    )
    var boardingPasses: List<BoardingPass> = emptyList(),
    @Relation(
        parentColumn = "record_locator",
        entityColumn = "record_locator",
    )
    var ssrs: List<SpecialServiceRequest> = emptyList(),
) {
    /**
     * Returns true as soon as one SSR reports isFullCharter; an empty ssrs list gives false.
     */
    fun hasAnySsr(): Boolean {
        return ssrs.any { it.isFullCharter() }
    }
}
