package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import com.raltevo.android.vhbuildertools.F8.LocationPermissionProvider;

public abstract class DeviceServiceProvider implements dagger.internal.Factory {

    /**
     * Builds the location permission checker from the context, and the result is passed through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static LocationPermissionProvider provide(ServiceModule instance, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLocationPermissionChecker(context));
    }
}
