package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import com.raltevo.android.vhbuildertools.featureflag.LaunchDarklyMboxService;
import com.raltevo.android.vhbuildertools.logger.RemoteLogger;

public abstract class LaunchDarklyServiceProvider implements dagger.internal.Factory {

    /**
     * The logger and context are passed straight through to the module, and its result is wrapped
     * by Preconditions.checkNotNullFromProvides.
     */
    public static LaunchDarklyMboxService provide(ServiceModule instance, RemoteLogger logger, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLaunchDarklyMBoxService(logger, context));
    }
}
