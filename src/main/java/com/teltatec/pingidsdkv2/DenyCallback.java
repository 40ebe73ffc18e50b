/*
 * Handles the outcome of the deny step in mobile confirmation, in the same shape as the approve
 * handling. a(String) logs success, parses the body as a MobileConfirmationResponse, forwards any
 * key rotation status to the i8.r instance for the context, and completes the PingOneSDKCallback
 * with a null error. The two failure methods log and complete it with an error from I.
 */
package com.teltatec.pingidsdkv2;

import android.content.Context;

import com.raltevo.android.vhbuildertools.attestation.H;
import com.raltevo.android.vhbuildertools.attestation.I;
import com.raltevo.android.vhbuildertools.attestation.N;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.teltatec.pingidsdkv2.PingOne.PingOneSDKCallback;
import com.teltatec.pingidsdkv2.communication.beans.MobileConfirmationResponse;

@Instrumented
final class DenyCallback implements N {

    final Context context;
    final PingOneSDKCallback callback;

    DenyCallback(Context context, PingOneSDKCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void a(String body) {
        PingOneSdkCore.getLogger().info("flow=[MOBILE_CONFIRMATION] message=\"Deny authentication succeeded\"");
        MobileConfirmationResponse response = GsonInstrumentation.fromJson(new Gson(), body,
                MobileConfirmationResponse.class);

        // When the body parses to null or carries no rotation status, nothing is forwarded, but
        // the deny is still reported as complete.
        if (response != null && response.getKeyRotationStatus() != null) {
            ((com.raltevo.android.vhbuildertools.i8.r) com.raltevo.android.vhbuildertools.i8.r.h
                    .getInstance(context))
                    .c(response.getKeyRotationStatus());
        }

        callback.onComplete(null);
    }

    @Override
    public final void b(Exception exception) {
        PingOneSdkCore.getLogger().error("flow=[MOBILE_CONFIRMATION] message=\"Deny authentication failed\"");
        callback.onComplete(I.e(exception));
    }

    @Override
    public final void a(int errorCode, String errorMessage) {
        PingOneSdkCore.getLogger().error("flow=[MOBILE_CONFIRMATION] message=\"Deny authentication failed\"");
        // The error is built from H.a(14) with the server's code and message, so it differs from
        // the approve case only in that first argument.
        callback.onComplete(I.d(H.a(14), errorCode, errorMessage));
    }
}
