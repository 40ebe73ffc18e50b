package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import com.raltevo.android.vhbuildertools.F8.NotificationPermissionProvider;

public abstract class DeviceInfoProvider implements dagger.internal.Factory {

    /**
     * Builds the notification permission checker from the context, and the result is passed
     * through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static NotificationPermissionProvider provide(ServiceModule instance, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNotificationPermissionChecker(context));
    }
}
