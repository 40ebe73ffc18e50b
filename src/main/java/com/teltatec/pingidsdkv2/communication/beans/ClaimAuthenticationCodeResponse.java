package com.teltatec.pingidsdkv2.communication.beans;

import com.raltevo.android.vhbuildertools.s7.f;
import com.raltevo.android.vhbuildertools.t7.c;

/**
 * Holds the claimed code's details, with users kept as a raw JSON element for the caller to read.
 */
public class ClaimAuthenticationCodeResponse {
    @c("status")
    private String status;

    @c("id")
    private String id;

    @c("clientContext")
    private String clientContext;

    @c("userApproval")
    private String userApproval;

    @c("code")
    private String code;

    @c("users")
    private f users;

    public String getClientContext() {
        return clientContext;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getUserApproval() {
        return userApproval;
    }

    public f getUsers() {
        return users;
    }
}
