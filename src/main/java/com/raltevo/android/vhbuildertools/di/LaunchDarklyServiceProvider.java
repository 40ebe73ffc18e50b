package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import com.raltevo.android.vhbuildertools.featureflag.LaunchDarklyMboxService;
import com.raltevo.android.vhbuildertools.remotelogging.RemoteLogger;

public final class LaunchDarklyServiceProvider implements com.raltevo.android.vhbuildertools.gg.f {

    /**
     * The logger and context are passed straight through to the module, and its result is wrapped
     * by gg.e.d.
     */
    public static LaunchDarklyMboxService provide(ServiceModule instance, RemoteLogger logger, Context context) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.provideLaunchDarklyMBoxService(logger, context));
    }
}
