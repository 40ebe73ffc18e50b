package com.telmebex.vaapp.screen.journeyDetails

import kotlinx.coroutines.flow.Flow
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardFlags
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyDetailsDataModel

class RequestFlowLambda(
    private val viewModel: JourneyDetailsViewModel,
    private val refreshCount: Int
) : (Pair<String, FlightCardFlags>) -> Flow<JourneyDetailsDataModel> {

    /**
     * checkIn is read when the flow is created, so later changes only take effect after an
     * upstream change.
     */
    override fun invoke(params: Pair<String, FlightCardFlags>): Flow<JourneyDetailsDataModel> {
        val (lastName, flags) = params
        return viewModel.repository.fetchJourneys(
            lastName = lastName,
            checkIn = viewModel.appLinkCheckIn.value,
            refreshCache = refreshCount > 0,
            flags = flags
        )
    }
}
