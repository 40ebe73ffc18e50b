/*
 * Gson model of one server error entry: code, message and target strings plus a nested innerError
 * object with actual and expected values. Getters return the raw fields, which stay null when the
 * JSON omits them.
 */
package com.teltatec.pingidsdkv2.communication.models;

import com.google.gson.annotations.SerializedName;

public class ServerErrorDetailsModel {

    @SerializedName("message")
    private String message;

    @SerializedName("target")
    private String target;

    @SerializedName("code")
    private String code;

    @SerializedName("innerError")
    private ServerInnerErrorModel serverInnerError;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ServerInnerErrorModel getServerInnerError() {
        return serverInnerError;
    }

    public String getTarget() {
        return target;
    }
}
