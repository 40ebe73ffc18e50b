package com.raltevo.android.vhbuildertools.flightstatus

/**
 * Pairs a status badge with the flight number it belongs to.
 */
data class FlightStatusDisplayModel(
    val flightStatusBadgeDisplayModel: FlightStatusBadgeDisplayModel,
    val flightNumber: String
)
