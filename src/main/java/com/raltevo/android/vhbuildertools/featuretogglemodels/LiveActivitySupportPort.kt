/*
 * Gson model for a port with an IATA code, a name and a region code, all nullable. Only iataCode
 * can be read from outside, but equality and hash compare all three fields.
 */
package com.raltevo.android.vhbuildertools.featuretogglemodels

import com.google.gson.annotations.SerializedName as c

class LiveActivitySupportPort(
    @c("iataCode")
    val iataCode: String? = null,
    @c("name")
    private val name: String? = null,
    @c("regionCode")
    private val regionCode: String? = null
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveActivitySupportPort) return false

        if (iataCode != other.iataCode) return false
        if (name != other.name) return false
        if (regionCode != other.regionCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, and each step multiplies by 31, so field order changes the
        // result; for example, three null fields give 0.
        var result = iataCode?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (regionCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LiveActivitySupportPort(iataCode=$iataCode, name=$name, regionCode=$regionCode)"
    }
}
