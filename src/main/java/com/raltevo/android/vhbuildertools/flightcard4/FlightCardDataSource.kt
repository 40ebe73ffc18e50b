package com.raltevo.android.vhbuildertools.flightcard4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardFlags
import com.raltevo.android.vhbuildertools.flightdetails3.FlightData

/**
 * Supplies flight card display models for the placeholder-backed card in this package.
 */
interface FlightCardDataSource {

    /**
     * The flags are passed as a StateFlow, so flag changes can be combined with the flight lookup.
     * isFirstFetch distinguishes the initial request from later ones.
     */
    fun observeFlightCard(
        flightData: FlightData.FlightIdentifier,
        isFirstFetch: Boolean,
        flightCardFlagsFlow: StateFlow<FlightCardFlags>
    ): Flow<FlightCardDisplayModel>

}
