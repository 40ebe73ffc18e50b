/*
 * Input to updatePassengerDetails(): the reservation and flight to update, the passengers to
 * write, and a transitional flag that defaults to false.
 */
package com.raltevo.android.vhbuildertools.reservationsync

import com.raltevo.android.vhbuildertools.dao.PassengerWithInclusions

data class UpdatePassengerDetailsAction(
    val recordLocator: String,
    val flightId: String,
    val passengerDetails: List<PassengerWithInclusions>,
    val transitionalUpdate: Boolean = false
)
