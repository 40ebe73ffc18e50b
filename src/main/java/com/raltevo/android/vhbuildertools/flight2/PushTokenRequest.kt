package com.raltevo.android.vhbuildertools.flight2

import com.google.gson.annotations.SerializedName as c

/**
 * Body of the flight readiness push token update.
 */
data class PushTokenRequest(
    @c("request")
    val request: FrtPushTokenUpdateRequest
)
