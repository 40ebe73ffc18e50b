package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import com.telmebex.core.data.service.featurepromotion.LocalFeaturePromotionService;

public final class FeaturePromotionServiceProvider implements com.raltevo.android.vhbuildertools.gg.f {

    /**
     * Builds the local feature promotion service from the context, and the result is passed
     * through gg.e.d before it is returned.
     */
    public static LocalFeaturePromotionService provide(ServiceModule instance, Context context) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.provideLocalFeaturePromotionService(context));
    }
}
