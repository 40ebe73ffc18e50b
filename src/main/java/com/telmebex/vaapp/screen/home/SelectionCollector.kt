/*
 * Given a flight identifier paired with a selection flag, streams that flight's card display
 * models from the view model's flight card interactor into the collector. Upstream errors are
 * passed to HomeErrorLogger.
 */
package com.telmebex.vaapp.screen.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel
import com.raltevo.android.vhbuildertools.flightdetails3.FlightData.FlightIdentifier

class SelectionCollector(
    private val viewModel: HomeViewModel
) : suspend (FlowCollector<FlightCardDisplayModel>, Pair<FlightIdentifier?, Boolean>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<FlightCardDisplayModel>, selection: Pair<FlightIdentifier?, Boolean>) {
        val (item, isSelected) = selection
        // A null identifier returns at once, so nothing is emitted for that selection.
        item ?: return
        // The selection flag and the view model's flightCardFlags are both passed on to
        // observeFlightCard.
        val flow = viewModel.flightCardInteractor
            .observeFlightCard(item, isSelected, viewModel.flightCardFlags)
            .catch(HomeErrorLogger(viewModel))
        // emitAll suspends until the card flow completes.
        collector.emitAll(flow)
    }
}
