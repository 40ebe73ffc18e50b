/*
 * Exposes a static factory that returns a new platform GetCredentialRequest.Builder built from the
 * given Bundle, passed through unchanged.
 */
package com.raltevo.android.vhbuildertools.credentials2;

import android.credentials.GetCredentialRequest;
import android.os.Bundle;

public final class GetCredentialRequestBuilders {
    public static GetCredentialRequest.Builder create(Bundle data) {
        return new GetCredentialRequest.Builder(data);
    }
}
