/*
 * Carries a booking's bag history: a pnr, the latest event time as raw text and the passengers
 * whose bags hold the events. Unlike the other models, it takes its values through the
 * constructor, while the SerializedName keys still name each field for Gson.
 */
package com.raltevo.android.vhbuildertools.baggage5

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class BaggageEventHistory(pnr: String?, latestEventDateTime: String?, passengers: ArrayList<Passenger>?) {
    @SerializedName("pnr")
    private val pnr: String? = pnr

    @SerializedName("latestEventDateTime")
    private val latestEventDateTime: String? = latestEventDateTime

    @SerializedName("passengers")
    private val passengers: ArrayList<Passenger>? = passengers

    fun getPassengers(): ArrayList<Passenger>? {
        return passengers
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaggageEventHistory) return false
        if (pnr != other.pnr) return false
        if (latestEventDateTime != other.latestEventDateTime) return false
        if (passengers != other.passengers) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the three hashes with 31, with null counting as 0; with only passengers set,
        // the result equals the list's own hash.
        var result = pnr?.hashCode() ?: 0
        result = 31 * result + (latestEventDateTime?.hashCode() ?: 0)
        result = 31 * result + (passengers?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BaggageEventHistory(pnr=$pnr, latestEventDateTime=$latestEventDateTime, passengers=$passengers)"
    }
}
