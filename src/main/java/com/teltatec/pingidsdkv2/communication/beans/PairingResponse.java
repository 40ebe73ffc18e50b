package com.teltatec.pingidsdkv2.communication.beans;

import com.raltevo.android.vhbuildertools.t7.c;
import com.teltatec.pingidsdkv2.communication.models.InstalledApplicationModel;
import com.teltatec.pingidsdkv2.communication.models.MobileDeviceData;
import com.teltatec.pingidsdkv2.communication.models.OTPModel;

/**
 * The server's reply to a pairing request, including its public key and any TOTP settings.
 */
public class PairingResponse extends Response {
    @c("id")
    private String id;

    @c("status")
    private String status;

    @c("serverPublicKey")
    private String serverPublicKey;

    @c("installedApplication")
    private InstalledApplicationModel installedApplicationModel;

    @c("totp")
    private OTPModel totp;

    @c("mobileDevice")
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

    public OTPModel getOTPModel() {
        return this.totp;
    }

}
