package com.raltevo.android.vhbuildertools.flightcard4

import com.raltevo.android.vhbuildertools.ah.L
import com.raltevo.android.vhbuildertools.ah.g
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardFlags
import com.raltevo.android.vhbuildertools.flightdetails3.FlightData

/**
 * Supplies flight card display models for the placeholder-backed card in this package.
 */
interface FlightCardDataSource {

    /**
     * The flags are passed as L, so flag changes can be combined with the flight lookup.
     * isFirstFetch distinguishes the initial request from later ones.
     */
    fun observeFlightCard(
        flightData: FlightData.FlightIdentifier,
        isFirstFetch: Boolean,
        flightCardFlagsFlow: L<FlightCardFlags>
    ): g<FlightCardDisplayModel>

}
