/*
 * Creates the ActivatedOffersCache for a Context through ServiceModule.providePromotionCache.
 * PromotionRepositoryFactory takes this type as input. A null result throws a
 * NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.promotion.ActivatedOffersCache;

public abstract class PromotionCacheFactory implements Provider {
    public static ActivatedOffersCache providePromotionCache(ServiceModule serviceModule, Context context) {
        return Preconditions.checkNotNull(serviceModule.providePromotionCache(context));
    }
}
