/*
 * Builds the claim set of the migration token as JSON. The token id, a two-minute expiry, the
 * device fingerprint and full device metadata are set at construction. The caller must set the
 * device id, the public key and its algorithm before calling toJsonString, because any left unset
 * are null and are left out of the output.
 */
package com.teltatec.pingidsdkv2.communication.models;

import android.content.Context;

import com.raltevo.android.vhbuildertools.attestation.DeviceInfo;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.UUID;

@Instrumented
public class MigrationJWT {
    @SerializedName("jti")
    private final String requestId = UUID.randomUUID().toString();
    /**
     * Expiry in epoch milliseconds: 120000 ms is two minutes, so an object built at 1000000
     * expires at 1120000.
     */
    @SerializedName("exp")
    private final long expiresAt = System.currentTimeMillis() + 120000;
    @SerializedName("fnp")
    private final String fingerprint;
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("publicKeyAlg")
    private String publicKeyAlg;
    @SerializedName("publicKey")
    private String publicKey;
    @SerializedName("metadata")
    private MetaData metaData;

    public MigrationJWT(Context context) {
        // The fingerprint claim comes from DeviceInfo.getDeviceId, not from the deviceId field,
        // which the caller sets separately through setDeviceId.
        this.fingerprint = DeviceInfo.getDeviceId(context);
        fillMetaData(context);
    }

    private void fillMetaData(Context context) {
        metaData = new MetaData();
        metaData.setOs(new OsData());
        metaData.setModel(new MobileModelData());
        metaData.setApp(new AppData(context));
        metaData.setPermissionsModel(new PermissionsModel(context));
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setPublicKeyAlg(String publicKeyAlg) {
        this.publicKeyAlg = publicKeyAlg;
    }

    public String toJsonString() {
        Gson gson = new Gson();
        return GsonInstrumentation.toJson(gson, this);
    }
}
