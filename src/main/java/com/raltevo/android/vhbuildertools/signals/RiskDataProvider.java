/*
 * Assembles a RiskData snapshot on a background executor thread and packs it into a string for a
 * DataCallback. The snapshot holds version, request wall-clock and uptime, app version and
 * package, device metadata, tokens, behavioral data and tags, and SDK config. Device metadata is
 * collected once and cached behind a synchronized getter. warmUp fills that cache early so the
 * first request does not pay for it. Results and failures go to the main thread or run inline on
 * the worker thread, depending on the caller's flag.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.sdkinfo.SdkConstants;
import com.raltevo.android.vhbuildertools.signals2.DataCallback;
import com.raltevo.android.vhbuildertools.signals2.SdkConfig;
import com.teltatec.signalssdk.model.RiskData;

import java.io.IOException;

public class RiskDataProvider {
    @NonNull
    private final SdkConfig initParams;
    @NonNull
    private final Globals globals;
    @NonNull
    private final PointerManager pointerManager;
    @NonNull
    private final CollectionController tokensManager;
    @NonNull
    private final BehavioralRecorder matrixManager;
    @NonNull
    private final TlsDataSupplier tlsDataCreator;
    /**
     * Stays null until the first getAttributes call; after that, the same collected object is
     * reused for the provider's lifetime.
     */
    @Nullable
    private DeviceMetadataCollector attributes = null;

    public RiskDataProvider(@NonNull SdkConfig initParams, @NonNull Globals globals, @NonNull PointerManager pointerManager, @NonNull CollectionController tokensManager, @NonNull BehavioralRecorder matrixManager, @NonNull TlsDataSupplier tlsDataCreator) {
        if (initParams == null) {
            throw new NullPointerException("initParams is marked non-null but is null");
        } else if (globals == null) {
            throw new NullPointerException("globals is marked non-null but is null");
        } else if (pointerManager == null) {
            throw new NullPointerException("pointerManager is marked non-null but is null");
        } else if (tokensManager == null) {
            throw new NullPointerException("tokensManager is marked non-null but is null");
        } else if (matrixManager == null) {
            throw new NullPointerException("matrixMng is marked non-null but is null");
        } else if (tlsDataCreator == null) {
            throw new NullPointerException("tlsDataCreator is marked non-null but is null");
        } else {
            this.initParams = initParams;
            this.globals = globals;
            this.pointerManager = pointerManager;
            this.tokensManager = tokensManager;
            this.matrixManager = matrixManager;
            this.tlsDataCreator = tlsDataCreator;
        }
    }

    // The serialized payload is compressed and encrypted, then joined with the encoded IV by a dot
    private String encodeData(@NonNull RiskData riskData) throws IOException {
        // getBytes with no argument uses the platform default charset, which is UTF-8 on Android.
        byte[] toEncode = ReflectionJsonSerializer.toJsonString(riskData).getBytes();
        byte[] compressed = new GzipCompressor().gzip(toEncode);
        byte[] encrypted = XorCipher.xorWith(compressed, EncryptionConfig.KEY);
        // NO_WRAP keeps both Base64 parts on one line, so the result has the form payload.iv with
        // no line breaks.
        String encrypted_encoded = Base64.encodeToString(encrypted, Base64.NO_WRAP);
        String iv_encoded = Base64.encodeToString(EncryptionConfig.IV.getBytes(), Base64.NO_WRAP);
        String data = encrypted_encoded + "." + iv_encoded;

        PingLogger.logDebug("encoded data: "+data);
        return data;
    }

    /**
     * Null data always means failure, and the message is prefixed, e.g. failureMsg "x" gives
     * "Failed to get data. x"; a null failureMsg gives just the prefix. isAsync posts to the main
     * thread, otherwise the callback runs on the current thread. The catch covers only exceptions
     * raised while posting or during an inline run.
     */
    private void deliverResult(@NonNull final DataCallback callback, @Nullable final String data, @Nullable final String failureMsg, boolean isAsync) {
        try {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (data == null) {
                        String msg = failureMsg == null ? "" : failureMsg;
                        callback.onFailure("Failed to get data. " + msg);
                    } else {
                        callback.onSuccess(data);
                    }

                }
            };
            if (isAsync) {
                TaskExecutor.execute(runnable, TaskExecutor.ExecutionThread.MAIN_THREAD);
            } else {
                runnable.run();
            }
        } catch (Exception er) {
            PingLogger.log(6, "Failed to execute callback", er);
        }

    }

    /**
     * Synchronized so that warmUp and a concurrent fetch build the metadata only once.
     */
    private synchronized DeviceMetadataCollector getAttributes() {
        if (this.attributes == null) {
            DeviceInfoCollector2 telephonyCreator = new DeviceInfoCollector2(this.globals.getAppContext(), this.pointerManager);
            DeviceInfoCollector advertId = new DeviceInfoCollector(this.globals.getAppContext(), this.pointerManager, this.tlsDataCreator);
            this.attributes = (new DeviceMetadataCollector(this.globals, telephonyCreator, advertId)).collect();
        }

        return this.attributes;
    }

    /**
     * Runs on the same GET_DATA executor as fetchRiskData. Errors are logged and nothing is
     * reported back.
     */
    public void warmUp() throws Exception {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    RiskDataProvider.this.getAttributes();
                } catch (Exception er) {
                    PingLogger.logErrorWithThrowable(er, "Failed to calculate device attributes");
                }

            }
        }, TaskExecutor.ExecutionThread.GET_DATA);
    }

    /**
     * Always delivers through the main thread.
     */
    public void getRiskData(@NonNull DataCallback callback) throws Exception {
        this.fetchRiskData(callback, true);
    }

    /**
     * timestamp and uptime are read on the calling thread before the task is queued, so they mark
     * when the request was made, not when the worker runs.
     */
    public void fetchRiskData(@NonNull final DataCallback callback, final boolean notifyOnMainThread) throws Exception {
        final long timestamp = System.currentTimeMillis();
        final long uptime = SystemClock.uptimeMillis();
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    RiskData requestData = new RiskData(SdkConstants.RISK_DATA_VERSION, timestamp, uptime, RiskDataProvider.this.globals.getVersionName(), RiskDataProvider.this.globals.getAppContext().getPackageName(), RiskDataProvider.this.getAttributes().getMetadata(), RiskDataProvider.this.tokensManager.getTokens(), RiskDataProvider.this.matrixManager.buildData(), RiskDataProvider.this.matrixManager.getTags(), RiskDataProvider.this.initParams);
                    String requestData_encoded = RiskDataProvider.this.encodeData(requestData);
                    // An empty encoding is reported as a failure. An exception from building or
                    // encoding, such as the IOException from compression, reaches the catch and
                    // becomes a failure carrying the exception's message.
                    if (TextUtils.isEmpty(requestData_encoded)) {
                        PingLogger.logError("Failed to encode data");
                        RiskDataProvider.this.deliverResult(callback, null, "Failed to encode data", notifyOnMainThread);
                    } else {
                        RiskDataProvider.this.deliverResult(callback, requestData_encoded, null, notifyOnMainThread);
                    }
                } catch (Exception er) {
                    PingLogger.log(6, "Failed to get data", er);
                    RiskDataProvider.this.deliverResult(callback, null, er.getMessage(), notifyOnMainThread);
                }

            }
        }, TaskExecutor.ExecutionThread.GET_DATA);
    }

}
