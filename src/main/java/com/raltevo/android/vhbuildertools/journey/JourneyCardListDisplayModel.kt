/*
 * Groups a booking record string with its list of flight cards and optional flight extras, which
 * may be null.
 */
package com.raltevo.android.vhbuildertools.journey

import com.raltevo.android.vhbuildertools.flightcardmodel.FlightCardDisplayModel
import com.raltevo.android.vhbuildertools.flightextras2.FlightExtrasData

data class JourneyCardListDisplayModel(
    val passengerNameRecord: String,
    val journeyList: List<FlightCardDisplayModel>,
    val flightExtra: FlightExtrasData?,
)
