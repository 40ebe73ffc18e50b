/*
 * A flat set of factory methods, each building one API client, repository or service from its
 * parameters and returning it under an interface type. The class holds no fields, so nothing is
 * shared between calls. Sharing happens only when a caller passes one provider's result into
 * another. The Retrofit-backed methods turn an annotated interface into a live HTTP client. The
 * other methods chain, for example storage to policy to bag tracking service, cache to repository
 * to promotion activator, trip fetcher to trip sync manager to baggage rules, and permission
 * checkers to permission tracker. Each input has to be built before the provider that takes it.
 */
package com.raltevo.android.vhbuildertools.di

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.webkit.CookieManager
import androidx.annotation.RequiresApi
import androidx.browser.customtabs.CustomTabsIntent
import com.soltefen.mobile.Glassbox
import com.qualtrics.digital.Qualtrics
import com.telmebex.core.data.service.featurepromotion.LocalFeaturePromotionService
import com.telmebex.vaapp.R
import com.telmebex.vaapp.domain.database.AppDatabase
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.raltevo.android.vhbuildertools.accountsync.DatabaseErrorHandler
import com.raltevo.android.vhbuildertools.accountsync.TripRepository
import com.raltevo.android.vhbuildertools.accountsync.TripRepositoryImpl
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager
import com.raltevo.android.vhbuildertools.accountsync.TripSyncRepository
import com.raltevo.android.vhbuildertools.adobetarget.AdobeTargetClient
import com.raltevo.android.vhbuildertools.adobetarget.TargetService
import com.raltevo.android.vhbuildertools.adobetarget.ExperimentFetcher
import com.raltevo.android.vhbuildertools.adobetarget.ExperimentRepository
import com.raltevo.android.vhbuildertools.airportlookup.AirportService
import com.raltevo.android.vhbuildertools.airportlookup.AirportServiceImpl
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.ancillary.AncillaryOffersService
import com.raltevo.android.vhbuildertools.ciam.AuthClientConfigs
import com.raltevo.android.vhbuildertools.bagtracking5.NativeBagTrackingService
import com.raltevo.android.vhbuildertools.bagtracking5.NativeBagTrackingServiceImpl
import com.raltevo.android.vhbuildertools.bagtracking2.NativeBagTrackingStorageUtil
import com.raltevo.android.vhbuildertools.bagtracking2.PushNudgePolicy
import com.raltevo.android.vhbuildertools.baggage.BaggageEventsApi
import com.raltevo.android.vhbuildertools.baggage.CheckinApi
import com.raltevo.android.vhbuildertools.baggage.FlightReadinessService
import com.raltevo.android.vhbuildertools.baggage.MarketingApi
import com.raltevo.android.vhbuildertools.baggage.MetadataApi
import com.raltevo.android.vhbuildertools.baggage.MishandledBaggageApi
import com.raltevo.android.vhbuildertools.baggage.NotificationApi
import com.raltevo.android.vhbuildertools.baggage.ReservationApi
import com.raltevo.android.vhbuildertools.baggage.SeatMapApi
import com.raltevo.android.vhbuildertools.baggage.SpecialsFeedApi
import com.raltevo.android.vhbuildertools.baggage.StaffTravelApi
import com.raltevo.android.vhbuildertools.baggage.TripService
import com.raltevo.android.vhbuildertools.baggage4.BaggageTrackingChecker
import com.raltevo.android.vhbuildertools.baggage4.BaggageTrackingRules
import com.raltevo.android.vhbuildertools.baggagetracking2.BaggageTrackingRepository
import com.raltevo.android.vhbuildertools.baggagetracking2.LiveNotificationRegistrar
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.service.AuthService
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.config.NavigationLinks
import com.raltevo.android.vhbuildertools.customerprofile.CustomerProfileApi
import com.raltevo.android.vhbuildertools.dao.FlightDao
import com.raltevo.android.vhbuildertools.dao.InclusionDao
import com.raltevo.android.vhbuildertools.dao.PassengerDao2
import com.raltevo.android.vhbuildertools.dao.ReservationDao
import com.raltevo.android.vhbuildertools.dao.SpecialServiceRequestDao
import com.raltevo.android.vhbuildertools.bagtrackinggate.BagTrackingGate
import com.raltevo.android.vhbuildertools.bagtrackinggate.StubBagTrackingGate
import com.raltevo.android.vhbuildertools.farewire.FareWireApi
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagClient
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagServiceImpl
import com.raltevo.android.vhbuildertools.featureflag.LaunchDarklyMboxService
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleRepository
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleService
import com.raltevo.android.vhbuildertools.flightreadiness.FlightReadinessToolManager
import com.raltevo.android.vhbuildertools.Rd.DefaultHomeViewStateFactory
import com.raltevo.android.vhbuildertools.Rd.HomeViewStateFactory
import com.raltevo.android.vhbuildertools.info.DefaultInfoService
import com.raltevo.android.vhbuildertools.info.DefaultInfoServiceImpl
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.login4.LoginManager
import com.raltevo.android.vhbuildertools.login5.LoginAnalytics
import com.raltevo.android.vhbuildertools.login5.LoginAnalyticsImpl
import com.raltevo.android.vhbuildertools.metadata.AppMetadata
import com.raltevo.android.vhbuildertools.mishandledbaggage.MishandledBaggageRepository
import com.raltevo.android.vhbuildertools.mishandledbaggage.MishandledBaggageRepositoryImpl
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageStorage
import com.raltevo.android.vhbuildertools.network.NetworkRequestBuilder
import com.raltevo.android.vhbuildertools.network.NetworkRequestBuilderImpl
import com.raltevo.android.vhbuildertools.network.NetworkRequestBuilderService
import com.raltevo.android.vhbuildertools.network.NetworkRequestBuilderServiceImpl
import com.raltevo.android.vhbuildertools.offerapi.OfferApi
import com.raltevo.android.vhbuildertools.bagtracking3.SelectedPassengerStore
import com.raltevo.android.vhbuildertools.F8.LocationPermissionChecker
import com.raltevo.android.vhbuildertools.F9.Transformer
import com.raltevo.android.vhbuildertools.F8.LocationPermissionProvider
import com.raltevo.android.vhbuildertools.F8.NotificationPermissionChecker
import com.raltevo.android.vhbuildertools.F8.NotificationPermissionProvider
import com.raltevo.android.vhbuildertools.F8.PermissionAnalyticsReporter
import com.raltevo.android.vhbuildertools.F8.PermissionAnalyticsService
import com.raltevo.android.vhbuildertools.F8.PermissionRefresher
import com.raltevo.android.vhbuildertools.F8.PermissionStatusTracker
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import com.raltevo.android.vhbuildertools.promotion.ActivatedOffersCache
import com.raltevo.android.vhbuildertools.promotion.PromotionRepository
import com.raltevo.android.vhbuildertools.promotion.PromotionRepositoryImpl
import com.raltevo.android.vhbuildertools.promotion3.PromotionActivator
import com.raltevo.android.vhbuildertools.promotion3.PromotionActivatorImpl
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyApi
import com.raltevo.android.vhbuildertools.loyalty.PromotionsApi
import com.raltevo.android.vhbuildertools.qualtrics.QualtricsTracker
import com.raltevo.android.vhbuildertools.qualtrics.QualtricsTrackerImpl
import com.raltevo.android.vhbuildertools.reporting.GlassboxReporter
import com.raltevo.android.vhbuildertools.reporting.ReporterGate
import com.raltevo.android.vhbuildertools.review.PlayReviewPrompt
import com.raltevo.android.vhbuildertools.salemapping.SaleItemMapper
import com.raltevo.android.vhbuildertools.tracing.DefaultSessionService
import com.raltevo.android.vhbuildertools.tracing.DefaultSessionServiceImpl
import com.raltevo.android.vhbuildertools.specials.SpecialsQueryExecutor
import com.raltevo.android.vhbuildertools.specials.SpecialsQueryHandler
import com.raltevo.android.vhbuildertools.specialscard.SpecialsFetcher
import com.raltevo.android.vhbuildertools.specialscard.SpecialsFetcherImpl
import com.raltevo.android.vhbuildertools.database2.ReservationDao as TripDatabase
import net.openid.appauth.AuthorizationService
import retrofit2.Retrofit

