package com.telmebex.vaapp.screen.journeyDetails

import kotlinx.coroutines.flow.Flow
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardFlags
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyDetailsDataModel

class RequestFlowLambda(
    private val viewModel: JourneyDetailsViewModel,
    private val refreshCount: Int
) : (Pair<String, FlightCardFlags>) -> Flow<JourneyDetailsDataModel> {

    /**
     * The selected destination is read when the flow is created, so later changes only take effect
     * after an upstream change.
     */
    override fun invoke(params: Pair<String, FlightCardFlags>): Flow<JourneyDetailsDataModel> {
        val (pnr, flags) = params
        return viewModel.interactor.observeFlightCards(
            passengerNameRecord = pnr,
            destinationIdentifier = viewModel.destinationIdentifier.value,
            isRefresh = refreshCount > 0,
            flightCardFlags = flags
        )
    }
}
