/*
 * Handles the server's reply to an OTP test. A success reply is parsed into an AuthenticatorModel,
 * and only a completed status marks the TOTP state in SDK preferences. Any other status, an
 * exception or a non-success reply is only logged, and no caller is notified.
 */
package com.teltatec.pingidsdkv2;

import android.content.Context;

import com.raltevo.android.vhbuildertools.attestation.CommunicationCallback;
import com.raltevo.android.vhbuildertools.loginnavigation.LoginViewModelFactory;
import com.raltevo.android.vhbuildertools.attestation.SdkPreferences;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.teltatec.pingidsdkv2.communication.models.AuthenticatorModel;
import com.teltatec.pingidsdkv2.types.EnumAuthenticatorResponse;

@Instrumented
final class TestOtpCallbackHandler
        implements CommunicationCallback {

    final Context context;

    TestOtpCallbackHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void onSuccess(String str) {
        PingOneSdkCore.getLogger().info("testOTP.onSuccess");

        AuthenticatorModel authenticatorModel = GsonInstrumentation.fromJson(new Gson(), str, AuthenticatorModel.class);
        // Gson returns null for an empty body, so an empty reply changes nothing beyond the entry
        // log line.
        if (authenticatorModel == null) {
            return;
        }
        // Only the completed status changes stored state; for any other status the server's error
        // message is logged.
        if (authenticatorModel.getStatus().equals(EnumAuthenticatorResponse.AuthenticatorStatus.completed)) {
            SdkPreferences.getInstance().setTotpState(this.context);
        } else {
            PingOneSdkCore.getLogger().info("testOTP.onSuccess.status.FAILED with error: " + authenticatorModel.getErrorMessage());
        }
    }

    @Override
    public final void onException(Exception exception) {
        PingOneSdkCore.getLogger().info(LoginViewModelFactory.fromException(exception).getMessage());
    }

    @Override
    public final void onFailure(int i, String str) {
        // Only the status code is logged here; the response body is dropped.
        PingOneSdkCore.getLogger().info("testOTP.onFailure with code: " + i);
    }
}
