/*
 * Holds a cancellation-eligibility response read by Gson. The fields are private vars with
 * defaults, so keys missing from the JSON leave false or null. equals, hashCode and toString are
 * written by hand over the same four fields.
 */
package com.raltevo.android.vhbuildertools.baggage

import com.google.gson.annotations.SerializedName as c
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class CancelBookingResponse {

    @c("eligible")
    private var eligible: Boolean = false

    /**
     * The JSON key differs from the property name, so renaming either side needs the annotation
     * kept in step.
     */
    @c("uSADisclaimer")
    private var requireUsaWarning: Boolean = false

    @c("message")
    private var message: String? = null

    @c("tags")
    private var tags: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancelBookingResponse) return false

        if (eligible != other.eligible) return false
        if (requireUsaWarning != other.requireUsaWarning) return false
        if (message != other.message) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Uses the same four fields as equals, so equal objects hash alike. Each null string adds 0
     * before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = eligible.hashCode()
        result = 31 * result + requireUsaWarning.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CancelBookingResponse(eligible=$eligible, requireUSAWarning=$requireUsaWarning, message=$message, tags=$tags)"
    }
}
