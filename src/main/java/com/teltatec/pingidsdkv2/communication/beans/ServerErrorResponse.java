/*
 * Maps an error body from the server: Gson fills the id, code, message and details array from the
 * JSON. The getters return these values as read, so the details array is null, not empty, when the
 * response has no details key.
 */
package com.teltatec.pingidsdkv2.communication.beans;

import com.google.gson.annotations.SerializedName;
import com.teltatec.pingidsdkv2.communication.models.ServerErrorDetailsModel;

public class ServerErrorResponse extends Response {

    @SerializedName("id")
    private String id;
    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    @SerializedName("details")
    private ServerErrorDetailsModel[] serverErrorDetails;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public ServerErrorDetailsModel[] getServerErrorDetails() {
        return serverErrorDetails;
    }
}
