/*
 * Groups two enums that Gson maps from server strings: authenticator type (Push, OneTimePasscode)
 * and status (FAILED, COMPLETED), each with an Unknown constant. Gson matches the SerializedName
 * values, not the constant names.
 */
package com.teltatec.pingidsdkv2.types;

import com.google.gson.annotations.SerializedName;

public class EnumAuthenticatorResponse {

    public enum AuthenticatorType {
        @SerializedName(value = "Push")
        push,
        @SerializedName(value = "OneTimePasscode")
        one_time_passcode,
        @SerializedName(value = "Unknown")
        unknown,
    }


    public enum AuthenticatorStatus {
        @SerializedName(value = "FAILED")
        failed,
        @SerializedName(value = "COMPLETED")
        completed,
        @SerializedName(value = "Unknown")
        unknown
        
    }
}
