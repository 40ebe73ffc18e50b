/*
 * Payload of loadReservation()'s Resource: the loaded reservation's record locator and flight id.
 */
package com.raltevo.android.vhbuildertools.reservationsync

data class LoadReservationResult(
    val recordLocator: String,
    val flightId: String
)
