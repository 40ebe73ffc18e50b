package com.raltevo.android.vhbuildertools.flight2

import com.google.gson.annotations.SerializedName as c

/**
 * A flight's port in the flight readiness payload: its code and name.
 */
data class Airport(
    @c("code")
    val code: String,
    @c("name")
    val name: String
)
