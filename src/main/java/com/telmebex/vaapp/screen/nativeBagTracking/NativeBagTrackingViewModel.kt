/*
 * Drives the native bag-tracking screen: it loads a trip by booking locator, picks the itinerary
 * segment that matches the given port codes, and, once a passenger has checked in or the flight
 * counts as past, requests baggage history to choose what the screen shows. The trip and the
 * selected segment sit in two StateFlows that are combined into the trip-summary and entitlement
 * display flows, while screen data reaches the view through LiveData. loadTripDetails or
 * refreshTrip starts a load: screenState goes to LOADING, then ENTITLEMENT_BUTTON,
 * ENTITLEMENT_NO_BUTTON or PASSENGER_LIST. The remaining methods pass user actions to the router,
 * analytics, notification settings and the mishandled-baggage handler, and setFinishAction must
 * run before dismiss for a finish callback to reach the router.
 */
package com.telmebex.vaapp.screen.nativeBagTracking

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.tripquery.TripByLocatorFinder
import com.raltevo.android.vhbuildertools.bagtracking4.BagTrackingDisplayMapper
import com.raltevo.android.vhbuildertools.bagtracking4.BagTrackingNavigator
import com.raltevo.android.vhbuildertools.bagtracking4.BagTrackingUseCase
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.baggageentitlement.ExtraBagsLinkDisplayModel
import com.raltevo.android.vhbuildertools.baggageentitlement.BagTrackingDisplayModel
import com.raltevo.android.vhbuildertools.bagtracking.NativeBagTrackingPortInformation
import com.raltevo.android.vhbuildertools.booking.NativeBagTrackingRequest
import com.raltevo.android.vhbuildertools.booking2.BookingLookup
import com.raltevo.android.vhbuildertools.config.NavigationLinks
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager
import com.raltevo.android.vhbuildertools.baggage5.BaggageEventHistory
import com.raltevo.android.vhbuildertools.baggage5.Passenger
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.logging.LogData.ErrorLogData
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageAction
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageRouter
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageViewModel
import com.raltevo.android.vhbuildertools.oc.ApplicationError.ServiceError
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Holds all state for one bag-tracking screen; it is filled by applyTrip and loadBaggageHistory
 * and read by the view through the public LiveData and flows.
 */
