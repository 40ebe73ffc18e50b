/*
 * Handles the server's reply to a metadata update. The metadata string given at construction is
 * saved into SdkSettings only after the server reports success, and the callback then gets a null
 * error. On an exception or a non-success reply the stored metadata stays as it was, and the
 * callback gets an error.
 */
package com.teltatec.pingidsdkv2;

import android.content.Context;

import com.raltevo.android.vhbuildertools.attestation.CommunicationCallback;
import com.raltevo.android.vhbuildertools.attestation.SdkSettings;
import com.raltevo.android.vhbuildertools.loginnavigation.LoginViewModelFactory;

import org.slf4j.Logger;

final class UpdateMetadataCallbackHandler implements CommunicationCallback {
    final Context context;

    final String metadata;

    final PingOne.PingOneSDKCallback callback;


    UpdateMetadataCallbackHandler(Context context,
                                  String metaData,
                                  PingOne.PingOneSDKCallback callback) {
        this.context = context;
        this.metadata = metaData;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String str) {
        PingOneSdkCore.getLogger().info("flow=[UPDATE_METADATA] message=\"success\"");
        ((SdkSettings) SdkSettings.Companion.getInstance(this.context)).setMetadata(this.metadata);
        // A null argument tells the caller the update succeeded.
        this.callback.onComplete(null);
    }

    @Override
    public final void onException(Exception e) {
        PingOneSdkCore.getLogger().error("flow=[UPDATE_METADATA] message=\"error \"", e);
        this.callback.onComplete(LoginViewModelFactory.fromException(e));
    }

    @Override
    public final void onFailure(int i, String str) {
        Logger logger = PingOneSdkCore.getLogger();
        logger.warn("flow=[UPDATE_METADATA] message=\"failed with following details: \"" + i + " : " + str);
        // The error is built directly from the reply's status code and body.
        this.callback.onComplete(new PingOneSDKError(i, str));
    }
}
