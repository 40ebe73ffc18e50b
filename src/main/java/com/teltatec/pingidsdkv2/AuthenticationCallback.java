package com.teltatec.pingidsdkv2;

import com.raltevo.android.vhbuildertools.attestation.H;
import com.raltevo.android.vhbuildertools.attestation.I;
import com.raltevo.android.vhbuildertools.attestation.N;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.teltatec.pingidsdkv2.PingOne.PingOneAuthenticationCallback;
import com.teltatec.pingidsdkv2.communication.beans.ClaimAuthenticationCodeResponse;

@Instrumented
final class AuthenticationCallback implements N {

    final PingOneSdkCore client;
    final PingOneAuthenticationCallback callback;

    AuthenticationCallback(PingOneSdkCore client, PingOneAuthenticationCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void a(String body) {
        PingOneSdkCore.getLogger().info("flow=[AUTHENTICATION_FLOW] message=\"Manual Authentication response received\"");
        ClaimAuthenticationCodeResponse response = GsonInstrumentation.fromJson(new Gson(), body,
                ClaimAuthenticationCodeResponse.class);
        // Six values are copied one-to-one from the parsed response onto a new object, so the
        // caller sees the server's id, code, users, client context, status and approval flag
        // unchanged.
        AuthenticationObject authenticationObject = new AuthenticationObject();
        authenticationObject.setRequestId(response.getId());
        authenticationObject.setAuthCode(response.getCode());
        authenticationObject.setUsers(response.getUsers());
        authenticationObject.setClientContext(response.getClientContext());
        authenticationObject.setStatus(response.getStatus());
        authenticationObject.setNeedsApproval(response.getUserApproval());
        callback.onComplete(authenticationObject, null);
    }

    @Override
    public final void b(String body) {
        PingOneSdkCore.getLogger().info("flow=[AUTHENTICATION_FLOW] message=\"authentication failed due to policy incompliance\"");
        // The code is fixed at 417 whatever the body holds, and the raw body becomes the error
        // message, so the caller receives the server's text unparsed.
        PingOneSDKError error = I.d(H.a(19), 417, body);
        callback.onComplete(null, error);
    }

    @Override
    public final void b(Exception exception) {
        callback.onComplete(null, I.e(exception));
    }

    @Override
    public final void a(int errorCode, String errorMessage) {
        PingOneSdkCore.getLogger().error("flow=[AUTHENTICATION_FLOW] message=\"Failure in communication\"");
        PingOneSDKError error = new PingOneSDKError(errorCode, errorMessage);
        callback.onComplete(null, error);
    }
}
