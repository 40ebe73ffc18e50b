package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;
import com.raltevo.android.vhbuildertools.promotion.ActivatedOffersCache;

/**
 * Provides the activated offers cache, built from the given Context by the module.
 */
public final class PromotionCacheFactory implements Provider2 {
    public static ActivatedOffersCache providePromotionCache(ServiceModule serviceModule, Context context) {
        return Preconditions.checkNotNull(serviceModule.providePromotionCache(context));
    }
}
