/*
 * Gson model of an outbound flight leg: fare class, route and airport codes, each bound to its
 * JSON key through SerializedName, imported as c.
 */
package com.raltevo.android.vhbuildertools.farewire

import com.google.gson.annotations.SerializedName as c

data class OutboundFlight(
    @c("fareClass")
    val fareClass: String,

    @c("route")
    val route: String,

    @c("fareClassInput")
    val fareClassInput: String,

    @c("departureAirportIataCode")
    val departureAirportIataCode: String,

    @c("arrivalAirportIataCode")
    val arrivalAirportIataCode: String,

    @c("flightType")
    val flightType: String
)
