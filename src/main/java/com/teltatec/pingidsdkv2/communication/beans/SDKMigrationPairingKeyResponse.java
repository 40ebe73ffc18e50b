/*
 * Holds the server's reply to the migration pairing-key request: Gson fills the pairing key, the
 * server public key, the device record and the installed-application record from the JSON key
 * named on each field. There are no setters, and each getter returns null when its key was missing
 * from the response.
 */
package com.teltatec.pingidsdkv2.communication.beans;

import com.google.gson.annotations.SerializedName;
import com.teltatec.pingidsdkv2.communication.models.InstalledApplicationModel;
import com.teltatec.pingidsdkv2.communication.models.MobileDeviceData;

public class SDKMigrationPairingKeyResponse extends Response {

    @SerializedName("pairingKey")
    private String pairingKey;
    @SerializedName("mobileDevice")
    private MobileDeviceData mobileDeviceData;
    @SerializedName("installedApplication")
    private InstalledApplicationModel installedApplicationModel;
    @SerializedName("serverPublicKey")
    private String serverPublicKey;

    public InstalledApplicationModel getInstalledApplicationModel() {
        return installedApplicationModel;
    }

    public MobileDeviceData getMobileDeviceData() {
        return mobileDeviceData;
    }

    public String getPairingKey() {
        return pairingKey;
    }

    public String getServerPublicKey() {
        return serverPublicKey;
    }
}
