package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import com.raltevo.android.vhbuildertools.F8.NotificationPermissionProvider;

public final class DeviceInfoProvider implements com.raltevo.android.vhbuildertools.gg.f {

    /**
     * Builds the notification permission checker from the context, and the result is passed
     * through gg.e.d before it is returned.
     */
    public static NotificationPermissionProvider provide(ServiceModule instance, Context context) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.provideNotificationPermissionChecker(context));
    }
}
