/*
 * Collects a device-posture report: the reason, reason type and nonce come through setters, and a
 * millisecond timestamp is fixed when the object is created. toJsonString serializes the whole
 * object with a new Gson instance through the instrumented wrapper. It therefore includes whatever
 * the setters have stored at the moment it is called.
 */
package com.teltatec.pingidsdkv2.communication.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class AndroidDevicePostureData {

    @SerializedName("reason")
    private String reason;
    @SerializedName("reason_type")
    private String reasonType;
    @SerializedName("timestamp")
    private final long timestamp = System.currentTimeMillis();
    @SerializedName("nonce")
    private String nonce;

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonType(String reasonType) {
        this.reasonType = reasonType;
    }

    public String toJsonString() {
        Gson gson = new Gson();
        return GsonInstrumentation.toJson(gson, this);
    }
}
