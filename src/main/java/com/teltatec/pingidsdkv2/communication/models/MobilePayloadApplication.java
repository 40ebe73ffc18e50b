package com.teltatec.pingidsdkv2.communication.models;

import com.raltevo.android.vhbuildertools.t7.SerializedName;

/**
 * Holds only the bundle id, serialized as "bundleId".
 */
public class MobilePayloadApplication {
    @SerializedName("bundleId")
    String applicationBundleId;
}
