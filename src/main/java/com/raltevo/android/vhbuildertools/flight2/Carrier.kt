package com.raltevo.android.vhbuildertools.flight2

import com.google.gson.annotations.SerializedName as c

/**
 * A flight's marketing or operating carrier in the flight readiness payload.
 */
data class Carrier(
    @c("name")
    val name: String,
    @c("code")
    val code: String
)
