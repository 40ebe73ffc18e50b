/*
 * Wraps an ActivatedOffersCache and a CoroutineDispatcher into a PromotionRepository via
 * ServiceModule.providePromotionCacheRepository. The cache type matches the output of
 * PromotionCacheFactory, and the repository is an input to PromotionSummaryFactory; a null result
 * throws a NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.promotion.ActivatedOffersCache;
import com.raltevo.android.vhbuildertools.promotion.PromotionRepository;

public abstract class PromotionRepositoryFactory implements Provider {
    public static PromotionRepository providePromotionRepository(ServiceModule serviceModule, ActivatedOffersCache activatedOffersCache, CoroutineDispatcher ioDispatcher) {
        return Preconditions.checkNotNull(serviceModule.providePromotionCacheRepository(activatedOffersCache, ioDispatcher));
    }
}
