/*
 * Holds one flight session record that Gson reads from or writes to JSON, with each property bound
 * to its JSON key through the aliased SerializedName annotation.
 */
package com.raltevo.android.vhbuildertools.flight2

import com.google.gson.annotations.SerializedName as c

/**
 * activityId, recordLocator and sessionStartDateTime are required constructor arguments, while
 * every other field defaults to null.
 */
data class FrtSession (
    @c("activityId")
    val activityId: String,
    @c("recordLocator")
    val recordLocator: String,
    @c("sessionStartDateTime")
    val sessionStartDateTime: String,
    @c("surname")
    val surname: String? = null,
    @c("metaDataEventTimeStamp")
    val metaDataEventTimeStamp: String? = null,
    @c("sessionLastUpdated")
    val sessionLastUpdated: String? = null,
    @c("lastActivityStatus")
    val lastActivityStatus: String? = null,
    @c("lastFlightStatus")
    val lastFlightStatus: String? = null,
    @c("pushToken")
    val pushToken: String? = null,
    @c("reservationType")
    val reservationType: String? = null,
    @c("staffTravelType")
    val staffTravelType: String? = null
)
