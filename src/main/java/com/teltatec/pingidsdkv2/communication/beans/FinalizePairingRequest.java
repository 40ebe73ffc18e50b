/*
 * Builds the request that completes a pairing. The OTP goes into the body under otp, and the
 * pairing id forms the path; for example id p1 gives /pairings/p1. A successful reply marks the
 * database for update.
 */
package com.teltatec.pingidsdkv2.communication.beans;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class FinalizePairingRequest extends Request {

    @SerializedName("otp")
    private final String otp;
    /**
     * Has no annotation, so the default Gson also writes it into the body as pairingId.
     */
    private final String pairingId;

    public FinalizePairingRequest(Context context, String pairingId, final String otp) {
        super(context);
        this.pairingId = pairingId;
        this.otp = otp;
    }

    @Override
    public boolean isDatabaseUpdatedOnSuccess() {
        return true;
    }


    @Override
    public String getServicePostfix() {
        return String.format("/pairings/%s", pairingId);
    }

    @Override
    public String getRequestType() {
        return "finalizePairing";
    }
}
