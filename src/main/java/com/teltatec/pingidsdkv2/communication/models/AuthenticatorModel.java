/*
 * Maps an authenticator entry from the server: its status, its type and any error code and
 * message.
 */
package com.teltatec.pingidsdkv2.communication.models;

import com.google.gson.annotations.SerializedName;
import com.teltatec.pingidsdkv2.types.EnumAuthenticatorResponse;

public class AuthenticatorModel {

    @SerializedName("status")
    private EnumAuthenticatorResponse.AuthenticatorStatus status;

    @SerializedName("type")
    private EnumAuthenticatorResponse.AuthenticatorType type;

    @SerializedName("errorCode")
    String errorCode;

    @SerializedName("errorMessage")
    String errorMessage;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Replaces a null status with unknown and stores it, so later calls skip the check. Gson
     * leaves the field null both when the key is missing and when the value matches no enum
     * constant.
     */
    public EnumAuthenticatorResponse.AuthenticatorStatus getStatus(){
        if(this.status == null)
            this.status = EnumAuthenticatorResponse.AuthenticatorStatus.unknown;
        return status;
    }

    public EnumAuthenticatorResponse.AuthenticatorType getType() {
        if(this.type == null)
            this.type = EnumAuthenticatorResponse.AuthenticatorType.unknown;
        return type;
    }
}
