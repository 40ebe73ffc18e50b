/*
 * Gson model of a user name split into family and given parts.
 */
package com.teltatec.pingidsdkv2.communication.models;

import com.google.gson.annotations.SerializedName;

public class PingOneUserNameModel {

    @SerializedName("family")
    private String family;
    @SerializedName("given")
    private String given;
}