class NativeBagTrackingViewModel(
    private val interactor: BagTrackingUseCase,
    private val router: BagTrackingNavigator,
    private val tripService: TripSyncManager,
    private val remoteLogger: RemoteLogger,
    private val resources: Resources,
    private val urlConfig: NavigationLinks,
    private val analyticsManager: AnalyticsEventListener,
    private val retrieveBookingInteractor: BookingLookup,
    private val mishandledBaggageInteractor: MishandledBaggageViewModel
) : ViewModel() {
    /**
     * Set only by showError, so the flag is always true and the text is the failure's message,
     * which may be null.
     */
    val errorMessage = MutableLiveData<Pair<Boolean, String?>>()
    val notificationPromptVisible = MutableLiveData<Boolean>()
    val screenState = MutableLiveData<BagTrackingScreenState>()
    /**
     * Filled automatically only when the baggage history has exactly one passenger; otherwise it
     * changes only through selectPassenger.
     */
    val selectedPassenger = MutableLiveData<Passenger?>()
    val baggageHistory = MutableLiveData<BaggageEventHistory?>()
    /**
     * True only when the loaded history lists exactly one passenger; a null passenger list gives
     * false.
     */
    var singlePassenger: Boolean = false
        private set(value) {
            field = value
        }
    /**
     * A no-op until setFinishAction replaces it; dismiss hands the current value to the router.
     */
    private var finishAction: () -> Unit = { }
    /**
     * Null until a trip is applied, then the matching itinerary or Trip.EmptyItem when no segment
     * matched.
     */
    val selectedSegment = MutableStateFlow<Trip.ItineraryItem?>(null)
    private val tripState = MutableStateFlow<Trip?>(null)
    /**
     * Emits again whenever the trip or the segment changes; mapLatest drops an unfinished mapping
     * when a newer pair arrives, and the result is null until both a trip and a real
     * Trip.Itinerary are present.
     */
    val tripSummaryFlow = combine(tripState, selectedSegment, CombineBagPairs()).mapLatest { (trip, segment) ->
        if (trip == null || segment !is Trip.Itinerary) return@mapLatest null
        BagTrackingDisplayMapper.buildAlert(
            resources = resources,
            trip = trip,
            itinerary = segment,
            baseUrl = urlConfig.profileUrl.toString()
        )
    }

    /**
     * Read once at construction, so a later change to the feature flag does not affect
     * entitlementFlow for this ViewModel.
     */
    private val showBuyBagOption = interactor.isFeatureEnabled()

    /**
     * On top of the summary conditions, this emits null unless the trip's itineraries are
     * trackable and the buy-bag feature was enabled at construction.
     */
    val entitlementFlow = combine(tripState, selectedSegment, CombineBagPairsAlt()).mapLatest { (trip, segment) ->
        if (trip == null || segment !is Trip.Itinerary || !retrieveBookingInteractor.isBaggageTrackable(trip.itineraries) || !showBuyBagOption) return@mapLatest null
        BagTrackingDisplayMapper.buildDisplayModel(
            resources = resources,
            trip = trip,
            itinerary = segment
        )
    }

    fun buildTripSummary(): NativeBagTrackingPortInformation {
        // Reads the segment's current value at call time rather than collecting the flow, so it
        // reflects whatever applyTrip last set.
        val segment = selectedSegment.value as? Trip.Itinerary
        // A missing segment or port detail becomes an empty string, so the summary is always
        // built, even for Trip.EmptyItem.
        val arrivalPortCode: String = segment?.arrival?.port?.code ?: ""
        val arrivalPortName: String = segment?.arrival?.port?.name ?: ""
        val departurePortName: String = segment?.departure?.port?.name ?: ""
        val departurePortCode: String = segment?.departure?.port?.code ?: ""
        return NativeBagTrackingPortInformation(
            arrivalPortName = arrivalPortName,
            arrivalPortCode = arrivalPortCode,
            departurePortName = departurePortName,
            departurePortCode = departurePortCode
        )
    }

    /**
     * Called only after baggage history loads; PASSENGER_LIST needs both a check-in or past flight
     * and at least one bag with events, and every other case gives ENTITLEMENT_NO_BUTTON.
     */
    private fun updateScreenState() {
        viewModelScope.launch {
            if (hasCheckedIn() || isFlightPast()) {
                screenState.value = if (hasBaggageItems()) {
                    BagTrackingScreenState.PASSENGER_LIST
                } else {
                    BagTrackingScreenState.ENTITLEMENT_NO_BUTTON
                }
            } else {
                screenState.value = BagTrackingScreenState.ENTITLEMENT_NO_BUTTON
            }
        }
    }

    /**
     * Runs the trip query by locator through tripService without the remote fetch that
     * loadTripByPnr does first; on failure it shows the error message and writes a debug log
     * instead of applying a trip.
     */
    private suspend fun fetchTrip(
        pnr: String,
        arrivalCode: String,
        departureCode: String,
        isNotificationTriggered: Boolean
    ) {
        val result = tripService.suspendExecuteQuery(
            TripByLocatorFinder(pnr)
        )
        val trip = result.getOrNull()
        if (trip != null) {
            applyTrip(
                trip= trip,
                pnr= pnr,
                arrivalCode= arrivalCode,
                departureCode= departureCode,
                isNotificationTriggered = isNotificationTriggered
            )
        } else {
            val exception = result.exceptionOrNull()
            showError(exception?.message)
            AppLogger.d(
                tag = NativeBagTrackingViewModel::class.java.simpleName,
                message = "TripApi Failure: ${exception?.message}"
            )
        }
    }

    /**
     * False when there is no itinerary or no scheduled departure date; otherwise the interactor
     * decides from the departure instant.
     */
    private fun isFlightPast(): Boolean {
        val itinerary = selectedSegment.value as? Trip.Itinerary
        val departureTime: Instant? =
            itinerary?.departure?.schedule?.scheduledDate?.toInstant()
        return departureTime?.let { interactor.isArrived(it) } ?: false
    }

    /**
     * Order matters here: selectedSegment must be set before hasCheckedIn and isFlightPast run,
     * because both read it rather than the trip argument.
     */
    private suspend fun applyTrip(
        trip: Trip,
        pnr: String,
        arrivalCode: String,
        departureCode: String,
        isNotificationTriggered: Boolean
    ) {
        tripState.update { trip }
        // A segment matches when its departure port code equals arrivalCode and, unless the load
        // was notification-triggered, its arrival port code equals departureCode; with arrivalCode
        // X and departureCode Y, a segment from X to Y matches, and when notification-triggered
        // the first segment leaving X wins.
        val matchedSegment = trip.itineraries.firstOrNull { segment ->
            val departureMatch = segment.departure.port.code == arrivalCode
            val arrivalMatch = isNotificationTriggered || segment.arrival.port.code == departureCode
            departureMatch && arrivalMatch
        }
        // With no match the segment becomes Trip.EmptyItem, which is not a Trip.Itinerary, so both
        // summary flows emit null and the check-in and past-flight checks return false.
        selectedSegment.value = matchedSegment ?: Trip.EmptyItem
        if (matchedSegment == null) {
            remoteLogger.log(
                ErrorLogData(
                    tag = NativeBagTrackingViewModel::class.java.simpleName,
                    exception = Throwable("Trip not found, arrivalCode: $arrivalCode, departureCode: $departureCode")
                )
            )
        }
        // Surnames come from the first itinerary's passengers only, and a null surname is sent as
        // an empty string.
        val lastNames = trip.itineraries.first().passengers.map { it.name.surname.orEmpty() }
        // Before check-in and before the flight is past, no baggage request is made and the screen
        // shows the entitlement view with its button.
        if (hasCheckedIn() || isFlightPast()) {
            loadBaggageHistory(
                pnr = pnr,
                lastNames = lastNames,
                pnrCreationDate = trip.reservationCreatedDate
            )
        } else {
            screenState.value = BagTrackingScreenState.ENTITLEMENT_BUTTON
        }
    }

    /**
     * Posts the error from a coroutine so callers inside suspend functions and plain functions
     * update it the same way.
     */
    private fun showError(message: String?) {
        viewModelScope.launch {
            errorMessage.value = true to message
        }
    }

    /**
     * True when any passenger has any bag with a non-empty event list; a missing history,
     * passenger list or bag list counts as no bags.
     */
    private fun hasBaggageItems(): Boolean {
        val history = baggageHistory.value ?: return false
        return history.getPassengers().orEmpty().any { passenger ->
            passenger.getBaggages().orEmpty().any { baggage ->
                !baggage.getEvents().isNullOrEmpty()
            }
        }
    }

    /**
     * One checked-in passenger on the selected segment is enough; Trip.EmptyItem or no segment
     * gives false.
     */
    private fun hasCheckedIn(): Boolean {
        val segment = selectedSegment.value as? Trip.Itinerary
        return segment?.passengers?.any { passenger ->
            passenger.checkInStatus == Trip.Itinerary.Passenger.CheckInStatus.CHECKED_IN
        } ?: false
    }

    private fun isNotificationsDisabled(context: Context): Boolean =
        !NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * LOADING is set by both load entry points; the other three are picked by applyTrip,
     * loadBaggageHistory and updateScreenState.
     */
    enum class BagTrackingScreenState {
        LOADING,
        ENTITLEMENT_BUTTON,
        ENTITLEMENT_NO_BUTTON,
        PASSENGER_LIST
    }

    /**
     * Fetches the trip remotely with the surname first, then re-reads it through the same locator
     * query that fetchTrip uses before applying it.
     */
    private suspend fun loadTripByPnr(
        pnr: String,
        surname: String,
        arrivalCode: String,
        departureCode: String,
        isNotificationTriggered: Boolean
    ) {
        val result = tripService.suspendFetchRemoteTrip(
            passengerNameRecord = pnr,
            surname = surname
        )
        // If the re-read returns no trip, this returns without applying anything or changing the
        // screen state.
        if (result.isSuccess) {
            val trip = tripService.suspendExecuteQuery(
                TripByLocatorFinder(pnr)
            ).getOrNull() ?: return
            applyTrip(
                trip = trip,
                pnr = pnr,
                arrivalCode = arrivalCode,
                departureCode = departureCode,
                isNotificationTriggered = isNotificationTriggered
            )
        } else {
            // A failed remote fetch is only logged remotely; no error message is shown to the
            // user.
            val error = result.exceptionOrNull()
            if (error != null) {
                remoteLogger.log(
                    ErrorLogData(
                        tag = NativeBagTrackingViewModel::class.java.simpleName,
                        exception = error
                    )
                )
            }
        }
    }

    /**
     * A null bag list returns false, so such a passenger is kept by filterPassengers; an empty
     * list, or bags that all lack events, returns true.
     */
    private fun hasNoBaggage(passenger: Passenger): Boolean {
        val baggageItems = passenger.getBaggages() ?: return false
        return baggageItems.isEmpty() || baggageItems.all { it.getEvents().isNullOrEmpty() }
    }

    /**
     * Sends the locator, surnames and reservation creation date to the interactor; success stores
     * the history and picks the screen state, failure picks a fallback.
     */
    private suspend fun loadBaggageHistory(
        pnr: String,
        lastNames: List<String>,
        pnrCreationDate: String
    ) {

        val result = interactor.trackBags(
            NativeBagTrackingRequest(
                pnr = pnr,
                lastNames = lastNames,
                pnrCreationDate = pnrCreationDate
            )
        )
        result.onSuccess {
            baggageHistory.value = it
            // Computed before updateScreenState so the auto-selected passenger is in place when
            // the state changes.
            singlePassenger = it.getPassengers()?.size == 1
            if (singlePassenger) {
                selectedPassenger.value = it.getPassengers()?.first()
            }
            updateScreenState()
        }
            .onFailure {
                // An HTTP status of 400 or above falls back to the entitlement view with its
                // button and logs a service failure without showing an error; any other failure
                // shows the message and logs the exception as it is.
                when (it) {
                    is HttpException -> if (it.code() >= 400) {
                        screenState.value = BagTrackingScreenState.ENTITLEMENT_BUTTON
                        remoteLogger.log(
                            data = ErrorLogData(
                                tag = NativeBagTrackingViewModel::class.java.simpleName,
                                exception = ServiceError.ServiceFailure(
                                    message = it.localizedMessage,
                                    cause = it
                                )
                            )
                        )
                    }

                    else -> {
                        showError(it.message)
                        remoteLogger.log(
                            ErrorLogData(
                                tag = NativeBagTrackingViewModel::class.java.simpleName,
                                exception = it
                            )
                        )
                    }
                }

            }
    }

    /**
     * Dismiss and Report go straight to the mishandled-baggage handler, which needs its router set
     * through setMishandledRouterDelegate.
     */
    fun handleMishandledEvent(event: MishandledBaggageAction) {
        when (event) {
            is MishandledBaggageAction.Dismiss -> mishandledBaggageInteractor.dismissBaggage(event.baggage)
            is MishandledBaggageAction.Report -> mishandledBaggageInteractor.reportBaggage(event.baggage)
        }
    }

    /**
     * Entry point for a normal load: shows LOADING, then reads the trip without a remote refresh.
     */
    fun loadTripDetails(
        pnr: String,
        arrivalCode: String,
        departureCode: String,
        isNotificationTriggered: Boolean
    ) {
        viewModelScope.launch {
            screenState.value = BagTrackingScreenState.LOADING
            fetchTrip(pnr, arrivalCode, departureCode, isNotificationTriggered)
        }
    }

    fun dismiss() {
        router.invokeBack(finishAction)
    }

    /**
     * Records the allowance analytics event, then opens a link built from the locator and surname
     * with the call-to-action text as its title.
     */
    fun openBaggageAllowance(
        pnr: String,
        surname: String,
        callToAction: String,
        activity: Activity
    ) {
        with(TealiumTracker) {
            analyticsManager.trackAction(
                state = TrackingScreen.BAGGAGE,
                action = AnalyticsEvent.BAGTRACKING_BAGGAGE_ALLOWANCE_TRACK
            )
        }
        router.openWebLink(
            displayModel = ExtraBagsLinkDisplayModel(
                title = callToAction,
                url = urlConfig.buildPnrUrl(pnr, surname).toString()
            ),
            activity = activity
        )
    }

    /**
     * Same as openBaggageAllowance, but records the info event and opens the fixed priorityUrl,
     * which needs no booking details.
     */
    fun openBaggageInfo(callToAction: String, activity: Activity) {
        with(TealiumTracker) {
            analyticsManager.trackAction(
                state = TrackingScreen.BAGGAGE,
                action = AnalyticsEvent.BAGTRACKING_BAGGAGE_INFO_TRACK
            )
        }
        router.openWebLink(
            displayModel = ExtraBagsLinkDisplayModel(
                title = callToAction,
                url = urlConfig.priorityUrl.toString()
            ),
            activity = activity
        )
    }

    /**
     * Clears tracking in the interactor before hiding the prompt; checkNotificationPrompt then
     * stays false as long as isTrackingEnabled reports false.
     */
    fun dismissNotificationPrompt() {
        interactor.clearTracking()
        notificationPromptVisible.value = false
    }

    fun buyBag(displayModel: ExtraBagsLinkDisplayModel, activity: Activity) {
        with(TealiumTracker) {
            analyticsManager.trackAction(
                state = TrackingScreen.BAGGAGE,
                action = AnalyticsEvent.BAGGAGE_BUY_BAG
            )
        }
        router.openWebLink(displayModel, activity)
    }

    /**
     * Records the update event, then asks the router to show the tracking result for the given
     * display model.
     */
    fun updateBagTracking(displayModel: BagTrackingDisplayModel, activity: Activity) {
        with(TealiumTracker) {
            analyticsManager.trackAction(
                state = TrackingScreen.BAGGAGE,
                action = AnalyticsEvent.BAG_TRACKING_UPDATE
            )
        }
        router.showTrackingResult(displayModel, activity)
    }

    /**
     * On API 33 and higher it asks for the POST_NOTIFICATIONS runtime permission; below that it
     * opens this app's notification settings page, since that permission is not requested there.
     */
    @SuppressLint("InlinedApi")
    fun requestNotificationPermission(
        permissionLauncher: ActivityResultLauncher<Array<String>>,
        activityLauncher: ActivityResultLauncher<Intent>,
        context: Context
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        } else {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            }
            activityLauncher.launch(intent)
        }
    }

    fun setFinishAction(finish: () -> Unit) {
        finishAction = finish
    }

    fun setMishandledRouterDelegate(mishandledBaggageRouterDelegate: MishandledBaggageRouter) {
        mishandledBaggageInteractor.setRouter(mishandledBaggageRouterDelegate)
    }

    /**
     * The index refers to the history's passenger list; a missing history or passenger list sets
     * the selection to null.
     */
    fun selectPassenger(index: Int) {
        viewModelScope.launch {
            selectedPassenger.value = baggageHistory.value?.getPassengers()?.get(index)
        }
    }

    /**
     * The prompt shows only when tracking is enabled and the system reports notifications off for
     * this app.
     */
    fun checkNotificationPrompt(context: Context) {
        notificationPromptVisible.value = interactor.isTrackingEnabled() && isNotificationsDisabled(context)
    }

    fun refreshTrip(
        pnr: String,
        surname: String,
        arrivalCode: String,
        departureCode: String,
        isNotificationTriggered: Boolean
    ) {
        // Switches to the loading state before fetching the trip again
        viewModelScope.launch {
            screenState.value = BagTrackingScreenState.LOADING
            loadTripByPnr(pnr, surname, arrivalCode, departureCode, isNotificationTriggered)
        }
    }

    /**
     * Removes, in the list returned by getPassengers, every passenger that hasNoBaggage flags;
     * with passenger A holding one bag with events and passenger B holding only event-less bags,
     * only A remains.
     */
    fun filterPassengers(baggageEventHistory: BaggageEventHistory?): BaggageEventHistory {
        baggageEventHistory?.getPassengers()?.removeIf(::hasNoBaggage)
        return baggageEventHistory!!
    }

}
