/*
 * Gson request body sending a push notification token for the given activityId.
 */
package com.raltevo.android.vhbuildertools.flight2

import com.google.gson.annotations.SerializedName as c

data class FrtPushTokenUpdateRequest(
    @c("pushNotificationToken") val pushNotificationToken:String,
    @c("activityId") val activityId: String,
)
