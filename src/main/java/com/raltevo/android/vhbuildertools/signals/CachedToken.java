/*
 * Holds a non-empty token with a lifetime in milliseconds, built only through create, which reads
 * the lifetime in seconds from a cache-control style string.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

public class CachedToken {

    @NonNull
    private final String token;
    private final long maxAgeMillis;

    private CachedToken(@NonNull String stToken, long maxAge) {
        this.token = stToken;
        this.maxAgeMillis = maxAge;
    }

    @NonNull
    public static CachedToken create(@Nullable String stToken, @Nullable String cacheControl) throws IllegalStateException {

        // Null and empty tokens are rejected before any parsing.
        if (TextUtils.isEmpty(stToken)) {
            throw new IllegalStateException("invalid stToken="+stToken);
        }

        // Only the piece after the first '=' (up to any next '=') is parsed: "max-age=3600" gives
        // 3600 seconds, 3,600,000 ms, while "max-age=3600, private" fails to parse, is logged, and
        // keeps this default.
        int maxAge = 604800; // default 604800 seconds (7 days)
        if (cacheControl != null) {
            String[] parts = cacheControl.split("=");

            if (parts.length > 1) {
                try {
                    maxAge = Integer.parseInt(parts[1]);
                } catch (NumberFormatException e) {
                    PingLogger.logWarningWithThrowable(e, "failed to parse pong token cache-control");
                }
            }
        }

        return new CachedToken(stToken, TimeUnit.SECONDS.toMillis(maxAge));
    }

    public long getMaxAgeMillis() {
        return maxAgeMillis;
    }

    @NonNull
    public String getToken() {
        return token;
    }
}
