package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import com.raltevo.android.vhbuildertools.F8.LocationPermissionProvider;

public final class DeviceServiceProvider implements com.raltevo.android.vhbuildertools.gg.f {

    /**
     * Builds the location permission checker from the context, and the result is passed through
     * gg.e.d before it is returned.
     */
    public static LocationPermissionProvider provide(ServiceModule instance, Context context) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.provideLocationPermissionChecker(context));
    }
}
