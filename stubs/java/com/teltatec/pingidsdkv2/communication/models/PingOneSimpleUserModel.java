package com.teltatec.pingidsdkv2.communication.models;

import com.google.gson.annotations.SerializedName;

/**
 * Stand-in for the MFA sign-in SDK's user reference, which the tree names and does not hold: the user's id
 * as the requests that carry it send it.
 */
public class PingOneSimpleUserModel {

    @SerializedName("id")
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
