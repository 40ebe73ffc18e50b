/*
 * Holds the status string parsed from the reply to an authentication-code approval.
 */
package com.teltatec.pingidsdkv2.communication.beans;

import com.google.gson.annotations.SerializedName;

public class ApproveAuthenticationCodeResponse {
    @SerializedName("status")
    private String status;
    public String getStatus() {
        return status;
    }
}
