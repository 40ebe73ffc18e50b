/*
 * Exposes a static factory that returns a new platform CreateCredentialRequest.Builder, passing
 * the type and both Bundles through unchanged.
 */
package com.raltevo.android.vhbuildertools.credentials2;

import android.credentials.CreateCredentialRequest;
import android.os.Bundle;

public final class CreateCredentialRequestBuilders {
    public static CreateCredentialRequest.Builder create(String type, Bundle data, Bundle requestInfo) {
        return new CreateCredentialRequest.Builder(type, data, requestInfo);
    }
}
