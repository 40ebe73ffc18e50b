/*
 * Exception for closed seat selection that keeps the record locator and flight id for handlers to
 * read, plus a public transitionalUpdate flag that is false unless set.
 */
package com.telmebex.vaapp.domain.repositories.reservations

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class SeatSelectionClosedException constructor(message: String? = null, private val recordLocator: String, private val flightId: String, val transitionalUpdate: Boolean = false) :
    Exception(message) {
    fun getFlightId() = flightId
    fun getRecordLocator() = recordLocator
}
