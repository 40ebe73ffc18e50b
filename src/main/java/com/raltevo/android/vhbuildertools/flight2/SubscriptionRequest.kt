package com.raltevo.android.vhbuildertools.flight2

import com.google.gson.annotations.SerializedName as c

/**
 * Body of the flight readiness subscription.
 */
data class SubscriptionRequest(
    @c("request")
    val request: FrtRegistrationRequest
)
