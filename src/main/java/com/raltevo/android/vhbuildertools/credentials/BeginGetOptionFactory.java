/*
 * Creates a BeginGetCredentialOption from an id, credential type and candidate query bundle,
 * forwarding all three unchanged to the constructor.
 */
package com.raltevo.android.vhbuildertools.credentials;

import android.os.Bundle;
import android.service.credentials.BeginGetCredentialOption;

public final class BeginGetOptionFactory {
    public static BeginGetCredentialOption createBeginGetOption(String id, String type, Bundle candidateQueryData) {
        return new BeginGetCredentialOption(id, type, candidateQueryData);
    }
}
