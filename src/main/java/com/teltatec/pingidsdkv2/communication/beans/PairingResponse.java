/*
 * Holds the reply to a pairing request: the pairing id and status, the server's public key, the
 * installed application and mobile device data, and optional OTP settings under totp. It extends
 * the empty Response base, and fields absent from the JSON stay null.
 */
package com.teltatec.pingidsdkv2.communication.beans;

import com.google.gson.annotations.SerializedName;
import com.teltatec.pingidsdkv2.communication.models.InstalledApplicationModel;
import com.teltatec.pingidsdkv2.communication.models.MobileDeviceData;
import com.teltatec.pingidsdkv2.communication.models.OTPModel;

public class PairingResponse extends Response {
    @SerializedName("id")
    private String id;

    @SerializedName("status")
    private String status;

    @SerializedName("serverPublicKey")
    private String serverPublicKey;

    @SerializedName("installedApplication")
    private InstalledApplicationModel installedApplicationModel;

    @SerializedName("totp")
    private OTPModel totp;

    @SerializedName("mobileDevice")
    private MobileDeviceData mobileDeviceData;

    public String getId() {
        return id;
    }

    public InstalledApplicationModel getInstalledApplicationModel() {
        return installedApplicationModel;
    }

    public MobileDeviceData getMobileDeviceData() {
        return mobileDeviceData;
    }

    public String getServerPublicKey() {
        return serverPublicKey;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Uses the same accessor name that DevicesResponse uses for its own totp key.
     */
    public OTPModel getOTPModel() {
        return this.totp;
    }

}
