package com.raltevo.android.vhbuildertools.notification2

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.icu.util.Calendar
import androidx.core.app.NotificationManagerCompat
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.boardingpass2.BoardingPassRepository
import io.reactivex.schedulers.Schedulers
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.reservationsync.ReservationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2
import com.raltevo.android.vhbuildertools.baggage.NotificationApi
import com.raltevo.android.vhbuildertools.bagtrackinggate.BagTrackingGate
import com.raltevo.android.vhbuildertools.dao.ReservationDetails
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.logging.LogLevel
import com.raltevo.android.vhbuildertools.logging.LogModule
import com.raltevo.android.vhbuildertools.baggagetracking2.BaggageTrackingRepository
import com.raltevo.android.vhbuildertools.flightreadiness.FlightReadinessToolManager
import io.reactivex.Completable
import io.reactivex.Single
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.flightcard2.FlightMapper
import com.google.firebase.messaging.RemoteMessage
import com.telmebex.vaapp.common.services.notification.RetrySubscriptionReceiver
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

/**
 * Controls the receiving and handling of push notifications
 */
class PushNotificationHandler(
    internal val context: Context, // Required to display notifications
    private val notificationBuilder: PushNotificationBuilder, // Builds the notifications from the data provided by the remoteMessage
    private val notificationService: NotificationApi, // The notification service for registration
    private val config: AppConfigStore, // Required for persisting of registration details
    private val boardingPassRepository: BoardingPassRepository, // Required to attempt to find reservation id for notifications
    private val reservationRepository: ReservationRepository, // Required to get reservations for build registration request
    private val remoteLogger: RemoteLogger, // To report notification activity
    internal val flightReadinessToolService: BaggageTrackingRepository,
    private val flightReadinessToolUtil: FlightReadinessToolManager,
    internal val featureFlagService: FeatureFlagService2,
    private val developmentFlagService: BagTrackingGate
) {

    enum class NotificationStep(val value: String) {
        REGISTRATION("RegisterForPushNotification"),
        HANDLE("HandleNotification"),
        FRT_REGISTRATION("RegisterForFRTPushNotification"),
        FRT_STARTED("CUSTOM_NOTIFICATION_STARTED_"),
    }

    /**
     * Only read and incremented in notificationIdFor, for FLIGHT notification ids; it is not persisted,
     * so numbering restarts at 0 with each new handler.
     */
    private var notificationCounter = 0 // Increment the ID of notifications so multiple can display
    private val notificationManager = NotificationManagerCompat.from(context)
    private var reservations: List<NotificationApi.NotificationReservation> = emptyList() // Reservations for this user
    private var baggageTrackingList: List<NotificationApi.NotificationBaggageTracking> = emptyList()
    private val logMeta = LogData.EventLogData(
        logModule = LogModule.Notification,
        message = "",
        location = PushNotificationHandler::class.java.simpleName
    )

    /**
     * Initializes the handler by subscribing to the reservations list to register the device
     * for notifications as soon as the reservations are loaded
     */
    init {
        // Load the reservations, then register the device for remote notifications.
        reservationRepository.observeReservations()
            .debounce(1000, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .map { reservationList -> buildReservationTracking(reservationList) }
            .subscribe { onReservationsLoaded(it) }
    }

    private fun displayNotification(notificationTime: Long, notificationData: NotificationData, isSilent: Boolean = false) {
        // The first value is always posted as the notification id; the second, when not null, is
        // used for an extra summary notification.
        val (notificationId, summaryId) = notificationIdFor(notificationData.type, notificationTime)
        AppLogger.d(PushNotificationHandler::class.java.simpleName, "===== displayNotification $summaryId $notificationId")
        val notification = notificationBuilder.buildNotification(notificationData, isSilent)
        if (notification != null) {
            notificationManager.notify(notificationId, notification)
        }
        // The summary is posted even when buildNotification returned null, so a FLIGHT message can
        // leave a summary with no child notification.
        summaryId?.let { notificationManager.notify(it, notificationBuilder.buildSummaryNotification(notificationData)) }
    }

    /**
     * FLIGHT notifications take their id from notificationCounter, incremented on every call, so
     * each one shows on its own; the second value is the shared summary id 8001, so they share one
     * summary. Every other type returns a null summary id.
     */
    private fun notificationIdFor(type: NotificationData.NotificationType, notificationTime: Long): Pair<Int, Int?> {
        return when (type) {
            NotificationData.NotificationType.FLIGHT -> Pair(notificationCounter++, 8001)
            NotificationData.NotificationType.SPECIALS -> Pair(8002, null)
            NotificationData.NotificationType.DESTINATION -> Pair(8003, null)
            NotificationData.NotificationType.MARKETING -> Pair(8004, null)
            // Port announcement and baggage ids come from the message time, so each message shows
            // as its own notification. toInt keeps only the low 32 bits of the millisecond value,
            // so the id can be negative and two times can map to the same id.
            NotificationData.NotificationType.PORTANNOUNCEMENT -> Pair(notificationTime.toInt(), null)
            NotificationData.NotificationType.BAGGAGE -> Pair(notificationTime.toInt(), null)
            NotificationData.NotificationType.CUSTOMNOTIFICATION -> Pair(8005, null)
            else -> Pair(8000, null)
        }
    }

    /**
     * Extracts any baggage tracking preferences for each reservation of this user
     * @return the reservation list used to register and a separate list of baggage tracking preferences
     */
    private fun buildReservationTracking(reservations: List<ReservationDetails>): Pair<List<ReservationDetails>, List<NotificationApi.NotificationBaggageTracking>> {
        val baggageTrackingList = mutableListOf<NotificationApi.NotificationBaggageTracking>()

        // Build the passenger tracking list
        for (reservation in reservations) {
            // Reservations with no record locator are looked up with an empty string.
            val recordLocator = reservation.reservation?.recordLocator ?: ""
            val flights = reservationRepository.reservationsFor(recordLocator).orEmpty()
            val passengers = flights.flatMap { it.passengers }.filter { it.isBagTrackingPreferred() }
            baggageTrackingList.addAll(passengers.map {
                NotificationApi.NotificationBaggageTracking(
                    recordLocator = it.recordLocator,
                    surname = it.surname ?: "",
                    givenName = it.givenName ?: ""
                )
            }
            )
        }
        return Pair(reservations, baggageTrackingList)
    }

    /**
     * Stores the loaded reservations and baggage tracking preferences, then registers the device
     * for notifications
     */
    private fun onReservationsLoaded(pair: Pair<List<ReservationDetails>, List<NotificationApi.NotificationBaggageTracking>>) {
        val (reservations, baggageTrackingList) = pair
        // Build the subscription reservation list, adding baggage preferences when the feature is enabled
        this.reservations = reservations.map { details ->
            val baggageTracking = if (featureFlagService.value(FeatureFlag.BooleanFlag.NativeBagTracking) == true) {
                // True only when at least one passenger in that reservation prefers bag tracking;
                // null, not false, when the feature flag is off or unset.
                baggageTrackingList.any { it.recordLocator == (details.reservation?.recordLocator ?: "") }
            } else {
                null
            }
            NotificationApi.NotificationReservation(
                recordLocator = details.reservation?.recordLocator ?: "",
                createdDate = details.reservation?.dateCreated ?: "",
                baggageNotification = baggageTracking,
            )
        }
        this.baggageTrackingList = baggageTrackingList
        this.registerForRemoteNotifications()
        // Runs after registration has been started; the two are not ordered, so neither may rely
        // on the other having finished.
        CoroutineScope(Dispatchers.IO).launch(block = ActionNamesUpdater(this, reservations))
    }

    /**
     * Registers the device for remote notifications if a notification token is stored
     */
    private fun registerForRemoteNotifications() {
        // Registration is skipped when no token is stored yet; onTokenRefreshed calls this again
        // once a token arrives.
        config.notificationToken?.let { notificationToken ->
            buildRegistrationRequest(
                notificationToken,
                this.reservations,
                this.baggageTrackingList
            )
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        remoteLogger.log(
                            logMeta.copy(
                                message = "Successfully registered for remote notifications.",
                                eventName = NotificationStep.REGISTRATION.value,
                                level = LogLevel.INFO
                            )
                        )
                    },
                    { error ->
                        remoteLogger.log(logMeta.copy(message = "Failed ${error.localizedMessage ?: "Unknown error"}",
                            eventName = NotificationStep.REGISTRATION.value,
                            level = LogLevel.INFO))
                        // Cancelling first leaves only one repeating retry alarm, even after
                        // repeated failures.
                        cancelRetryAlarm()
                        scheduleRetryAlarm()
                    }
                )
        }
    }

    fun cancelRetryAlarm() {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, RetrySubscriptionReceiver::class.java).apply {
            action = "com.telmebex.vaapp.subscription.retry"
        }
        // Uses the same request code, intent and action as scheduleRetryAlarm so the PendingIntent
        // matches the scheduled one and cancel can remove it.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        alarmManager.cancel(pendingIntent)
    }

    /**
     * Build the notification payload from the remoteMessage and display the notification
     */
    @SuppressLint("CheckResult")
    fun handleRemoteMessage(remoteMessage: RemoteMessage) {
        // Messages with no data payload are ignored completely, with nothing logged.
        if (remoteMessage.data.isNotEmpty()) {
            val notificationData = HashMap<String, String>()
            // Put all the data from the remote message as they come in different formats.
            notificationData.putAll(remoteMessage.data)
            // Log the payload
            for (key in notificationData.keys) {
                AppLogger.d(PushNotificationHandler::class.java.simpleName, "====== handleRemoteMessage [$key] = ${notificationData[key]}")
            }

            // Extract the notification type and event
            val notificationType = NotificationData.NotificationType.fromName(notificationData["type"] ?: "")
            var notificationEvent = notificationData["event"] ?: ""
            // Use the sent time of the message, or the current time if it is missing
            val notificationTime = remoteMessage.sentTime.takeIf { it > 0 } ?: Calendar.getInstance().timeInMillis

            // FRT
            // Reject notifications older than the last one received
            if (notificationType == NotificationData.NotificationType.CUSTOMNOTIFICATION) {
                // The stored FRT timestamp is compared numerically; a missing, empty or
                // non-numeric value is treated as 0.
                val eventTimeStamp = notificationData["metaDataEventTimeStamp"]
                val timeStamp = eventTimeStamp?.toLongOrNull() ?: 0L
                val lastTimeStamp = flightReadinessToolUtil.session?.metaDataEventTimeStamp?.toLongOrNull() ?: 0L
                // Equal timestamps are accepted, so a repeated packet is processed again; a
                // missing timestamp counts as 0 and is only accepted while no later one is stored.
                if (timeStamp < lastTimeStamp) {
                    AppLogger.d("####", "====== FRT Rejecting Obsolete packet ${timeStamp} ${lastTimeStamp}")
                    remoteLogger.log(logMeta.copy(
                        message = "Handle push type: CUSTOMNOTIFICATION Rejecting: New ${timeStamp} Last ${lastTimeStamp}",
                        eventName = NotificationStep.FRT_REGISTRATION.value,
                        level = LogLevel.INFO))
                    // Returning here skips both the session update and the notification, so an
                    // obsolete FRT packet leaves the stored session unchanged.
                    return
                }
                // The session is updated before the notification is built, so the next packet is
                // checked against this timestamp even if building or displaying this one fails.
                flightReadinessToolUtil.updateSession(
                    eventTimeStamp,
                    ZonedDateTime.now().toString(),
                    notificationData["metaDataActivityStatus"],
                    notificationData["status"]
                )
            }

            // Only FLIGHT looks up a record locator; every other type, including
            // CUSTOMNOTIFICATION, goes straight to building its notification after logging an
            // unexpected type.
            when (notificationType) {
                NotificationData.NotificationType.FLIGHT -> {
                    remoteLogger.log(logMeta.copy(
                        message = "Handle push type: FLIGHT for event: ${notificationData["event"] ?: ""}",
                        eventName = NotificationStep.HANDLE.value,
                        level = LogLevel.INFO))
                    // Attempt to extract the reservation id from the data provided
                    val flightNumber = notificationData["flightNumber"]?.padStart(4, '0') ?: ""
                    val carrier = notificationData["carrier"] ?: ""
                    val date = notificationData["flightDate"] ?: ""
                    val eventIsForReservedRef = listOf<String>(
                        "flightDelayed",
                        "flightCancelled",
                    )
                    // Delay and cancel events always search for a record locator, replacing any
                    // one already in the payload, and only when a boarding pass matches.
                    if (notificationEvent in eventIsForReservedRef) {
                        // Find the pnr if an update event
                        val flight = boardingPassRepository.findPnr(flightNumber, carrier, date)
                            .doOnSuccess {
                                // Only the first matching stored flight gives the record locator;
                                // if none match (an empty answer), the payload keeps whatever it had.
                                val pnr = it.takeIf(String::isNotEmpty)
                                AppLogger.d(PushNotificationHandler::class.java.simpleName, "===== adding pnr $pnr")
                                if (pnr != null) {
                                    notificationData["recordLocator"] = pnr
                                }
                            }
                            .map { emptyList<Any>() }
                        flight
                    } else if (notificationData["recordLocator"].isNullOrBlank()) {
                        // Find the pnr if no pnr present
                        val flight = boardingPassRepository.findPnr(flightNumber, carrier, date)
                            .doOnSuccess {
                                AppLogger.d(PushNotificationHandler::class.java.simpleName, "===== adding pnr $it")
                                // notificationData is changed here, before flatMap passes it to
                                // the builder, so the builder sees the record locator that was
                                // found.
                                notificationData["recordLocator"] = it
                            }
                            .map { emptyList<Any>() }
                        flight
                    } else {
                        // Emits one empty list at once so the chain still reaches the notification
                        // builder when no lookup is needed.
                        Completable.complete().toSingleDefault(emptyList<Any>())
                    }
                }

                else -> Single.fromCallable {
                    remoteLogger.log(logMeta.copy(
                        message = "Unexpected push type: ${notificationData["type"] ?: ""}",
                        eventName = NotificationStep.HANDLE.value,
                        level = LogLevel.INFO
                    ))
                    emptyList<Any>()
                }
            }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMap { notificationBuilder.observeNotificationData(notificationData, notificationType) }
                .subscribe(
                    { displayNotification(notificationTime, it) },
                    {
                        remoteLogger.log(logMeta.copy(message = "Failed: ${it.localizedMessage}",
                            eventName = NotificationStep.HANDLE.value,
                            level = LogLevel.ERROR))
                    }
                )
        }
    }

    // FRT
    fun refreshNotification() {
        // When check-in is no longer open, updates are stopped and no notification is shown.
        if (flightReadinessToolUtil.isCheckInOpen) {
            val flightInfo = flightReadinessToolUtil.flightData
            if (flightInfo != null) {
                val notificationTime = Calendar.getInstance().timeInMillis
                // Posted silently, and with the current time as its time, since this is a refresh.
                displayNotification(
                    notificationTime,
                    FlightMapper.toNotificationData(flightInfo),
                    true
                )
            }
        } else {
            flightReadinessToolUtil.stopCheckInUpdates(context)
        }
    }

    fun onTokenRefreshed(token: String?) {
        // Update registration with the new token
        token?.let {
            config.notificationToken = it
            registerForRemoteNotifications()
            // The removal runs apart from registration, and only when the FRT activity flag is
            // true.
            CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                if (featureFlagService.value(FeatureFlag.Toggle.FlightReadinessTool) == true) {
                    flightReadinessToolService.removeActivity(activityId = token)
                }
            }
        }
    }

    fun scheduleRetryAlarm() {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, RetrySubscriptionReceiver::class.java).apply {
            action = "com.telmebex.vaapp.subscription.retry"
        }
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)

        // Repeats every five minutes until cancelRetryAlarm is called; the first attempt is five
        // minutes from now.
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + 300000, // Start in 5 minutes
            300000, // Interval of 5 minutes
            pendingIntent
        )
    }

    /**
     * Builds the registration request from the stored preferences and subscribes the device
     * for notifications
     */
    fun buildRegistrationRequest(
        token: String,
        reservations: List<NotificationApi.NotificationReservation>,
        baggageTrackingList: List<NotificationApi.NotificationBaggageTracking>
    ): Completable {
        return notificationService.subscribe(
            NotificationApi.NotificationRegistration(
                deviceId = token,
                pushNotificationToken = token,
                subscriptions = NotificationApi.NotificationSubscriptions(
                    flights = config.showFlightNotifications ?: true,
                    marketing = config.showMarketingNotifications ?: true,
                    destinations = config.showDestinationNotifications ?: true,
                    specials = config.showSpecialsNotifications ?: true,
                    flightStatus = config.showFlightStatusNotifications ?: true
                ),
                reservations = reservations,
                baggageTrackingList = baggageTrackingList
            )
        )
    }
}
