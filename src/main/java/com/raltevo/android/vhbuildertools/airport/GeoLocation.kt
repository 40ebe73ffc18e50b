/*
 * Coordinates come as nullable strings and need parsing and null checks before numeric use.
 */
package com.raltevo.android.vhbuildertools.airport

import com.google.gson.annotations.SerializedName as c

data class GeoLocation(
    @c("latitude") val latitude: String?,
    @c("longitude") val longitude: String?,
)
