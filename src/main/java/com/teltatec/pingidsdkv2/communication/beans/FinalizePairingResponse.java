/*
 * Holds the reply to a pairing completion: the status string and the list of authenticators, each
 * null when absent from the JSON.
 */
package com.teltatec.pingidsdkv2.communication.beans;

import com.google.gson.annotations.SerializedName;
import com.teltatec.pingidsdkv2.communication.models.AuthenticatorModel;

import java.util.ArrayList;

public class FinalizePairingResponse {

    @SerializedName("authenticators")
    ArrayList<AuthenticatorModel> authenticators;

    @SerializedName("status")
    String status;

    public ArrayList<AuthenticatorModel> getAuthenticators() {
        return authenticators;
    }

    public String getStatus() {
        return status;
    }
}
