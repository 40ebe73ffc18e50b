package com.telmebex.vaapp.screen.journeyDetails

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.isLiteFare
import com.raltevo.android.vhbuildertools.checkin.FlightMenuBuilder
import com.raltevo.android.vhbuildertools.checkin.ExperimentContentResolver
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.flightdetails.FlightDetailsMapper
import com.raltevo.android.vhbuildertools.flightdetails2.FlightDetailsBottomSheetDisplayModel
import com.raltevo.android.vhbuildertools.network.NetworkRequestBuilder
import com.raltevo.android.vhbuildertools.itinerary2.TripItineraryPredicate
import com.raltevo.android.vhbuildertools.itinerary2.ItineraryFinder
import com.raltevo.android.vhbuildertools.tripsearch.FlightQuery
import com.raltevo.android.vhbuildertools.logging.LogData
import io.reactivex.schedulers.Schedulers
import com.raltevo.android.vhbuildertools.review.ReviewPrompt
import com.raltevo.android.vhbuildertools.network.NetworkState
import com.raltevo.android.vhbuildertools.adobetarget.ExperimentFetcher
import com.raltevo.android.vhbuildertools.adobetarget2.PromoBanner
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.raltevo.android.vhbuildertools.journeydetails.JourneyDetailsMapper
import com.raltevo.android.vhbuildertools.baggage4.BaggageTrackingRules
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyDetailsDataModel
import kotlinx.coroutines.channels.awaitClose
import com.raltevo.android.vhbuildertools.trips.ReservationTripLoader
import kotlinx.coroutines.flow.Flow
import com.raltevo.android.vhbuildertools.ah.H
import com.raltevo.android.vhbuildertools.ah.L
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import com.raltevo.android.vhbuildertools.ah.transformLatest
import com.raltevo.android.vhbuildertools.ah.y
import kotlinx.coroutines.rx2.await
import com.raltevo.android.vhbuildertools.analytics9.FlightAnalyticsMapper
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import com.raltevo.android.vhbuildertools.resource.Resource
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardFlags
import com.raltevo.android.vhbuildertools.config.NavigationLinks
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager
import java.time.ZonedDateTime

