/*
 * Produces the states of the upcoming flight card: the empty state when there is no identifier,
 * otherwise Loading, then a trip-detail fetch and a reservation load whose result decides the
 * final trace and state. As a suspend function of a FlowCollector, it can serve as a flow builder
 * block. It traces Start and Fetch before it reports Success or Error.
 */
package com.telmebex.vaapp.screen.home

import android.accounts.NetworkErrorException
import com.raltevo.android.vhbuildertools.errors.AppException
import com.raltevo.android.vhbuildertools.flightdetails3.FlightData
import com.raltevo.android.vhbuildertools.flightdetails3.FlightData.FlightIdentifier
import kotlinx.coroutines.flow.FlowCollector
import com.raltevo.android.vhbuildertools.home.UpcomingFlightCardUiState.UpcomingFlightCardViewState
import com.raltevo.android.vhbuildertools.logging.LogData.ErrorLogData
import com.telmebex.vaapp.screen.home.HomePerformanceTracker.TraceAction
import com.telmebex.vaapp.screen.home.HomePerformanceTracker.TraceEvent

/**
 * Collects and emits the view state for an upcoming flight card in the home screen.
 */
internal class UpcomingFlightCardCollector(
    private val info: FlightIdentifier?,
    private val viewModel: HomeViewModel
) : suspend (FlowCollector<UpcomingFlightCardViewState>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<UpcomingFlightCardViewState>) {

        val requestTraceEvent = TraceEvent.HOME_UPCOMING_FLIGHT_CARD
        // A null identifier ends the flow at NoUpComingTrips, and no trace is started.
        if (info == null) {
            collector.emit(UpcomingFlightCardViewState.NoUpComingTrips)
            return
        }

        viewModel.interactor.trackTrace(requestTraceEvent, TraceAction.Start)
        collector.emit(UpcomingFlightCardViewState.Loading(FlightData(info)))

        try {
            viewModel.interactor.trackTrace(requestTraceEvent, TraceAction.Fetch)
            viewModel.interactor.fetchTripDetails(info.pnr, info.surname.orEmpty())
        } catch (e: NetworkErrorException) {
            viewModel.remoteLogger.log(
                ErrorLogData(
                    HomeViewModel::class.java.simpleName,
                    AppException.NetworkException.ConnectionException(
                        e.localizedMessage, e
                    )
                )
            )
        }

        // Success and Error both end in Loaded with the same identifier and differ only in tracing
        // and logging. A Loading result emits nothing, so the card stays on its earlier Loading
        // state.
        when (val result = viewModel.interactor.loadReservationTrip(info.pnr)) {
            is LoadResult.Success -> {
                viewModel.interactor.trackTrace(requestTraceEvent, TraceAction.Success)
                collector.emit(UpcomingFlightCardViewState.Loaded(FlightData(info)))
            }

            is LoadResult.Loading -> {}
            is LoadResult.Error -> {
                viewModel.interactor.trackTrace(requestTraceEvent, TraceAction.Error)
                // On error the card is still shown as Loaded, and the error is logged after the
                // emit.
                collector.emit(UpcomingFlightCardViewState.Loaded(FlightData(info)))
                viewModel.remoteLogger.log(
                    ErrorLogData(
                        HomeViewModel::class.java.simpleName,
                        AppException.NetworkException.ConnectionException(
                            result.error.localizedMessage, result.error
                        )
                    )
                )
            }
        }
    }
}
