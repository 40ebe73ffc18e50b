/*
 * A CallbackTask for the local-fallback path that reports binding progress to the client's
 * connectionProgressCallbacks. On failure it asks the client for another attempt when fallback is
 * enabled and allowed. Otherwise it reports the failure.
 */
package com.raltevo.android.vhbuildertools.gmsclient;

import android.os.Bundle;

import androidx.annotation.BinderThread;

public final class FallbackTask extends CallbackTask {
    final ServiceClient client;

    @BinderThread
    public FallbackTask(ServiceClient client, int statusCode, Bundle bundle) {
        super(client, statusCode, null);
        this.client = client;
    }

    @Override
    protected final void handleFailure(com.google.android.gms.common.ConnectionResult result) {
        // Both checks must pass to retry with code 16; otherwise the failure goes first to the
        // progress callbacks and then to the client's failure handling.
        if (this.client.isLocalFallbackEnabled() && ServiceClient.canAttemptFallback(this.client)) {
            ServiceClient.notifyServiceUnavailable(this.client, 16);
        } else {
            this.client.connectionProgressCallbacks.onReportServiceBinding(result);
            this.client.handleConnectionFailed(result);
        }
    }

    @Override
    protected final boolean handleSuccess() {
        // Success is always reported as RESULT_SUCCESS and returns true.
        this.client.connectionProgressCallbacks.onReportServiceBinding(com.google.android.gms.common.ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
