package com.raltevo.android.vhbuildertools.airport3

import android.location.Location

data class Airport(
    val iataCode: String,
    val name: String,
    val country: String,
    val region: String,
    val regionCode: String,
    val location: Location,
) {
    /**
     * Equality uses only the IATA code, so two airports with the same code but different names or
     * locations count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Airport) {
            return this.iataCode == other.iataCode
        }
        return false
    }

    // equality only depends on the IATA code, so the hash must too
    override fun hashCode(): Int = iataCode.hashCode()
}
