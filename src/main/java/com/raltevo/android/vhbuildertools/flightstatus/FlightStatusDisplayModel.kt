/*
 * Pairs a flight's status badge model with its flight number as one immutable display value.
 */
package com.raltevo.android.vhbuildertools.flightstatus

import com.raltevo.android.vhbuildertools.Pe.FlightStatusBadgeDisplayModel

data class FlightStatusDisplayModel(
    val flightStatusBadgeDisplayModel: FlightStatusBadgeDisplayModel,
    val flightNumber: String
)
