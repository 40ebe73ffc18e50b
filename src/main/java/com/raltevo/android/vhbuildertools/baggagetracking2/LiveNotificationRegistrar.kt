/*
 * Keeps one locally stored flight-readiness session in step with a remote subscription service,
 * and reports each outcome to the remote logger. To register, trips from the sync manager are
 * matched against airport codes read from a feature flag, and the chosen trip is turned into a
 * request by FrtPayloadMapper. That request goes out only when there is no session yet or when the
 * manager decides an existing one needs another subscription. The three suspend wrappers at the
 * bottom run the service calls on ioDispatcher and report back through a callback. The stored
 * session lives in flightReadinessToolUtil; fire-and-forget work runs on coroutineScope.
 */
package com.raltevo.android.vhbuildertools.baggagetracking2

import android.content.Context
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.itinerary2.WithinHoursSdtSelector
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.logging.LogLevel
import com.raltevo.android.vhbuildertools.logging.LogModule
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import com.raltevo.android.vhbuildertools.featuretogglemodels.LiveActivitySupportPort as LiveActivityPort
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.baggage.FlightReadinessService
import com.raltevo.android.vhbuildertools.flight2.FrtSession
import com.raltevo.android.vhbuildertools.flight2.PushTokenRequest
import com.raltevo.android.vhbuildertools.flight2.SubscriptionRequest
import com.raltevo.android.vhbuildertools.frtpayload.FrtPayloadMapper
import com.raltevo.android.vhbuildertools.flightreadiness.FlightReadinessToolManager
import com.raltevo.android.vhbuildertools.notification2.PushNotificationHandler.NotificationStep
import com.raltevo.android.vhbuildertools.tripfilter.TripFilters
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager
import java.time.ZonedDateTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The default scope uses a SupervisorJob, so one failed launch does not cancel the others.
 * ioDispatcher can be swapped for a test dispatcher.
 */
