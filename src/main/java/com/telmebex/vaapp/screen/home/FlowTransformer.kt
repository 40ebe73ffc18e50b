/*
 * For any index, forwards the interactor's flight identifier flow into the collector with
 * consecutive duplicates dropped.
 */
package com.telmebex.vaapp.screen.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import com.raltevo.android.vhbuildertools.flightdetails3.FlightData.FlightIdentifier
import kotlinx.coroutines.flow.distinctUntilChanged

class FlowTransformer(
    private val viewModel: HomeViewModel,
) : suspend (FlowCollector<FlightIdentifier?>, Int) -> Unit {
    override suspend fun invoke(collector: FlowCollector<FlightIdentifier?>, index: Int) {

        // The index is ignored; emitAll suspends until the identifier flow completes, and
        // distinctUntilChanged stops repeated identifiers, including repeated nulls, from
        // re-emitting.
        collector.emitAll(viewModel.interactor.flightIdentifierFlow().distinctUntilChanged())
    }
}
