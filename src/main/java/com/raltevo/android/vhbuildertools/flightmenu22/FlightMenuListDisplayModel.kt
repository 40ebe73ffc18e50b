/*
 * Pairs a nullable list of flight menu item models with the flight display state shown beside
 * them.
 */
package com.raltevo.android.vhbuildertools.flightmenu22

import com.raltevo.android.vhbuildertools.flightdetails3.FlightDisplayState
import com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemDisplayModel

data class FlightMenuListDisplayModel(
    val list: List<FlightMenuListItemDisplayModel>?,
    val flightDisplayState: FlightDisplayState
)