/**
 * Stateless holder of providers: every method builds a new object from its arguments, so a caller
 * that needs one shared instance must keep and pass it on itself rather than calling a provider
 * twice.
 */
class ServiceModule {

    /**
     * Wraps the context in the storage object that provideMishandledBaggageService later pairs
     * with the mishandled baggage API.
     */
    fun provideMishandledBaggageStorage(
        context: Context,
    ): MishandledBaggageStorage = MishandledBaggageStorage(context)

    /**
     * Retrofit generates a proxy implementing BaggageEventsApi, whose methods become HTTP calls
     * built from the interface's annotations; the proxy is the first input of
     * provideNativeBagTrackingService.
     */
    fun provideNativeBagTrackingApi(retrofit: Retrofit): BaggageEventsApi =
        retrofit.create(BaggageEventsApi::class.java)

    /**
     * Needs the API proxy from provideNativeBagTrackingApi and the PushNudgePolicy from
     * provideNativeBagTrackingUtil, which in turn needs the storage util from
     * provideNativeBagTrackingStorage. Those three therefore run in storage, policy, API order
     * before this one.
     */
    fun provideNativeBagTrackingService(
        nativeBagTrackingApi: BaggageEventsApi,
        developmentFlagService: BagTrackingGate,
        nativeBagTrackingUtil: PushNudgePolicy
    ): NativeBagTrackingService = NativeBagTrackingServiceImpl(
        nativeBagTrackingApi = nativeBagTrackingApi,
        nativeBagTrackingUtil = nativeBagTrackingUtil
    )

