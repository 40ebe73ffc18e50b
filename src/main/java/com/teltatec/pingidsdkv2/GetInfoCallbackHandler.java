/*
 * Handles the server's reply to a device-info request and reports the users object to the caller's
 * get-info callback. On success the JSON body is parsed once into a DevicesResponse, and the
 * callback is completed first. The same reply then drives stored-state updates in order: a cache
 * reset time, the OTP step size and secret followed by an OTP test, the key rotation status, and
 * at most one log upload. Exceptions and non-success replies both reach the callback with null
 * users and an SDK error.
 */
package com.teltatec.pingidsdkv2;

import android.content.Context;

import com.raltevo.android.vhbuildertools.attestation.AuthCodeParser;
import com.raltevo.android.vhbuildertools.attestation.CommunicationCallback;
import com.raltevo.android.vhbuildertools.attestation.KeyRotationManager;
import com.raltevo.android.vhbuildertools.loginnavigation.LoginViewModelFactory;
import com.raltevo.android.vhbuildertools.attestation.RequirementState;
import com.raltevo.android.vhbuildertools.attestation.SdkPreferences;
import com.raltevo.android.vhbuildertools.attestation.SdkSettings;
import com.raltevo.android.vhbuildertools.core.VelocityPointsSheetState;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.teltatec.pingidsdkv2.communication.beans.DevicesResponse;
import com.teltatec.pingidsdkv2.communication.models.OTPModel;
import com.teltatec.pingidsdkv2.communication.models.PingOneDeviceModel;
import com.teltatec.pingidsdkv2.error.PingOneSDKErrorType;

import org.slf4j.Logger;

/**
 * Holds the SDK core, the caller's callback and the context used for every settings and
 * preferences lookup made while the reply is processed.
 */
@Instrumented
final class GetInfoCallbackHandler implements CommunicationCallback {
    final Context context;

    final PingOneSdkCore sdk;

    final PingOne.PingOneGetInfoCallback callback;


    GetInfoCallbackHandler(PingOneSdkCore sdk,
                           PingOne.PingOneGetInfoCallback callback,
                           Context context) {
        this.sdk = sdk;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Completion for the log upload started from onSuccess; it only logs either the error message
     * or the returned supportId and never reports back to the get-info callback.
     */
    private static void logSendLogsResult(String supportId, PingOneSDKError error) {
        if (error != null) {
            Logger logger = PingOneSdkCore.getLogger();
            logger.error("flow=[SEND_LOGS] message=\"Error sending logs: " + error.getMessage() + "\"");
            return;
        }
        PingOneSdkCore.getLogger().info("flow=[SEND_LOGS] message=\"logs sent\" supportId=" + supportId);
    }

    @Override
    public final void onSuccess(String str) {
        // A fresh Gson instance is used for each reply, and every later step reads from this one
        // parsed object.
        DevicesResponse devicesResponse = GsonInstrumentation.fromJson(new Gson(), str, DevicesResponse.class);

        // The callback is completed before the state updates below, so the caller may see the
        // users before the cache time, OTP data or key rotation status are saved.
        this.callback.onComplete(devicesResponse.getUsers(), null);

        // When the server sets shouldInvalidatePosture, the current wall-clock time in
        // milliseconds is recorded as the last cache reset.
        if (devicesResponse.isShouldResetCache()) {
            ((SdkSettings)SdkSettings.Companion.getInstance(this.context)).setLastCacheResetTime(System.currentTimeMillis());
        }

        if (devicesResponse.getOTPModel() != null) {
            boolean secretBlank = AuthCodeParser.isBlank(devicesResponse.getOTPModel().getSecret());
            OTPModel otpModel = devicesResponse.getOTPModel();
            //a step size of zero or less falls back to 30
            int windowStepSize = otpModel.getWindowStepSize() > 0 ? otpModel.getWindowStepSize() : 30;
            // The step size is stored whenever a totp object is present, even one with no secret;
            // for example a step of 0 or -5 is saved as 30, while 60 is saved unchanged.
            SdkPreferences.getInstance().setOtpWindowStepSize(this.context, windowStepSize);
            //the secret is only stored and tested when the server sent one
            if (!secretBlank) {
                if (!AuthCodeParser.isBlank(otpModel.getSecret())) {
                    SdkPreferences.getInstance().setOtpSecret(this.context, otpModel.getSecret());
                } else {
                    PingOneSdkCore.getLogger().info(LoginViewModelFactory.fromErrorType(PingOneSDKErrorType.INTERNAL_ERROR, VelocityPointsSheetState.getString(7)).getMessage());
                }
                // Runs only when a non-blank secret arrived, and only after that secret has been
                // stored.
                this.sdk.testOtp(this.context);
            }
        }

        // Only the labels of NOT_COMPLETED and REQUIRED, compared ignoring case, are saved. A null
        // status or any other label leaves the stored key rotation status as it was.
        if (!(devicesResponse.getKeyRotationStatus() == null || (!devicesResponse.getKeyRotationStatus().equalsIgnoreCase(RequirementState.NOT_COMPLETED.getLabel()) && !devicesResponse.getKeyRotationStatus().equalsIgnoreCase(RequirementState.REQUIRED.getLabel()))) ) {
            ((KeyRotationManager)KeyRotationManager.Companion.getInstance(this.context)).setKeyRotationStatus(devicesResponse.getKeyRotationStatus());
        }

        //check for pending logs
        for (PingOneDeviceModel pingOneDeviceModel : devicesResponse.getDevices()) {
            // The first device whose log status is pending, in any letter case, starts one log
            // upload and returns, so later devices are not checked. Devices without a log object
            // are skipped.
            if (pingOneDeviceModel.getLog() != null && pingOneDeviceModel.getLog().getStatus().equalsIgnoreCase("pending")) {
                this.sdk.sendLogs(this.context, (supportId, error) -> {
                    GetInfoCallbackHandler.logSendLogsResult(supportId, error);
                });
                return;
            }
        }
    }

    @Override
    public final void onException(Exception exception) {
        // A transport exception reaches the caller as null users plus an error built from that
        // exception.
        this.callback.onComplete(null, LoginViewModelFactory.fromException(exception));
    }

    @Override
    public final void onFailure(int i, String str) {
        // A non-success reply puts its status code and body, with a fixed looked-up message, into
        // the error given to the caller.
        this.callback.onComplete(null, LoginViewModelFactory.createError(VelocityPointsSheetState.getString(18), i, str));
    }
}
