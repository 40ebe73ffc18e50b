/*
 * Identifies a reservation; data class equality compares all three fields.
 */
package com.raltevo.android.vhbuildertools.itinerary

import com.raltevo.android.vhbuildertools.model.Reservation.ReservationSource

data class TripIdentifier(
    val passengerNameRecord: String,
    val dateCreated: String,
    val source: ReservationSource
)
