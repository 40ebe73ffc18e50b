/*
 * Immutable value that carries a reservation's record locator, destination and media URL.
 */
package com.raltevo.android.vhbuildertools.reservationmedia

data class ReservationDetailMetaData(
    val recordLocator: String,
    val destination: String,
    val mediaUrl: String
)