    /**
     * The storage util built here over the context is the only input of
     * provideNativeBagTrackingUtil, so it sits at the bottom of the bag tracking chain.
     */
    fun provideNativeBagTrackingStorage(context: Context): NativeBagTrackingStorageUtil =
        NativeBagTrackingStorageUtil(context)

    /**
     * Builds the policy directly on the storage util passed in, so the policy and any other holder
     * of that util work against the same object.
     */
    fun provideNativeBagTrackingUtil(
        nativeBagTrackingStorageUtil: NativeBagTrackingStorageUtil
    ): PushNudgePolicy = PushNudgePolicy(nativeBagTrackingStorageUtil)

    /**
     * Provides the API service for customer profile.
     */
    fun provideCustomerProfileApi(retrofit: Retrofit): CustomerProfileApi =
        retrofit.create(CustomerProfileApi::class.java)

    /**
     * Provides the notification permission checker.
     */
    fun provideNotificationPermissionChecker(
        context: Context
    ): NotificationPermissionProvider = NotificationPermissionChecker(context)

    /**
     * Despite the method name, the returned proxy is for NotificationApi; Retrofit validates that
     * the class is an interface and throws IllegalArgumentException if it is not.
     */
    fun provideBaggageApi(retrofit: Retrofit): NotificationApi {
        return retrofit.create(NotificationApi::class.java)
    }

    /**
     * Provides an instance of [DefaultInfoService] for the application.
     *
     * @return a new instance of [DefaultInfoServiceImpl]
     */
    fun provideDefaultInfoService(): DefaultInfoService = DefaultInfoServiceImpl()

    /**
     * Provides the default [DefaultSessionService] implementation.
     *
     * @return a new instance of [DefaultSessionServiceImpl]
     */
    fun provideDefaultSessionService(): DefaultSessionService = DefaultSessionServiceImpl()

    /**
     * Provides an instance of [PermissionAnalyticsService] for the application.
     *
     * @param analyticsManager the implementation of the [AnalyticsEventListener] interface
     * @return an instance of the Analytics Reporter for reporting permission changes
     */
    fun provideAnalyticsPermissionService(
        analyticsManager: AnalyticsEventListener
    ): PermissionAnalyticsService = PermissionAnalyticsReporter(analyticsManager)

    /**
     * Provides an instance of [OfferApi] for the application.
     * @param retrofit the Retrofit instance to create the API
     * @return an instance of [OfferApi] for the application to interact with the API
     */
    fun provideFlightApi(retrofit: Retrofit): OfferApi {
        // The method named provideFlightApi returns an OfferApi proxy; the returned type, not the
        // method name, decides where it can be injected.
        return retrofit.create(OfferApi::class.java)
    }

