/*
 * Returns a new, empty BeginCreateCredentialResponse builder on each call for the caller to fill.
 */
package com.raltevo.android.vhbuildertools.credentials;

import android.service.credentials.BeginCreateCredentialResponse;

public final class BeginCreateResponseFactory {
    public static BeginCreateCredentialResponse.Builder newBuilder() {
        return new BeginCreateCredentialResponse.Builder();
    }
}
