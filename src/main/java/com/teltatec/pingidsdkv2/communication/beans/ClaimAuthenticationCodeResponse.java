/*
 * Holds the server's reply to a code claim. Status, id, client context, user approval and code
 * arrive as strings. The users list stays a raw JsonArray for the caller to interpret, and each of
 * the six fields has a read-only getter.
 */
package com.teltatec.pingidsdkv2.communication.beans;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

public class ClaimAuthenticationCodeResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("id")
    private String id;

    @SerializedName("clientContext")
    private String clientContext;

    @SerializedName("userApproval")
    private String userApproval;

    @SerializedName("code")
    private String code;

    @SerializedName("users")
    private JsonArray users;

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

    public JsonArray getUsers() {
        return users;
    }
}
