package com.teltatec.pingidsdkv2.communication.models;

import com.raltevo.android.vhbuildertools.t7.SerializedName;

/**
 * The application object is created eagerly so MobilePayload can set the bundle id directly.
 */
public class MobilePayloadMetaData {
    @SerializedName("application")
    MobilePayloadApplication mobilePayloadApplication = new MobilePayloadApplication();
}
