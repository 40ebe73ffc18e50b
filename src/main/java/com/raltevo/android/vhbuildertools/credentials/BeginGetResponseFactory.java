/*
 * Hands out a separate BeginGetCredentialResponse builder per call, so callers never share builder
 * state.
 */
package com.raltevo.android.vhbuildertools.credentials;

import android.service.credentials.BeginGetCredentialResponse;

public final class BeginGetResponseFactory {
    public static BeginGetCredentialResponse.Builder newBuilder() {
        return new BeginGetCredentialResponse.Builder();
    }
}
