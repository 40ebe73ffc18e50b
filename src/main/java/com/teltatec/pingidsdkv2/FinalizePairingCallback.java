/*
 * Completes the last step of pairing by reading the authenticators the server returns and
 * reporting them to the caller. a(String) scans the list for a completed one-time passcode entry
 * and calls K for each match. b(String) reports a 417 policy error and calls K.h. b(Exception) and
 * a(int, String) report errors built by I. Every method checks whether the callback is a
 * PingOneSDKPairingCallback, which takes pairing info and an error, or a plain PingOneSDKCallback,
 * which takes only an error.
 */
package com.teltatec.pingidsdkv2;

import android.content.Context;

import com.raltevo.android.vhbuildertools.attestation.H;
import com.raltevo.android.vhbuildertools.attestation.I;
import com.raltevo.android.vhbuildertools.attestation.K;
import com.raltevo.android.vhbuildertools.attestation.N;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.teltatec.pingidsdkv2.PingOne.PingOneSDKCallback;
import com.teltatec.pingidsdkv2.PingOne.PingOneSDKPairingCallback;
import com.teltatec.pingidsdkv2.communication.beans.FinalizePairingResponse;
import com.teltatec.pingidsdkv2.communication.models.AuthenticatorModel;
import com.teltatec.pingidsdkv2.types.EnumAuthenticatorResponse;
import com.teltatec.pingidsdkv2.types.PairingInfo;

import java.util.ArrayList;

@Instrumented
final class FinalizePairingCallback implements N {

    final PingOneSdkCore client;
    final Context context;
    final PingOneSDKCallback callback;
    /**
     * The error given at construction: a(String) passes it to a pairing callback with the pairing
     * info, and a plain callback never receives it.
     */
    final PingOneSDKError error;

    FinalizePairingCallback(PingOneSdkCore client, Context context, PingOneSDKCallback callback,
                            PingOneSDKError error) {
        this.client = client;
        this.context = context;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void a(String body) {
        FinalizePairingResponse finalizePairingResponse = GsonInstrumentation.fromJson(new Gson(), body,
                FinalizePairingResponse.class);
        // A body that Gson parses to null, such as an empty one, leaves the list null, so the loop
        // is skipped and PairingInfo is built from null.
        ArrayList<AuthenticatorModel> authenticatorModels = finalizePairingResponse != null
                ? finalizePairingResponse.getAuthenticators() : null;

        // Enable TOTP when a completed one-time passcode authenticator is reported
        if (authenticatorModels != null) {
            for (AuthenticatorModel model : authenticatorModels) {
                // Both enum names are compared ignoring case, and the K calls run once per
                // matching entry, so two completed one-time passcode entries make them run twice.
                if (model != null && model.getType().name()
                        .equalsIgnoreCase(EnumAuthenticatorResponse.AuthenticatorType.one_time_passcode.name())
                        && model.getStatus().name()
                        .equalsIgnoreCase(EnumAuthenticatorResponse.AuthenticatorStatus.completed.name())) {
                    K.a();
                    K.p(context);
                }
            }
        }

        if (callback instanceof PingOneSDKPairingCallback) {
            ((PingOneSDKPairingCallback) callback).onComplete(new PairingInfo(authenticatorModels), error);
        } else {
            // A plain callback gets only a null error here, with no authenticator details.
            callback.onComplete(null);
        }
    }

    @Override
    public final void b(String body) {
        PingOneSdkCore.getLogger().info("flow=[PAIRING_FLOW] message=\"finalize pairing failed due to policy incompliance\"");
        PingOneSDKError conflictError = I.d(H.a(19), 417, body);
        // K.h runs before the caller is notified, so its effect is in place when the callback sees
        // the conflict error.
        K.a();
        K.h(context);
        if (callback instanceof PingOneSDKPairingCallback) {
            ((PingOneSDKPairingCallback) callback).onComplete(null, conflictError);
        } else {
            callback.onComplete(conflictError);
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
        // Both branches build the same error from H.a(12) and the server's code and message; only
        // the callback signature differs.
        if (callback instanceof PingOneSDKPairingCallback) {
            ((PingOneSDKPairingCallback) callback).onComplete(null, I.d(H.a(12), errorCode, errorMessage));
        } else {
            callback.onComplete(I.d(H.a(12), errorCode, errorMessage));
        }
    }
}