    /**
     * The method named provideBaggageTrackingApi hands back a StaffTravelApi proxy generated from
     * the same Retrofit instance, so it shares that instance's base URL and converters.
     */
    fun provideBaggageTrackingApi(retrofit: Retrofit): StaffTravelApi {
        return retrofit.create(StaffTravelApi::class.java)
    }

    /**
     * LoyaltyApi proxy from the shared Retrofit instance; nothing else in this class consumes it.
     */
    fun provideLoyaltyApi(retrofit: Retrofit): LoyaltyApi =
        retrofit.create(LoyaltyApi::class.java)

    /**
     * The offers cache is built from the context alone and is the first argument of
     * providePromotionCacheRepository.
     */
    fun providePromotionCache(context: Context): ActivatedOffersCache =
        ActivatedOffersCache(context)

    /**
     * Pairs the cache with the given dispatcher; the resulting repository is what
     * providePromotionsService receives as promotionCacheRepository, so the cache must be built
     * first.
     */
    fun providePromotionCacheRepository(
        promotionCache: ActivatedOffersCache,
        dispatcher: CoroutineDispatcher
    ) : PromotionRepository =
        PromotionRepositoryImpl(promotionCache, dispatcher)

    /**
     * Provides an instance of [PromotionActivator] for the application.
     * @param promotionsApiService the API service for promotions
     * @param remoteLogger the remote logger
     * @param profileSummary the member's profile summary
     * @param promotionCacheRepository the repository for cached promotions
     * @param dispatcher the dispatcher the work runs on
     * @param context the application context
     * @return an instance of [PromotionActivator] for the application to interact with the API
     */
    fun providePromotionsService(
        promotionsApiService: PromotionsApi,
        remoteLogger: RemoteLogger,
        profileSummary: ProfilePreferences.MemberPreferences,
        promotionCacheRepository: PromotionRepository,
        dispatcher: CoroutineDispatcher,
        context: Context
    ): PromotionActivator = PromotionActivatorImpl(
        promotionsApiService = promotionsApiService,
        remoteLogger = remoteLogger,
        profileSummary = profileSummary,
        promotionCacheRepository = promotionCacheRepository,
        dispatcher = dispatcher,
        context = context
    )

    /**
     * Provides an instance of [PromotionsApi] for the application.
     * @param retrofit the Retrofit instance to create the API
     * @return an instance of [PromotionsApi] for the application to interact with the API
     */
    fun providePromotionsApi(retrofit: Retrofit): PromotionsApi {
        // The PromotionsApi proxy created here is the first argument expected by
        // providePromotionsService.
        return retrofit.create(PromotionsApi::class.java)
    }

    /**
     * Assembles the tracker from values read once, when this provider runs. Those values are the
     * Qualtrics instance, the Glassbox session id, the member's tier name and a formatted app
     * version label.
     */
    fun provideSessionAnalyticsService(
        context: Context,
        profileSummary: ProfilePreferences.MemberPreferences
    ): QualtricsTracker {
        // The tier argument is null when tierKindAtEnd is null, otherwise the enum constant's
        // name. The label is null when context.resources is null, because of the safe call.
        // Otherwise the label is the resource string formatted with the two fixed values given
        // here.
        val analytics = QualtricsTrackerImpl(
            context,
            Qualtrics.instance(),
            Glassbox.getSessionId(),
            profileSummary.tierKindAtEnd
                ?.name,
            context.resources?.getStringFormatted(ResourceIds.appVersionLabel, "2.50.0", 12557)
        )
        // The result is kept in a local first and returned unchanged; nothing else is done with it
        // in between.
        return analytics
    }

    /**
     * CheckinApi proxy from the shared Retrofit instance, returned as is.
     */
    fun provideCheckinApi(retrofit: Retrofit): CheckinApi {
        return retrofit.create(CheckinApi::class.java)
    }

    /**
     * The ReservationApi proxy made here is the tripApi expected by both provideTripFetcher and
     * provideTripService.
     */
    fun provideTripApi(retrofit: Retrofit): ReservationApi {
        return retrofit.create(ReservationApi::class.java)
    }

