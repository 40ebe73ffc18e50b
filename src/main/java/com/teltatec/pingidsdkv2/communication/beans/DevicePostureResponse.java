/*
 * Holds the posture expiration time from a reply; Gson maps postureExpirationTime onto timestamp,
 * and a missing value reads as 0.
 */
package com.teltatec.pingidsdkv2.communication.beans;

import com.google.gson.annotations.SerializedName;

public class DevicePostureResponse {
    @SerializedName("postureExpirationTime")
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }
}
