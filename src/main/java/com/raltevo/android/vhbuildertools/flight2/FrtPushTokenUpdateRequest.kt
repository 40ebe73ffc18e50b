package com.raltevo.android.vhbuildertools.flight2

import com.raltevo.android.vhbuildertools.t7.c

/**
 * Pairs a new push token with an existing activity identifier.
 */
data class FrtPushTokenUpdateRequest(
    @c("pushNotificationToken") val pushNotificationToken:String,
    @c("activityId") val activityId: String,
)
