package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.flightdetails3.FlightData

// Pairs the new selection with whether it differs from the previous one.
internal class SelectionChangeMapper :
    suspend (Pair<FlightData.FlightIdentifier?, Boolean>, FlightData.FlightIdentifier?) -> Pair<FlightData.FlightIdentifier?, Boolean> {
    /**
     * Example: previous (A, _) with selection A gives (A, false); with B gives (B, true). A null
     * previous with a null selection gives (null, false).
     */
    override suspend fun invoke(
        pair: Pair<FlightData.FlightIdentifier?, Boolean>,
        selection: FlightData.FlightIdentifier?
    ): Pair<FlightData.FlightIdentifier?, Boolean> = Pair(selection, pair.first != selection)
}
