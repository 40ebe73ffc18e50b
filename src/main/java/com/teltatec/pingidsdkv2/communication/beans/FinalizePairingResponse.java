package com.teltatec.pingidsdkv2.communication.beans;

import com.raltevo.android.vhbuildertools.t7.c;
import com.teltatec.pingidsdkv2.communication.models.AuthenticatorModel;

import java.util.ArrayList;

/**
 * Holds the authenticators and status returned once pairing is finalized; either may be null if
 * the server leaves it out.
 */
public class FinalizePairingResponse {

    @c("authenticators")
    ArrayList<AuthenticatorModel> authenticators;

    @c("status")
    String status;

    public ArrayList<AuthenticatorModel> getAuthenticators() {
        return authenticators;
    }

    public String getStatus() {
        return status;
    }
}
