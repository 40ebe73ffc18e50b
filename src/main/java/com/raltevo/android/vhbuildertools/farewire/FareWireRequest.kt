/*
 * Builds the body of a FareWire fares query: only origin, destination and the departure DateRange
 * are required, and every other field has a default. Gson serializes the private fields under
 * their SerializedName keys, so departureDates goes out as departure and returnDates as return.
 * Equality, hashing and toString each cover all twelve fields, so two requests built from the same
 * inputs compare equal.
 */
package com.raltevo.android.vhbuildertools.farewire

import androidx.compose.runtime.internal.StabilityInferred

/**
 * For example, FareWireRequest("SYD", "MEL", range) sends faresLimit 1, interval 1d, currencies
 * [AUD], journeyType ONE_WAY, dataExpirationWindow 3d, a default OutputFormat, one FareSorting
 * with popularity DESC and price ASC, and three outputFields. returnDates defaults to null, and
 * journeyType stays ONE_WAY unless it is passed explicitly, so supplying a return range alone does
 * not change it.
 */
@StabilityInferred(parameters = 0)
class FareWireRequest(
    @com.google.gson.annotations.SerializedName("origin")
    private val origin: String,
    @com.google.gson.annotations.SerializedName("destination")
    private val destination: String,
    @com.google.gson.annotations.SerializedName("departure")
    private val departureDates: DateRange,
    @com.google.gson.annotations.SerializedName("return")
    private val returnDates: DateRange? = null,
    @com.google.gson.annotations.SerializedName("faresLimit")
    private val faresLimit: Int = 1,
    @com.google.gson.annotations.SerializedName("interval")
    private val interval: String = "1d",
    @com.google.gson.annotations.SerializedName("currencies")
    private val currencies: List<String> = listOf("AUD"),
    @com.google.gson.annotations.SerializedName("journeyType")
    private val journeyType: String = "ONE_WAY",
    @com.google.gson.annotations.SerializedName("dataExpirationWindow")
    private val dataExpirationWindow: String = "3d",
    @com.google.gson.annotations.SerializedName("outputFormat")
    private val outputFormat: OutputFormat = OutputFormat(),
    @com.google.gson.annotations.SerializedName("fareSorting")
    private val fareSorting: List<FareSorting> = listOf(FareSorting()),
    @com.google.gson.annotations.SerializedName("outputFields")
    private val outputFields: List<String> = listOf("returndate", "origin.city.name", "destination.city.name")
) {
    /**
     * Lists compare element by element, so two requests with equal FareSorting values in the same
     * order are equal; DateRange and OutputFormat use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FareWireRequest) return false

        if (origin != other.origin) return false
        if (destination != other.destination) return false
        if (departureDates != other.departureDates) return false
        if (returnDates != other.returnDates) return false
        if (faresLimit != other.faresLimit) return false
        if (interval != other.interval) return false
        if (currencies != other.currencies) return false
        if (journeyType != other.journeyType) return false
        if (dataExpirationWindow != other.dataExpirationWindow) return false
        if (outputFormat != other.outputFormat) return false
        if (fareSorting != other.fareSorting) return false
        return outputFields == other.outputFields
    }

    override fun hashCode(): Int {
        var result = origin.hashCode()
        result = 31 * result + destination.hashCode()
        result = 31 * result + departureDates.hashCode()
        result = 31 * result + (returnDates?.hashCode() ?: 0)
        result = 31 * result + faresLimit.hashCode()
        result = 31 * result + interval.hashCode()
        result = 31 * result + currencies.hashCode()
        result = 31 * result + journeyType.hashCode()
        result = 31 * result + dataExpirationWindow.hashCode()
        result = 31 * result + outputFormat.hashCode()
        result = 31 * result + fareSorting.hashCode()
        result = 31 * result + outputFields.hashCode()
        return result
    }

    /**
     * Prints the private fields, which have no getters.
     */
    override fun toString(): String {
        return "FareWireRequest(origin=$origin, destination=$destination, departureDates=$departureDates, returnDates=$returnDates, faresLimit=$faresLimit, interval=$interval, currencies=$currencies, journeyType=$journeyType, dataExpirationWindow=$dataExpirationWindow, outputFormat=$outputFormat, fareSorting=$fareSorting, outputFields=$outputFields)"
    }
}
