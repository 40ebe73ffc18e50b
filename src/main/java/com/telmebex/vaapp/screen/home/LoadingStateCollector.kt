/*
 * Suspend function that re-emits the interactor's first-flight-identifier flow into the given
 * collector and drops consecutive repeats.
 */
package com.telmebex.vaapp.screen.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.distinctUntilChanged
import com.raltevo.android.vhbuildertools.flightdetails3.FlightData.FlightIdentifier

class LoadingStateCollector(
    private val viewModel: HomeViewModel
) : suspend (FlowCollector<FlightIdentifier?>, Int) -> Unit {

    // The incoming value only triggers a new subscription to the loading state.
    override suspend fun invoke(collector: FlowCollector<FlightIdentifier?>, trigger: Int) {
        // distinctUntilChanged compares with equals, so a repeated identifier, including a
        // repeated null, is let through only once in a row.
        collector.emitAll(viewModel.interactor.firstFlightIdentifierFlow().distinctUntilChanged())
    }
}