    /**
     * SeatMapApi proxy; like the other create calls, it carries the configuration of whichever
     * Retrofit instance the caller supplies.
     */
    fun provideSeatMapApi(retrofit: Retrofit): SeatMapApi {
        return retrofit.create(SeatMapApi::class.java)
    }

    /**
     * The SpecialsFeedApi proxy is the specialsApi input of provideSpecialsRepository.
     */
    fun provideSpecialsApi(retrofit: Retrofit): SpecialsFeedApi {
        return retrofit.create(SpecialsFeedApi::class.java)
    }

    /**
     * Provides an instance of [SpecialsQueryExecutor] for handling specials queries.
     *
     * @param specialsApi The API service for retrieving specials data.
     * @param specialsTransformer The transformer responsible for converting API responses to domain models.
     * @param featureFlagService The feature flag service; not passed on.
     * @param remoteLogger The remote logger.
     */
    fun provideSpecialsRepository(
        specialsApi: SpecialsFeedApi,
        specialsTransformer: SaleItemMapper,
        featureFlagService: FeatureFlagService2,
        remoteLogger: RemoteLogger
    ): SpecialsQueryExecutor {
        // The handler receives the API, the mapper and the logger positionally, so their order
        // must match SpecialsQueryHandler's constructor.
        return SpecialsQueryHandler(specialsApi, specialsTransformer, remoteLogger)
    }

    /**
     * TripDatabase here is an import alias for the ReservationDao in the database2 package, a
     * different type from the dao.ReservationDao parameter. Swapping the two would fail to compile
     * rather than bind the wrong object.
     */
    fun provideTripFetcher(
        tripApi: ReservationApi,
        tripDatabase: TripDatabase,
        appDatabase: AppDatabase,
        reservationDao: ReservationDao,
        remoteLogger: RemoteLogger,
        ioDispatcher: CoroutineDispatcher,
        databaseErrorHandler: DatabaseErrorHandler,
    ): TripRepository {
        // Builds the repository from the trip API, the aliased trip database, the logger, the IO
        // dispatcher and the database error handler. The error handler should come from
        // provideDatabaseErrorHandler so that failures reach the same remote logger.
        return TripRepositoryImpl(
            tripApi = tripApi,
            tripDatabase = tripDatabase,
            remoteLogger = remoteLogger,
            ioDispatcher = ioDispatcher,
            databaseErrorHandler = databaseErrorHandler,
        )
    }

    /**
     * Builds the central trip sync manager. Before it, the caller has to run
     * provideDatabaseErrorHandler, provideTripFetcher, provideLoginManager and
     * provideDevelopmentFlagService. Its result then feeds provideBaggageTrackingService and
     * provideFlightReadinessTool, so it sits in the middle of the dependency chain.
     */
    fun provideTripService(
        tripApi: ReservationApi,
        tripDatabase: TripDatabase,
        reservationDao: ReservationDao,
        flightDao: FlightDao,
        passengerDao: PassengerDao2,
        inclusionDao: InclusionDao,
        specialServiceRequestDao: SpecialServiceRequestDao,
        remoteLogger: RemoteLogger,
        appDatabase: AppDatabase,
        loginManager: LoginManager,
        tripFetcher: TripRepository,
        databaseErrorHandler: DatabaseErrorHandler,
        developmentFlagService: BagTrackingGate
    ): TripSyncManager = TripSyncRepository(
        tripFetcher = tripFetcher,
        tripApi = tripApi,
        tripDatabase = tripDatabase,
        reservationDao = reservationDao,
        flightDao = flightDao,
        passengerDao = passengerDao,
        inclusionDao = inclusionDao,
        specialServiceRequestDao = specialServiceRequestDao,
        remoteLogger = remoteLogger,
        appDatabase = appDatabase,
        loginManager = loginManager,
        databaseErrorHandler = databaseErrorHandler,
        developmentFlagService = developmentFlagService
    )

    /**
     * The Target client takes no arguments; it is the adobeExperienceService consumed by
     * provideAdobeMBoxService.
     */
    fun provideAdobeExperienceService() : TargetService =
        AdobeTargetClient()

