/*
 * Bundles what is shown for one flight: display state, status models, optional boarding-time,
 * terminal and gate text, an optional disruption message and an optional partner-airline entry.
 * flightPhase is not stored. It is worked out from flightDisplayState each time it is read.
 */
package com.raltevo.android.vhbuildertools.flightdetails3

import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.flightstatus.FlightStatusDisplayModel
import com.raltevo.android.vhbuildertools.menu.MenuEntry

@StabilityInferred(parameters = 0)
data class FlightDetailsDisplayModel(
    val flightDisplayState: FlightDisplayState,
    val flightStatusDisplayModel: FlightStatusDisplayModel,
    val flightStatus: FlightStatus,
    val boardingTime: String?,
    val departureTerminalDetails: String?,
    val departureGateDetails: String?,
    val arrivalTerminalDetails: String?,
    val arrivalGateDetails: String?,
    val disruptionMessage: FlightDisruptionMessageData?,
    val partnerAirlineInfo: MenuEntry?,
) {
    /**
     * The when has no else branch, so a new FlightDisplayState fails to compile until it is mapped
     * here. For example, PARTIALLY_CHECKED_IN gives BOARDING and RECENTLY_LANDED gives ARRIVAL.
     */
    val flightPhase get() = when (flightDisplayState) {
        // POST_FLIGHT maps to NONE, not ARRIVAL, so only in-flight and recently landed states
        // count as arrival.
        FlightDisplayState.DEFAULT,
        FlightDisplayState.PRE_CHECK_IN,
        FlightDisplayState.POST_FLIGHT -> FlightPhase.NONE

        FlightDisplayState.CHECK_IN_OPEN,
        FlightDisplayState.PARTIALLY_CHECKED_IN,
        FlightDisplayState.ALL_CHECKED_IN,
        FlightDisplayState.BOARDING,
        FlightDisplayState.ON_BOARD -> FlightPhase.BOARDING

        FlightDisplayState.IN_FLIGHT,
        FlightDisplayState.RECENTLY_LANDED -> FlightPhase.ARRIVAL
    }
}
