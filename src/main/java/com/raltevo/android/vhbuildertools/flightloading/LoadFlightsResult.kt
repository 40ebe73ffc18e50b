/*
 * Bundles a Flight with two nullable flight ids, previousFlightId and nextFlightId.
 */
package com.raltevo.android.vhbuildertools.flightloading

import com.raltevo.android.vhbuildertools.model.Flight

data class LoadFlightsResult(
    val flight: Flight,
    val previousFlightId: String?,
    val nextFlightId: String?,
)
