/*
 * Holds the package name sent as application.bundleId. The field is package-private so that
 * MobilePayload can set it directly.
 */
package com.teltatec.pingidsdkv2.communication.models;

import com.google.gson.annotations.SerializedName;

public class MobilePayloadApplication {
    @SerializedName("bundleId")
    String applicationBundleId;
}
