/*
 * Outgoing attestation payload that is filled through setters and written by Gson under the
 * ATTESTATION keys; it has no getters, so nothing in it is read back here.
 */
package com.teltatec.pingidsdkv2.communication.models;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;
import com.teltatec.pingidsdkv2.attestation.DevicePosture;

public class PingOnePostureModel {
    @SerializedName(PingOneDataModel.JSON.ATTESTATION.POSTURE)
    private DevicePosture posture;

    /**
     * The digest is typed as JsonArray, not String, so its serialized form depends on that type.
     */
    @SerializedName(PingOneDataModel.JSON.ATTESTATION.APK_CERTIFICATE_DIGEST_SHA)
    private JsonArray apkCertificateDigestSha256;

    /**
     * Any field that is never set stays null, and Gson's default settings leave null fields out of
     * the output.
     */
    @SerializedName(PingOneDataModel.JSON.ATTESTATION.PACKAGE_NAME)
    private String apkPackageName;

    @SerializedName(PingOneDataModel.JSON.ATTESTATION.NONCE)
    private String nonce;

    /**
     * The array reference is stored without a copy, so later changes to it by the caller show up
     * in the serialized output.
     */
    public void setApkCertificateDigestSha256(JsonArray apkCertificateDigestSha256) {
        this.apkCertificateDigestSha256 = apkCertificateDigestSha256;
    }

    public void setApkPackageName(String apkPackageName) {
        this.apkPackageName = apkPackageName;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setPosture(DevicePosture posture) {
        this.posture = posture;
    }
}
