/*
 * Handles the reply to a pairing request and leads it into the finalize step. a(String) first
 * calls E and d on the a0 instance, then parses the body as a PairingResponse. If the status is
 * PENDING_ACK, matched ignoring case, it hands the server key and device identifiers to a0,
 * applies the OTP settings through K, and calls PingOneSdkCore.dispatchFinalizePairing. That call
 * happens either directly or after a device posture is gathered and passed through onPostureReady.
 * Any other status completes the callback without finalizing. Every path checks whether the
 * callback is a PingOneSDKPairingCallback or a plain PingOneSDKCallback.
 */
package com.teltatec.pingidsdkv2;

import android.content.Context;

import com.raltevo.android.vhbuildertools.attestation.B;
import com.raltevo.android.vhbuildertools.attestation.F;
import com.raltevo.android.vhbuildertools.attestation.H;
import com.raltevo.android.vhbuildertools.attestation.I;
import com.raltevo.android.vhbuildertools.attestation.K;
import com.raltevo.android.vhbuildertools.attestation.N;
import com.raltevo.android.vhbuildertools.attestation.O;
import com.raltevo.android.vhbuildertools.attestation.V;
import com.raltevo.android.vhbuildertools.attestation.a0;
import com.raltevo.android.vhbuildertools.attestation.k0;
import com.raltevo.android.vhbuildertools.attestation.w;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.teltatec.pingidsdkv2.PingOne.PingOneSDKCallback;
import com.teltatec.pingidsdkv2.PingOne.PingOneSDKPairingCallback;
import com.teltatec.pingidsdkv2.attestation.DevicePosture;
import com.teltatec.pingidsdkv2.communication.beans.PairingResponse;
import com.teltatec.pingidsdkv2.communication.models.OTPModel;
import com.teltatec.pingidsdkv2.communication.models.PingOnePostureModel;
import com.teltatec.pingidsdkv2.error.PingOneSDKErrorType;
import com.teltatec.pingidsdkv2.types.SingletonCompanion;

@Instrumented
final class PairingCallback implements N {

    final PingOneSdkCore client;
    final Context context;
    final String pairingKey;
    final PingOneSDKCallback callback;

    PairingCallback(PingOneSdkCore client, Context context, String pairingKey, PingOneSDKCallback callback) {
        this.client = client;
        this.context = context;
        this.pairingKey = pairingKey;
        this.callback = callback;
    }

