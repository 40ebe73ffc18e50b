/*
 * Gson model of one end of a flight: airport, timezone and scheduled time, with terminal,
 * estimated time and gate nullable because they may be absent.
 */
package com.raltevo.android.vhbuildertools.flight2

import com.google.gson.annotations.SerializedName as c

data class FlightPortDetail(
    @c("port")
    val port: Airport,
    @c("timezone")
    val timezone: String,

    @c("scheduledDateTime")
    val scheduledDateTime: String,
    @c("terminal")
    val terminal: String?,

    @c("estimatedDateTime")
    val estimatedDateTime: String?,

    @c("gate")
    val gate: String?
)
