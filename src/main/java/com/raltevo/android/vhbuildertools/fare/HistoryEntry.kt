package com.raltevo.android.vhbuildertools.fare

import com.google.gson.annotations.SerializedName

/**
 * Serialized as an origin and destination pair.
 */
data class HistoryEntry(
    @SerializedName("origin")
    private var origin: String,
    @SerializedName("destination")
    private var destination: String
)
