/*
 * Holds one flight's identifiers, route, dates and times as plain strings, plus two flags. As a
 * data class, instances compare by value.
 */
package com.raltevo.android.vhbuildertools.sharetrip

data class FlightToShareData(
    val flightIdentifier: String,
    val flightNumber: String,
    val origin: String,
    val destination: String,
    val departureDate: String,
    val departureTime: String,
    val arrivalDate: String,
    val arrivalTime: String,
    val arrivalDaysOffset: String,
    val isSelected: Boolean,
    val isPartner: Boolean
)
