/*
 * Takes no inputs and returns the TargetService that ServiceModule.provideAdobeExperienceService
 * creates. It throws a NullPointerException if the module returns null.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.adobetarget.TargetService;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ConfigStoreFactory implements Provider {
    public static TargetService provideConfigStore(ServiceModule serviceModule) {
        return Preconditions.checkNotNull(serviceModule.provideAdobeExperienceService());
    }
}
