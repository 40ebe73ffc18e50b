/*
 * Supplies the promotion content source by forwarding the target service, remote logger,
 * resources, feature flag service, status preferences and promotion repository to
 * ServiceFactory.provideNotificationService. checkNotNullFromProvides then rejects a null result
 * with an exception instead of returning it.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.res.Resources;

import com.raltevo.android.vhbuildertools.adobetarget.TargetService;
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2;
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences.StatusPreferences;
import com.raltevo.android.vhbuildertools.promotion.PromotionRepository;
import com.raltevo.android.vhbuildertools.promocard.PromotionContentSource;
import com.raltevo.android.vhbuildertools.logger.RemoteLogger;

public abstract class NotificationServiceProvider implements dagger.internal.Factory {

    /**
     * Six collaborators arrive here, and the instance parameter is the ServiceFactory whose method
     * does the construction.
     */
    public static PromotionContentSource provide(
            ServiceFactory instance,
            TargetService adobeExperienceService,
            RemoteLogger remoteLogger,
            Resources resources,
            FeatureFlagService2 featureFlagService,
            StatusPreferences profileStatus,
            PromotionRepository promotionCacheRepository
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNotificationService(
                adobeExperienceService,
                remoteLogger,
                resources,
                featureFlagService,
                profileStatus,
                promotionCacheRepository
        ));
    }
}
