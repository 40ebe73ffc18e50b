/*
 * Obtains a token from PongClient, stores it with an expiry in SignalsPreferences, and serves it
 * from memory, from that cache, or from a per-process fallback. requestToken runs on the PONG
 * executor and fetches only when the cached expiry has passed or no cached token exists. getToken
 * answers synchronously and never touches the network.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.sdkinfo.SdkConstants;
import com.raltevo.android.vhbuildertools.signals2.TokenReadyListener;
import com.teltatec.signalssdk.model.pong.PongData;

public class TokenFetcher {
    @NonNull
    private final Globals globals;
    @NonNull
    private final PongClient pongService;
    @NonNull
    private final String appKey;
    @NonNull
    private final TlsDataSupplier deviceInfoProvider;
    private String token;
    /**
     * Computed once when the class is initialized, so every TokenFetcher in the process shares
     * this value.
     */
    static final String fallbackToken = "uninitialized_token_" + System.currentTimeMillis();

    public TokenFetcher(@NonNull PongClient pongService, @NonNull Globals globals, @Nullable String appKey, @NonNull TlsDataSupplier deviceInfoProvider) {
        this.pongService = pongService;
        this.globals = globals;
        // A null or empty key is replaced by the default key, so appKey is never empty.
        this.appKey = TextUtils.isEmpty(appKey) ? SdkConstants.DEFAULT_APP_KEY : appKey;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    /**
     * Formats as versionName followed by versionCode in parentheses, e.g. "2.1 (37)". Returns ""
     * on any failure.
     */
    private String getAppVersion() {
        try {
            PackageInfo info = this.globals.getAppContext().getPackageManager().getPackageInfo(this.globals.getAppContext().getPackageName(), 0);
            return info.versionName + " (" + info.versionCode + ")";
        } catch (Exception e) {
            PingLogger.logThrowable(e);
            return "";
        }
    }

    @Nullable
    private String getCachedToken() {
        try {
            return (new SignalsPreferences(this.globals.getAppContext())).getPongToken();
        } catch (Exception e) {
            PingLogger.logErrorWithThrowable(e, "Failed to get token from cache");
            return null;
        }
    }

    /**
     * callOnCache decides whether the listener fires when the cache is still valid. After a fetch,
     * the listener fires only once the token is saved. A failed fetch is logged and the listener
     * is never called.
     */
    void requestToken(final boolean callOnCache, @NonNull final TokenReadyListener callback) {
        try {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        SignalsPreferences signalsPreferences = new SignalsPreferences(TokenFetcher.this.globals.getAppContext());
                        long cachedRefresh = 0L;

                        try {
                            cachedRefresh = signalsPreferences.getPongRefreshTimestamp(0L);
                        } catch (Exception e) {
                            PingLogger.logWarningWithThrowable(e, "failed to read cached token");
                        }

                        // The stored timestamp is an expiry time, saved below as now plus max age.
                        // For example, saved at 1000 with a max age of 500 it reads 1500: a check
                        // at 1400 reuses the cache and a check at 1600 fetches again. A failed
                        // read leaves 0, which forces a fetch.
                        boolean shouldRequestNewToken = cachedRefresh < System.currentTimeMillis() ||
                                TextUtils.isEmpty(TokenFetcher.this.getCachedToken());

                        if (!shouldRequestNewToken) {
                            if (callOnCache) {
                                callback.onTokenReady();
                            }
                        } else {
                            PongData pongData = new PongData(TokenFetcher.this.globals.getDeviceId(), SdkConstants.PONG_DATA_VERSION, TokenFetcher.this.globals.getVersionName(), TokenFetcher.this.getAppVersion(), TokenFetcher.this.deviceInfoProvider.createTlsData());
                            CachedToken pong = TokenFetcher.this.pongService.fetchPong(TokenFetcher.this.appKey, pongData);
                            TokenFetcher.this.token = pong.getToken();
                            signalsPreferences.savePongToken(pong.getToken(), System.currentTimeMillis() + pong.getMaxAgeMillis());
                            callback.onTokenReady();
                        }
                    } catch (Exception e) {
                        PingLogger.logThrowable(e);
                    }

                }
            }, TaskExecutor.ExecutionThread.PONG);
        } catch (Exception e) {
            PingLogger.logErrorWithThrowable(e, "Failed to execute pong task");
        }

    }

    /**
     * Memory is checked first, then the cache, then the fallback. Once the fallback is assigned
     * the field is no longer empty, so the cache is not checked again until requestToken stores a
     * fetched token.
     */
    @NonNull
    String getToken() {
        if (TextUtils.isEmpty(this.token)) {
            String cachedToken = this.getCachedToken();
            this.token = TextUtils.isEmpty(cachedToken) ? fallbackToken : cachedToken;
        }

        return this.token;
    }
}
