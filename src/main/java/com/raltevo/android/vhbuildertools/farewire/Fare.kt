/*
 * Models one fare record whose fields are mapped from JSON keys by Gson SerializedName
 * annotations. All fields start null, except codeShare, which starts false, so keys missing from
 * the JSON leave those defaults in place. Only priceSpecification can be read from outside, and
 * nothing outside can set it. Equality, hashing and toString all cover the same thirteen fields,
 * so they agree on which fares are the same.
 */
package com.raltevo.android.vhbuildertools.farewire

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class Fare {
    /**
     * The JSON key is datacoreId with a lowercase c, so it differs from the field name only in
     * case; renaming the field keeps the mapping, while changing the annotation string changes
     * which key is read.
     */
    @com.google.gson.annotations.SerializedName("datacoreId")
    private var dataCoreId: String? = null

    @com.google.gson.annotations.SerializedName("searchDate")
    private var searchDate: String? = null

    @com.google.gson.annotations.SerializedName("flightType")
    private var flightType: String? = null

    /**
     * Coordinate lists allow null elements, so a JSON array holding null entries is kept as it is
     * rather than rejected.
     */
    @com.google.gson.annotations.SerializedName("departureCoordinates")
    private var departureCoordinates: List<Double?>? = null

    @com.google.gson.annotations.SerializedName("flightStopCount")
    private var flightStopCount: String? = null

    @com.google.gson.annotations.SerializedName("arrivalCoordinates")
    private var arrivalCoordinates: List<Double?>? = null

    @com.google.gson.annotations.SerializedName("market")
    private var market: String? = null

    @com.google.gson.annotations.SerializedName("journeyType")
    private var journeyType: String? = null

    /**
     * The getter is public and the setter private: callers can read the price block, but only
     * Gson, which writes the backing field directly, sets it.
     */
    @com.google.gson.annotations.SerializedName("priceSpecification")
    var priceSpecification: PriceSpecification? = null
        private set

    @com.google.gson.annotations.SerializedName("codeShare")
    private var codeShare: Boolean = false

    @com.google.gson.annotations.SerializedName("departureDate")
    private var departureDate: String? = null

    @com.google.gson.annotations.SerializedName("airline")
    private var airline: Airline? = null

    @com.google.gson.annotations.SerializedName("outboundFlight")
    private var outboundFlight: OutboundFlight? = null

    /**
     * Checks the fields in declaration order and stops at the first mismatch; the coordinate lists
     * compare element by element, and the nested price, airline and outbound flight objects use
     * their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fare) return false

        if (dataCoreId != other.dataCoreId) return false
        if (searchDate != other.searchDate) return false
        if (flightType != other.flightType) return false
        if (departureCoordinates != other.departureCoordinates) return false
        if (flightStopCount != other.flightStopCount) return false
        if (arrivalCoordinates != other.arrivalCoordinates) return false
        if (market != other.market) return false
        if (journeyType != other.journeyType) return false
        if (priceSpecification != other.priceSpecification) return false
        if (codeShare != other.codeShare) return false
        if (departureDate != other.departureDate) return false
        if (airline != other.airline) return false
        return outboundFlight == other.outboundFlight
    }

    /**
     * Every nullable field hashes to 0 when null, matching how equals handles nulls, so a partly
     * filled Fare can be put into a hash set or map.
     */
    override fun hashCode(): Int {
        var result = dataCoreId?.hashCode() ?: 0
        result = 31 * result + (searchDate?.hashCode() ?: 0)
        result = 31 * result + (flightType?.hashCode() ?: 0)
        result = 31 * result + (departureCoordinates?.hashCode() ?: 0)
        result = 31 * result + (flightStopCount?.hashCode() ?: 0)
        result = 31 * result + (arrivalCoordinates?.hashCode() ?: 0)
        result = 31 * result + (market?.hashCode() ?: 0)
        result = 31 * result + (journeyType?.hashCode() ?: 0)
        result = 31 * result + (priceSpecification?.hashCode() ?: 0)
        result = 31 * result + codeShare.hashCode()
        result = 31 * result + (departureDate?.hashCode() ?: 0)
        result = 31 * result + (airline?.hashCode() ?: 0)
        result = 31 * result + (outboundFlight?.hashCode() ?: 0)
        return result
    }

    /**
     * Includes every field, with nested objects printed through their own toString.
     */
    override fun toString(): String {
        return "Fare(dataCoreId=$dataCoreId, searchDate=$searchDate, flightType=$flightType, departureCoordinates=$departureCoordinates, flightStopCount=$flightStopCount, arrivalCoordinates=$arrivalCoordinates, market=$market, journeyType=$journeyType, priceSpecification=$priceSpecification, codeShare=$codeShare, departureDate=$departureDate, airline=$airline, outboundFlight=$outboundFlight)"
    }
}
