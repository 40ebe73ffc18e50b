package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import com.raltevo.android.vhbuildertools.bagtracking2.NativeBagTrackingStorageUtil;

public abstract class NativeBagStorageProvider implements dagger.internal.Factory {

    /**
     * Builds the bag tracking storage helper from the context, and the result is passed through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static NativeBagTrackingStorageUtil provide(ServiceModule instance, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNativeBagTrackingStorage(context));
    }
}
