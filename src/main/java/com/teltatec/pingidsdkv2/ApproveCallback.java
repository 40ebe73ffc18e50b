/*
 * Handles the outcome of the approve step in mobile confirmation. It implements N, and each of its
 * three methods logs a MOBILE_CONFIRMATION message and then completes the PingOneSDKCallback.
 * a(String) parses the body as a MobileConfirmationResponse and passes any key rotation status to
 * the i8.r instance for the context before completing with a null error. b(Exception) and a(int,
 * String) complete with an error built by I.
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
final class ApproveCallback implements N {

    final Context context;
    final PingOneSDKCallback callback;

    ApproveCallback(Context context, PingOneSDKCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void a(String body) {
        PingOneSdkCore.getLogger().info("flow=[MOBILE_CONFIRMATION] message=\"Approve authentication succeeded\"");
        MobileConfirmationResponse response = GsonInstrumentation.fromJson(new Gson(), body,
                MobileConfirmationResponse.class);

        // Gson returns null for an empty body, so both checks guard this call; a missing response
        // or status skips the forwarding but still completes the callback below.
        if (response != null && response.getKeyRotationStatus() != null) {
            ((com.raltevo.android.vhbuildertools.i8.r) com.raltevo.android.vhbuildertools.i8.r.h
                    .getInstance(context))
                    .c(response.getKeyRotationStatus());
        }

        callback.onComplete(null);
    }

    @Override
    public final void b(Exception exception) {
        PingOneSdkCore.getLogger().error("flow=[MOBILE_CONFIRMATION] message=\"Approve authentication failed\"");
        callback.onComplete(I.e(exception));
    }

    @Override
    public final void a(int errorCode, String errorMessage) {
        PingOneSdkCore.getLogger().error("flow=[MOBILE_CONFIRMATION] message=\"Approve authentication failed\"");
        // The server's code and message are wrapped through I.d together with H.a(13), not passed
        // to the caller as they arrive.
        callback.onComplete(I.d(H.a(13), errorCode, errorMessage));
    }
}
