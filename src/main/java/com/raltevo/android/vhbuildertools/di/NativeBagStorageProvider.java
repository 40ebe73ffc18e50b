package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import com.raltevo.android.vhbuildertools.bagtracking2.NativeBagTrackingStorageUtil;

public final class NativeBagStorageProvider implements com.raltevo.android.vhbuildertools.gg.f {

    /**
     * Builds the bag tracking storage helper from the context, and the result is passed through
     * gg.e.d before it is returned.
     */
    public static NativeBagTrackingStorageUtil provide(ServiceModule instance, Context context) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.provideNativeBagTrackingStorage(context));
    }
}
