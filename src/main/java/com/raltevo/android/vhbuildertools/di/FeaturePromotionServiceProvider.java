package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import com.telmebex.core.data.service.featurepromotion.LocalFeaturePromotionService;

public abstract class FeaturePromotionServiceProvider implements dagger.internal.Factory {

    /**
     * Builds the local feature promotion service from the context, and the result is passed
     * through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static LocalFeaturePromotionService provide(ServiceModule instance, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLocalFeaturePromotionService(context));
    }
}
