/*
 * Pairs one passenger with their seat, baggage, boarding pass and reservation type; every field
 * except the passenger may be null.
 */
package com.raltevo.android.vhbuildertools.flightcard3

import com.raltevo.android.vhbuildertools.model.BoardingPass
import com.raltevo.android.vhbuildertools.model.Passenger

data class GuestData(
    val passenger: Passenger,
    val seat: String?,
    private val baggage: String?,
    val boardingPass: BoardingPass?,
    val reservationType: String?
)
