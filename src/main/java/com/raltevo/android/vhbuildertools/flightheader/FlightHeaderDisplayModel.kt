/*
 * Holds the values a flight header displays: route codes and names, flight number, status, badge
 * icon with an optional tint, plane icon colour, and the current and original travel times.
 */
package com.raltevo.android.vhbuildertools.flightheader

import com.raltevo.android.vhbuildertools.flightdetails3.FlightStatus

data class FlightHeaderDisplayModel(
    val travelTimes: DepartureArrivalTimes,
    val flightStatus: FlightStatus,
    val originCode: String,
    val origin: String,
    val destinationCode: String,
    val destination: String,
    val flightNumber: String,
    val flightBadgeIcon: Int,
    val flightBadgeTint: Int?,
    val planeIconColor: Int,
) {
    /**
     * Current departure and arrival are required, while the original times and both day offsets
     * are nullable and can be left unset.
     */
    data class DepartureArrivalTimes(
        val currentDeparture: String,
        val currentArrival: String,
        val currentArrivalDaysOffset: String?,
        val originalDeparture: String?,
        val originalArrival: String?,
        val originalArrivalDaysOffset: String?,
    )
}
