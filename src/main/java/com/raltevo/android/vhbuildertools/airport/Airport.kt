/*
 * Holds one airport record as Gson maps it from JSON, each field under the key named in its
 * annotation; countryName and stateCode are the only nullable fields.
 */
package com.raltevo.android.vhbuildertools.airport

import com.google.gson.annotations.SerializedName as c

data class Airport(
    @c("code") val code: String,
    @c("countryCode") val countryCode: String,
    @c("countryName") val countryName: String?,
    @c("enabled") val enabled: Boolean,
    @c("geoLocation") val geoLocation: GeoLocation,
    @c("icaoCode") val icaoCode: String,
    @c("metaData") val metaData: MetaData,
    @c("name") val name: String,
    @c("soundex") val soundex: String,
    @c("stateCode") val stateCode: String?,
    @c("timeZone") val timeZone: String
)
