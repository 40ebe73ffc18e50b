/*
 * Payload subtypes that carry monitoring and crash-reporting data, each an immutable data class
 * that compares, hashes and prints by its constructor fields.
 */
package com.raltevo.android.vhbuildertools.telemetry

import com.raltevo.android.vhbuildertools.data2.Payload

/** A handled error that the monitoring reports: where it happened (a tag) and what was thrown. */
data class ActionEvent(
    val location: Any,
    val exception: Throwable
) : Payload()

/** A custom monitoring event: its type and the attributes that go with it. */
data class EventData(
    val eventType: String,
    val eventPayload: Map<String, Any?>
) : Payload() {
    /**
     * A computed getter, not a constructor property, so it plays no part in equals or copy and
     * returns the same map as eventPayload.
     */
    val attributes: Map<String, Any?>
        get() = eventPayload
}

/** A crash-reporting custom key and its value. */
data class ClickEvent(
    val key: String,
    val value: String
) : Payload()

/** A crash (a fatal or recorded exception) for crash reporting: where it happened and what was thrown. */
data class ImpressionEvent(
    val tag: String,
    val exception: Throwable
) : Payload()

/** A crash-reporting breadcrumb message. */
data class ScreenEvent(
    val message: String
) : Payload()
