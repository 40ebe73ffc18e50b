/*
 * Extends the pairing-completion request with a device posture, serialized under devicePosture.
 * setRequestId replaces the random jti set by the Request constructor. setRandom adds a value that
 * the default Gson writes under its field name, random.
 */
package com.teltatec.pingidsdkv2.communication.beans;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.teltatec.pingidsdkv2.communication.models.PingOnePostureModel;

public class FinalizePairingRequestWithPosture extends FinalizePairingRequest {

    @SerializedName("devicePosture")
    private final PingOnePostureModel posture;

    private String random;

    public FinalizePairingRequestWithPosture(Context context, String pairingId, String otp, PingOnePostureModel posture) {
        super(context, pairingId, otp);
        this.posture = posture;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public void setRequestId(String requestId) {
        super.requestId = requestId;
    }
}
