/*
 * Wraps the histogram list parsed from a FareWire response; the list can be read from outside but
 * is only set during parsing.
 */
package com.raltevo.android.vhbuildertools.farewire

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class FareWireResponse {
    /**
     * Mapped from the singular key histogram, and stays null if the JSON lacks that key.
     */
    @com.google.gson.annotations.SerializedName("histogram")
    var histograms: List<Histogram>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FareWireResponse) return false

        return histograms == other.histograms
    }

    override fun hashCode(): Int {
        return histograms?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "FareWireResponse(histograms=$histograms)"
    }
}
