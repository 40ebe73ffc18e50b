/*
 * Wraps a caller's callback so that each pairing completion is logged with success or error and
 * then followed by B.c().d(1). The two-argument onComplete forwards pairing info and error when
 * the wrapped callback is a PingOneSDKPairingCallback. Otherwise it falls back to the one-argument
 * onComplete, which forwards only the error.
 */
package com.teltatec.pingidsdkv2;

import com.raltevo.android.vhbuildertools.attestation.B;
import com.teltatec.pingidsdkv2.PingOne.PingOneSDKCallback;
import com.teltatec.pingidsdkv2.PingOne.PingOneSDKPairingCallback;
import com.teltatec.pingidsdkv2.types.PairingInfo;

final class PairingCallbackAdapter implements PingOneSDKPairingCallback {

    final PingOneSDKCallback callback;

    PairingCallbackAdapter(PingOneSDKCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete(PairingInfo pairingInfo, PingOneSDKError error) {
        PingOneSDKCallback callback = this.callback;

        if (callback instanceof PingOneSDKPairingCallback) {
            ((PingOneSDKPairingCallback) callback).onComplete(pairingInfo, error);
        } else {
            // This goes through this class's own one-argument overload, so on this path that
            // overload's log line and B.c().d(1) run before the two-argument method's own.
            onComplete(error);
        }

        SdkLogger.getInstance().info("flow=[API_CALL] message=\"pairing API call completed with status "
                + (error == null ? "success\"" : "error\""));
        B.c().d(1);
    }

    @Override
    public final void onComplete(PingOneSDKError error) {
        callback.onComplete(error);
        SdkLogger.getInstance().info("flow=[API_CALL] message=\"deprecated pairing API call completed with status "
                + (error == null ? "success\"" : "error\""));
        B.c().d(1);
    }
}
