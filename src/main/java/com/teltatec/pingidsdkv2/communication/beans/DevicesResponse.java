/*
 * Holds the device-info reply that GetInfoCallbackHandler reads. The JSON keys differ from the
 * field names: totp fills the OTP model, public fills the users object and shouldInvalidatePosture
 * fills the cache reset flag. A missing devices array or totp object leaves its field null, and a
 * missing flag reads as false.
 */
package com.teltatec.pingidsdkv2.communication.beans;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.teltatec.pingidsdkv2.communication.models.OTPModel;
import com.teltatec.pingidsdkv2.communication.models.PingOneDeviceModel;

public class DevicesResponse {

    @SerializedName("devices")
    private PingOneDeviceModel[] devices;

    @SerializedName("totp")
    private OTPModel totp;

    @SerializedName("keyRotationStatus")
    private String keyRotationStatus;

    @SerializedName("public")
    private JsonObject users;

    @SerializedName("shouldInvalidatePosture")
    private boolean shouldResetCache;

    public PingOneDeviceModel[] getDevices() {
        return devices;
    }

    public String getKeyRotationStatus() {
        return keyRotationStatus;
    }

    public OTPModel getOTPModel() {
        return totp;
    }

    public JsonObject getUsers() {
        return users;
    }

    public boolean isShouldResetCache() { return shouldResetCache; }
}
