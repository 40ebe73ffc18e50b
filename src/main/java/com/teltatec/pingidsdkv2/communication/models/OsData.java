/*
 * Records the operating system type and the release version from Build.VERSION.RELEASE once, at
 * construction, so that Gson can write them under the os type and version keys.
 */
package com.teltatec.pingidsdkv2.communication.models;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

public class OsData {

    private static final String OS_TYPE_ANDROID = "ANDROID";

    @SerializedName(PingOneDataModel.JSON.METADATA.OS.OS_TYPE)
    private final String osType;

    @SerializedName(PingOneDataModel.JSON.METADATA.OS.OS_VERSION)
    private final String osVersion;

    public OsData() {
        this.osType = OS_TYPE_ANDROID;
        this.osVersion = Build.VERSION.RELEASE;
    }

    /**
     * Returns the constant rather than the field, but the two are always equal because the
     * constructor assigns that same constant.
     */
    public String getOsType() {
        return OS_TYPE_ANDROID;
    }

    public String getOsVersion() {
        return osVersion;
    }
}
