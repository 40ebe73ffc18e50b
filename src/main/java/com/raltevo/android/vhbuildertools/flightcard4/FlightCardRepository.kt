package com.raltevo.android.vhbuildertools.flightcard4

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.transformLatest
import com.raltevo.android.vhbuildertools.network.NetworkRequestBuilder
import com.raltevo.android.vhbuildertools.analytics9.FlightAnalyticsMapper
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.adobetarget.ExperimentFetcher
import com.raltevo.android.vhbuildertools.checkin.ExperimentContentResolver
import com.raltevo.android.vhbuildertools.checkin.FlightCardMapper2
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardFlags
import com.raltevo.android.vhbuildertools.flightdetails3.FlightData
import com.raltevo.android.vhbuildertools.flightmenu3.ConnectionStatus
import com.raltevo.android.vhbuildertools.checkin2.ItineraryStatusHelper
import com.raltevo.android.vhbuildertools.logging.Logger
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import com.raltevo.android.vhbuildertools.adobetarget2.PromoBanner
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary2.ItineraryFinder
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager
import com.telmebex.vaapp.VirginApp
import java.io.File

/**
 * Repository implementation for fetching and managing FlightCardDisplayModel data.
 *
 * This class retrieves trip data from [tripService] and
 * transforms it into a [FlightCardDisplayModel] using a combination of trip data,
 * experiment data from MBox, and profile data.
 *
 * @property tripService Used to fetch local trip data.
 * @property resources Application resources for accessing strings.
 * @property context Application context.
 * @property aircraftNetworkService Service for fetching aircraft network aircraft data.
 * @property config Application configuration store.
 * @property mBoxExperimentService Service for fetching dynamic experiment content.
 * @property profileSummary Service for accessing user profile information.
 * @property flightCardTransformer Utility for mapping raw data to FlightCardDisplayModel.
 * @property flightContextDataTransformer Utility for mapping analytics context data.
 */
