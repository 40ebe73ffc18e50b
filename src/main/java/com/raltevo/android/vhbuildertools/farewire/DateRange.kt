package com.raltevo.android.vhbuildertools.farewire

/**
 * A range of ISO dates (yyyy-MM-dd), both ends included, sent as a request's departure or return dates.
 */
data class DateRange(
    @com.google.gson.annotations.SerializedName("start")
    val start: String,
    @com.google.gson.annotations.SerializedName("end")
    val end: String
)
