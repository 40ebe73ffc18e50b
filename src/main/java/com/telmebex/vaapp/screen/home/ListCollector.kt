/*
 * Passes each collected list of mishandled baggage requests, unchanged, to the mishandled baggage
 * interactor's past-week passenger processing.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.booking.MishandledBaggageRequest
import kotlinx.coroutines.flow.FlowCollector

internal class ListCollector(
    private val viewModel: HomeViewModel,
) : FlowCollector<List<MishandledBaggageRequest>> {
    override suspend fun emit(value: List<MishandledBaggageRequest>) {
        viewModel.mishandledBaggageInteractor.processPastWeekPassengers(value)
    }
}
