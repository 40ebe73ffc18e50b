package com.raltevo.android.vhbuildertools.reservationsync

/**
 * Input for loading one flight of a record locator; the load answers with a LoadReservationResult
 * for the same pair.
 */
data class LoadReservationAction(
    val recordLocator: String,
    val flightId: String
)
