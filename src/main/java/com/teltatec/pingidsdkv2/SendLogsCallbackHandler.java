/*
 * Handles the server's reply to a log upload tied to one supportId. On success the supportId goes
 * to the caller first, then each log file the SDK core lists for the context is deleted, with
 * every deletion or failure logged, and LogFileHelper is told the logs were sent. On an exception
 * or a non-success reply nothing is deleted, and the caller receives a null supportId with an SDK
 * error.
 */
package com.teltatec.pingidsdkv2;

import android.content.Context;

import com.raltevo.android.vhbuildertools.attestation.CommunicationCallback;
import com.raltevo.android.vhbuildertools.core.LogFileHelper;
import com.raltevo.android.vhbuildertools.loginnavigation.LoginViewModelFactory;
import com.raltevo.android.vhbuildertools.core.VelocityPointsSheetState;

import java.io.File;

final class SendLogsCallbackHandler implements CommunicationCallback {
    final PingOneSdkCore sdk;

    final PingOne.PingOneSendLogsCallback callback;

    final String supportId;

    final Context context;


    SendLogsCallbackHandler(PingOneSdkCore sdk,
                            PingOne.PingOneSendLogsCallback callback,
                            String supportId,
                            Context context) {
        this.sdk = sdk;
        this.callback = callback;
        this.supportId = supportId;
        this.context = context;
    }

    @Override
    public final void onSuccess(String str) {
        //let the app developer know the logs were sent
        this.callback.onComplete(supportId, null);

        //clear from the device...
        for (File file : this.sdk.getLogFiles(this.context)) {
            // A failed deletion is only logged as a warning. The loop goes on with the next file,
            // and the caller has already been told of success.
            if (file.delete()) {
                PingOneSdkCore.getLogger().info("[flow=SEND_LOGS] message=\"[deleted file " + file.getPath() + "], [file_size=" + file.getTotalSpace() + "]\"");
            } else {
                PingOneSdkCore.getLogger().warn("[flow=SEND_LOGS] message=\"[could not delete file " + file.getPath() + "], [file_size=" + file.getTotalSpace() + "]\"");
            }
        }
        // Called after the deletion loop whether or not every file was removed.
        LogFileHelper.onLogsSent(this.context);
    }

    @Override
    public final void onException(Exception e) {
        PingOneSdkCore.getLogger().error("[flow=SEND_LOGS] message=\"send logs failed\"", e);
        // The stored supportId is not passed on failure; the caller gets null and an error built
        // from the exception.
        this.callback.onComplete(null, LoginViewModelFactory.fromException(e));
    }

    @Override
    public final void onFailure(int i, String str) {
        PingOneSdkCore.getLogger().error("[flow=SEND_LOGS] message=\"send logs failed with response: \"" + str);

        // The error combines a fixed looked-up message with the reply's status code and body.
        PingOneSDKError error = LoginViewModelFactory.createError(VelocityPointsSheetState.getString(17), i, str);
        this.callback.onComplete(null, error);
    }
}
