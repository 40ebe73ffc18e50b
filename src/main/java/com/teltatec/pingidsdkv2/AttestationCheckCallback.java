/*
 * Keeps the result of a device attestation check. a(String) parses the body as a
 * DevicePostureResponse, logs its timestamp and hands that timestamp to f on the a0 instance for
 * this context. The two failure methods only write to the log, so on failure no callback is told
 * and nothing is handed to a0.
 */
package com.teltatec.pingidsdkv2;

import android.content.Context;

import com.raltevo.android.vhbuildertools.attestation.N;
import com.raltevo.android.vhbuildertools.attestation.a0;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.teltatec.pingidsdkv2.communication.beans.DevicePostureResponse;

@Instrumented
final class AttestationCheckCallback implements N {

    final Context context;

    AttestationCheckCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void a(String body) {
        DevicePostureResponse response = GsonInstrumentation.fromJson(new Gson(), body, DevicePostureResponse.class);
        PingOneSdkCore.getLogger().info("flow=[CHECK_ATTESTATION] message=\"storing server cache "
                + response.getTimestamp() + "\"");
        ((a0) a0.I.getInstance(context)).f(response.getTimestamp());
    }

    @Override
    public final void b(Exception exception) {
        // Only the exception's cause is logged, so an exception without a cause is logged as
        // error=null.
        PingOneSdkCore.getLogger().error("flow=[CHECK_ATTESTATION] message=\"exception is thrown\" error="
                + exception.getCause());
    }

    @Override
    public final void a(int errorCode, String response) {
        PingOneSdkCore.getLogger().error("flow=[CHECK_ATTESTATION] message=\"errorCode=" + errorCode
                + ", response=" + response + "\"");
    }
}