@StabilityInferred(parameters = 0)
internal class FlightCardRepository(
    private val tripService: TripSyncManager,
    private val resources: Resources,
    private val context: Context,
    private val aircraftNetworkService: NetworkRequestBuilder,
    private val config: AppConfigStore,
    private val mBoxExperimentService: ExperimentFetcher,
    private val profileSummary: ProfilePreferences.MemberPreferences,
    private val flightCardTransformer: FlightCardMapper2,
    private val flightContextDataTransformer: FlightAnalyticsMapper,
) : FlightCardDataSource {

    // Card types requested from the experiment service to populate dynamic fields of the card.
    private val cardTypes = listOf(
        PromoBanner.UpdateFlightCardListItem,
        PromoBanner.LiteFarePromo,
        PromoBanner.ChipForPerks,
        PromoBanner.UpgradeBannerPromo,
    )

    /**
     * Creates a flow that coordinates fetching experiments and transforming the final FlightCardDisplayModel.
     */
    private fun createFlightCardFlow(
        flightCardFlags: StateFlow<FlightCardFlags>,
        trip: Trip,
        itinerary: Trip.Itinerary,
        connectionStatus: ConnectionStatus,
        fallbackText: String,
        isCheckInOpen: Boolean,
    ): Flow<FlightCardDisplayModel> =
        flow {
            // Prepare analytics context for MBox experiment requests
            val tierName = profileSummary.tierKindAtEnd?.analyticsName ?: ""
            // With no tier found, an empty tier name is passed along.
            val contextData =
                flightContextDataTransformer.getVelocityTierParams(tierName, trip, itinerary)

            // Emit a card straight away, before any experiment content arrives
            if (isCheckInOpen) {
                // The same standby check runs again inside the combine. Config changes between the
                // two calls can give the two cards different values.
                val canCheckIn =
                    ItineraryStatusHelper.isStaffStandby(
                        config.standbyConfig,
                        config.tabNames,
                        itinerary,
                    )

                // The two null arguments sit where the combined card passes secondary and primary
                // experiment content. The fallback text stands in for the status notification, so
                // the early card shows no experiment content yet.
                val flightCard =
                    flightCardTransformer.createFlightCard(
                        trip,
                        itinerary,
                        resources,
                        context,
                        connectionStatus,
                        canCheckIn,
                        fallbackText,
                        null,
                        null,
                        flightCardFlags.value,
                    )
                // This early card is emitted only when check-in is open, so the screen has
                // something to show while experiment results are still pending.
                emit(flightCard)
            }
            // Combine experiment results and flight card flags to produce the final model.
            emitAll(
                combine(
                    // Fetch experiments and extract primary/secondary content using resolver
                    mBoxExperimentService.fetchExperiments(cardTypes, contextData.toMap<String?, String?>()) { cardType, data ->
                        ExperimentContentResolver.resolveContent(trip, itinerary, cardType, data)
                    },
                    flightCardFlags,
                ) { results, flags ->
                    val updateStatusNotification =
                        results[PromoBanner.UpdateFlightCardListItem] as? String
                            ?: fallbackText
                    // Primary and secondary content are read from the same results map. Each new
                    // experiment result or flags value rebuilds the whole card.
                    val primaryContent =
                        ExperimentContentResolver.getPrimaryContent(results)
                    val secondaryContent =
                        ExperimentContentResolver.getSecondaryContent(results)
                    val canCheckIn =
                        ItineraryStatusHelper.isStaffStandby(
                            config.standbyConfig,
                            config.tabNames,
                            itinerary,
                        )

                    // The flags come from the combine, not from the current value of the flow, so
                    // each change to the flags also produces a new card.
                    flightCardTransformer.createFlightCard(
                        trip,
                        itinerary,
                        resources,
                        context,
                        connectionStatus,
                        canCheckIn,
                        updateStatusNotification,
                        secondaryContent,
                        primaryContent,
                        flags,
                    )
                },
            )
        }

    /**
     * Starts downloading the trip file when it is not cached yet and the trip qualifies for it.
     */
    private fun cacheTrip(
        trip: Trip,
        context: Context,
    ) {
        // The cached file is looked up under the name from resources, and the download is
        // requested under the name from the context. Both come from the same resource id, so a
        // file that is already present skips the download.
        if (!File(context.cacheDir, resources.getString(ResourceIds.pdfFileName)).exists() &&
            ItineraryStatusHelper.hasUpcomingFlight(trip)
        ) {
            ( context.applicationContext as VirginApp ).downloadPdf(
                context.getString(ResourceIds.pdfFileName),
                context.getString(ResourceIds.pdfSource),
            )
        }
    }

    /**
     * Loads aircraft data and builds the connection status from it.
     */
    private fun loadAircraftData(): ConnectionStatus {
        // Aircraft status is used as returned. A failed aircraft lookup becomes null through
        // getOrNull, and the menu is still built.
        val aircraftStatus = aircraftNetworkService.getPermissionStatus()
        val aircraft = aircraftNetworkService.checkConnected().getOrNull()
        return flightCardTransformer.buildMenu(aircraftStatus, aircraft)
    }

    override fun observeFlightCard(
        flightData: FlightData.FlightIdentifier,
        isFirstFetch: Boolean,
        flightCardFlagsFlow: StateFlow<FlightCardFlags>,
    ): Flow<FlightCardDisplayModel> {
        // Without an identifier there is no trip to query, so the returned flow emits nothing.
        flightData ?: return emptyFlow()

        val fallbackText = resources.getString(ResourceIds.flightCardFallbackText)
        val tripFlow = tripService.queryFlow(ItineraryFinder(flightData.pnr, flightData.flightId))

        // The scan starts from a null result and turns the flag off after the first real result.
        // With isFirstFetch true, only the first result carries true, so the immediate card is
        // emitted once and later trip updates wait for experiment content.
        return FilteredFlightFlow(
            tripFlow.distinctUntilChanged()
                .scan(Pair<Result<Pair<Trip, Trip.Itinerary>>?, Boolean>(null, isFirstFetch)) { (tripData, _), newTripData ->
                    Pair(
                        newTripData,
                        isFirstFetch && tripData == null,
                    )
                },
        ).transformLatest { (tripData, isCheckOpen) ->
            if (tripData?.isSuccess == true) {
                // A successful result that holds no pair skips the card flows, and nothing is
                // logged for it.
                tripData.getOrNull()?.let { (trip, itinerary) ->
                    cacheTrip(trip, context)
                    // This is called once for each trip result, and the connection status is fixed
                    // for that result's card flow. Aircraft changes show up only when the trip
                    // flow emits again.
                    val connectionStatus = loadAircraftData()
                    // A later trip result cancels this card flow and starts a new one built from
                    // that result.
                    emitAll(
                        createFlightCardFlow(
                            flightCardFlagsFlow,
                            trip,
                            itinerary,
                            connectionStatus,
                            fallbackText,
                            isCheckOpen,
                        ),
                    )
                }
            } else {
                // A failed result or a null result reaches this branch. The log line carries the
                // exception text, which can be null.
                Logger
                    .tag("Get Local Trip")
                    .log("Failed to get an transform local trip ${tripData?.exceptionOrNull()}}")
            }
        }
    }

    /**
     * Custom Flow that filters out emissions where the first element of the pair is null.
     */
    private class FilteredFlightFlow(
        private val upstream: Flow<Pair<Result<Pair<Trip, Trip.Itinerary>>?, Boolean>>,
    ) : Flow<Pair<Result<Pair<Trip, Trip.Itinerary>>?, Boolean>> {
        /**
         * Each collect wraps the collector fresh, so this flow adds no shared state between
         * collectors.
         */
        override suspend fun collect(collector: FlowCollector<Pair<Result<Pair<Trip, Trip.Itinerary>>?, Boolean>>) {
            upstream.collect(FlightCardFlowCollector(collector))
        }

        private class FlightCardFlowCollector(
            private val downstream: FlowCollector<Pair<Result<Pair<Trip, Trip.Itinerary>>?, Boolean>>,
        ) : FlowCollector<Pair<Result<Pair<Trip, Trip.Itinerary>>?, Boolean>> {
            override suspend fun emit(value: Pair<Result<Pair<Trip, Trip.Itinerary>>?, Boolean>) {
                // Drops pairs whose result is null, so the seed pair from the scan never reaches
                // downstream and only real query results are turned into cards.
                if (value.first != null) downstream.emit(value)
            }
        }
    }
}
