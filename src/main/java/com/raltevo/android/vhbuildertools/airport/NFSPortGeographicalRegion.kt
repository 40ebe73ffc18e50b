/*
 * A named region with its code, an integer order and the airports Gson reads into it.
 */
package com.raltevo.android.vhbuildertools.airport

import com.google.gson.annotations.SerializedName as c

data class NFSPortGeographicalRegion(
    @c("airports") val airports: List<Airport>,
    @c("order") val order: Int,
    @c("regionCode") val regionCode: String,
    @c("regionName") val regionName: String

)
