/*
 * Runnable that uploads the bytes gathered in an output stream to one endpoint through
 * ApiClient.sendLogFile, which also receives the callback. It reports status 200 or 201 to
 * onSuccess and anything else to onFailure. Context and callback are set through the static
 * setters before run, and any exception is logged and passed to onException. Unlike RequestTask,
 * it has no 417 case and leaves the pairing flag alone.
 */
package com.raltevo.android.vhbuildertools.attestation;

import android.content.Context;
import android.util.Pair;

import java.io.ByteArrayOutputStream;

final class StreamRequestTask implements Runnable {
    private Context context;
    private CommunicationCallback callback;
    final ApiClient apiClient;
    final String endpoint;
    final ByteArrayOutputStream outputStream;

    StreamRequestTask(ApiClient apiClient, String endpoint, ByteArrayOutputStream outputStream) {
        this.apiClient = apiClient;
        this.endpoint = endpoint;
        this.outputStream = outputStream;
    }

    static void setContext(StreamRequestTask task, Context context) {
        task.context = context;
    }

    static void setCallback(StreamRequestTask task, CommunicationCallback communicationCallback) {
        task.callback = communicationCallback;
    }

    @Override
    public final void run() {
        try {
            Pair<Integer, String> result =
                    ApiClient.sendLogFile(context, endpoint, outputStream, callback);
            if (result.first != null && (result.first.equals(200) || result.first.equals(201))) {
                callback.onSuccess(result.second);
            } else {
                callback.onFailure(result.first, result.second);
            }
        } catch (Exception e) {
            ApiClient.getLogger().error("flow=[HTTPS_COMMUNICATION] message=\"exception in SDK\"", e);
            callback.onException(e);
        }
    }
}
