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
    val attributes: Map<String, Any?>
        get() = eventPayload
}
