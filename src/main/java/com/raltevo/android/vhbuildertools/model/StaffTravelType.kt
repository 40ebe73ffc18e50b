package com.raltevo.android.vhbuildertools.model

/**
 * code is private; only the annotation value exposes it externally.
 */
enum class StaffTravelType(private val code: String) {
    @com.raltevo.android.vhbuildertools.t7.c("ST") STAFF_TRAVEL("ST"),
    @com.raltevo.android.vhbuildertools.t7.c("DT") DUTY_TRAVEL("DT")
}
