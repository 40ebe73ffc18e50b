/*
 * Gathers the data and actions behind the home screen: trip queries, login and profile state,
 * promotion content, feature switches, surveys, reviews and performance traces. Most trip reads go
 * through tripService in one of two ways: callbackFlow wrappers that send one value and then
 * close, or queryFlow streams mapped with mapLatest. Loading work reports back through suspend
 * results or completion handlers that take a LoadResult. The only mutable state is
 * flightTypeState, which flightIdentifierFlow overwrites on each emission through
 * updateFlightType. checkInStatus and loadReservationTrip run their work on ioDispatcher.
 */
package com.telmebex.vaapp.screen.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.VisibleForTesting
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager
import com.raltevo.android.vhbuildertools.adobetarget.ExperimentFetcher
import com.raltevo.android.vhbuildertools.adobetarget.TargetService
import com.raltevo.android.vhbuildertools.network.NetworkRequestBuilder
import com.raltevo.android.vhbuildertools.analytics9.FlightAnalyticsMapper
import com.raltevo.android.vhbuildertools.baggage2.BaggageMapper
import com.raltevo.android.vhbuildertools.baggage4.BaggageTrackingRules
import com.raltevo.android.vhbuildertools.booking.MishandledBaggageRequest
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.config.FeatureToggle
import com.raltevo.android.vhbuildertools.config.FlightImageHelper
import com.raltevo.android.vhbuildertools.config.SurveyDataBuilder
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleService
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag.BooleanFlag
import com.raltevo.android.vhbuildertools.home.ComponentSet
import com.raltevo.android.vhbuildertools.home.LoggedInProfileData
import com.raltevo.android.vhbuildertools.home.NotificationBannerMapper
import com.raltevo.android.vhbuildertools.home.UpcomingFlightCardUiState
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel.ItemClickData
import com.raltevo.android.vhbuildertools.flightdetails3.FlightData.FlightIdentifier
import com.raltevo.android.vhbuildertools.Rd.HomeViewStateFactory
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.buildFlightContext
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.login4.LoginManager
import com.raltevo.android.vhbuildertools.outagemodel.OutageMessageUiState
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyDataProvider
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import com.raltevo.android.vhbuildertools.qualtrics.QualtricsTracker
import com.raltevo.android.vhbuildertools.tripquery.RecentTripQuery
import com.raltevo.android.vhbuildertools.baggagetracking2.BaggageTrackingRepository
import com.raltevo.android.vhbuildertools.recommended.ContentUrlBuilder
import com.raltevo.android.vhbuildertools.res.R
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.review.ReviewPrompt
import com.raltevo.android.vhbuildertools.adobetarget2.Placement
import com.raltevo.android.vhbuildertools.adobetarget2.PromoBanner
import com.raltevo.android.vhbuildertools.itinerary2.ItinerarySelectorImpl
import com.raltevo.android.vhbuildertools.itinerary2.TripItineraryPredicate
import com.raltevo.android.vhbuildertools.itinerary2.TripSelector
import com.raltevo.android.vhbuildertools.itinerary2.WithinHoursSelector
import com.raltevo.android.vhbuildertools.trips.ReservationTripLoader
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.reactive.awaitLast
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.time.ZonedDateTime

/**
 * The constructor is internal, so callers outside the module can't build it directly. The internal
 * properties can be read by code in the same module, such as the lambda and callback classes that
 * receive this instance.
 */