    @RequiresApi(Build.VERSION_CODES.Q)
    fun provideNetworkRequestBuilder(
        context: Context,
        networkRequestBuilderService: NetworkRequestBuilderService
    ): NetworkRequestBuilder {
        // Takes the builder service from provideNetworkRequestBuilderService, which has no inputs,
        // so that one can always be built first.
        return NetworkRequestBuilderImpl(context, networkRequestBuilderService)
    }

    /**
     * Provides an instance of [AirportService] for the application.
     *
     * @return an instance of [AirportServiceImpl]
     */
    fun provideAirportService(context: Context): AirportService = AirportServiceImpl(context)

    /**
     * Provides the [HomeViewStateFactory] for the application.
     *
     * @return A [DefaultHomeViewStateFactory] instance.
     */
    fun provideHomeViewStateFactory(): HomeViewStateFactory = DefaultHomeViewStateFactory()

    /**
     * Provides an instance of [AncillaryOffersService] for the application.
     * @param retrofit the Retrofit instance to create the API
     * @return an instance of [AncillaryOffersService] for the application to interact with the API
     */
    fun provideAncillaryOffersService(retrofit: Retrofit): AncillaryOffersService {
        // AncillaryOffersService is itself a Retrofit interface here, so the returned object is a
        // generated proxy rather than a hand-written class.
        return retrofit.create(AncillaryOffersService::class.java)
    }

    /**
     * Provides an instance of [NetworkRequestBuilderService].
     * @return a new instance of [NetworkRequestBuilderServiceImpl].
     */
    fun provideNetworkRequestBuilderService(): NetworkRequestBuilderService {
        // Takes no arguments, so every call yields an independent builder service. Its only
        // consumer in this class is provideNetworkRequestBuilder.
        return NetworkRequestBuilderServiceImpl()
    }

    /**
     * Provides an instance of [PermissionRefresher] for managing app permissions status.
     *
     * @param notificationPermissionCheckerService the service to check notification permission
     * @param locationPermissionCheckerService the service to check location permission
     * @param permissionAnalyticsService the service to report permission status for analytics
     * @return an instance of the Permissions service for managing permissions status
     */
    fun provideAppPermissionsService(
        notificationPermissionCheckerService: NotificationPermissionProvider,
        locationPermissionCheckerService: LocationPermissionProvider,
        permissionAnalyticsService: PermissionAnalyticsService
    ): PermissionRefresher {
        // Combines the checkers from provideNotificationPermissionChecker and
        // provideLocationPermissionChecker with the reporter from
        // provideAnalyticsPermissionService. Named arguments keep the two checker slots from being
        // swapped.
        return PermissionStatusTracker(
            notificationPermissionCheckerService = notificationPermissionCheckerService,
            locationPermissionCheckerService = locationPermissionCheckerService,
            permissionAnalyticsService = permissionAnalyticsService
        )
    }

    /**
     * Needs no inputs; each call gives a separate fetcher with no link to the specials repository
     * built above.
     */
    fun provideSpecialsFetcher(): SpecialsFetcher = SpecialsFetcherImpl()

    /**
     * Combines app metadata, the feature toggle service, the trip sync manager from
     * provideTripService and the selected passenger store into the baggage tracking rules.
     */
    fun provideBaggageTrackingService(
        metadata: AppMetadata,
        featureToggleService: FeatureToggleService,
        tripService: TripSyncManager,
        baggageTrackingPassengerSelectionStorageUtils: SelectedPassengerStore
    ): BaggageTrackingRules {
        // Arguments are passed positionally, so their order must stay in step with
        // BaggageTrackingChecker's constructor; two of them are interfaces a type check would not
        // confuse, but reordering still breaks compilation.
        return BaggageTrackingChecker(
            metadata,
            featureToggleService,
            tripService,
            baggageTrackingPassengerSelectionStorageUtils
        )
    }

    /**
     * The method named provideAuthApi returns a TripService proxy; callers asking for TripService
     * get this object.
     */
    fun provideAuthApi(retrofit: Retrofit): TripService =
        retrofit.create(TripService::class.java)

