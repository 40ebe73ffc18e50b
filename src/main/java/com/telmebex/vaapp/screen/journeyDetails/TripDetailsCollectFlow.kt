/*
 * A cold flow that adapts an upstream flow of maps into header models for one fixed trip. Each
 * call to collect subscribes to the upstream with a new TripDetailsFlowCollector. For every map it
 * receives, that collector reads the experiment content and card name, rebuilds the journey list,
 * and emits a single model downstream. Only the constructor values are shared between emissions,
 * so nothing is cached from one map to the next.
 */
package com.telmebex.vaapp.screen.journeyDetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.raltevo.android.vhbuildertools.checkin.ExperimentContentResolver
import com.raltevo.android.vhbuildertools.adobetarget2.PromoBanner
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardFlags
import com.raltevo.android.vhbuildertools.flightextras2.FlightExtraRequiredData
import com.raltevo.android.vhbuildertools.flightmenu3.ConnectionStatus
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyDetailsDataModel

/** Turns each experience-values map of the upstream flow into the journey details model of the trip. */
class TripDetailsCollectFlow(
    private val journeyDetailsFlow: Flow<Map<*, *>>,
    private val viewModel: JourneyDetailsInteractor,
    private val trip: Trip,
    private val connectionStatus: ConnectionStatus,
    private val defaultName: String,
    private val flags: FlightCardFlags
) : Flow<JourneyDetailsDataModel> {
    override suspend fun collect(collector: FlowCollector<JourneyDetailsDataModel>) {
        // Emissions run in the upstream's collecting coroutine, so a slow downstream collector
        // suspends the upstream.
        journeyDetailsFlow.collect(
            TripDetailsFlowCollector(
                collector,
                viewModel,
                trip,
                connectionStatus,
                defaultName,
                flags
            )
        )
    }

    /**
     * T is not checked against anything. Every value reaching emit is treated as a map.
     */
    class TripDetailsFlowCollector<T>(
        private val collector: FlowCollector<JourneyDetailsDataModel>,
        private val viewModel: JourneyDetailsInteractor,
        private val trip: Trip,
        private val connectionStatus: ConnectionStatus,
        private val defaultName: String,
        private val flags: FlightCardFlags
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Because of type erasure, this cast only checks that the value is a Map. A map with
            // other key types passes, and its lookups below simply return null.
            @Suppress("UNCHECKED_CAST")
            val values = value as Map<PromoBanner, Any?>
            // A missing or non-String entry gives null, which falls back to defaultName below.
            val cardName = values[PromoBanner.UpdateFlightCardListItem] as? String
            val experimentContentResolver = ExperimentContentResolver
            val primary = experimentContentResolver.getPrimaryContent(values)
            val secondary = experimentContentResolver.getSecondaryContent(values)
            // Flight extras are shown only for the exact string "expB". A null value or any other
            // string gives false.
            val isFlightCardB = experimentContentResolver.getStringValue(values) == "expB"
            collector.emit(
                viewModel.journeyDetailsTransformer.buildHeaderModel(
                    trip.passengerNameRecord,
                    viewModel.journeyDetailsTransformer.buildJourneyList(
                        trip,
                        viewModel.baggageTrackingService,
                        connectionStatus,
                        viewModel.config
                    ),
                    trip.ssrs,
                    viewModel.resources,
                    viewModel.context,
                    cardName ?: defaultName,
                    secondary,
                    primary,
                    FlightExtraRequiredData(
                        showFlightExtras = isFlightCardB,
                        hotelBaseLink = viewModel.urlConfig.hotelBaseLink().toString(),
                        carBaseLink = viewModel.urlConfig.carBaseLink().toString(),
                        insuranceBaseLink = viewModel.urlConfig.insuranceBaseLink(),
                        climateBaseLink = viewModel.urlConfig.climateBaseLink().toString()
                    ),
                    flags
                )
            )
        }
    }
}
