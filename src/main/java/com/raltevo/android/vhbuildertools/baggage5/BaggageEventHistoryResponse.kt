/*
 * Wraps the JSON response body, whose data key holds the bag history; getBaggageEventHistory is
 * the way in to Passenger, Baggage and Event.
 */
package com.raltevo.android.vhbuildertools.baggage5

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class BaggageEventHistoryResponse {

    @SerializedName("data")
    private val baggageEventHistory: BaggageEventHistory? = null

    fun getBaggageEventHistory(): BaggageEventHistory? {
        return baggageEventHistory
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaggageEventHistoryResponse) return false
        if (baggageEventHistory != other.baggageEventHistory) return false
        return true
    }

    override fun hashCode(): Int {
        return baggageEventHistory?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "BaggageEventHistoryResponse(baggageEventHistory=$baggageEventHistory)"
    }
}
