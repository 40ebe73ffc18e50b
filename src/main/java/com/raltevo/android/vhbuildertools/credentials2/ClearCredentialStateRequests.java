/*
 * Wraps the Android ClearCredentialStateRequest constructor in a static factory that passes the
 * given Bundle straight through.
 */
package com.raltevo.android.vhbuildertools.credentials2;

import android.credentials.ClearCredentialStateRequest;
import android.os.Bundle;

public final class ClearCredentialStateRequests {
    public static ClearCredentialStateRequest create(Bundle data) {
        return new ClearCredentialStateRequest(data);
    }
}
