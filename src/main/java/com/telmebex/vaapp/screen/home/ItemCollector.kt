/*
 * Given a flight identifier, forwards the recent flight cards that the view model's interactor
 * emits for it into the given collector, with upstream errors handed to ErrorLogger.
 */
package com.telmebex.vaapp.screen.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import com.raltevo.android.vhbuildertools.recentflight.RecentFlightCardDisplayModel
import com.raltevo.android.vhbuildertools.flightdetails3.FlightData.FlightIdentifier

class ItemCollector(
    private val viewModel: HomeViewModel
) : suspend (FlowCollector<RecentFlightCardDisplayModel>, FlightIdentifier?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<RecentFlightCardDisplayModel>, item: FlightIdentifier?) {
        // A null identifier is passed on as is, and catch only covers exceptions thrown upstream
        // of it.
        val flow = viewModel.recentFlightCardInteractor
            .getRecentFlightCards(item)
            .catch(ErrorLogger(viewModel))
        // emitAll suspends until the card flow completes.
        collector.emitAll(flow)
    }
}
