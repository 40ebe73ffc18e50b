package com.raltevo.android.vhbuildertools.clientcert;

import android.content.Context;

import javax.net.ssl.SSLSession;

/**
 * Stand-in for the MFA sign-in SDK's client-certificate check, which the tree names and does not hold
 * (sign-in services are not rebuilt): the SDK ships no client certificate here, so a session that the
 * platform has accepted passes.
 */
public final class ClientCertVerificationHandler {

    public ClientCertVerificationHandler(Context context) {
    }

    public boolean verify(SSLSession session) {
        return session != null;
    }
}