class JourneyDetailsViewModel(
    private val remoteLogger: RemoteLogger,
    internal val tripService: TripSyncManager,
    internal val resources: Resources,
    internal val context: Context,
    internal val config: AppConfigStore,
    internal val urlConfig: NavigationLinks,
    private val inAppReviewService: ReviewPrompt,
    private val aircraftNetworkService: NetworkRequestBuilder,
    internal val baggageTrackingService: BaggageTrackingRules,
    internal val departureManager: ReservationTripLoader,
    internal val mishandledBaggageService: com.raltevo.android.vhbuildertools.mishandledbaggage.MishandledBaggageRepository,
    internal val mBoxExperimentService: ExperimentFetcher,
    internal val profileSummary: ProfilePreferences.MemberPreferences,
    private val flightCardMenuListTransformer: FlightMenuBuilder,
    internal val flightContextDataTransformer: FlightAnalyticsMapper,
    internal val journeyDetailsTransformer: JourneyDetailsMapper
) {
    /**
     * The order here is the order of the card types requested from the experiment service.
     */
    internal val flightCardTypes = listOf(
        PromoBanner.UpdateFlightCardListItem,
        PromoBanner.LiteFarePromo,
        PromoBanner.ChipForPerks,
        PromoBanner.UpgradeBannerPromo,
        PromoBanner.FlightExtras
    )

    private fun flightCardsFlow(
        reservationTrip: Trip,
        itinerary: Trip.Itinerary?,
        networkState: NetworkState,
        defaultFlightCardBagsCta: String,
        isFirstFetch: Boolean,
        flightCardFlags: FlightCardFlags
    ): Flow<JourneyDetailsDataModel> {
        return flow {
            // Context data uses the member's tier name, or an empty title when there is no tier.
            val contextData = flightContextDataTransformer.seatsForItinerary(
                title = profileSummary.getTier()?.name.orEmpty(),
                trip = reservationTrip,
                itinerary = itinerary
            )
            // On the first fetch a base card is emitted before the experiment fetch, so the screen
            // shows something while experiments load; on a refresh the first card comes from the
            // experiment-backed flow.
            if (isFirstFetch) {
                emit(
                    buildFlightCard(
                        reservationTrip,
                        networkState,
                        defaultFlightCardBagsCta,
                        flightCardFlags
                    )
                )
            }
            val experiments = mBoxExperimentService.fetchExperiments(flightCardTypes, contextData) { type, content ->
                ExperimentContentResolver.resolve(reservationTrip, itinerary, type, content)
            }
            emitAll(
                TripDetailsCollectFlow(
                    experiments,
                    this@JourneyDetailsViewModel,
                    reservationTrip,
                    networkState,
                    defaultFlightCardBagsCta,
                    flightCardFlags
                )
            )
        }
    }

    internal fun buildFlightCard(
        reservationTrip: Trip,
        networkState: NetworkState,
        defaultFlightCardBagsCta: String,
        flightCardFlags: FlightCardFlags
    ): JourneyDetailsDataModel {
        return journeyDetailsTransformer.buildFlightCard(
            passengerName = reservationTrip.passengerNameRecord,
            flights = journeyDetailsTransformer.buildJourneyList(
                trip = reservationTrip,
                baggageTrackingService = baggageTrackingService,
                networkState = networkState,
                config = config
            ),
            journeys = reservationTrip.journeys,
            resources = resources,
            context = context,
            bagsMenuItemValues = defaultFlightCardBagsCta,
            flightCardFlags = flightCardFlags
        )
    }

    fun observeFlightCards(
        passengerNameRecord: String,
        destinationIdentifier: String?,
        isRefresh: Boolean,
        flightCardFlags: FlightCardFlags
    ): Flow<JourneyDetailsDataModel> {
        // The fold starts from a null trip paired with isRefresh, so the flag supplied by the
        // caller is what the first upstream trip is judged against by TripChangeCheck.
        return observeTrip(passengerNameRecord)
            .y()
            .L(Pair<Trip?, Boolean>(null, isRefresh), TripChangeCheck())
            .transformLatest { (reservationTrip, isFirstFetch) ->
                updateTripState(reservationTrip)
                // A null trip still updates the state map above but emits no card, so a removed or
                // missing trip leaves the last emitted card in place.
                if (reservationTrip != null) {
                    emitAll(
                        createFlightCardFlowForTrip(
                            reservationTrip = reservationTrip,
                            destinationIdentifier = destinationIdentifier,
                            isFirstFetch = isFirstFetch,
                            flightCardFlags = flightCardFlags
                        )
                    )
                }
            }
    }

    internal fun createFlightCardFlowForTrip(
        reservationTrip: Trip,
        destinationIdentifier: String?,
        isFirstFetch: Boolean,
        flightCardFlags: FlightCardFlags
    ): Flow<JourneyDetailsDataModel> {
        val defaultFlightCardBagsCta = resources.getString(ResourceIds.bags_card_message)
        // A null destinationIdentifier skips the search entirely; with duplicate identifiers the
        // first matching itinerary wins.
        val itinerary = destinationIdentifier?.let { destIdentifier ->
            reservationTrip.itineraries.find { it.destinationIdentifier == destIdentifier }
        }

        val networkState = getNetworkState()

        // Experiment cards need a specific itinerary; with no destination identifier, or none
        // matching, only the single base card is emitted and the flow completes.
        return if (itinerary != null) {
            flightCardsFlow(
                reservationTrip,
                itinerary,
                networkState,
                defaultFlightCardBagsCta,
                isFirstFetch,
                flightCardFlags
            )
        } else {
            val flightCardModel = buildFlightCard(
                reservationTrip,
                networkState,
                defaultFlightCardBagsCta,
                flightCardFlags
            )
            flowOf(flightCardModel)
        }
    }

    private fun getNetworkState(): NetworkState {
        val permissionState = aircraftNetworkService.getPermissionState()
        val connectionState = aircraftNetworkService.getConnectionState()
        // A failed connection state lookup is passed on as null, so the network state is built
        // from permission alone in that case.
        return flightCardMenuListTransformer.buildNetworkState(permissionState, connectionState.getOrNull())
    }

    fun startInAppReview(activity: Activity) {
        inAppReviewService.requestReview(activity)
    }

    fun requestPermissions(launcher: ActivityResultLauncher<Array<String>>) {
        aircraftNetworkService.requestPermissions(launcher)
    }

    @SuppressLint("CheckResult")
    suspend fun fetchDeparture(pnr: String?): Resource? {
        // Any exception from the departure request, including a failed await, is turned into null,
        // so callers cannot tell a failure from an absent result.
        return withContext(Dispatchers.b()) {
            try {
                departureManager.getDeparture(pnr).subscribeOn(Schedulers.c()).await()
            } catch (e: Exception) {
                null
            }
        }
    }

    fun updateTripState(trip: Trip?) {
        // The state map is replaced wholesale on each trip update, including when the trip is
        // null.
        mutableStateMap.value = trip.isLiteFare("trip.flightType", flightContextDataTransformer)
    }

    private fun observeTrip(passengerNameRecord: String): Flow<Trip?> =
        tripService.observeTripUpdates(passengerNameRecord).H(LocalTripLoader())

    /**
     * Declared below updateTripState but initialised with the instance, so the map is empty until
     * the first trip is observed.
     */
    private val mutableStateMap = MutableStateFlow(hashMapOf<String, String>())
    val observableStateMap = mutableStateMap.asStateFlow()

    fun observeEligibility(): Flow<Boolean> {
        return callbackFlow {
            tripService.findItineraries(
                finder = ItineraryFinder(),
                callback = { result ->
                    result.getOrNull()?.let { list ->
                        list.firstOrNull()?.let {
                            // Only the first itinerary in the result is checked against the
                            // 24-hour window, measured from the current time at the moment the
                            // callback runs.
                            trySend(
                                TripItineraryPredicate.departingWithin(
                                    24.toLong(),
                                    ZonedDateTime.now()
                                ).matcher(it.second)
                            )
                        } ?: kotlin.run {
                            trySend(false)
                        }
                    } ?: kotlin.run {
                        trySend(false)
                    }
                    close()
                }
            )

            awaitClose()
        }
    }

    fun removeTrip(passengerNameRecord: String): Flow<Result<Unit>> = callbackFlow {
        tripService.removeTrip(passengerNameRecord) { result ->
            trySend(result)
            if (result.isSuccess) {
                mishandledBaggageService.clearBaggageReports(passengerNameRecord)
            }
            close()
        }
        // Keeps the callback flow open until close() runs in the removal callback; without it the
        // flow would end before the result arrives.
        awaitClose()
    }

    suspend fun verifyTrip(passengerNameRecord: String?, surname: String?): Result<Unit> {
        val result = tripService.retrieveTrip(passengerNameRecord, surname)
        // Failures are logged but still returned unchanged, so the caller decides how to present
        // them.
        result.exceptionOrNull()?.let {
            remoteLogger.log(
                LogData.ErrorLogData(
                    this::class.java.simpleName,
                    it
                )
            )
        }
        return result
    }

    fun buildUri(
        data: FlightCardDisplayModel.ItemClickData,
        originCode: String
    ): Uri {
        return config.buildDeepLinkUri(
            data.getRecordLocator().toString(),
            data.getPassengerCount().toString(),
            originCode,
            data.getScreenId(),
            data.getIcmpId(),
        )
    }

    suspend fun fetchFlightList(
        pnr: String?,
        flightId: String?,
    ): List<FlightDetailsBottomSheetDisplayModel> {
        return FlightDetailsMapper.buildFlightDetails(
            pnr,
            tripService.fetchItinerary(
                FlightQuery(
                    pnr,
                    flightId,
                )
            ).getOrThrow().second,
            resources
        ).let {
            FlightDetailsMapper.toDisplayModels(it, resources)
        }
    }
}
