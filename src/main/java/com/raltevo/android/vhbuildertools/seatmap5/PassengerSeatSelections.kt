/*
 * Per-passenger seat state: selection flags, optional flight, assigned and selected seat IDs, a
 * new-selection flag and the passenger with inclusions.
 */
package com.raltevo.android.vhbuildertools.seatmap5

import com.raltevo.android.vhbuildertools.dao.PassengerWithInclusions

data class PassengerSeatSelections(
    val passengerId: String,
    val selected: Boolean,
    val selectionAllowed: Boolean,
    val flightId: String?,
    val assignedSeatId: String?,
    val selectedSeatId: String?,
    val newSelection: Boolean,
    val passengerWithInclusions: PassengerWithInclusions
)
