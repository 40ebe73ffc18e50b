/*
 * Pairs a Trip.Itinerary with baggage-tracking and staff-priority flags and the onboard network
 * ConnectionStatus.
 */
package com.raltevo.android.vhbuildertools.journeydetails2

import com.raltevo.android.vhbuildertools.flightmenu3.ConnectionStatus
import com.raltevo.android.vhbuildertools.itinerary.Trip

data class JourneyDetailsItinerary(
    val itinerary: Trip.Itinerary,
    val isBaggageTrackingEnabled: Boolean,
    val onboardNetworkStatus: ConnectionStatus,
    val isStaffPriorityEnabled: Boolean
)
