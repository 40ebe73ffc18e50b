package com.teltatec.pingidsdkv2.communication.beans;

import com.raltevo.android.vhbuildertools.s7.k;
import com.raltevo.android.vhbuildertools.t7.c;
import com.teltatec.pingidsdkv2.communication.models.OTPModel;
import com.teltatec.pingidsdkv2.communication.models.PingOneDeviceModel;

/**
 * Holds the parsed device-info response that GetInfoCallbackHandler acts on.
 */
public class DevicesResponse {

    @c("devices")
    private PingOneDeviceModel[] devices;

    @c("totp")
    private OTPModel totp;

    @c("keyRotationStatus")
    private String keyRotationStatus;

    /**
     * The JSON key "public" is mapped to the users field.
     */
    @c("public")
    private k users;

    /**
     * The JSON key "shouldInvalidatePosture" is mapped to this flag, which is false when the key
     * is absent.
     */
    @c("shouldInvalidatePosture")
    private boolean shouldResetCache;

    /**
     * Returns null when the server leaves out "devices", and the loop in GetInfoCallbackHandler
     * runs over this array.
     */
    public PingOneDeviceModel[] getDevices() {
        return devices;
    }

    public String getKeyRotationStatus() {
        return keyRotationStatus;
    }

    public OTPModel getOTPModel() {
        return totp;
    }

    public k getUsers() {
        return users;
    }

    public boolean isShouldResetCache() { return shouldResetCache; }
}
