/*
 * A suspend block taking a coroutine scope that writes into the view model's journeyScreenState.
 * When show is false it sets Hide and tracks a flight-details dismiss event. Otherwise it fetches
 * the flight list and sets Show with it as an immutable list.
 */
package com.telmebex.vaapp.screen.journeyDetails

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen

internal class JourneyDetailsLoader(
    private val show: Boolean,
    private val viewModel: JourneyDetailsViewModel,
    private val passengerNameRecord: String?,
    private val passengerSurname: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Hiding makes no fetch, and the analytics params are read at the moment of dismissal.
        if (!show) {
            viewModel.journeyScreenState.value = JourneyDetailsState.Hide
            TealiumTracker.trackAction(
                viewModel.analyticsManager,
                TrackingScreen.TRIP_DETAILS,
                AnalyticsEvent.TRIP_DETAILS_FLIGHT_DETAILS_DISMISS,
                viewModel.analyticsParams.value,
            )
            return
        }

        try {

            // A null record or surname throws here inside the try, so it is logged like a failed
            // fetch.
            val flightList = viewModel.interactor.fetchFlightList(passengerNameRecord!!, passengerSurname!!)
            viewModel.journeyScreenState.value =
                JourneyDetailsState.Show(data = flightList.toImmutableList())
        } catch (e: Exception) {
            // The log tag is the view model's class name, not this class's, so these errors are
            // grouped under JourneyDetailsViewModel.
            val simpleName = JourneyDetailsViewModel::class.java.simpleName
            // On a caught exception the state is not updated and keeps its previous value; the
            // error is only logged remotely.
            viewModel.remoteLogger.log(LogData.ErrorLogData(simpleName, e))
        }
    }
}
