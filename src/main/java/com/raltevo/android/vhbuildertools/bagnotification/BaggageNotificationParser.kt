/*
 * Turns a baggage notification intent into an analytics record, or null when it has no baggage
 * event extra. The event text picks one of eight tracked actions, and those eight share a context
 * map that holds the arriving and departing ports under their station-code tracking keys. Any
 * other event text gives the unhandled action, whose context carries only that raw text. Every
 * result uses the notification screen.
 */
package com.raltevo.android.vhbuildertools.bagnotification

import android.content.Intent

import com.raltevo.android.vhbuildertools.notification2.NotificationData
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingKey
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen

import java.util.HashMap

/**
 * Utility class for parsing baggage notification data from intents.
 */
object BaggageNotificationParser {
    /**
     * Parses baggage notification data from an intent.
     *
     * @param intent The intent containing notification data
     * @return BaggageAnalyticsData containing screen, event, and additional data, or null if the intent has no baggage event extra
     */
    fun parseIntent(intent: Intent): BaggageAnalyticsData? {
        // Returning null here keeps intents without baggage data from being tracked, even as
        // unhandled.
        if (!intent.hasExtra("BAGGAGE_EVENT")) return null

        // Missing extras become the text "null"
        val eventType = intent.getStringExtra("BAGGAGE_EVENT").toString()
        val arrivingPort = intent.getStringExtra("BAGGAGE_ARRIVING_PORT").toString()
        val departingPort = intent.getStringExtra("BAGGAGE_DEPARTING_PORT").toString()

        // Only the eight matched branches use this map; the fallback builds its own, so ports are
        // never sent with an unrecognised event.
        val notificationData = HashMap<String, String>().apply {
            put(
                TrackingKey.NOTIFICATION_STATIONCODE_ARRIVING.trackingValue,
                arrivingPort
            )
            put(
                TrackingKey.NOTIFICATION_STATIONCODE_DEPARTING.trackingValue,
                departingPort
            )
        }

        // Matching is exact and case-sensitive. An event extra that is present but null passes the
        // check above as the text "null", so it lands in the fallback unless some type's value is
        // that text.
        return when (eventType) {
            NotificationData.BaggageEventType.BAGGAGE_ACCEPTED.value ->
                BaggageAnalyticsData(
                    screenId = TrackingScreen.NOTIFICATION,
                    actionId = AnalyticsEvent.NOTIFICATION_BAGGAGE_ACCEPTED,
                    contextData = notificationData
                )

            NotificationData.BaggageEventType.BAGGAGE_DELIVERED_TO_CAROUSEL.value ->
                BaggageAnalyticsData(
                    screenId = TrackingScreen.NOTIFICATION,
                    actionId = AnalyticsEvent.NOTIFICATION_BAGGAGE_CAROUSEL,
                    contextData = notificationData
                )

            NotificationData.BaggageEventType.BAGGAGE_DROP_OFF.value ->
                BaggageAnalyticsData(
                    screenId = TrackingScreen.NOTIFICATION,
                    actionId = AnalyticsEvent.NOTIFICATION_BAGGAGE_DROP_OFF,
                    contextData = notificationData
                )

            NotificationData.BaggageEventType.BAGGAGE_AUDIT.value ->
                BaggageAnalyticsData(
                    screenId = TrackingScreen.NOTIFICATION,
                    actionId = AnalyticsEvent.NOTIFICATION_BAGGAGE_AUDIT,
                    contextData = notificationData
                )

            NotificationData.BaggageEventType.BAGGAGE_MISHANDLED.value ->
                BaggageAnalyticsData(
                    screenId = TrackingScreen.NOTIFICATION,
                    actionId = AnalyticsEvent.NOTIFICATION_BAGGAGE_MISHANDLED,
                    contextData = notificationData
                )

            // A transferred bag is tracked under the onward action, not a transfer-named one.
            NotificationData.BaggageEventType.BAGGAGE_TRANSFERRED.value ->
                BaggageAnalyticsData(
                    screenId = TrackingScreen.NOTIFICATION,
                    actionId = AnalyticsEvent.NOTIFICATION_BAGGAGE_ONWARD,
                    contextData = notificationData
                )

            NotificationData.BaggageEventType.BAGGAGE_LOADED.value ->
                BaggageAnalyticsData(
                    screenId = TrackingScreen.NOTIFICATION,
                    actionId = AnalyticsEvent.NOTIFICATION_BAGGAGE_LOADED,
                    contextData = notificationData
                )

            // Any text not matched above, for example "BAG_LOST", gives the unhandled action with
            // context {event key: "BAG_LOST"}.
            NotificationData.BaggageEventType.BAGGAGE_OFF_LOADED.value ->
                BaggageAnalyticsData(
                    screenId = TrackingScreen.NOTIFICATION,
                    actionId = AnalyticsEvent.NOTIFICATION_BAGGAGE_OFFLOADED,
                    contextData = notificationData
                )

            else -> BaggageAnalyticsData(
                screenId = TrackingScreen.NOTIFICATION,
                actionId = AnalyticsEvent.NOTIFICATION_BAGGAGE_UNHANDLED,
                contextData = hashMapOf(
                    TrackingKey.KEY_NOTIFICATION_EVENT.trackingValue to eventType
                )
            )
        }
    }
}
