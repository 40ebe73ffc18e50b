package com.teltatec.pingidsdkv2.types;

import com.teltatec.pingidsdkv2.communication.models.AuthenticatorModel;

import java.util.ArrayList;

/**
 * Contains the authenticators of a pairing.
 */
public class PairingInfo {

    final ArrayList<AuthenticatorModel> authenticators;

    /**
     * Keeps the caller's list itself, not a copy. The getter returns that same list, so changes
     * are shared.
     */
    public PairingInfo(ArrayList<AuthenticatorModel> authenticators) {
        this.authenticators = authenticators;
    }

    /**
     * Get a list of the authenticators for this pairing.
     *
     * @return the authenticators list.
     */
    public ArrayList<AuthenticatorModel> getAuthenticators() {
        return authenticators;
    }
}
