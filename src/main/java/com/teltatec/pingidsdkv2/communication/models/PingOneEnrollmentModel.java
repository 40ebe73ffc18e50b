/*
 * Wraps a PingOneEnrollment under the key "p1.enrollment", which Gson treats as one literal name.
 */
package com.teltatec.pingidsdkv2.communication.models;

import com.google.gson.annotations.SerializedName;

public class PingOneEnrollmentModel {

    @SerializedName(PingOneDataModel.JSON.JOSE_BODY.ENROLLMENT)
    private PingOneEnrollment pingOneEnrollment;

    public PingOneEnrollment getPingOneEnrollment() {
        return pingOneEnrollment;
    }

}
