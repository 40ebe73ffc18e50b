package com.raltevo.android.vhbuildertools.hostbridge

import com.adobe.marketing.mobile.Event

// Returns the "debug" map of a system debug event, or null for any other event.
private fun Event.getDebugData(): Map<String, Any>? {
    // Both type and source must match. Any other event yields null, so both getters below return
    // null for it.
    return if (this.type == "com.adobe.eventType.system" && this.source == "com.adobe.eventSource.debug") {
        this.eventData?.let { EventDataReader.readTypedMap(Any::class.java, it, "debug", null) }
    } else null
}

/**
 * Returns null when the value is missing or is not a String.
 */
fun Event.getEventSource(): String? = getDebugData()?.get("eventSource") as? String

fun Event.getEventType(): String? = getDebugData()?.get("eventType") as? String
