/*
 * Holds one airport's code, name, coordinates, country and region, with each field bound to the
 * JSON key of the same name through Gson's SerializedName, imported as c.
 */
package com.raltevo.android.vhbuildertools.flightcard3

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName as c

@StabilityInferred(parameters = 1)
data class AirportData(
    @c("code")
    var code: String,
    @c("latitude")
    var latitude: Double,
    @c("longitude")
    var longitude: Double,
    @c("airport")
    var airport: String,
    @c("iataCode")
    var iataCode: String,
    @c("country")
    var country: String,
    @c("region")
    var region: String,
    @c("regionCode")
    var regionCode: String
)
