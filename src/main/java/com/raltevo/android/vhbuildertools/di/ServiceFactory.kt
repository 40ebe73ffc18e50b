/*
 * Builds the app's repositories, content sources and helpers from dependencies passed in by the
 * caller, pairing each requested type with one concrete implementation. The factory holds no
 * state, and every method forwards its arguments by name into a constructor. Methods can therefore
 * be called in any order, and each call returns a fresh object. None of the dependencies are
 * created here. Sharing services between products, such as one TripSyncManager for the trip,
 * flight-card and recent-flight builders, is left to whoever calls these methods.
 */
package com.raltevo.android.vhbuildertools.di

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.network.NetworkRequestBuilder
import com.raltevo.android.vhbuildertools.bagtracking3.TripRepository
import com.raltevo.android.vhbuildertools.bagtracking3.TripRepositoryImpl
import com.raltevo.android.vhbuildertools.ancillaryoffer.AncillaryOfferRepository
import com.raltevo.android.vhbuildertools.checkin.FlightCardMapper2
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2
import com.raltevo.android.vhbuildertools.adobetarget.TargetService
import com.raltevo.android.vhbuildertools.adobetarget.ExperimentFetcher
import com.raltevo.android.vhbuildertools.dao.AncillaryOfferDao
import com.raltevo.android.vhbuildertools.dao.CartItemDao
import com.raltevo.android.vhbuildertools.recentflightcard.RecentFlightCardSource
import com.raltevo.android.vhbuildertools.recentflightcard.RecentFlightCardRepository
import com.raltevo.android.vhbuildertools.recentflightcard.RecentFlightCardTransformer
import com.raltevo.android.vhbuildertools.promotion.PromotionRepository
import com.raltevo.android.vhbuildertools.homebook.HomeBookInteractor
import com.raltevo.android.vhbuildertools.homebook.HomeBookInteractorImpl
import com.raltevo.android.vhbuildertools.ancillary.AncillaryOffersService
import com.raltevo.android.vhbuildertools.baggage4.BaggageTrackingRules
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.seatmap4.DelayAction
import com.raltevo.android.vhbuildertools.seatmap4.DelayActionImpl
import com.raltevo.android.vhbuildertools.promocard.AdobePromotionContentSource
import com.raltevo.android.vhbuildertools.promocard.PromotionContentSource
import com.raltevo.android.vhbuildertools.analytics9.FlightAnalyticsMapper
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import com.raltevo.android.vhbuildertools.flightcard4.FlightCardDataSource
import com.raltevo.android.vhbuildertools.flightcard4.FlightCardRepository
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager

/**
 * Has an empty constructor, so it can be created without any setup.
 */
@StabilityInferred(parameters = 1)
class ServiceFactory() {

    /**
     * Despite its name, this returns a PromotionContentSource backed by
     * AdobePromotionContentSource. That source receives the experience service, remote logger,
     * resources, feature flags, profile status preferences and promotion cache.
     */
    fun provideNotificationService(
        adobeExperienceService: TargetService,
        remoteLogger: RemoteLogger,
        resources: Resources,
        featureFlagService: FeatureFlagService2,
        profileStatus: ProfilePreferences.StatusPreferences,
        promotionCacheRepository: PromotionRepository
    ): PromotionContentSource {
        return AdobePromotionContentSource(
            adobeExperienceService = adobeExperienceService,
            remoteLogger = remoteLogger,
            resources = resources,
            featureFlagService = featureFlagService,
            profileStatus = profileStatus,
            promotionCacheRepository = promotionCacheRepository
        )
    }

    /**
     * Forwards the connectivity manager, offers service and both DAOs unchanged. The return type
     * is the concrete AncillaryOfferRepository rather than an interface, so callers depend on that
     * class.
     */
    fun provideAncillaryOfferRepository(
        connectivityManager: ConnectivityManager,
        service: AncillaryOffersService,
        ancillaryOfferDao: AncillaryOfferDao,
        cartItemDao: CartItemDao
    ): AncillaryOfferRepository {
        return AncillaryOfferRepository(
            connectivityManager = connectivityManager,
            service = service,
            ancillaryOfferDao = ancillaryOfferDao,
            cartItemDao = cartItemDao
        )
    }

    /**
     * Returns the TripRepository interface backed by TripRepositoryImpl, built from the baggage
     * tracking rules and the trip sync manager.
     */
    fun provideBaggageTrackingRepository(
        baggageTrackingService: BaggageTrackingRules,
        tripService: TripSyncManager
    ): TripRepository {
        return TripRepositoryImpl(
            baggageTrackingService = baggageTrackingService,
            tripService = tripService
        )
    }

    /**
     * Exposes FlightCardRepository through FlightCardDataSource. The boxExperimentService argument
     * is passed on as mBoxExperimentService, so renaming either side must keep that named argument
     * in step.
     */
    fun provideFlightSummaryRepository(
        tripService: TripSyncManager,
        resources: Resources,
        context: Context,
        aircraftNetworkService: NetworkRequestBuilder,
        config: AppConfigStore,
        boxExperimentService: ExperimentFetcher,
        profileSummary: ProfilePreferences.MemberPreferences,
        flightCardTransformer: FlightCardMapper2,
        flightContextDataTransformer: FlightAnalyticsMapper
    ): FlightCardDataSource {
        return FlightCardRepository(
            tripService = tripService,
            resources = resources,
            context = context,
            aircraftNetworkService = aircraftNetworkService,
            config = config,
            mBoxExperimentService = boxExperimentService,
            profileSummary = profileSummary,
            flightCardTransformer = flightCardTransformer,
            flightContextDataTransformer = flightContextDataTransformer
        )
    }

    /**
     * Despite its name, this builds a HomeBookInteractorImpl whose only input is the feature flag
     * service.
     */
    fun provideFeatureFlagRepository(
        featureFlagService: FeatureFlagService2
    ): HomeBookInteractor {
        return HomeBookInteractorImpl(featureFlagService = featureFlagService)
    }

    /**
     * Builds RecentFlightCardRepository behind RecentFlightCardSource. It takes the same
     * TripSyncManager and BaggageTrackingRules types as the baggage tracking builder, so callers
     * can pass the same instances to both.
     */
    fun provideRecentFlightRepository(
        tripService: TripSyncManager,
        resources: Resources,
        baggageTrackingService: BaggageTrackingRules,
        recentFlightCardTransformer: RecentFlightCardTransformer
    ): RecentFlightCardSource {
        return RecentFlightCardRepository(
            tripService = tripService,
            resources = resources,
            baggageTrackingService = baggageTrackingService,
            recentFlightCardTransformer = recentFlightCardTransformer
        )
    }

    /**
     * Takes no arguments and returns a new DelayActionImpl, typed as DelayAction, on each call.
     */
    fun provideStatusProvider(): DelayAction {
        return DelayActionImpl()
    }
}
