/*
 * Bundles the loaded flights with the passengers and their inclusions as one seat-map load
 * request.
 */
package com.raltevo.android.vhbuildertools.seatmap6

import com.raltevo.android.vhbuildertools.dao.PassengerWithInclusions
import com.raltevo.android.vhbuildertools.flightloading.LoadFlightsResult

data class LoadSeatMapAction(
    val flights: LoadFlightsResult,
    val passengers: List<PassengerWithInclusions>
)
