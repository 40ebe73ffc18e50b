/*
 * Supplies the NotificationManager that AppModule.provideNotificationManager obtains for the
 * injected Context, failing with NullPointerException when the module returns null.
 */
package com.raltevo.android.vhbuildertools.di;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class NotificationManagerFactory implements Provider {
    public static NotificationManager provideNotificationManager(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideNotificationManager(context));
    }
}
