/*
 * Exposes a static factory that returns a new platform CredentialOption.Builder, passing the type
 * and both Bundles through unchanged.
 */
package com.raltevo.android.vhbuildertools.credentials2;

import android.credentials.CredentialOption;
import android.os.Bundle;

public final class CredentialOptionBuilders {
    public static CredentialOption.Builder create(String type, Bundle requestData, Bundle candidateData) {
        return new CredentialOption.Builder(type, requestData, candidateData);
    }
}
