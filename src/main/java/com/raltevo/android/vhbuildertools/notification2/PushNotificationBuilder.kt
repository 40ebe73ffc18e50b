/*
 * Turns a push payload (a string map plus a NotificationType) into NotificationData, and then into
 * an Android Notification. observeNotificationData wraps buildNotificationData in a Single.
 * buildNotificationData chooses a payload bundle and a target activity for the type and reports a
 * matching analytics event. buildNotification then builds the launch intent, a back-stack
 * PendingIntent and a builder: a flight-card builder for CUSTOMNOTIFICATION, a plain big-text one
 * otherwise. The eight channels used here are registered from init, so they exist before any
 * notification built by this instance is posted.
 */
package com.raltevo.android.vhbuildertools.notification2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.raltevo.android.vhbuildertools.notification2.NotificationData.NotificationType
import com.raltevo.android.vhbuildertools.flight.FlightData
import com.raltevo.android.vhbuildertools.flightcard2.FlightMapper
import com.raltevo.android.vhbuildertools.flightreadiness.FlightReadinessToolManager
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import io.reactivex.Single
import com.raltevo.android.vhbuildertools.utils.Logger2
import com.raltevo.android.vhbuildertools.notification.FlightNotification
import com.raltevo.android.vhbuildertools.reservationsync.ReservationRepository2
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker.trackAction
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.telmebex.vaapp.R
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import com.telmebex.vaapp.screen.journeyDetails.JourneyDetailsActivity

/**
 * notificationManager is a plain constructor parameter, not a property, because only init uses it
 * to register channels. context, the repository and the readiness manager are kept for the bundle
 * and builder methods.
 */
