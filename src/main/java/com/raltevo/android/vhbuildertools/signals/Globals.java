/*
 * Holds app-wide settings passed in at construction and resolves a device id lazily, caching it in
 * the instance after the first call.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Globals {
    @NonNull final private String versionName;
    @Nullable final private String sdkKey;
    @Nullable final private String buildId;
    @Nullable final private String flavor;
    @NonNull final private Context appContext;
    @Nullable private String cachedDeviceId;

    /**
     * Only context and version are checked for null; the key, build id and flavor may be null.
     */
    public Globals(@NonNull Context context, @Nullable String key, @NonNull String version, @Nullable String bId, @Nullable String fl) {
        if (context == null) {
            throw new NullPointerException("appContext is marked non-null but is null");
        }
        if (version == null) {
            throw new NullPointerException("versionName is marked non-null but is null");
        }
        appContext = context;
        sdkKey = key;
        versionName = version;
        buildId = bId;
        flavor = fl;
    }

    @NonNull
    public Context getAppContext() {
        return appContext;
    }


    @NonNull
    public String getDeviceId() {
        synchronized (Globals.class) { // class-level lock so every instance resolves the same device id
            // Storage is read once per instance; later calls return the cached value without
            // touching storage.
            if (cachedDeviceId == null) {
                try {
                    cachedDeviceId = new SignalsPreferences(appContext).getOrCreateDeviceId();
                } catch (Exception e) {
                    // On storage failure a freshly generated id is cached in this instance only;
                    // this code does not write it to storage.
                    cachedDeviceId = AppUtils.generateId();
                    PingLogger.logErrorWithThrowable(e, "failed to get deviceId from storage");
                }

            }
        }

        return cachedDeviceId;

    }

    @NonNull
    public String getVersionName() {
        return versionName;
    }
}
