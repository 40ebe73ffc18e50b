/*
 * Gson model of a user record with environment, id, structured name, username and email; it
 * declares no accessors or constructor.
 */
package com.teltatec.pingidsdkv2.communication.models;

import com.google.gson.annotations.SerializedName;

public class PingOneUser {

    @SerializedName("environment")
    private PingOneEnvironment environment;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private PingOneUserNameModel name;

    @SerializedName("username")
    private String username;

    @SerializedName("email")
    private String email;
}
