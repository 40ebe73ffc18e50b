/*
 * Produces the states of the recent flight card: the no-trips state when there is no identifier,
 * otherwise Loading, a trip-detail fetch, then Loaded. As a suspend function of a FlowCollector,
 * it can serve as the block of a flow builder. Every state it emits wraps the same identifier.
 */
package com.telmebex.vaapp.screen.home

import android.accounts.NetworkErrorException
import com.raltevo.android.vhbuildertools.errors.AppException
import com.raltevo.android.vhbuildertools.flightdetails3.FlightData.FlightIdentifier
import kotlinx.coroutines.flow.FlowCollector
import com.raltevo.android.vhbuildertools.home.RecentFlightCardUiState.RecentFlightCardViewState
import com.raltevo.android.vhbuildertools.logging.LogData.ErrorLogData
import com.raltevo.android.vhbuildertools.recentflight.RecentFlightData
import com.telmebex.vaapp.screen.home.HomePerformanceTracker.TraceAction
import com.telmebex.vaapp.screen.home.HomePerformanceTracker.TraceEvent

/**
 * Collects and emits the view state for a recent flight card in the home screen.
 */
internal class RecentFlightCardCollector(
    private val info: FlightIdentifier?,
    private val viewModel: HomeViewModel
) : suspend (FlowCollector<RecentFlightCardViewState>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<RecentFlightCardViewState>) {

        val requestTraceEvent = TraceEvent.HOME_RECENT_FLIGHT_CARD
        // With no identifier, nothing is traced or fetched and the card goes straight to its empty
        // state.
        if (info == null) {
            collector.emit(RecentFlightCardViewState.NoRecentTrips)
            return
        }

        viewModel.interactor.trackTrace(requestTraceEvent, TraceAction.Start)
        collector.emit(RecentFlightCardViewState.Loading(RecentFlightData(info)))

        try {
            viewModel.interactor.trackTrace(requestTraceEvent, TraceAction.Fetch)
            // A null surname is sent as an empty string rather than failing the call.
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

        collector.emit(RecentFlightCardViewState.Loaded(RecentFlightData(info)))
    }
}
