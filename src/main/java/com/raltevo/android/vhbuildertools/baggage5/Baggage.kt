/*
 * Holds one bag's JSON record as Gson fills it: identifiers, a delayed flag and its list of Event
 * entries, each nullable. Equality and hashing use all four fields, so two bags match only when
 * their Event lists match element by element through Event.equals.
 */
package com.raltevo.android.vhbuildertools.baggage5

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class Baggage {

    @SerializedName("bagId")
    private val bagId: String? = null

    @SerializedName("bagTag")
    private val bagTag: String? = null

    @SerializedName("baggageDelayed")
    private val baggageDelayed: Boolean? = null

    /**
     * Stays null, not empty, when the JSON has no events key, so callers of getEvents must check
     * for null.
     */
    @SerializedName("events")
    private val events: ArrayList<Event>? = null

    fun getBagTag(): String? {
        return bagTag
    }

    fun getBaggageDelayed(): Boolean? {
        return baggageDelayed
    }

    fun getEvents(): ArrayList<Event>? {
        return events
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Baggage) return false
        if (bagId != other.bagId) return false
        if (bagTag != other.bagTag) return false
        if (baggageDelayed != other.baggageDelayed) return false
        if (events != other.events) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, and each later field is added after multiplying by 31; with only
        // bagTag set to hash t, the result is 961t.
        var result = bagId?.hashCode() ?: 0
        result = 31 * result + (bagTag?.hashCode() ?: 0)
        result = 31 * result + (baggageDelayed?.hashCode() ?: 0)
        result = 31 * result + (events?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Baggage(bagId=$bagId, bagTag=$bagTag, baggageDelayed=$baggageDelayed, events=$events)"
    }
}
