/*
 * Describes one tracked moment in a bag's journey as three raw strings for type, title and time,
 * read by Gson. Two events are equal only when all three strings match, and list equality in
 * Baggage and Passenger relies on this.
 */
package com.raltevo.android.vhbuildertools.baggage5

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class Event {
    @SerializedName("eventType")
    private val eventType: String? = null

    @SerializedName("eventTitle")
    private val eventTitle: String? = null

    @SerializedName("eventDateTime")
    private val eventDateTime: String? = null

    fun getEventDateTime(): String? {
        return eventDateTime
    }

    fun getEventTitle(): String? {
        return eventTitle
    }

    fun getEventType(): String? {
        return eventType
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Event) return false
        if (eventType != other.eventType) return false
        if (eventTitle != other.eventTitle) return false
        if (eventDateTime != other.eventDateTime) return false
        return true
    }

    override fun hashCode(): Int {
        // With only eventType set to hash h, two more multiplications by 31 give 961h; with only
        // eventDateTime set, the result is that string's own hash.
        var result = eventType?.hashCode() ?: 0
        result = 31 * result + (eventTitle?.hashCode() ?: 0)
        result = 31 * result + (eventDateTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Event(eventType=$eventType, eventTitle=$eventTitle, eventDateTime=$eventDateTime)"
    }
}
