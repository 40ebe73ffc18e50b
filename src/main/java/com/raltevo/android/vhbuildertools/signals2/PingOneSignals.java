/*
 * Public static entry points that forward to SignalsManager. Calling getData() before a successful
 * initialize() reports failure through the callback instead of throwing.
 */
package com.raltevo.android.vhbuildertools.signals2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PingOneSignals {
    public static void getData(@NonNull DataCallback dataCallback) {
        SignalsManager.requestData(dataCallback);
    }

    /**
     * A null config is replaced with default SdkConfig settings inside SignalsManager.init().
     */
    public static void initialize(@NonNull Context context, @Nullable SdkConfig sdkConfig) {
        SignalsManager.init(context, sdkConfig);
    }
}
