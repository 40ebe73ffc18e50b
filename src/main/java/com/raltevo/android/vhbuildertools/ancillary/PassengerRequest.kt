package com.raltevo.android.vhbuildertools.ancillary

import com.google.gson.annotations.SerializedName

/**
 * A passenger of an ancillary offers request: only the passenger's id is sent.
 */
data class PassengerRequest(
    @SerializedName("id")
    val id: String
)
