package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.flightdetails3.FlightData
import com.raltevo.android.vhbuildertools.home.RecentFlightCardUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the flight identifier of each recent flight card state, or null when it has no data.
class RecentFlightIdentifierFlow(
    private val upstream: Flow<RecentFlightCardUiState.RecentFlightCardViewState>
) : Flow<FlightData.FlightIdentifier?> {
    /**
     * Cold flow; every upstream state yields exactly one emission, including duplicates.
     */
    override suspend fun collect(collector: FlowCollector<FlightData.FlightIdentifier?>) {
        upstream.collect { recent ->
            val data = recent.data
            // Null data emits null, so collectors can clear a recent flight.
            collector.emit(data?.flight)
        }
    }
}
