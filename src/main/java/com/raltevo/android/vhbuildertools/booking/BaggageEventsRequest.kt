package com.raltevo.android.vhbuildertools.booking

import com.google.gson.annotations.SerializedName as c

/**
 * Body of the baggage-events retrieval: the booking and passengers whose bags are asked for,
 * sent under "data" like the history that comes back.
 */
data class BaggageEventsRequest(
    @c("data")
    val data: NativeBagTrackingRequest
)
