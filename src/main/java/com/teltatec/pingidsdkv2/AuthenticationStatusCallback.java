/*
 * Reports the status of an authentication code through a PingOneAuthenticationStatusCallback.
 * a(String) parses the body as an ApproveAuthenticationCodeResponse and passes its status with a
 * null error. b(Exception) passes a null status and an error built by I.e. a(int, String) logs a
 * failure and passes a null status and a new PingOneSDKError.
 */
package com.teltatec.pingidsdkv2;

import com.raltevo.android.vhbuildertools.attestation.I;
import com.raltevo.android.vhbuildertools.attestation.N;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.teltatec.pingidsdkv2.PingOne.PingOneAuthenticationStatusCallback;
import com.teltatec.pingidsdkv2.communication.beans.ApproveAuthenticationCodeResponse;

@Instrumented
final class AuthenticationStatusCallback implements N {

    final PingOneAuthenticationStatusCallback callback;

    AuthenticationStatusCallback(PingOneAuthenticationStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void a(String body) {
        ApproveAuthenticationCodeResponse approveResponse =
                GsonInstrumentation.fromJson(new Gson(), body, ApproveAuthenticationCodeResponse.class);
        callback.onComplete(approveResponse.getStatus(), null);
    }

    @Override
    public final void b(Exception exception) {
        callback.onComplete(null, I.e(exception));
    }

    @Override
    public final void a(int errorCode, String errorMessage) {
        PingOneSdkCore.getLogger().error("flow=[AUTHENTICATION_FLOW] message=\"Failure in communication\"");
        PingOneSDKError error = new PingOneSDKError(errorCode, errorMessage);
        // The code and message are forwarded unchanged, so the caller sees the raw server values.
        callback.onComplete(null, error);
    }
}
