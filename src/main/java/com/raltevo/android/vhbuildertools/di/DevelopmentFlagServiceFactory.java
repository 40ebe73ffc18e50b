/*
 * Creates the BagTrackingGate from a Context via ServiceModule.provideDevelopmentFlagService;
 * DevelopmentFlagFactory accepts this type as an argument, and a null return throws
 * NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import com.raltevo.android.vhbuildertools.bagtrackinggate.BagTrackingGate;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class DevelopmentFlagServiceFactory implements Provider {
    public static BagTrackingGate provideDevelopmentFlagService(ServiceModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideDevelopmentFlagService(context));
    }
}