class LiveNotificationRegistrar(
    private val config: AppConfigStore,
    private val flightReadinessToolUtil: FlightReadinessToolManager,
    private val tripService: TripSyncManager,
    private val flightReadinessToolApi: FlightReadinessService,
    private val remoteLogger: RemoteLogger,
    private val featureFlagService: FeatureFlagService2,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
) : BaggageTrackingRepository {

    /**
     * Template for every remote log entry: the message is empty here, and each log call copies it
     * to set the message, event name and level.
     */
    val logInfo = LogData.EventLogData(
        logModule = LogModule.Notification,
        location = LiveNotificationRegistrar::class.java.simpleName,
        message = ""
    )

    /**
     * Clears only local state: the session and the flight data. No service call is made, so a
     * remote subscription is left in place.
     */
    override fun clearTrips() {
        flightReadinessToolUtil.clearSession()
        flightReadinessToolUtil.clearFlightData()
    }

    /**
     * Acts only when a session is stored and isNewRecordLocator reports the given locators as new.
     * It then deletes the remote subscription inside a launched coroutine, so the caller returns
     * at once.
     */
    override fun saveRecordLocators(savedRecordLocators: List<String>, context: Context) {
        if (flightReadinessToolUtil.hasStoredSession) {
            flightReadinessToolUtil.session?.run {
                if (flightReadinessToolUtil.isNewRecordLocator(savedRecordLocators)) {
                        coroutineScope.launch {
                        // activityId is the stored session's id, reached through the run receiver.
                        deregisterFrtSession(activityId) { result ->
                            result.onSuccess {
                                AppLogger.d("####", "FRT de-registration SUCCESS")
                                // Local data is wiped only after the service confirms the
                                // deletion. On failure the session stays stored, so a later call
                                // can try again.
                                flightReadinessToolUtil.clearSession()
                                flightReadinessToolUtil.clearFlightData()
                                // Cancels the shown notification at once, with no delay.
                                flightReadinessToolUtil.scheduleCancelNotification(
                                    context = context,
                                    type = FlightReadinessToolManager.NotificationWorkType.IMMEDIATE,
                                    cancelAfter = 0L
                                )
                            }.onFailure { error ->
                                AppLogger.d("####", "FRT de-registration FAILED")
                                remoteLogger.log(logInfo.copy(
                                    message = "Failed ${error.localizedMessage ?: "Unknown error"}",
                                    eventName = NotificationStep.FRT_REGISTRATION.value,
                                    level = LogLevel.INFO
                                ))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null eligible trip gives null here, which the == true check turns into false. So the
     * result is true only when a trip matches the port list and has at least one itinerary.
     */
    override suspend fun hasTrackedTrips(trips: List<Pair<Trip, Itinerary>>): Boolean {
        val platformRecords = loadRecordLocators()
        val eligibleTrip = TripFilters.findEligibleTrip(trips, platformRecords)
        return eligibleTrip?.first?.itineraries?.isNotEmpty() == true
    }

    override suspend fun deleteExpiredRecords() {
        // A stored session whose last status is "NOT_CHECKED_IN" does not count as in progress.
        // Such a session falls through to the re-subscription check below.
        val hasLocalSession = flightReadinessToolUtil.hasStoredSession &&
                flightReadinessToolUtil.session?.lastActivityStatus != "NOT_CHECKED_IN"

        when {
            // Nothing is registered while a session is in progress or while there is no push token
            // to send.
            hasLocalSession || config.notificationToken == null -> {
                AppLogger.d("####", "prepareLiveNotificationRegistration FRT Session in progress or null token ${flightReadinessToolUtil.session}")
            }
            else -> {
                // Loads trips that pass WithinHoursSdtSelector(3). A failed query becomes null
                // through getOrNull, and null or an empty list ends the call quietly.
                val merged = tripService.suspendExecuteQuery(WithinHoursSdtSelector(3)).getOrNull()
                if (merged.isNullOrEmpty()) {
                    return
                }

                val platformRecords = loadRecordLocators()
                // This value is used only in the debug log below.
                val currentTime = ZonedDateTime.now().plusHours(3)
                AppLogger.d("####", "prepareLiveNotificationRegistration $currentTime")

                // Picks the trip to track by matching against the airport codes from the feature
                // flag.
                val trip = TripFilters.findEligibleTrip(merged, platformRecords)

                val eligibleTrip = trip ?: return
                // The token is read again because the config value is nullable; the check above
                // does not smart-cast it.
                val activityToken = config.notificationToken ?: return
                val upcomingItineraries = FlightReadinessToolManager.getUpcomingItineraries(
                    eligibleTrip.first.itineraries
                )

                // Only the first upcoming itinerary is checked for cancellation. An empty upcoming
                // list skips this guard and does not stop registration.
                if (upcomingItineraries.isNotEmpty() && flightReadinessToolUtil.isCancelled(upcomingItineraries.first())) {
                    AppLogger.d("####", "prepareLiveNotificationRegistration: No need to register FRT Session -- CANCELLED ITINERARY")
                    return
                }

                val storedSession = flightReadinessToolUtil.session
                // Remembered before any session is created, so the decision below can tell a
                // brand-new session from a reused one.
                val isNewSession = storedSession == null

                // A stored session is reused. Otherwise one is built from the trip's record
                // locator, the first passenger's surname, the trip type name and a fare category
                // code.
                val frtSession = storedSession ?: run {
                    AppLogger.d("####", "prepareLiveNotificationRegistration FRT - NO existing session .. go for new FRT subscription ")
                    val recordLocator = eligibleTrip.first.passengerNameRecord
                    // The surname is null when there is no itinerary, no passenger or no name.
                    val lastName = eligibleTrip.first.itineraries.firstOrNull()?.passengers?.firstOrNull()?.name?.surname
                    val status = eligibleTrip.first.type.name
                    val fareCategoryCode = flightReadinessToolUtil.getFareCategoryCode(eligibleTrip.first.itineraries.first())

                    flightReadinessToolUtil.createSession(
                        recordLocator = recordLocator,
                        surname = lastName,
                        reservationType = status,
                        staffTravelType = fareCategoryCode ?: "NA",
                        pushToken = activityToken
                    )
                }

                // The request carries the session's activityId and the current token, so the
                // remote subscription is tied to this session.
                val subscription = FrtPayloadMapper.toFrtPayload(
                    trip = eligibleTrip.first,
                    frtNotificationToken = activityToken,
                    frtActivityId = frtSession.activityId,
                    flightReadinessToolUtil
                )

               // A reused session is sent again only when isCheckedInSession approves it against
               // the new request's status. Otherwise no request is made.
               if (isNewSession || flightReadinessToolUtil.isCheckedInSession(frtSession, subscription.request)) {

                   AppLogger.d("####", "FRT: attempting new or re-subscription ${frtSession.lastActivityStatus} ${subscription.request.activityStatus}")
                   registerFrtSession(subscription) { result ->
                       handleRegistrationResult(subscription, frtSession, eligibleTrip.first, result)
                   }

               } else {
                   AppLogger.d("####", "FRT re-subscription is not required")
               }
            }
        }
    }

    /**
     * Despite its name, this method sends the current push token for the stored session's
     * activity. Nothing local is changed, and the result is only logged.
     */
    override fun removeActivity(pushToken: String) {
        if (flightReadinessToolUtil.hasStoredSession) {
            flightReadinessToolUtil.session?.run {
                coroutineScope.launch {
                    val request = FrtPayloadMapper.createPushRegistration(
                        pushToken = pushToken,
                        frtActivityId = activityId
                    )
                    updatePushTokenSession(request) { result ->
                        result.onSuccess {
                            AppLogger.d("####", "FRT updateToken SUCCESS")
                        }.onFailure { error ->
                            AppLogger.d("####", "FRT updateToken FAILED")
                            remoteLogger.log(logInfo.copy(
                                message = "Failed ${error.localizedMessage ?: "Unknown error"}",
                                eventName = NotificationStep.FRT_REGISTRATION.value,
                                level = LogLevel.INFO
                            ))
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects the iataCode of each configured port and drops nulls. No flag value gives an empty
     * list, which then goes to findEligibleTrip.
     */
    private suspend fun loadRecordLocators(): List<String> {
        return loadSavedRecords().mapNotNull { it.iataCode }.toList()
    }

    private suspend fun loadSavedRecords(): Array<LiveActivityPort> {
        // firstOrNull takes the first emitted value and then stops collecting, so later flag
        // changes are not seen by this call.
        return featureFlagService.observeJson(FeatureFlag.JsonFlag.Key.LIVE_ACTIVITY_PORTS).firstOrNull() ?: emptyArray()
    }
    /**
     * Runs on the thread that calls the callback, which is the ioDispatcher context inside
     * registerFrtSession.
     */
    private fun handleRegistrationResult(
        subscription: SubscriptionRequest,
        session: FrtSession,
        trip: Trip,
        result: Result<Unit>
    ) {
        result.onSuccess {
            AppLogger.d("####", "FRT registration SUCCESS")

            // If a session is already stored, only its timestamp and last status are updated. This
            // later status is what the hasLocalSession and isCheckedInSession checks compare
            // against.
            if (flightReadinessToolUtil.session != null) {
                flightReadinessToolUtil.updateSession(
                    lastUpdated = ZonedDateTime.now().toString(),
                    lastActivityStatus = subscription.request.activityStatus
                )
            } else {
                // No session is stored yet, so the newly created one is saved only after a
                // successful subscription. A failed attempt leaves nothing stored.
                flightReadinessToolUtil.saveSession(session)

                // Logged only when a fare category code exists. The code is appended to the
                // FRT_STARTED event name.
                flightReadinessToolUtil.getFareCategoryCode(trip.itineraries.first())?.run {
                    remoteLogger.log(logInfo.copy(
                        message = "Staff Travel info",
                        eventName = NotificationStep.FRT_STARTED.value + this,
                        level = LogLevel.INFO
                    ))
                }

                val infoToLog = "PNR:${subscription.request.activity.recordLocator.value} " +
                        "activityId: ${subscription.request.activityId} " +
                        "Flights:${subscription.request.activity.flights} " +
                        "activityStatus: ${subscription.request.activityStatus}"

                remoteLogger.log(logInfo.copy(
                    message = "FRT registration SUCCESS $infoToLog",
                    eventName = NotificationStep.FRT_REGISTRATION.value,
                    level = LogLevel.INFO
                ))
            }
        }.onFailure { error ->
            AppLogger.d("####", "FRT registration FAILED")
            // A failure is logged with the same request details as a success, and local state is
            // left unchanged.
            val infoToLog = "PNR:${subscription.request.activity.recordLocator.value} " +
                    "activityId: ${subscription.request.activityId} " +
                    "Flights:${subscription.request.activity.flights} " +
                    "activityStatus: ${subscription.request.activityStatus}"

            remoteLogger.log(logInfo.copy(
                message = "FRT registration Failed ${error.localizedMessage ?: "Unknown error"} $infoToLog",
                eventName = NotificationStep.FRT_REGISTRATION.value,
                level = LogLevel.INFO
            ))
        }
    }

    /**
     * onResult is called inside withContext, so it runs on ioDispatcher before this function
     * returns. Callers must not touch main-thread-only objects in it.
     */
    suspend fun registerFrtSession(subscription: SubscriptionRequest, onResult: (Result<Unit>) -> Unit) {
        withContext(ioDispatcher) {
            // Cancellation is rethrown; any other failure is passed on to onResult.
            val result: Result<Unit> = try {
                flightReadinessToolApi.createSubscription(subscription)
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onSuccess { onResult(Result.success(Unit)) }
                .onFailure { onResult(Result.failure(it)) }
        }
    }

    /**
     * Same pattern as registerFrtSession, for deleting the subscription of the given activityId.
     */
    suspend fun deregisterFrtSession(activityId: String, onResult: (Result<Unit>) -> Unit) {
        withContext(ioDispatcher) {
            // Cancellation is rethrown; any other failure is passed on to onResult.
            val result: Result<Unit> = try {
                flightReadinessToolApi.deleteSubscription(activityId)
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onSuccess { onResult(Result.success(Unit)) }
                .onFailure { onResult(Result.failure(it)) }
        }
    }

    /**
     * Same pattern again, for sending a new push token to an existing activity.
     */
    suspend fun updatePushTokenSession(request: PushTokenRequest, onResult: (Result<Unit>) -> Unit) {
        withContext(ioDispatcher) {
            // Cancellation is rethrown; any other failure is passed on to onResult.
            val result: Result<Unit> = try {
                flightReadinessToolApi.updatePushToken(request)
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onSuccess { onResult(Result.success(Unit)) }
                .onFailure { onResult(Result.failure(it)) }
        }
    }

}
