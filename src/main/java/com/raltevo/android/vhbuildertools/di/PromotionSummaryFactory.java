/*
 * Builds the PromotionActivator at the end of the promotion chain: the PromotionsApi and the
 * PromotionRepository it needs match what PromotionsApiFactory and PromotionRepositoryFactory
 * return.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.logger.RemoteLogger;
import com.raltevo.android.vhbuildertools.loyalty.PromotionsApi;
import com.raltevo.android.vhbuildertools.promotion.PromotionRepository;
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences.MemberPreferences;
import com.raltevo.android.vhbuildertools.promotion3.PromotionActivator;

public abstract class PromotionSummaryFactory implements Provider {
    /**
     * Six inputs are forwarded to ServiceModule.providePromotionsService in parameter order: the
     * API, RemoteLogger, MemberPreferences, repository, the io dispatcher and Context. Reordering
     * one side without the other would break the call, and a null result throws a
     * NullPointerException.
     */
    public static PromotionActivator providePromotionSummary(ServiceModule serviceModule, PromotionsApi promotionsApi, RemoteLogger remoteLogger, MemberPreferences memberPreferences, PromotionRepository promotionRepository, CoroutineDispatcher ioDispatcher, Context context) {
        return Preconditions.checkNotNull(serviceModule.providePromotionsService(promotionsApi, remoteLogger, memberPreferences, promotionRepository, ioDispatcher, context));
    }
}