class ShareTripViewModel internal constructor(
    private val featureFlagService: FeatureFlagService2,
    internal val tripService: TripSyncManager,
    private val config: AppConfigStore,
    private val mediaConfig: FlightImageHelper,
    internal val transformer: HomeViewStateFactory,
    private val profileRepository: LoyaltyDataProvider,
    private val profileStatus: ProfilePreferences.StatusPreferences,
    private val profileSummary: ProfilePreferences.MemberPreferences,
    private val featureToggleService: FeatureToggleService,
    internal val departureManager: ReservationTripLoader,
    private val aircraftNetworkService: NetworkRequestBuilder,
    internal val baggageTrackingService: BaggageTrackingRules,
    private val inAppReviewService: ReviewPrompt,
    private val resources: Resources,
    private val qualtricsSurveyController: QualtricsTracker,
    internal val adobeExperienceService: TargetService,
    internal val remoteLogger: RemoteLogger,
    private val loginManager: LoginManager,
    private val flightReadinessToolService: BaggageTrackingRepository,
    private val mBoxExperimentService: ExperimentFetcher,
    internal val homePerformanceMonitoring: HomePerformanceTracker,
    private val flightContextDataTransformer: FlightAnalyticsMapper,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Placements requested by notificationBannerExperiences; only HappyHourCountDownBanner is
     * mapped there.
     */
    private val headerPromoBanners = listOf(
        PromoBanner.HappyHourCountDownBanner
    )

    /**
     * Placements requested by upcomingFlightExperiences: every card type from ContentUrlBuilder
     * plus LiteFareBanner, joined into one list.
     */
    private val sheetPromoBanners = ContentUrlBuilder.cardTypes + listOf(
        PromoBanner.LiteFareBanner
    )

    /**
     * Comes straight from config, and the set itself may be null. addDismissedLiteFareBanner
     * writes to the same config object through a different member.
     */
    val bannerStringIds: Flow<Set<String>?> = config.getDismissedLiteFareBannersState()

    /**
     * Starts as an empty map. updateFlightType replaces the whole map rather than merging into it.
     */
    private val flightTypeState = MutableStateFlow(
        hashMapOf<String, String>()
    )

    /**
     * Read-only view, so only this class can change the flight-type context.
     */
    val flightType: StateFlow<HashMap<String, String>> = flightTypeState.asStateFlow()

    /**
     * CheckInStatusLambda runs on ioDispatcher and gets this instance so it can reach the view
     * model's members. A null flightIdentifier is passed through to it unchanged.
     */
    suspend fun checkInStatus(flightIdentifier: FlightIdentifier?): ComponentSet =
        withContext(ioDispatcher, CheckInStatusLambda(flightIdentifier, this))

    /**
     * A null membership id returns null without scanning. Otherwise the first passenger whose
     * loyaltyMembership id equals it wins, and passengers without a membership never match. For
     * example, with passengers A (no membership) and B ("123") and id "123", the result is B.
     */
    @VisibleForTesting
    fun findLoggedInPassenger(
        passengers: List<Trip.Itinerary.Passenger>,
        loggedInUserMembershipId: String?
    ): Trip.Itinerary.Passenger? {
        return if (loggedInUserMembershipId == null) null else passengers.find { value ->
            value.loyaltyMembership?.membershipIdentifier == loggedInUserMembershipId
        }
    }

    /**
     * Exposes the content managed by the MBox for the upcoming flight promotions.
     */
    fun upcomingFlightExperiences(
        upcomingFlightCardViewState: UpcomingFlightCardUiState?,
        contextData: Map<String, String>
    ) = mBoxExperimentService.fetchExperiments(
        sheetPromoBanners,
        HashMap<String?, String?>(contextData)
    ) { mboxExperiment, content ->
        when (mboxExperiment) {
            // These five promotions all build their content from the upcoming flight card. Any
            // other experiment maps to null and shows no content.
            PromoBanner.LiteFareBanner,
            PromoBanner.YourTripEconomyX,
            PromoBanner.YourTripExtraBag,
            PromoBanner.LoungePassPromo,
            PromoBanner.UpgradeBannerPromo -> {
                // If the view state, its data or its flight is null, the let is skipped and the
                // branch yields null.
                val flight = upcomingFlightCardViewState?.viewState?.data?.flight
                flight?.let { flightState ->
                    val surname = flightState.surname
                    // Only surname is checked here; pnr and flightId go to createContentModel as
                    // they are.
                    if (surname != null) {
                        ContentUrlBuilder.createContentModel(
                            content,
                            flightState.pnr,
                            surname,
                            flightState.flightId
                        )
                    } else {
                        // Missing flight details are reported, the promotion gets no content
                        val exception = Exception("passenger/surname/flightId not found")
                        // The class simple name is the log tag, so these errors can be found by
                        // the view model's name.
                        remoteLogger.log(
                            LogData.ErrorLogData(
                                ShareTripViewModel::class.java.simpleName,
                                exception
                            )
                        )
                    }
                }
            }

            else -> null
        }
    }

    /**
     * Exposes the content managed by the MBox for the notification banners.
     */
    fun notificationBannerExperiences(
    ) = mBoxExperimentService.fetchExperiments(
        headerPromoBanners,
        emptyMap()
    ) { mboxExperiment, content ->
        when (mboxExperiment) {
            // The request uses an empty context map, so this content doesn't depend on any trip.
            PromoBanner.HappyHourCountDownBanner -> NotificationBannerMapper.toBanner(content)
            else -> null
        }
    }

    /**
     * combine waits until all three sources have emitted once, then emits again when any of them
     * changes. The onEach tells performance monitoring about every login status before it is
     * paired with the profile state that toProfileState builds from the member and profile
     * preferences.
     */
    fun loginAndProfileFlow(): Flow<Pair<AuthManager.LoginState, LoggedInProfileData?>> {
        return combine(
            loginManager.combinedStatus.asFlow().onEach {
                homePerformanceMonitoring.onLoginStatusChanged(it)
            },
            profileStatus.stateSubject.asFlow(),
            profileSummary.stateSubject.asFlow()
        ) { loginStatus, memberState, profileState ->
            loginStatus to transformer.toProfileState(memberState, profileState)
        }
    }

    /**
     * The same limit caps both the query and the passengers collected from its trips. A failed
     * query sends an empty list instead of an error.
     */
    fun mishandledBaggageFlow(limit: Long): Flow<List<MishandledBaggageRequest>> =
        callbackFlow {
            tripService.executeQuery(RecentTripQuery(limit)) { tripsResult ->
                trySend(
                    tripsResult.getOrNull()
                        ?.let { trips ->
                            BaggageMapper.collectPassengersFromTrips(limit, trips)
                        }
                        ?: emptyList()
                )
                // Closing after the single send lets collectors complete instead of waiting
                // forever.
                close()
            }
            // Keeps the callbackFlow open until the query callback calls close(). A callbackFlow
            // block that returns while its channel is still open fails with an
            // IllegalStateException.
            awaitClose()
        }

    /**
     * Comparing to true treats a missing (null) flag value as off.
     */
    fun isFeatureFlagOneOn() = featureFlagService.value(BooleanFlag.FeatureOne) == true

    /**
     * Reads the toggle by its key string, not by the enum value.
     */
    fun isLoginSignUpBannerEnabled() = featureToggleService
        .isEnabled(FeatureToggle.LOGIN_SIGN_UP_BANNER.toggleKey)

    /**
     * When this returns true, login entry points are meant to be hidden. It reads a different
     * toggle key from the sign-up banner check.
     */
    fun isLoginEntryPointsHidden() = featureToggleService
        .isEnabled(FeatureToggle.HIDE_LOGIN_ENTRY_POINTS.toggleKey)

    /**
     * Needs a live Activity, so call it only while the screen is showing.
     */
    fun requestReview(activity: Activity) {
        inAppReviewService.requestReview(activity)
    }

    /**
     * Delegates to config. saveOsBannerDismissed writes the OS banner part of this state.
     */
    fun lastDismissedBannerState() = config.getLastDismissedBannerState()

    /**
     * Returns a flow that emits the [UpgradeStatus] of the most recent trip.
     */
    fun upgradeStatusFlow(): Flow<UpgradeStatus?> = tripService
        .queryFlow(ItinerarySelectorImpl())
        .mapLatest(FlightCardStateLambda())

    /**
     * Returns a flow that emits [FlightIdentifier] whenever the most
     * recent trip changes; null when no trips.
     */
    fun flightIdentifierFlow(): Flow<FlightIdentifier?> = tripService
        .queryFlow(ItinerarySelectorImpl())
        .mapLatest { result ->
            val (trip, itinerary) = result.getOrNull()?.firstOrNull() ?: Pair(null, null)
            // Runs on every emission, including when there are no trips (trip is null). That keeps
            // flightType in step with the most recent trip.
            updateFlightType(trip)
            // Both trip and itinerary must be present; if either is missing, the flow emits null.
            trip?.let { t ->
                itinerary?.let {
                    transformer.toFlightIdentifierWithStatus(t.passengerNameRecord, it)
                }
            }
        }

    /**
     * Returns a flow that emits the [FlightIdentifier] of the first
     * trip; null when no trips.
     */
    fun firstFlightIdentifierFlow(): Flow<FlightIdentifier?> = tripService
        .queryFlow(TripSelector())
        .mapLatest { result ->
            result.getOrNull()?.firstOrNull()
                ?.let { (trip, itinerary) ->
                    transformer.toFlightIdentifier(trip.passengerNameRecord, itinerary)
                }
        }

    /**
     * awaitLast waits for the final item of the loadTrip stream, so earlier LOADING items are
     * skipped and only the last status decides the result. An empty stream makes awaitLast throw,
     * which lands in the catch below.
     */
    @SuppressLint("CheckResult")
    suspend fun loadReservationTrip(reservationNumber: String?): LoadResult<Unit> =
        withContext(ioDispatcher) {
            try {
                // A null reservation number is sent as an empty string, not rejected.
                departureManager.loadTrip(reservationNumber.orEmpty())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .awaitLast().let { result ->
                        when (result.status) {
                            Resource.Status.SUCCESS -> LoadResult.Success(Unit)
                            Resource.Status.LOADING -> LoadResult.Loading(Unit)
                            // An ERROR status without an attached error still becomes an Error,
                            // wrapping a plain Exception.
                            Resource.Status.ERROR -> LoadResult.Error(result.error ?: Exception())
                        }
                    }
            } catch (e: Exception) {
                // Any exception from the load, the subscription or awaitLast becomes an Error
                // instead of being thrown to the caller.
                LoadResult.Error(e)
            }
        }

    fun bindLauncher(launcher: ActivityResultLauncher<Array<String>>) {
        aircraftNetworkService.requestPermissions(launcher)
    }

    /**
     * Adds to the existing set or starts a new one if it is null. Adding a pnr that is already
     * there leaves the set unchanged.
     */
    fun addDismissedLiteFareBanner(pnr: String) {
        config.dismissedLiteFareBanners = config.dismissedLiteFareBanners
            ?.plus(pnr)
            ?: setOf(pnr)
    }

    /**
     * A null itemClickData returns a null Uri without calling config.
     */
    fun checkInUri(itemClickData: ItemClickData?): Uri? = itemClickData?.let {
        config.buildCheckInUri(
            it.recordLocator.toString(),
            it.surname.toString(),
            it.port.toString(),
            it.icmpId,
            it.screenId
        )
    }

    /**
     * Overwrites the single stored value instead of keeping a history.
     */
    fun saveOsBannerDismissed(value: String) {
        config.lastDismissedBannerOsBanner = value
    }

    /**
     * The intercept is chosen by the text of the home_survey string resource.
     */
    fun evaluateHomeSurvey() {
        qualtricsSurveyController.evaluateIntercept(resources.getString(R.string.home_survey))
    }

    fun setSurveyData(
        pnr: String?,
        itinerary: Trip.Itinerary,
        reservationCreatedDate: String,
        reservationType: String?
    ) {
        // The passenger is matched on the profile's velocityNumber. With no number, or no matching
        // passenger, a null passenger goes to the survey builder.
        val passenger = findLoggedInPassenger(itinerary.passengers, profileStatus.velocityNumber)
        val surveyData = SurveyDataBuilder.create(
            SurveyDataBuilder.baseProperties(),
            pnr,
            itinerary,
            reservationCreatedDate,
            reservationType,
            passenger
        )
        qualtricsSurveyController.setSurveyData(surveyData)
    }

    /**
     * As with FeatureOne, a null flag value counts as off.
     */
    fun isFeatureFlagTwoOn(): Boolean {
        return featureFlagService.value(BooleanFlag.FeatureTwo) == true
    }

    fun trackTrace(
        traceEvent: HomePerformanceTracker.TraceEvent,
        traceAction: HomePerformanceTracker.TraceAction
    ) {
        // Passes the event straight to the performance tracker without any change.
        homePerformanceMonitoring.trackEvent(traceEvent, traceAction)
    }

    /**
     * buildFlightContext takes a nullable receiver, so a null trip also produces a map that
     * replaces the current one.
     */
    fun updateFlightType(trip: Trip?) {
        flightTypeState.value = trip.buildFlightContext(
            TRIP_FLIGHT_TYPE,
            flightContextDataTransformer
        )
    }

    /**
     * Refreshes all trips and reports the outcome to [completionHandler]
     */
    fun refreshTrips(completionHandler: (LoadResult<Unit>) -> Unit) {
        // Only one of the two branches runs for a given Result, so the handler is called once per
        // refresh.
        tripService.refreshAll { result ->
            result.onSuccess {
                completionHandler(LoadResult.Success(it))
            }
            result.onFailure {
                completionHandler(LoadResult.Error(it))
            }
        }
    }

    /**
     * Loads the profile and reports the outcome to [completionHandler]
     */
    @SuppressLint("CheckResult")
    fun loadProfile(completionHandler: (LoadResult<Unit>) -> Unit) {
        // The subscription returned by subscribe is dropped, so the load can't be cancelled from
        // here. There is no observeOn, so the handler runs on the thread where the completable
        // finishes.
        profileRepository
            .loadCompletable
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({
                completionHandler(LoadResult.Success(Unit))
            }, {
                completionHandler(LoadResult.Error(it))
            })
    }

    /**
     * Fetches the content of the home outage banner.
     */
    suspend fun fetchOutageBanner(): Result<OutageMessageUiState?> =
        suspendCancellableCoroutine {
            // OutageContentCallback gets the continuation and this instance, and is what resumes
            // the suspended call. The request sends an empty parameter map.
            adobeExperienceService.fetchTarget(
                Placement.HOME_OUTAGE_BANNER_MAIN,
                Placement.HOME_OUTAGE_BANNER_MAIN.key,
                emptyMap(),
                OutageContentCallback(it, this@ShareTripViewModel)
            )
        }

    /**
     * Checks the trips departing within the next 24 hours with the
     * flight readiness tool.
     */
    suspend fun shouldShowTrackingBanner(): Boolean =
        flightReadinessToolService.hasTrackedTrips(
            tripService.suspendExecuteQuery(
                WithinHoursSelector(
                    TWENTY_FOUR
                )
            ).getOrNull().orEmpty()
        )

    /**
     * Only the first query result is checked. A failed query or no trips sends false.
     */
    fun hasFlightWithin24Hours(): Flow<Boolean> = callbackFlow {
        tripService.executeQuery(ItinerarySelectorImpl()) { result ->
            val pair = result.getOrNull()?.firstOrNull()

            // The result is computed once per query callback and is not updated as time passes.
            val isFound = when {
                pair != null -> {
                    val itinerary = pair.second

                    // Uses the device's current time, taken when the callback runs, as the start
                    // of the 24-hour window.
                    val now = ZonedDateTime.now()

                    // True if departing within 24 hours
                    TripItineraryPredicate.departingSoon(TWENTY_FOUR, now).matches(itinerary)
                }

                else -> false
            }
            // Sends exactly one Boolean, then close() ends the flow for the collector.
            trySend(isFound)
            close()
        }
        awaitClose()
    }

    /**
     * The callback is empty, so the caller gets no result or error from this fetch.
     */
    fun fetchTripDetails(passengerNameRecord: String, surname: String) {
        tripService.fetchTrip(
            passengerNameRecord,
            surname
        ) { }
    }

    /**
     * Looks only at trips within the next 24 hours. Emits null if the query fails or no itinerary
     * in that window is trackable.
     */
    fun flightIdentifierWithinDay(): Flow<FlightIdentifier?> = callbackFlow {
        tripService.executeQuery(
            WithinHoursSelector(
                TWENTY_FOUR
            )
        ) { result ->
            val flightIdentifier = result.getOrNull()
                // We choose only the first trackable flight from the list
                ?.firstOrNull { baggageTrackingService.isItineraryTrackable(it.second) }
                ?.let { (trip, itinerary) ->
                    transformer.toFlightIdentifier(trip.passengerNameRecord, itinerary)
                }

            // The value is sent whether or not it is null, so collectors always receive exactly
            // one item.
            trySend(flightIdentifier)
            close()
        }
        awaitClose()
    }

    companion object {
        /**
         * The hour window used by every 24-hour query and by the departingSoon check.
         */
        private const val TWENTY_FOUR = 24L
        /**
         * The key passed to buildFlightContext when building the flightType map.
         */
        private const val TRIP_FLIGHT_TYPE = "trip.flightType"
    }
}
