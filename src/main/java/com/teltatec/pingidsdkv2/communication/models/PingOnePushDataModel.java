/*
 * Gson target for a push message whose PingOne key holds the encoded push data string; only that
 * value has a getter.
 */
package com.teltatec.pingidsdkv2.communication.models;

import com.google.gson.annotations.SerializedName;

public class PingOnePushDataModel {

    @SerializedName("PingOne")
    private String pushDataEncoded;

    @SerializedName("apps")
    private String appsData;

    public String getPushData() {
        return pushDataEncoded;
    }
}