class PushNotificationBuilder(
    private val context: Context,
    private val reservationRepository: ReservationRepository2,
    private val analyticsManager: AnalyticsEventListener,
    private val flightReadinessToolUtil: FlightReadinessToolManager,
    notificationManager: NotificationManager,
) {
    /**
     * Maps the server "event" value to the analytics event tracked for it. buildNotificationData
     * reads this map for every type; an event not listed here maps to null and is not tracked. Its
     * four keys are the same strings that createCheckinBundle checks before it looks up flights.
     */
    private val notificationTypes =
        linkedMapOf(
            "checkinOpen"
                    to AnalyticsEvent.NOTIFICATION_CHECK_IN_OPEN,
            "boardingOpen"
                    to AnalyticsEvent.NOTIFICATION_BOARDING_OPEN,
            "flightCancelled"
                    to AnalyticsEvent.NOTIFICATION_FLIGHT_CANCELLED,
            "flightDelayed"
                    to AnalyticsEvent.NOTIFICATION_FLIGHT_DELAYED,
        )

    /**
     * Runs during construction, so the channels are created once for each builder instance, before
     * any build method can be called.
     */
    init {
        createNotificationChannels(notificationManager)
    }

    /**
     * Turns one NotificationActionData into a notification button. It makes an intent to the
     * action's target activity with the action name and optional payload extras. It wraps that
     * intent with createPendingIntent, so the action gets the same parent back stack as a content
     * tap. The label is resolved from the string resource id in text.
     */
    private fun addNotificationAction(
        builder: NotificationCompat.Builder,
        notificationActionData: NotificationActionData,
    ) {
        val intent = Intent(context, notificationActionData.targetActivity).apply {
            action = notificationActionData.actionName
            notificationActionData.payload?.let { putExtras(it) }
            // If the target activity is already in the task, the activities above it are closed
            // and it receives this intent, instead of a second copy being stacked.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        val pendingIntent = createPendingIntent(notificationActionData.targetActivity, intent)

        builder.addAction(
            NotificationCompat.Action(
                notificationActionData.icon,
                context.getString(notificationActionData.text),
                pendingIntent,
            ),
        )
    }

    /**
     * The builder parameter is the instance whose bundle helpers, readiness manager and analytics
     * listener are used. observeNotificationData passes this, so in practice they are this
     * object's own members.
     */
    @Suppress("NestedBlockDepth")
    private fun buildNotificationData(
        serverData: Map<String, String>,
        type: NotificationType,
        builder: PushNotificationBuilder,
    ): NotificationData {

        Logger2.logDebug(PushNotificationBuilder::class.java.simpleName, "===== serverData = $serverData")

        // The id comes only from the type, so every payload of one type gets the same
        // NotificationData id whatever its content.
        val typeHash = type.hashCode()
        Logger2.logDebug(PushNotificationBuilder::class.java.simpleName, "===== type.hashCode = $typeHash")

        // A missing title or message becomes an empty string, so NotificationData never receives
        // null text.
        val title: String = serverData["title"] ?: ""
        val message: String = serverData["message"] ?: ""
        // Each branch yields a pair of payload bundle and target activity. Types not listed get no
        // payload and open NavigationActivity.
        val (payload, targetActivity) = when (type) {
            NotificationType.TABBEDITINERARY -> {
                val checkinPayload = builder.createCheckinBundle(serverData)
                val recordLocatorChecking = serverData["recordLocator"]
                // The record locator decides the screen. "ABC123" opens JourneyDetailsActivity; a
                // missing value, "" or "  " falls back to NavigationActivity. The check-in bundle
                // is attached in both cases.
                checkinPayload to if (!recordLocatorChecking.isNullOrBlank()) {
                    JourneyDetailsActivity::class.java
                } else {
                    NavigationActivity::class.java
                }
            }

            NotificationType.BAGGAGE -> builder.createBaggageBundle(serverData) to NavigationActivity::class.java

            NotificationType.CUSTOMNOTIFICATION -> {
                // This side effect runs when the Single is subscribed, before the flight bundle is
                // built. Calling observeNotificationData alone does nothing until subscription.
                builder.flightReadinessToolUtil.stopCheckInUpdates(builder.context)
                builder.createFlightBundle(serverData) to NavigationActivity::class.java
            }

            NotificationType.INFOPAGE -> builder.createInfoPageBundle(serverData) to NavigationActivity::class.java
            NotificationType.MARKETING -> builder.createTabBundle() to NavigationActivity::class.java
            else -> null to NavigationActivity::class.java
        }
        // Tracking applies to any type, not just itinerary pushes. For example, event
        // "flightDelayed" sends NOTIFICATION_FLIGHT_DELAYED under the NOTIFICATION screen, while
        // an unlisted event or a missing "event" key sends nothing.
        val event = serverData["event"]
        val tealiumEvent = event?.let { builder.notificationTypes[it] }

        tealiumEvent?.let {
            builder.analyticsManager.trackAction(
                TrackingScreen.NOTIFICATION,
                it,
            )
        }
        return NotificationData(
            id = typeHash,
            type = type,
            targetActivity = targetActivity,
            title = title,
            message = message,
            payload = payload,
            null,
            null,
        )
    }

    /**
     * Event and port values are always written, with "" when absent. The passenger keys are
     * written only when the repository returns at least one reservation for the pnr. The value
     * stored as the passenger name is the surname of the first passenger of the first reservation.
     */
    private fun createBaggageBundle(serverData: Map<String, String>): Bundle {
        val bundle = Bundle()
        val pnr = serverData["pnr"].orEmpty()
        val event = serverData["event"].orEmpty()
        val arrivingPort = serverData["arrivingPort"].orEmpty()
        val departingPort = serverData["departingPort"].orEmpty()
        bundle.putString("BAGGAGE_EVENT", event)
        bundle.putString("BAGGAGE_ARRIVING_PORT", arrivingPort)
        bundle.putString("BAGGAGE_DEPARTING_PORT", departingPort)
        // orEmpty turns a null repository result into an empty list, so a missing reservation
        // leaves only the event and port keys in the bundle.
        val result = reservationRepository.reservationsFor(pnr).orEmpty()
        if (result.isNotEmpty()) {
            val firstResult = result.firstOrNull()
            val firstName = firstResult?.passengers?.first()?.surname
            bundle.putString("PASSENGER_BAGGAGE_NAME", firstName)
            bundle.putString("PASSENGER_BAGGAGE_PNR", pnr)
        }
        return bundle
    }

    /**
     * Builds the itinerary payload. The record locator goes under both "recordLocator" and
     * "passengerNameRecord", and BACK_NAVIGATION carries the dashboard back-stack id. For the four
     * flight events it also finds the flight departing from "origin" and stores its id as
     * "destinationIdentifier".
     */
    private fun createCheckinBundle(serverData: Map<String, String>): Bundle {
        val bundle = Bundle()
        val event = serverData["event"]
        val pnr = serverData["recordLocator"].orEmpty()
        val origin = serverData["origin"].orEmpty()
        bundle.putString("recordLocator", pnr)
        bundle.putString("passengerNameRecord", pnr)
        bundle.putInt("BACK_NAVIGATION", R.id.dashboard_back_stack)
        // A null or unlisted event makes contains false, so no flight lookup happens and no
        // destinationIdentifier is set.
        if (listOf(
                "checkinOpen",
                "boardingOpen",
                "flightCancelled",
                "flightDelayed",
            ).contains(event)
        ) {
            // blockingGet waits for the repository Single on the current thread. Here that is the
            // thread the Single from observeNotificationData is subscribed on.
            val result = reservationRepository.flights(pnr).blockingGet()
            if (result!!.isNotEmpty()) {
                // Takes the first flight whose departure port code equals origin. With origin
                // "SYD" and flights departing MEL then SYD, the second flight's id is stored. If
                // nothing matches, the key is left out.
                val flightResult = result.firstOrNull { it.departure?.port?.code == origin }
                flightResult?.let { item ->
                    bundle.putString("destinationIdentifier", item.flightId)
                }
            }
        }
        return bundle
    }

    /**
     * Copies the flight fields verbatim as strings, including minutes and flags such as
     * partialCheckin. A key absent from serverData is stored as a null value, not skipped. This
     * bundle is the payload that createNotificationBuilder and createNotificationIntent pass to
     * FlightMapper.fromBundle.
     */
    private fun createFlightBundle(serverData: Map<String, String>): Bundle {
        val bundle = Bundle()
        bundle.putString(
            "recordLocator",
            serverData["recordLocator"],
        )
        bundle.putString(
            "recordLocatorCreatedDate",
            serverData["recordLocatorCreatedDate"],
        )
        bundle.putString("tripId", serverData["tripId"])
        bundle.putString("departurePortCode", serverData["departurePortCode"])
        bundle.putString("departurePortName", serverData["departurePortName"])
        bundle.putString(
            "departureScheduledDateTime",
            serverData["departureScheduledDateTime"],
        )
        bundle.putString("departureTimezone", serverData["departureTimezone"])
        bundle.putString("arrivalPortCode", serverData["arrivalPortCode"])
        bundle.putString("arrivalPortName", serverData["arrivalPortName"])
        bundle.putString(
            "arrivalScheduledDateTime",
            serverData["arrivalScheduledDateTime"],
        )
        bundle.putString("arrivalTimezone", serverData["arrivalTimezone"])
        bundle.putString(
            "marketingCarrierName",
            serverData["marketingCarrierName"],
        )
        bundle.putString(
            "marketingCarrierCode",
            serverData["marketingCarrierCode"],
        )
        bundle.putString(
            "operatingFlightNumber",
            serverData["operatingFlightNumber"],
        )
        bundle.putString("partialCheckin", serverData["partialCheckin"])
        bundle.putString(
            "metaDataEventTimeStamp",
            serverData["metaDataEventTimeStamp"],
        )
        bundle.putString(
            "metaDataActivityStatus",
            serverData["metaDataActivityStatus"],
        )
        bundle.putString("departureTerminal", serverData["departureTerminal"])
        bundle.putString("departureGate", serverData["departureGate"])
        bundle.putString(
            "departureBoardingTime",
            serverData["departureBoardingTime"],
        )
        bundle.putString(
            "departureEstimatedDateTime",
            serverData["departureEstimatedDateTime"],
        )
        bundle.putString(
            "departureActualDateTime",
            serverData["departureActualDateTime"],
        )
        bundle.putString("arrivalTerminal", serverData["arrivalTerminal"])
        bundle.putString("arrivalGate", serverData["arrivalGate"])
        bundle.putString(
            "arrivalEstimatedDateTime",
            serverData["arrivalEstimatedDateTime"],
        )
        bundle.putString(
            "arrivalActualDateTime",
            serverData["arrivalActualDateTime"],
        )
        bundle.putString(
            "operatingCarrierName",
            serverData["operatingCarrierName"],
        )
        bundle.putString(
            "operatingCarrierCode",
            serverData["operatingCarrierCode"],
        )
        bundle.putString("status", serverData["status"])
        bundle.putString(
            "onlineCheckinOpenMinutes",
            serverData["onlineCheckinOpenMinutes"],
        )
        bundle.putString(
            "onlineCheckinCloseMinutes",
            serverData["onlineCheckinCloseMinutes"],
        )
        bundle.putString(
            "counterCheckinOpenMinutes",
            serverData["counterCheckinOpenMinutes"],
        )
        bundle.putString(
            "counterCheckinCloseMinutes",
            serverData["counterCheckinCloseMinutes"],
        )
        bundle.putString(
            "onlineCheckinIsInternational",
            serverData["onlineCheckinIsInternational"],
        )
        bundle.putString(
            "onlineCheckinCheckinAllowed",
            serverData["onlineCheckinCheckinAllowed"],
        )
        return bundle
    }

    /**
     * An absent infoPageUrl is stored as "", so readers of INFO_PAGE_URL get a non-null string.
     */
    private fun createInfoPageBundle(serverData: Map<String, String>): Bundle {
        val bundle = Bundle()
        val infoPageUrlRaw = serverData["infoPageUrl"]
        bundle.putString("INFO_PAGE_URL", infoPageUrlRaw ?: "")
        return bundle
    }

    /**
     * Marketing pushes carry no server fields; they only tell NavigationActivity which tab to
     * select.
     */
    private fun createTabBundle(): Bundle {
        val bundle = Bundle()
        bundle.putInt("CURRENT_TAB", R.id.track_tab)
        return bundle
    }

    /**
     * Builds an android.resource URI from the package name and the raw resource id. The three
     * high-importance channels use it as their sound.
     */
    private fun getSoundUri(): Uri {
        return "android.resource://${context.packageName}/${R.raw.push_notifications}".toUri()
    }

    /**
     * Returns null when a CUSTOMNOTIFICATION payload cannot be mapped to FlightData, and
     * buildNotification then returns null too. Otherwise it first passes the data to the readiness
     * manager (handleNotification, then onFlightUpdated), then builds a FlightNotification that is
     * not auto-cancelled. Those calls repeat on every buildNotification for such a type.
     */
    private fun createNotificationBuilder(
        notificationData: NotificationData,
        pendingIntent: PendingIntent?,
        isSilent: Boolean,
    ): NotificationCompat.Builder? =
        if (notificationData.type == NotificationType.CUSTOMNOTIFICATION) {
            FlightMapper.fromBundle(notificationData.payload, context)?.let { flightData ->
                flightReadinessToolUtil.handleNotification(
                    notificationData,
                    context,
                )
                flightReadinessToolUtil.onFlightUpdated(flightData, context)

                FlightNotification(
                    context = context,
                    flightData = flightData,
                    priority = getNotificationPriority(notificationData),
                    versionId = notificationData.type.key(),
                    name = notificationData.type.name,
                    pendingIntent = pendingIntent,
                ).build(
                    isAutoCancel = false,
                    isSilent = isSilent,
                )
            }
        } else {
            // Every other type gets a plain auto-cancelling builder on the channel named by
            // type.key(). BigTextStyle lets a long message expand past one line.
            NotificationCompat.Builder(context, notificationData.type.key())
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(notificationData.title)
                .setContentText(notificationData.message)
                .setStyle(
                    NotificationCompat
                        .BigTextStyle()
                        .bigText(notificationData.message),
                ).setAutoCancel(true)
                .setPriority(getNotificationPriority(notificationData))
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setWhen(System.currentTimeMillis())
        }

    /**
     * Only CUSTOMNOTIFICATION intents get flight extras. The payload is parsed again here,
     * separately from createNotificationBuilder, so one buildNotification call maps the same
     * bundle twice.
     */
    private fun createNotificationIntent(notificationData: NotificationData): Intent =
        Intent(context, notificationData.targetActivity).apply {
            if (notificationData.type == NotificationType.CUSTOMNOTIFICATION) {
                FlightMapper.fromBundle(notificationData.payload, context)?.let { flightData ->
                    putFlightExtras(flightData, this)
                }
            }
        }

    /**
     * TaskStackBuilder adds the target's declared parent activities under the intent, so Back from
     * the opened screen goes up the parent chain. The request code is the current millisecond time
     * truncated to Int, so calls at different moments usually get separate PendingIntents instead
     * of FLAG_UPDATE_CURRENT overwriting another one's extras. FLAG_IMMUTABLE sets the mutability
     * that newer Android versions require.
     */
    private fun createPendingIntent(targetActivity: Class<*>?, intent: Intent): PendingIntent? {
        return TaskStackBuilder.create(context).apply {
            targetActivity?.let { addParentStack(it) }
            addNextIntent(intent)
        }.getPendingIntent(
            System.currentTimeMillis().toInt(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    /**
     * Only FLIGHT and DESTINATION are raised to high priority. On Android 8 and later the channel
     * importance set in createNotificationChannels governs instead.
     */
    private fun getNotificationPriority(notificationData: NotificationData): Int =
        when (notificationData.type) {
            NotificationType.FLIGHT, NotificationType.DESTINATION ->
                NotificationCompat.PRIORITY_HIGH
            else -> NotificationCompat.PRIORITY_DEFAULT
        }

    /**
     * Cancelled and partner flights get no boarding or check-in extras. Otherwise the activity
     * status decides: CHECKED_IN adds boarding-pass extras, and PARTIALLY_CHECKED_IN or
     * NOT_CHECKED_IN add check-in extras only when online check-in is allowed. Any other status
     * adds none. Example: status "LANDED" with "CHECKED_IN" gets the boarding-pass extras plus the
     * rating extra, but no KEY_FRT_FLIGHT_STATUS.
     */
    @Suppress("NestedBlockDepth")
    private fun putFlightExtras(
        flightData: FlightData,
        intent: Intent,
    ) {
        with(intent) {
            if (flightData.flightStatus != "CANCELLED" &&
                flightData.flightStatus != "PARTNER"
            ) {
                when (flightData.metaDataActivityStatus) {
                    "CHECKED_IN" -> {
                        putExtra(
                            "KEY_FRT_BOARDING_PASS",
                            flightData.metaDataActivityStatus,
                        )
                        putExtra("KEY_FRT_PNR", flightData.recordLocator)
                        putExtra("KEY_FRT_TRIP_ID", flightData.tripId)
                        // The count is fixed at one whatever the number of passengers on the
                        // booking.
                        putExtra("KEY_FRT_BOARDING_PASS_COUNT", 1)
                        // The boarding-open flag is whatever hasDeparted reports for the boarding
                        // time in the departure timezone.
                        putExtra(
                            "KEY_FRT_BOARDING_OPEN",
                            flightReadinessToolUtil
                                .hasDeparted(
                                    flightData.departureBoardingTime,
                                    flightData.departureTimezone,
                                ),
                        )
                    }

                    "PARTIALLY_CHECKED_IN",
                    "NOT_CHECKED_IN",
                    -> {
                        if (flightData.onlineCheckinCheckinAllowed) {
                            putExtra(
                                "KEY_FRT_CHECK_IN",
                                flightData.metaDataActivityStatus,
                            )
                            putExtra("KEY_FRT_PNR", flightData.recordLocator)
                            // With no current session this extra is stored as null.
                            putExtra(
                                "KEY_FRT_LAST_NAME",
                                flightReadinessToolUtil.session?.surname,
                            )
                            putExtra(
                                "KEY_FRT_DEPARTURE_PORT_CODE",
                                flightData.departurePortCode,
                            )
                            putExtra(
                                "KEY_FRT_SCREEN_ID",
                                "dashboard",
                            )
                            putExtra(
                                "KEY_DEPARTURE_SCHEDULE_TIME",
                                flightData.departureScheduledDateTime,
                            )
                            putExtra(
                                "KEY_DEPARTURE_TIMEZONE",
                                flightData.departureTimezone,
                            )
                            putExtra(
                                "KEY_ONLINE_CHECKIN_CLOSE_MINUTES",
                                flightData.onlineCheckinCloseMinutes,
                            )
                        }
                    }
                }
            }

            // This check is independent of the block above, so every flight gets exactly one of
            // the rating extra or the flight status extra.
            if (flightData.flightStatus == "LANDED") {
                putExtra("KEY_FRT_RATE_MY_FLIGHT", "https://feedback.airline.example/jfe/form/SURVEY_ID/")
            } else {
                putExtra("KEY_FRT_FLIGHT_STATUS", flightData.flightStatus)
            }
        }
    }

    /**
     * Builds the intent first and then the builder, so the PendingIntent exists before it is
     * handed to FlightNotification. Payload extras are added after the flight extras, so a payload
     * key with the same name replaces the flight value. Returns null only when
     * createNotificationBuilder does.
     */
    fun buildNotification(
        notificationData: NotificationData,
        isSilent: Boolean,
    ): Notification? {
        val intent =
            createNotificationIntent(notificationData).apply {
                notificationData.payload?.let { putExtras(it) }
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        val pendingIntent = createPendingIntent(notificationData.targetActivity, intent)

        return createNotificationBuilder(notificationData, pendingIntent, isSilent)?.apply {
            // Set for both branches, because the plain builder receives no intent when it is
            // created.
            setContentIntent(pendingIntent)
            // Each action gets its own PendingIntent through addNotificationAction; a null actions
            // list adds no buttons.
            notificationData.actions?.forEach { addNotificationAction(this, it) }

            // Non-baggage notifications join a group named after their type, matching the group
            // that buildSummaryNotification summarises. A baggage notification instead marks
            // itself as a group summary without setting a group.
            if (notificationData.type != NotificationType.BAGGAGE) {
                setGroup(notificationData.type.name)
            } else {
                setGroupSummary(true)
            }
        }?.build()
    }

    /**
     * fromCallable defers all the work, including the repository lookup and the readiness side
     * effects, until subscription. Any exception thrown while building reaches the subscriber as
     * onError instead of being thrown here.
     */
    fun observeNotificationData(
        serverData: Map<String, String>,
        type: NotificationType,
    ): Single<NotificationData> =
        Single.fromCallable { buildNotificationData(serverData, type, this) }

    /**
     * Builds the summary for the group named by notificationData.type.name, which matches setGroup
     * in buildNotification. Its title and text always use the flight category strings, whatever
     * the type. It stays after a tap for CUSTOMNOTIFICATION and is auto-cancelled for the other
     * types. No flight extras are added, only the payload.
     */
    fun buildSummaryNotification(notificationData: NotificationData): Notification =
        Intent(context, notificationData.targetActivity).apply {
            notificationData.payload?.let { putExtras(it) }
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }.let { intent ->
            createPendingIntent(notificationData.targetActivity, intent)
        }.let { pendingIntent ->
            NotificationCompat
                .Builder(context, notificationData.type.key())
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(context.getString(R.string.notification_category_flight_name))
                .setContentText(context.getString(R.string.notification_category_flight_description))
                .setStyle(
                    NotificationCompat
                        .BigTextStyle()
                        .bigText(context.getString(R.string.notification_category_flight_name)),
                ).setAutoCancel(notificationData.type != NotificationType.CUSTOMNOTIFICATION)
                .setPriority(getNotificationPriority(notificationData))
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setContentIntent(pendingIntent)
                .setGroup(notificationData.type.name)
                .apply { notificationData.actions?.forEach { addNotificationAction(this, it) } }
                .setGroupSummary(true)
                .setWhen(System.currentTimeMillis())
                .build()
        }

    /**
     * Registers eight channels, one for each type key used below. Calling
     * createNotificationChannel with an id that already exists may update its name and
     * description, but it does not change the sound or raise the importance once the channel
     * exists.
     */
    @Suppress("LongMethod")
    fun createNotificationChannels(notificationManager: NotificationManager) {
        // One set of audio attributes, marked as notification sonification, is shared by the three
        // channels that play the bundled sound.
        val audioAttributes = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
        // The default channel's name is a fixed literal, not a string resource, so it is not
        // localized, and it has no description.
        val defaultChannel =
            NotificationChannel(
                NotificationType.DEFAULT.key(),
                "Example Airways default",
                NotificationManager.IMPORTANCE_DEFAULT,
            )
        val flightChannel =
            NotificationChannel(
                NotificationType.FLIGHT.key(),
                context.getString(R.string.notification_category_flight_name),
                NotificationManager.IMPORTANCE_HIGH,
            ).apply {
                description = context.getString(R.string.notification_category_flight_description)
                setSound(getSoundUri(), audioAttributes)
            }
        val marketingChannel =
            NotificationChannel(
                NotificationType.MARKETING.key(),
                context.getString(R.string.notification_category_offers_name),
                NotificationManager.IMPORTANCE_DEFAULT,
            ).apply {
                description = context.getString(R.string.notification_category_offers_description)
            }
        val destinationChannel =
            NotificationChannel(
                NotificationType.DESTINATION.key(),
                context.getString(R.string.notification_category_destination_name),
                NotificationManager.IMPORTANCE_HIGH,
            ).apply {
                description = context.getString(R.string.notification_category_destination_description)
                setSound(getSoundUri(), audioAttributes)
            }
        val specialsChannel =
            NotificationChannel(
                NotificationType.SPECIALS.key(),
                context.getString(R.string.notification_category_specials_name),
                NotificationManager.IMPORTANCE_DEFAULT,
            ).apply {
                description = context.getString(R.string.notification_category_specials_description)
            }
        val baggageChannel =
            NotificationChannel(
                NotificationType.BAGGAGE.key(),
                context.getString(R.string.notification_category_baggage_name),
                NotificationManager.IMPORTANCE_DEFAULT,
            )
        val portAnnouncementChannel =
            NotificationChannel(
                NotificationType.PORTANNOUNCEMENT.key(),
                context.getString(R.string.notification_category_port_announcements_name),
                NotificationManager.IMPORTANCE_DEFAULT,
            )
        // Reuses the flight channel's name, description, importance and sound, so the settings
        // screen shows two channels with the same label.
        val customNotificationChannel =
            NotificationChannel(
                NotificationType.CUSTOMNOTIFICATION.key(),
                context.getString(R.string.notification_category_flight_name),
                NotificationManager.IMPORTANCE_HIGH,
            ).apply {
                description = context.getString(R.string.notification_category_flight_description)
                setSound(getSoundUri(), audioAttributes)
            }
        // Registration order has no effect on behaviour; every channel must exist before a
        // notification using its key is posted.
        notificationManager.createNotificationChannel(defaultChannel)
        notificationManager.createNotificationChannel(flightChannel)
        notificationManager.createNotificationChannel(marketingChannel)
        notificationManager.createNotificationChannel(destinationChannel)
        notificationManager.createNotificationChannel(specialsChannel)
        notificationManager.createNotificationChannel(baggageChannel)
        notificationManager.createNotificationChannel(portAnnouncementChannel)
        notificationManager.createNotificationChannel(customNotificationChannel)
    }
}
