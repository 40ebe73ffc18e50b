/*
 * Supplies the experiment fetcher by combining the LaunchDarklyMboxService, the TargetService and
 * a coroutine dispatcher through ServiceModule.provideAdobeMBoxService. checkNotNullFromProvides
 * rejects a null result.
 */
package com.raltevo.android.vhbuildertools.di;

import kotlinx.coroutines.CoroutineDispatcher;
import com.raltevo.android.vhbuildertools.adobetarget.ExperimentFetcher;
import com.raltevo.android.vhbuildertools.adobetarget.TargetService;
import com.raltevo.android.vhbuildertools.featureflag.LaunchDarklyMboxService;

public abstract class ExperimentServiceProvider implements dagger.internal.Factory {

    public static ExperimentFetcher provide(
            ServiceModule instance,
            LaunchDarklyMboxService launchDarklyMBoxService,
            TargetService adobeExperienceService,
            CoroutineDispatcher ioDispatcher
    ) {
        // The dispatcher is forwarded untouched, and this method picks no thread itself.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAdobeMBoxService(
                launchDarklyMBoxService,
                adobeExperienceService,
                ioDispatcher
        ));
    }
}