    fun provideDatabaseErrorHandler(
        remoteLogger: RemoteLogger
    ): DatabaseErrorHandler {
        // The handler wraps the remote logger; the same handler type is required by both
        // provideTripFetcher and provideTripService.
        return DatabaseErrorHandler(remoteLogger)
    }

    /**
     * The gate is built from the context, and this one BagTrackingGate type is what
     * provideTripService, provideFlagRepository and provideNativeBagTrackingService ask for.
     */
    fun provideDevelopmentFlagService(context: Context): BagTrackingGate {
        return StubBagTrackingGate(context)
    }

    /**
     * The method named provideDocumentApi returns a FareWireApi proxy from the shared Retrofit
     * instance.
     */
    fun provideDocumentApi(retrofit: Retrofit): FareWireApi {
        return retrofit.create(FareWireApi::class.java)
    }

    fun provideFeatureFlagService(
        ioDispatcher: CoroutineDispatcher,
        logger: Transformer<LogData, Unit>
    ): FeatureFlagService2 {
        // The mobile key is fetched from FeatureFlagClient each time this provider runs and handed
        // to the implementation together with the logger.
        val mobileKey = FeatureFlagClient.getMobileKey()
        // The result is the FeatureFlagService2 required by provideLoginManager,
        // provideFlightReadinessTool and provideSpecialsRepository, so it must be built before
        // them.
        return FeatureFlagServiceImpl(mobileKey, logger)
    }

    fun provideFeatureToggleService(
        retrofit: Retrofit,
        logger: Transformer<LogData, Unit>,
        context: Context
    ): FeatureToggleService {
        // Unlike the API providers, the toggle repository receives the Retrofit instance itself,
        // plus the logger, the context and the id of the bundled feature_toggles raw resource.
        return FeatureToggleRepository(
            retrofit,
            logger,
            context,
            R.raw.feature_toggles
        )
    }

    /**
     * FlightReadinessService proxy; it is the flightReadinessToolApiService input of
     * provideFlightReadinessTool.
     */
    fun provideFlightReadinessApi(retrofit: Retrofit): FlightReadinessService {
        return retrofit.create(FlightReadinessService::class.java)
    }

    fun provideFlightReadinessTool(
        config: AppConfigStore,
        flightReadinessToolUtil: FlightReadinessToolManager,
        tripService: TripSyncManager,
        flightReadinessToolApiService: FlightReadinessService,
        remoteLogger: RemoteLogger,
        featureFlagService: FeatureFlagService2
    ): BaggageTrackingRepository {
        // Named arguments map each input onto the registrar, with flightReadinessToolApiService
        // renamed to flightReadinessToolApi. The trip sync manager and the feature flag service
        // come from the providers above.
        return LiveNotificationRegistrar(
            config = config,
            flightReadinessToolUtil = flightReadinessToolUtil,
            tripService = tripService,
            flightReadinessToolApi = flightReadinessToolApiService,
            remoteLogger = remoteLogger,
            featureFlagService = featureFlagService
        )
    }

    fun provideFlagRepository(
        featureToggleService: FeatureToggleService,
        developmentFlagService: BagTrackingGate
    ): ReporterGate {
        // The reporter gate combines the feature toggle service and the development flag gate, so
        // both providers have to run first.
        return GlassboxReporter(featureToggleService, developmentFlagService)
    }

    fun providePlayReviewPrompt(context: Context): PlayReviewPrompt {
        // Builds the review prompt straight from the context; no other provider here depends on
        // it.
        return PlayReviewPrompt(context)
    }

    fun provideNativeAuthService(
        authService: AuthorizationService,
        config: AppConfigStore,
        urlConfig: NavigationLinks,
        context: Context,
        cookieManager: CookieManager,
        connectivityManager: ConnectivityManager,
        tabsIntent: CustomTabsIntent,
        remoteLogger: RemoteLogger
    ): AuthManager {
        // Collects every platform object needed for native sign-in into AuthManager: the AppAuth
        // authorization service, the cookie manager, the connectivity manager and the Custom Tabs
        // intent. It also takes both config objects and the logger. The result is the authManager
        // argument of provideLoginManager.
        return AuthManager(
            authService = authService,
            config = config,
            urlConfig = urlConfig,
            context = context,
            cookieManager = cookieManager,
            connectivityManager = connectivityManager,
            tabsIntent = tabsIntent,
            remoteLogger = remoteLogger
        )
    }

