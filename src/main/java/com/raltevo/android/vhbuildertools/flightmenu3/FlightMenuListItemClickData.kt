/*
 * Carries the context handed back when a flight menu list item is clicked: booking, passenger,
 * route, fare chips and carrier details. Nearly every field defaults to null, so callers set only
 * what an item needs. The exceptions are onboardNetworkStatus, which defaults to NOT_CONNECTED,
 * and isQatarOperatedByTelmeBex, which defaults to false.
 */
package com.raltevo.android.vhbuildertools.flightmenu3

import com.raltevo.android.vhbuildertools.adobetarget2.AdobeContentInfo
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary

/**
 * As a data class, equality and copy cover all seventeen properties; seatSelectionAvailable is a
 * nullable Boolean, so it has three states.
 */
data class FlightMenuListItemClickData(
    val recordLocator: String? = null,
    val flightIdentifier: String? = null,
    val passengerId: String? = null,
    val passengerSurname: String? = null,
    val arrivalTime: String? = null,
    val departureCode: String? = null,
    val destinationCode: String? = null,
    val destination: String? = null,
    val actionCode: Itinerary.EmployeeType? = null,
    val travelType: String? = null,
    val onboardNetworkStatus: ConnectionStatus? = ConnectionStatus.NOT_CONNECTED,
    val chipForLiteFare: AdobeContentInfo? = null,
    val chipsForPerks: AdobeContentInfo? = null,
    val seatSelectionAvailable: Boolean? = null,
    val carrier: Itinerary.Carrier? = null,
    val isQatarOperatedByTelmeBex: Boolean = false,
    val tripDetailsLabel: String? = null
)
