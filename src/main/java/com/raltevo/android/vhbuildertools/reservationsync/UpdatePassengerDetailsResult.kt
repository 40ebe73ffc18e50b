/*
 * Result of updatePassengerDetails(), echoing the record locator, flight id and transitional flag.
 */
package com.raltevo.android.vhbuildertools.reservationsync

data class UpdatePassengerDetailsResult(
    val recordLocator: String,
    val flightId: String,
    val transitionalUpdate: Boolean = false
)
