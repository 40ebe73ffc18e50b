/*
 * Describes one notification: its id, type, target activity class, text, and optional payload,
 * actions and string map. Both nested enums carry Gson SerializedName values, so JSON strings map
 * onto constants.
 */
package com.raltevo.android.vhbuildertools.notification2

import android.os.Bundle
import com.google.gson.annotations.SerializedName as c

data class NotificationData(
    val id: Int,
    val type: NotificationType,
    val targetActivity: Class<*>,
    val title: String,
    val message: String,
    val payload: Bundle?,
    val actions: List<NotificationActionData>?,
    val additionalData: Map<String, String>?
) {
    enum class NotificationType {
        @c("DEFAULT") DEFAULT,
        @c("FLIGHT") FLIGHT,
        @c("MARKETING") MARKETING,
        @c("DESTINATION") DESTINATION,
        @c("SPECIALS") SPECIALS,
        @c("BAGGAGE") BAGGAGE,
        @c("PORTANNOUNCEMENT") PORTANNOUNCEMENT,
        @c("TABBEDITINERARY") TABBEDITINERARY,
        @c("INFOPAGE") INFOPAGE,
        /**
         * The serialized name here is mixed case, so Gson matches only "CustomNotification"
         * exactly, while fromName accepts any casing.
         */
        @c("CustomNotification") CUSTOMNOTIFICATION;

        companion object {
            private val portAnnouncementTypes = listOf(
                PORTANNOUNCEMENT
            )

            // Case-insensitive lookup by name, falling back to DEFAULT
            fun fromName(name: String): NotificationType {
                // For example, "flight" finds FLIGHT, but "bag" gives DEFAULT because the whole
                // name must match.
                val type = values().find { it.name.equals(name, true) }
                return type ?: DEFAULT
            }
        }

        /**
         * Appends a fixed suffix to the constant name, so FLIGHT gives "FLIGHT_31"; renaming a
         * constant changes its key.
         */
        fun key(): String = name + "_31"
    }

    /**
     * Each value repeats its serialized name, so the raw event string is readable without Gson.
     */
    enum class BaggageEventType(val value: String) {
        @c("BagReadyForLoadingDeclaration") BAGGAGE_ACCEPTED("BagReadyForLoadingDeclaration"),
        @c("BagTrackingInductEvent") BAGGAGE_DELIVERED_TO_CAROUSEL("BagTrackingInductEvent"),
        @c("BagTrackingDropoffEvent") BAGGAGE_DROP_OFF("BagTrackingDropoffEvent"),
        @c("BagTrackingAuditEvent") BAGGAGE_AUDIT("BagTrackingAuditEvent"),
        @c("BagMishandledDeclaration") BAGGAGE_MISHANDLED("BagMishandledDeclaration"),
        @c("BagTransferredToCarrierDeclaration") BAGGAGE_TRANSFERRED("BagTransferredToCarrierDeclaration"),
        @c("BagLoadedOnAircraftDeclaration") BAGGAGE_LOADED("BagLoadedOnAircraftDeclaration"),
        @c("BagOffloadedEvent") BAGGAGE_OFF_LOADED("BagOffloadedEvent");
    }
}
