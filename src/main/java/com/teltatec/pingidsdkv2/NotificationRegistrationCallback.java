package com.teltatec.pingidsdkv2;

import android.content.Context;

import com.raltevo.android.vhbuildertools.attestation.H;
import com.raltevo.android.vhbuildertools.attestation.I;
import com.raltevo.android.vhbuildertools.attestation.K;
import com.raltevo.android.vhbuildertools.attestation.N;
import com.raltevo.android.vhbuildertools.attestation.a0;
import com.teltatec.pingidsdkv2.PingOne.PingOneSDKCallback;
import com.teltatec.pingidsdkv2.types.NotificationProvider;

final class NotificationRegistrationCallback implements N {

    final Context context;
    final String value;
    final NotificationProvider provider;
    final PingOneSDKCallback callback;

    NotificationRegistrationCallback(Context context, String value, NotificationProvider provider,
                                     PingOneSDKCallback callback) {
        this.context = context;
        this.value = value;
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public final void a(String body) {
        ((a0) a0.I.getInstance(context)).w(value);
        K.a();
        K.e(context, provider);
        callback.onComplete(null);
    }

    @Override
    public final void b(Exception exception) {
        callback.onComplete(I.e(exception));
    }

    @Override
    public final void a(int errorCode, String errorMessage) {
        // The error pairs H.a(15) with the server's code and message, giving callers one error
        // shape for this step.
        callback.onComplete(I.d(H.a(15), errorCode, errorMessage));
    }
}
