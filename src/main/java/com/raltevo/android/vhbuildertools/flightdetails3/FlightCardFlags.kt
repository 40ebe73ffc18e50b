/*
 * Groups two boolean switches into one immutable value compared field by field.
 */
package com.raltevo.android.vhbuildertools.flightdetails3

data class FlightCardFlags(
    val qrCheckInEnabled: Boolean,
    val qrWetLeaseFlightStatusEnabled: Boolean,
)
