package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.adobetarget.TargetService;
import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;

/**
 * Provides the TargetService through the module's experience service method, failing fast on null.
 */
public final class ConfigStoreFactory implements Provider2 {
    public static TargetService provideConfigStore(ServiceModule serviceModule) {
        return Preconditions.checkNotNull(serviceModule.provideAdobeExperienceService());
    }
}