    fun provideLaunchDarklyMBoxService(
        logger: Transformer<LogData, Unit>,
        context: Context
    ): LaunchDarklyMboxService {
        // The mbox service is built from the logger and the context; it is the
        // launchDarklyMBoxService that provideAdobeMBoxService combines with the Target client.
        return LaunchDarklyMboxService(logger, context)
    }

    fun provideLocalFeaturePromotionService(context: Context): LocalFeaturePromotionService {
        // Reads promotions from the bundled feature_promotions raw resource id, passed together
        // with the context.
        return LocalFeaturePromotionService(context, R.raw.feature_promotions)
    }

    /**
     * The location checker built here is the second argument of provideAppPermissionsService.
     */
    fun provideLocationPermissionChecker(
        context: Context
    ): LocationPermissionProvider = LocationPermissionChecker(context)

    /**
     * The third argument is a scope on Dispatchers.IO, created fresh on each call of this provider.
     */
    fun provideVelocityProfileService(
        analyticsManager: AnalyticsEventListener,
        velocityProfileStatus: ProfilePreferences.StatusPreferences,
    ): LoginAnalytics =
        LoginAnalyticsImpl(
            analyticsManager,
            velocityProfileStatus,
            CoroutineScope(Dispatchers.IO)
        )

    fun provideLoginManager(
        clientConfig: AuthClientConfigs,
        featureFlagService: FeatureFlagService2,
        ciamAuthManager: AuthService,
        authManager: AuthManager,
        config: AppConfigStore
    ): LoginManager {
        // Needs AuthManager from provideNativeAuthService and the flag service from
        // provideFeatureFlagService. It in turn is needed by provideTripService, so login setup
        // precedes trip sync.
        return LoginManager(
            clientConfig = clientConfig,
            featureFlagService = featureFlagService,
            ciamAuthManager = ciamAuthManager,
            authManager = authManager,
            config = config
        )
    }

    /**
     * Provides an instance of [ExperimentFetcher] for the application.
     * @param launchDarklyMBoxService the injected service for mbox fetching capability
     * @param adobeExperienceService the Adobe Target client
     * @param ioDispatcher the dispatcher the work runs on
     * @return an instance of [ExperimentFetcher] for use in the application
     */
    fun provideAdobeMBoxService(
        launchDarklyMBoxService: LaunchDarklyMboxService,
        adobeExperienceService: TargetService,
        ioDispatcher: CoroutineDispatcher
    ): ExperimentFetcher {
        // Joins the LaunchDarkly mbox service and the Target client under one fetcher running on
        // the given dispatcher.
        return ExperimentRepository(
            launchDarklyMBoxService = launchDarklyMBoxService,
            adobeExperienceService = adobeExperienceService,
            ioDispatcher = ioDispatcher
        )
    }

    /**
     * MarketingApi proxy from the shared Retrofit instance, returned directly.
     */
    fun provideMarketingApi(retrofit: Retrofit): MarketingApi {
        return retrofit.create(MarketingApi::class.java)
    }

    /**
     * MetadataApi proxy; each call asks Retrofit to create it again rather than reusing an earlier
     * one.
     */
    fun provideMetadataApi(retrofit: Retrofit): MetadataApi {
        return retrofit.create(MetadataApi::class.java)
    }

    /**
     * The MishandledBaggageApi proxy is the first argument of provideMishandledBaggageService.
     */
    fun provideMishandledBaggageApi(retrofit: Retrofit): MishandledBaggageApi {
        return retrofit.create(MishandledBaggageApi::class.java)
    }

    fun provideMishandledBaggageService(
        mishandledBaggageApiService: MishandledBaggageApi,
        mishandledBaggageStorageUtils: MishandledBaggageStorage
    ): MishandledBaggageRepository {
        // The API goes in positionally and the storage from provideMishandledBaggageStorage by the
        // name storageUtils, so the repository reads and writes through that one storage object.
        return MishandledBaggageRepositoryImpl(
            mishandledBaggageApiService,
            storageUtils = mishandledBaggageStorageUtils
        )
    }
}
