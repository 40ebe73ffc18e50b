package com.teltatec.pingidsdkv2.communication.beans;

import com.raltevo.android.vhbuildertools.t7.c;

/**
 * Holds the posture expiration time, which is 0 when the server leaves it out.
 */
public class DevicePostureResponse {
    @c("postureExpirationTime")
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }
}
