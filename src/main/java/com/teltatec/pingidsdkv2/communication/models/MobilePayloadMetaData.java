/*
 * Wraps the application block, which is created at once so that MobilePayload can assign the
 * bundle id without a null check.
 */
package com.teltatec.pingidsdkv2.communication.models;

import com.google.gson.annotations.SerializedName;

public class MobilePayloadMetaData {
    @SerializedName("application")
    MobilePayloadApplication mobilePayloadApplication = new MobilePayloadApplication();
}
