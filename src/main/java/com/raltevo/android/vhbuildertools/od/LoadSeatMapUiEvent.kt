/*
 * Seat-map load request by record locator and flight id; newFlight defaults false, attemptSave
 * true.
 */
package com.raltevo.android.vhbuildertools.od

internal data class LoadSeatMapUiEvent(
    val recordLocator: String,
    val flightId: String,
    val newFlight: Boolean = false,
    val attemptSave: Boolean = true
)
