/*
 * Holds the claims of the send-logs JWT header. The token id and the expiry are fixed when the
 * object is built. Issuer, device, fingerprint, key id, digest and support id come from setters
 * before serialization.
 */
package com.teltatec.pingidsdkv2.communication.beans;

import com.google.gson.annotations.SerializedName;

import java.time.Instant;
import java.util.UUID;

/**
 * Send Logs Request JWT header
 */
public class SendLogsRequestHeader extends PingOneHeader {
    @SerializedName("jti")
    private final String jti = UUID.randomUUID().toString();
    @SerializedName("exp")
    private final long exp = Instant.now().getEpochSecond() + 120;
    @SerializedName("iss")
    private String iss;
    @SerializedName("dvc")
    private String dvc;
    @SerializedName("fnp")
    private String fnp;
    @SerializedName("iat")
    private final long iat = System.currentTimeMillis();
    @SerializedName("kid")
    private String kid;
    @SerializedName("sha256")
    private String sha256;
    @SerializedName("supportId")
    private String supportId;

    public void setDvc(String dvc) {
        this.dvc = dvc;
    }

    public void setFnp(String fnp) {
        this.fnp = fnp;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public void setSha256(String sha256) {
        this.sha256 = sha256;
    }

    public void setSupportId(String supportId) {
        this.supportId = supportId;
    }
}
