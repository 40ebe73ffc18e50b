/*
 * Creates a SpecialsQueryExecutor by passing a SpecialsFeedApi, a SaleItemMapper, a
 * FeatureFlagService2 and a RemoteLogger to ServiceModule.provideSpecialsRepository.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.SpecialsFeedApi;
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.logger.RemoteLogger;
import com.raltevo.android.vhbuildertools.specials.SpecialsQueryExecutor;
import com.raltevo.android.vhbuildertools.salemapping.SaleItemMapper;

public abstract class SpecialsRepositoryFactory implements Provider {
    /**
     * The SpecialsFeedApi input matches what SpecialsApiFactory returns. The argument order must
     * stay in step with provideSpecialsRepository, and a null result throws a
     * NullPointerException.
     */
    public static SpecialsQueryExecutor provideSpecialsRepository(ServiceModule serviceModule, SpecialsFeedApi specialsFeedApi, SaleItemMapper saleItemMapper, FeatureFlagService2 featureFlagService2, RemoteLogger remoteLogger) {
        return Preconditions.checkNotNull(serviceModule.provideSpecialsRepository(specialsFeedApi, saleItemMapper, featureFlagService2, remoteLogger));
    }
}
