package com.raltevo.android.vhbuildertools.airport

import com.google.gson.annotations.SerializedName as c

/**
 * The body of both airport searches: the ports grouped by region.
 */
data class AirportListResponse(
    @c("regions") val regions: List<NFSPortGeographicalRegion>
)
