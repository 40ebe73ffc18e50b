/*
 * Receives the outcome of one HTTP exchange run by the request tasks. onSuccess gets accepted
 * responses, onFailure gets other statuses and onException gets thrown errors, including those
 * from onSuccess. onConflict is a no-op unless overridden and is called by RequestTask on status
 * 417.
 */
package com.raltevo.android.vhbuildertools.attestation;

import com.teltatec.pingonemfa.MfaFailureException;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface CommunicationCallback {
    void onSuccess(String response) throws MfaFailureException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    void onFailure(int statusCode, String response);

    void onException(Exception exception);

    default void onConflict(String response) {
    }
}
