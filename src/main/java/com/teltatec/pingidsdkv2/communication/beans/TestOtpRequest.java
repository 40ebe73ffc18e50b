/*
 * A request that sends an OTP to be checked for one installed application.
 */
package com.teltatec.pingidsdkv2.communication.beans;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class TestOtpRequest extends Request{

    @SerializedName(("otp"))
    private final String otp;
    /**
     * Has no SerializedName, and the path postfix is built from it. For example, "abc" gives
     * "/installedApplications/abc/checkOtp", and a null id puts the text "null" into the path.
     */
    String installedAppId;

    public TestOtpRequest(Context context, String otp, String installedAppId){
        super(context);
        this.installedAppId = installedAppId;
        this.otp = otp;
    }

    @Override
    public String getRequestType() {
        return "testOtp";
    }

    @Override
    public String getServicePostfix() {
        return String.format("/installedApplications/%s/checkOtp",installedAppId);
    }

    @Override
    public boolean isDatabaseUpdatedOnSuccess() {
        return true;
    }
}
