package com.raltevo.android.vhbuildertools.Pe

import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.flightdetails3.FlightDisplayState
import com.raltevo.android.vhbuildertools.flightdetails3.FlightStatus

/**
 * What a flight card's status badge shows: the flight's display state and its status.
 */
@StabilityInferred(parameters = 1)
data class FlightStatusBadgeDisplayModel(
    val flightDisplayState: FlightDisplayState,
    val flightStatus: FlightStatus
)
