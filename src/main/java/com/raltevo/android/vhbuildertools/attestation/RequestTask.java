/*
 * Runnable that sends one Request through ApiClient.sendRequest and reports the result to a
 * CommunicationCallback; context, request and callback are set through the static setters before
 * run. Status 200 or 201 goes to onSuccess, 417 to onConflict and any other code to onFailure. Any
 * exception, including one thrown by onSuccess, is logged and passed to onException.
 */
package com.raltevo.android.vhbuildertools.attestation;

import android.content.Context;
import android.util.Pair;

import com.teltatec.pingidsdkv2.communication.beans.PairingRequest;
import com.teltatec.pingidsdkv2.communication.beans.Request;

final class RequestTask implements Runnable {
    private Context context;
    private Request request;
    private CommunicationCallback callback;
    final ApiClient apiClient;

    RequestTask(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    static void setContext(RequestTask task, Context context) {
        task.context = context;
    }

    static void setRequest(RequestTask task, Request request) {
        task.request = request;
    }

    static void setCallback(RequestTask task, CommunicationCallback communicationCallback) {
        task.callback = communicationCallback;
    }

    @Override
    public final void run() {
        try {
            Pair<Integer, String> result = ApiClient.sendRequest(context, request);
            if (result.first == 200 || result.first == 201) {
                callback.onSuccess(result.second);
            } else if (result.first == 417) {
                callback.onConflict(result.second);
            } else {
                callback.onFailure(result.first, result.second);
            }
        } catch (Exception e) {
            ApiClient.getLogger().error("flow=[HTTPS_COMMUNICATION]", e);
            callback.onException(e);
        }
        // Runs after the try block whether the exchange succeeded, failed or threw, so a finished
        // pairing request releases the client's pairing flag.
        if (ApiClient.isPairingRequested(apiClient) && request instanceof PairingRequest) {
            ApiClient.setPairingRequested(apiClient, false);
        }
    }
}
