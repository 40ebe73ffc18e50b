/*
 * Returns a new BeginGetCredentialRequest builder on each call, with nothing set yet.
 */
package com.raltevo.android.vhbuildertools.credentials;

import android.service.credentials.BeginGetCredentialRequest;

public final class BeginGetRequestFactory {
    public static BeginGetCredentialRequest.Builder newBuilder() {
        return new BeginGetCredentialRequest.Builder();
    }
}
