/*
 * Reads and writes values in one named shared-preferences file: a device id created on first
 * request, a token, and the token's refresh timestamp.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SignalsPreferences {
    @NonNull private final Context context;

    public SignalsPreferences(@NonNull Context context) {
        if (context == null) {
            throw new NullPointerException("context is marked non-null but is null");
        }
        this.context = context;
    }

    public long getPongRefreshTimestamp(long defaultValue) {
        // Returns defaultValue until savePongToken has stored a timestamp.
        return SharedPreferenceUtils.getLong(context, "com.teltatec.signalssdk.sharedpreference", "shared_pref_pong_refresh_ts", defaultValue);
    }

    @NonNull
    public String getOrCreateDeviceId() {
        String deviceId = SharedPreferenceUtils.getString(context, "com.teltatec.signalssdk.sharedpreference", "shared_pref_device_id_key", null);
        // A missing id is generated and saved, so later calls read back the same stored id instead
        // of creating a new one.
        if (deviceId == null) {
            deviceId = AppUtils.generateId();
            SharedPreferenceUtils.saveString(context, "com.teltatec.signalssdk.sharedpreference", "shared_pref_device_id_key", deviceId);
        }

        return deviceId;
    }

    /**
     * The token and its timestamp are stored under different keys by two separate saves, token
     * first.
     */
    public void savePongToken(@NonNull String token, long timestamp) {
        SharedPreferenceUtils.saveString(context, "com.teltatec.signalssdk.sharedpreference", "shared_pref_pong_token_key", token);
        SharedPreferenceUtils.saveLong(context, "com.teltatec.signalssdk.sharedpreference", "shared_pref_pong_refresh_ts", timestamp);
    }

    @Nullable
    public String getPongToken() {
        // Returns null until savePongToken has stored a token.
        return SharedPreferenceUtils.getString(context, "com.teltatec.signalssdk.sharedpreference", "shared_pref_pong_token_key", null);
    }

}
