package com.teltatec.pingidsdkv2.communication.beans;

import com.raltevo.android.vhbuildertools.t7.c;

/**
 * Holds the status the server returns after an authentication code is approved.
 */
public class ApproveAuthenticationCodeResponse {
    @c("status")
    private String status;
    public String getStatus() {
        return status;
    }
}
