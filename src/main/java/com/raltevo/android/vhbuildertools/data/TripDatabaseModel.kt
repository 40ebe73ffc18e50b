/*
 * Room relation model that bundles one reservation with its flights, passengers, boarding passes,
 * inclusions and special service requests, each list joined on record_locator.
 */
package com.raltevo.android.vhbuildertools.data

import androidx.room.Embedded
import androidx.room.Relation
import com.raltevo.android.vhbuildertools.model.BoardingPass
import com.raltevo.android.vhbuildertools.model.Flight
import com.raltevo.android.vhbuildertools.model.Inclusion
import com.raltevo.android.vhbuildertools.model.Passenger
import com.raltevo.android.vhbuildertools.model.Reservation
import com.raltevo.android.vhbuildertools.model.SpecialServiceRequest

/**
 * The reservation's columns are embedded flat, and each list holds every child row whose
 * record_locator equals the reservation's; Room gives an empty list, not null, when none match.
 */
data class TripDatabaseModel(
    @Embedded val reservation: Reservation,
    @Relation(
        parentColumn = "record_locator",
        entityColumn = "record_locator"
    )
    val flights: List<Flight>,
    @Relation(
        parentColumn = "record_locator",
        entityColumn = "record_locator"
    )
    val passengers: List<Passenger>,
    @Relation(
        parentColumn = "record_locator",
        entityColumn = "record_locator"
    )
    val boardingPasses: List<BoardingPass>,
    @Relation(
        parentColumn = "record_locator",
        entityColumn = "record_locator"
    )
    val inclusions: List<Inclusion>,
    @Relation(
        parentColumn = "record_locator",
        entityColumn = "record_locator"
    )
    val ssrs: List<SpecialServiceRequest>,
)
