/*
 * Builds the request that claims an authentication code. The code goes into the body under code,
 * and the request goes to the fixed /authenticationCodes path. A successful reply does not mark
 * the database for update.
 */
package com.teltatec.pingidsdkv2.communication.beans;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class ClaimAuthenticationCodeRequest extends Request {
    private static final String CLAIM_AUTH_CODE_REQUEST_URL_POSTFIX = "/authenticationCodes";

    @SerializedName("code")
    private final String code;

    public ClaimAuthenticationCodeRequest(Context context, final String code) {
        super(context);
        this.code = code;
    }

    @Override
    public boolean isDatabaseUpdatedOnSuccess() {
        return false;
    }

    @Override
    public String getServicePostfix() {
        return CLAIM_AUTH_CODE_REQUEST_URL_POSTFIX;
    }

    @Override
    public String getRequestType() {
        return "claimAuthenticationCode";
    }
}
