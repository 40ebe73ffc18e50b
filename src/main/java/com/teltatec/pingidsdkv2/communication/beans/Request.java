/*
 * Base of each request bean in this package that is sent to the server. The constructor generates
 * a random UUID as the jti and sets an expiry 120 seconds ahead in epoch seconds. It also fills
 * the issuer, device id and fingerprint from the context. Subclasses add body fields and supply
 * the path, the request type and whether success updates the database, and toJsonString serializes
 * their fields together with these common ones.
 */
package com.teltatec.pingidsdkv2.communication.beans;

import android.content.Context;

import com.raltevo.android.vhbuildertools.attestation.DeviceInfo;
import com.raltevo.android.vhbuildertools.attestation.SdkSettings;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.time.Instant;
import java.util.UUID;

@Instrumented
public abstract class Request {

    @SerializedName("jti")
    String requestId;

    @SerializedName("iss")
    private String applicationId;

    @SerializedName("dvc")
    private String deviceId;

    /**
     * For example, a request built at epoch second 1000000 carries exp 1000120.
     */
    @SerializedName("exp")
    private final long expiresAt;

    @SerializedName("fnp")
    private String fingerprint;

    /**
     * Stays null unless setKid is called, and while null the default Gson leaves kid out of the
     * JSON.
     */
    @SerializedName("kid")
    private String kid;

    Request(Context context) {
        requestId = UUID.randomUUID().toString();
        // 2 min expiration
        expiresAt = Instant.now().getEpochSecond() + 120;

        // Called from the constructor, so the fingerprint, application id and device id reflect
        // settings at build time; calling it again later refreshes them.
        fillRequestDataWithContext(context);
    }

    public abstract boolean isDatabaseUpdatedOnSuccess();

    public abstract String getServicePostfix();
    public abstract String getRequestType();

    public void fillRequestDataWithContext(Context context) {
        fingerprint = DeviceInfo.getDeviceId(context);
        applicationId = SdkSettings.Companion.getInstance(context).getApplicationId();
        deviceId = SdkSettings.Companion.getInstance(context).getDeviceId();
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public String toJsonString() {
        return GsonInstrumentation.toJson(new Gson(), this);
    }
}
