package com.raltevo.android.vhbuildertools.booking

import com.google.gson.annotations.SerializedName as c

/**
 * Body of the mishandled-baggage lookup: one entry per booking reference with its passengers'
 * last names.
 */
data class PaxListRequest(
    @c("paxList")
    val paxList: List<MishandledBaggageRequest>
)
