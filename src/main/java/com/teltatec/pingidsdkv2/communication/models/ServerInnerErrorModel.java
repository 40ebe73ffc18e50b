/*
 * Gson model of a nested server error detail that gives the actual and expected values as strings
 * through two getters.
 */
package com.teltatec.pingidsdkv2.communication.models;

import com.google.gson.annotations.SerializedName;

public class ServerInnerErrorModel {

    @SerializedName("actual")
    private String actual;

    @SerializedName("expected")
    private String expected;

    public String getActual() {
        return actual;
    }

    public String getExpected() {
        return expected;
    }
}
