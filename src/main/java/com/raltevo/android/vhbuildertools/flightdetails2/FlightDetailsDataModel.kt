/*
 * Immutable flight detail values in which every text field may be null, plus one required boolean
 * flag.
 */
package com.raltevo.android.vhbuildertools.flightdetails2

data class FlightDetailsDataModel(
    val pnr: String?,
    val duration: String?,
    val operator: String?,
    val aircraft: String?,
    val cabinClass: String?,
    val fareType: String?,
    val isQatarOperatedByTelmeBex: Boolean
)
