/*
 * Gson model of a flight's check-in state, nested in Flight: separate counter and online
 * CheckInStatus values plus international and check-in-allowed flags.
 */
package com.raltevo.android.vhbuildertools.flight2

import com.google.gson.annotations.SerializedName as c

data class CheckInInfo(
    @c("counterCheckin")
    val counterCheckin: CheckInStatus,
    @c("onlineCheckin")
    val onlineCheckin: CheckInStatus,
    @c("isInternational")
    val isInternational: Boolean,
    @c("checkinAllowed")
    val checkinAllowed: Boolean
)
