/*
 * Open request that sends a required pushToken under the key pushToken with type testPushToken;
 * isDatabaseUpdatedOnSuccess returns false.
 */
package com.teltatec.pingidsdkv2.communication.beans

import android.content.Context
import com.google.gson.annotations.SerializedName

/**
 * Test Push Token
 */
open class TestPushTokenRequest(context: Context) : Request(context) {
    @SerializedName("pushToken")
    lateinit var pushToken: String
    override fun getRequestType() = "testPushToken"

    /**
     * The path embeds getApplicationId, evaluated at each call.
     */
    override fun getServicePostfix() = "/installedApplications/${getApplicationId()}/testPushToken"

    override fun isDatabaseUpdatedOnSuccess() = false
}
