/*
 * Gson request body wrapping a full Activity with its push token, platform type, activityId and
 * activityStatus, each of the latter a plain string.
 */
package com.raltevo.android.vhbuildertools.flight2

import com.google.gson.annotations.SerializedName as c

data class FrtRegistrationRequest (
    @c("activity") val activity: Activity,
    @c("pushNotificationToken") val pushNotificationToken:String,
    @c("platformType") val platformType: String,
    @c("activityId") val activityId: String,
    @c("activityStatus") val activityStatus: String

)
