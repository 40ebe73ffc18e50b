package com.raltevo.android.vhbuildertools.flightcardmodel

import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel.CheckInDisclosure
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel.CheckInOption
import com.raltevo.android.vhbuildertools.flightdetails3.FlightDetailsDisplayModel
import com.raltevo.android.vhbuildertools.flightmenu22.FlightMenuListDisplayModel

/**
 * The flight card inside a journey card: its details, check-in action, menu and check-in message.
 */
data class FlightCardUiModel(
    val flightDetailsDisplayModel: FlightDetailsDisplayModel,
    val checkInOptionDisplayModel: CheckInOption?,
    val flightMenuListDisplayModel: FlightMenuListDisplayModel?,
    val checkInDisclosureMessage: CheckInDisclosure?,
    val isFlightCancelled: Boolean,
)