    @Override
    public final void a(String body) {
        // These two a0 calls come before the body is parsed, so they run even when the status is
        // not PENDING_ACK.
        SingletonCompanion companion = a0.I;
        ((a0) companion.getInstance(context)).E();
        ((a0) companion.getInstance(context)).d(V.a(pairingKey).a());

        if (F.b(B.c().a(), 2)) {
            com.raltevo.android.vhbuildertools.i8.j.c();
        }

        PairingResponse pairingResponse = GsonInstrumentation.fromJson(new Gson(), body, PairingResponse.class);

        if (pairingResponse.getStatus().equalsIgnoreCase("PENDING_ACK")) {
            // Each of the four values is forwarded only when it and its containing object are
            // present, so a partial reply makes no call for the missing ones.
            if (pairingResponse.getServerPublicKey() != null) {
                ((a0) companion.getInstance(context)).y(pairingResponse.getServerPublicKey());
            }
            if (pairingResponse.getMobileDeviceData() != null
                    && pairingResponse.getMobileDeviceData().getMobileDeviceId() != null) {
                ((a0) companion.getInstance(context)).s(pairingResponse.getMobileDeviceData().getMobileDeviceId());
            }
            if (pairingResponse.getMobileDeviceData() != null
                    && pairingResponse.getMobileDeviceData().getMarketingName() != null) {
                ((a0) companion.getInstance(context)).u(pairingResponse.getMobileDeviceData().getMarketingName());
            }
            if (pairingResponse.getInstalledApplicationModel() != null
                    && pairingResponse.getInstalledApplicationModel().getInstalledApplicationId() != null) {
                ((a0) companion.getInstance(context))
                        .i(pairingResponse.getInstalledApplicationModel().getInstalledApplicationId());
            }

            OTPModel otpModel = pairingResponse.getOTPModel();
            if (otpModel != null) {
                // Falls back to a 30 second step when the server sends none
                int windowStepSize = otpModel.getWindowStepSize() > 0 ? otpModel.getWindowStepSize() : 30;
                K.a();
                K.i(context, windowStepSize);
            }
            // The secret goes to K.k only when the OTP model exists and O.a returns false for it.
            // Otherwise an info message from I.b is logged and pairing continues without it.
            if (otpModel != null && !O.a(otpModel.getSecret())) {
                K.a();
                K.k(context, otpModel.getSecret());
            } else {
                PingOneSdkCore.getLogger().info(I.b(PingOneSDKErrorType.INTERNAL_ERROR, H.a(7)).getMessage());
            }

            String devicePostureTimestamp = ((a0) companion.getInstance(context)).e();

            // Device posture is only attached when a numeric server cache timestamp is stored
            if (devicePostureTimestamp != null && devicePostureTimestamp.length() != 0) {
                try {
                    // The parsed number is discarded; the call only tests that the string is a
                    // valid long.
                    Long.parseLong(devicePostureTimestamp);
                } catch (NumberFormatException err) {
                    PingOneSdkCore.dispatchFinalizePairing(client, context, pairingResponse.getId(), pairingKey,
                            null, null, callback);
                    return;
                }

                com.raltevo.android.vhbuildertools.i8.g postureProvider =
                        (com.raltevo.android.vhbuildertools.i8.g) com.raltevo.android.vhbuildertools.i8.g.e
                                .getInstance(context);
                // Finalizing is deferred to the lambda, so it happens only when k invokes it with
                // the posture and nonce.
                postureProvider.k((devicePosture, nonce) ->
                        onPostureReady(context, pairingResponse, pairingKey, callback, devicePosture, nonce));
            } else {
                PingOneSdkCore.dispatchFinalizePairing(client, context, pairingResponse.getId(), pairingKey,
                        null, null, callback);
            }
        } else {
            // A status other than PENDING_ACK is reported as success with no pairing info and no
            // error, and no finalize request is sent.
            if (callback instanceof PingOneSDKPairingCallback) {
                ((PingOneSDKPairingCallback) callback).onComplete(null, null);
            } else {
                callback.onComplete(null);
            }
        }
    }

    @Override
    public final void b(String body) {
        PingOneSdkCore.getLogger().info("flow=[PAIRING_FLOW] message=\"pairing failed due to policy incompliance\"");
        // The code is fixed at 417 and the raw body is the message, as in the other pairing
        // callbacks.
        PingOneSDKError error = I.d(H.a(19), 417, body);
        if (callback instanceof PingOneSDKPairingCallback) {
            ((PingOneSDKPairingCallback) callback).onComplete(null, error);
        } else {
            callback.onComplete(error);
        }
    }

    @Override
    public final void b(Exception exception) {
        if (callback instanceof PingOneSDKPairingCallback) {
            ((PingOneSDKPairingCallback) callback).onComplete(null, I.e(exception));
        } else {
            callback.onComplete(I.e(exception));
        }
    }

    @Override
    public final void a(int errorCode, String errorMessage) {
        if (callback instanceof PingOneSDKPairingCallback) {
            ((PingOneSDKPairingCallback) callback).onComplete(null, I.d(H.a(11), errorCode, errorMessage));
        } else {
            callback.onComplete(I.d(H.a(11), errorCode, errorMessage));
        }
    }

    /**
     * Fills a PingOnePostureModel from the gathered posture, nonce.b(), the app's package name and
     * k0.b(context) as the certificate digest. It then finalizes with both that model and the
     * nonce object. The parameters are the values captured by the lambda in a(String).
     */
    private void onPostureReady(
            Context context,
            PairingResponse response,
            String pairingKey,
            PingOneSDKCallback callback,
            DevicePosture devicePosture,
            w nonce
    ) {
        PingOnePostureModel postureModel = new PingOnePostureModel();
        postureModel.setPosture(devicePosture);
        postureModel.setNonce(nonce.b());
        postureModel.setApkPackageName(context.getPackageName());
        postureModel.setApkCertificateDigestSha256(k0.b(context));
        PingOneSdkCore.dispatchFinalizePairing(client, context, response.getId(), pairingKey, postureModel, nonce,
                callback);
    }
}
