/*
 * Builds the claim set of a mobile JWT payload from the stored SDK settings. The constructor reads
 * the application id, device id and key id from SdkSettings, and the device fingerprint from
 * DeviceInfo. It adds a metadata block with the app's package name only when no registration data
 * is stored. Each instance gets its own token id and a two-minute expiry, and toJsonString
 * serializes the result with a new Gson instance through the instrumented wrapper.
 */
package com.teltatec.pingidsdkv2.communication.models;

import android.content.Context;

import com.raltevo.android.vhbuildertools.attestation.DeviceInfo;
import com.raltevo.android.vhbuildertools.attestation.SdkSettings;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.UUID;

@Instrumented
public class MobilePayload {
    @SerializedName("jti")
    private String requestId = UUID.randomUUID().toString();
    /**
     * Epoch milliseconds two minutes ahead, since 120000 ms is two minutes.
     */
    @SerializedName("exp")
    private final long expiresAt = System.currentTimeMillis() + 120000;

    @SerializedName("fnp")
    private String deviceFingerPrint;

    @SerializedName("dvc")
    private String deviceId;

    @SerializedName("iss")
    private String applicationId;

    @SerializedName("kid")
    private String kid;

    @SerializedName("metadata")
    private MobilePayloadMetaData mobilePayloadMetaData;

    public MobilePayload(Context context){
        // The bundle id is only sent while no registration data is stored
        if(SdkSettings.Companion.getInstance(context).getRegistrationData() == null){
            this.mobilePayloadMetaData = new MobilePayloadMetaData();
            this.mobilePayloadMetaData.mobilePayloadApplication.applicationBundleId = context.getPackageName();
        }
        this.deviceFingerPrint = DeviceInfo.getDeviceId(context);
        this.applicationId = SdkSettings.Companion.getInstance(context).getApplicationId();
        this.deviceId = SdkSettings.Companion.getInstance(context).getDeviceId();
        this.kid = SdkSettings.Companion.getInstance(context).getPublicKeyId();
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getDeviceFingerPrint() {
        return deviceFingerPrint;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public MobilePayloadMetaData getMobilePayloadMetaData() {
        return mobilePayloadMetaData;
    }

    public String getRequestId() {
        return requestId;
    }

    public String toJsonString() {
        Gson gson = new Gson();
        return GsonInstrumentation.toJson(gson, this);
    }
}
