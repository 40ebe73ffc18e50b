/*
 * Holds one flight segment as an immutable Kotlin data class, so its equality, hashing and copy()
 * cover every constructor field. Times are kept as text beside separate timezone strings, and
 * check-in windows are plain Int minute counts; nothing here parses, converts or validates them.
 * Estimated and actual times, gates, terminals, the operating carrier and the information message
 * are nullable and may be absent, while every other field must be supplied at construction.
 */
package com.raltevo.android.vhbuildertools.flight

import androidx.compose.runtime.internal.StabilityInferred

/**
 * flightStatus is typed as a free String here, not as the FlightStatus enum.
 */
@StabilityInferred(parameters = 1)
data class FlightData(
    val recordLocator: String,
    val recordLocatorCreatedDate: String,
    val tripId: String,
    val departurePortCode: String,
    val departurePortName: String,
    val departureScheduledDateTime: String,
    val departureTimezone: String,
    val arrivalPortCode: String,
    val arrivalPortName: String,
    val arrivalScheduledDateTime: String,
    val arrivalTimezone: String,
    val marketingCarrierCode: String,
    val operatingFlightNumber: String,
    val partialCheckin: Boolean,
    val metaDataEventTimeStamp: String,
    val metaDataActivityStatus: String,
    val flightNumber: String,
    val marketingCarrierName: String,
    val flightStatus: String,
    val isCheckedIn: Boolean,
    val departureEstimatedDateTime: String?,
    val arrivalEstimatedDateTime: String?,
    val departureTerminal: String?,
    val departureGate: String?,
    val arrivalGate: String?,
    val departureBoardingTime: String?,
    val departureActualDateTime: String?,
    val arrivalTerminal: String?,
    val arrivalActualDateTime: String?,
    val operatingCarrierName: String?,
    val operatingCarrierCode: String?,
    val onlineCheckinOpenMinutes: Int,
    val onlineCheckinCloseMinutes: Int,
    val counterCheckinOpenMinutes: Int,
    val counterCheckinCloseMinutes: Int,
    val onlineCheckinIsInternational: Boolean,
    val onlineCheckinCheckinAllowed: Boolean,
    val flightInformationMessage: String?
)
