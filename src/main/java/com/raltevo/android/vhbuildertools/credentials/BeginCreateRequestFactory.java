/*
 * Builds a BeginCreateCredentialRequest by passing the credential type, data bundle and calling
 * app info straight to its constructor, unchecked.
 */
package com.raltevo.android.vhbuildertools.credentials;

import android.os.Bundle;
import android.service.credentials.BeginCreateCredentialRequest;
import android.service.credentials.CallingAppInfo;

public final class BeginCreateRequestFactory {
    public static BeginCreateCredentialRequest createBeginCreateRequest(String type, Bundle bundle, CallingAppInfo callingAppInfo) {
        return new BeginCreateCredentialRequest(type, bundle, callingAppInfo);
    }
}
