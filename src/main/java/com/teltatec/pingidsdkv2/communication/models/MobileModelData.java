/*
 * Holds model information for device metadata. The name is fixed to Build.MODEL at construction,
 * while the marketing name stays null, and out of the JSON, until it is set.
 */
package com.teltatec.pingidsdkv2.communication.models;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

public class MobileModelData {
    @SerializedName("name")
    private final String modelName = Build.MODEL;
    @SerializedName("marketingName")
    private String marketingName;

    public String getMarketingName() {
        return marketingName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setMarketingName(String marketingName) {
        this.marketingName = marketingName;
    }
}
