package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.flightdetails3.FlightData
import com.raltevo.android.vhbuildertools.home.UpcomingFlightCardUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the flight identifier of each upcoming flight card state, or null when it has no data.
class UpcomingFlightIdentifierFlow(
    private val upstream: Flow<UpcomingFlightCardUiState.UpcomingFlightCardViewState>
) : Flow<FlightData.FlightIdentifier?> {
    /**
     * Cold flow: each collector runs its own upstream collection, and one identifier is emitted
     * per upstream state, so repeated equal states still emit.
     */
    override suspend fun collect(collector: FlowCollector<FlightData.FlightIdentifier?>) {
        upstream.collect { upcoming ->
            val data = upcoming.data
            // A state with null data maps to null rather than being skipped.
            collector.emit(data?.flight)
        }
    }
}
