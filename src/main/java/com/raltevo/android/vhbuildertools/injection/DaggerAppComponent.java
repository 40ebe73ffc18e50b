package com.raltevo.android.vhbuildertools.injection;

import android.app.Activity;
import android.app.Service;

import com.raltevo.android.vhbuildertools.account.AccountRepository;
import com.raltevo.android.vhbuildertools.actions.ActionDispatcher;
import com.raltevo.android.vhbuildertools.dispatch.ActionHandler;
import com.raltevo.android.vhbuildertools.actionsheet.ActionSheetFragment;
import com.raltevo.android.vhbuildertools.airport.AirportRepository;
import com.raltevo.android.vhbuildertools.airports.AirportService;
import com.raltevo.android.vhbuildertools.analytics.AnalyticsDispatcher;
import com.raltevo.android.vhbuildertools.g9.AnalyticsSink;
import com.raltevo.android.vhbuildertools.analytics7.AnalyticsEventHandler;
import com.raltevo.android.vhbuildertools.appupdate.AppUpdateChecker;
import com.raltevo.android.vhbuildertools.baggage.BaggageEventsApi;
import com.raltevo.android.vhbuildertools.baggage.BookingApi;
import com.raltevo.android.vhbuildertools.baggage.FlightReadinessService;
import com.raltevo.android.vhbuildertools.baggage.LoyaltyAccountApi;
import com.raltevo.android.vhbuildertools.baggage.MarketingApi;
import com.raltevo.android.vhbuildertools.baggage.MetadataApi;
import com.raltevo.android.vhbuildertools.baggage.MishandledBaggageApi;
import com.raltevo.android.vhbuildertools.baggage.NotificationApi;
import com.raltevo.android.vhbuildertools.baggage.ReservationApi;
import com.raltevo.android.vhbuildertools.baggage.SeatMapApi;
import com.raltevo.android.vhbuildertools.baggage.SpecialsFeedApi;
import com.raltevo.android.vhbuildertools.bagtrackinggate.BagTrackingGate;
import com.raltevo.android.vhbuildertools.baggage4.BaggageTrackingRules;
import com.raltevo.android.vhbuildertools.bagtracking5.NativeBagTrackingService;
import com.raltevo.android.vhbuildertools.baggagerepository.BaggageTrackingSource;
import com.raltevo.android.vhbuildertools.boardingpass2.BoardingPassRepository;
import com.raltevo.android.vhbuildertools.boardingpass.BoardingPassStore;
import com.raltevo.android.vhbuildertools.injection.ActivityComponentBuilder;
import com.raltevo.android.vhbuildertools.builders.ActivityRetainedComponentBuilder;
import com.raltevo.android.vhbuildertools.injection.ServiceComponentBuilder;
import com.raltevo.android.vhbuildertools.journeyflightcard.FlightCardFactory;
import com.raltevo.android.vhbuildertools.concurrency.ApplicationScope;
import com.raltevo.android.vhbuildertools.config.ConfigRepository;
import com.raltevo.android.vhbuildertools.config.FeatureConfig;
import com.raltevo.android.vhbuildertools.config.NavigationLinks;
import com.raltevo.android.vhbuildertools.config.RemoteConfigService;
import com.raltevo.android.vhbuildertools.connectivity.ConnectivityMonitor;
import com.raltevo.android.vhbuildertools.crash.CrashReporter;
import com.raltevo.android.vhbuildertools.dao.AncillaryOfferDao;
import com.raltevo.android.vhbuildertools.dao.CartItemDao;
import com.raltevo.android.vhbuildertools.dao.ContactDao;
import com.raltevo.android.vhbuildertools.dao.InclusionDao;
import com.raltevo.android.vhbuildertools.dao.JourneyDao;
import com.raltevo.android.vhbuildertools.dao.MslEnteredPassengerDao;
import com.raltevo.android.vhbuildertools.dao.PassengerDao2;
import com.raltevo.android.vhbuildertools.dao.ReservationDao;
import com.raltevo.android.vhbuildertools.dao.SeatDao;
import com.raltevo.android.vhbuildertools.dao.TripDao;
import com.raltevo.android.vhbuildertools.database.DatabaseCleaner;
import com.raltevo.android.vhbuildertools.accountsync.DatabaseErrorHandler;
import com.raltevo.android.vhbuildertools.database.DatabaseMigrator;
import com.raltevo.android.vhbuildertools.bindings.DeepLinkResolver;
import com.raltevo.android.vhbuildertools.di.AppModule;
import com.raltevo.android.vhbuildertools.di.DatabaseModule;
import com.raltevo.android.vhbuildertools.di.NetworkModule;
import com.raltevo.android.vhbuildertools.di.PresenterFactory;
import com.raltevo.android.vhbuildertools.di.ServiceModule;
import com.raltevo.android.vhbuildertools.errors.ErrorReporter;
import com.raltevo.android.vhbuildertools.events.EventQueue;
import com.raltevo.android.vhbuildertools.monitoring.EventRecorder;
import com.raltevo.android.vhbuildertools.checkin.CheckInMessageBuilder;
import com.raltevo.android.vhbuildertools.checkin.FlightCardMapper;
import com.raltevo.android.vhbuildertools.checkin.FlightMenuBuilder;
import com.raltevo.android.vhbuildertools.flightcards.FlightStatusFormatter;
import com.raltevo.android.vhbuildertools.flightduration.FlightDurationMapper;
import com.raltevo.android.vhbuildertools.flightcard6.FlightHeaderTransformer;
import com.raltevo.android.vhbuildertools.flightsearch.FlightSearchApi;
import com.raltevo.android.vhbuildertools.airportsearch.FlightSearchRepository;
import com.raltevo.android.vhbuildertools.flightreadiness.FrtSessionStorage;
import com.raltevo.android.vhbuildertools.frt.FrtTokenStore;
import com.raltevo.android.vhbuildertools.help.HelpCentreService;
import com.raltevo.android.vhbuildertools.history.JourneyHistoryRepository;
import com.raltevo.android.vhbuildertools.info.DefaultInfoService;
import com.raltevo.android.vhbuildertools.interceptors.ApiKeyInterceptor;
import com.raltevo.android.vhbuildertools.interceptors.AuthInterceptor;
import com.raltevo.android.vhbuildertools.interceptors.HeaderInterceptor;
import com.raltevo.android.vhbuildertools.interceptors.PlusGradeInterceptor;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.raltevo.android.vhbuildertools.journeyheader2.JourneyListMapper;
import com.raltevo.android.vhbuildertools.journeys.JourneyListService;
import com.raltevo.android.vhbuildertools.lifecycle.AppLifecycleObserver;
import com.raltevo.android.vhbuildertools.locale.LocaleProvider;
import com.raltevo.android.vhbuildertools.logging.RemoteLogger;
import com.raltevo.android.vhbuildertools.login5.LoginAnalytics;
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyApi;
import com.raltevo.android.vhbuildertools.loyalty.PromotionsApi;
import com.raltevo.android.vhbuildertools.managers.SavedStateHandleHolder;
import com.raltevo.android.vhbuildertools.membership.MembershipRepository;
import com.raltevo.android.vhbuildertools.membership.MembershipService;
import com.raltevo.android.vhbuildertools.metadataloader.MetadataFetcher;
import com.raltevo.android.vhbuildertools.mishandledbaggage.MishandledBaggageRepository;
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageStorage;
import com.raltevo.android.vhbuildertools.modules.ApplicationContextModule;
import com.raltevo.android.vhbuildertools.nativebagtracking.NativeBagTrackingPreferences;
import com.raltevo.android.vhbuildertools.bagtracking2.NativeBagTrackingStorageUtil;
import com.raltevo.android.vhbuildertools.dao.FlightDao;
import com.raltevo.android.vhbuildertools.database.PassengerDao;
import com.raltevo.android.vhbuildertools.database.SearchDao;
import com.raltevo.android.vhbuildertools.Q9.NfsDatabaseModule;
import com.raltevo.android.vhbuildertools.Q9.NfsServiceModule;
import com.raltevo.android.vhbuildertools.nfssearch.SearchModelFactory;
import com.raltevo.android.vhbuildertools.nfssearch.SearchRequestBuilder;
import com.raltevo.android.vhbuildertools.search.SearchResultMapper;
import com.raltevo.android.vhbuildertools.notifications.NotificationRepository;
import com.raltevo.android.vhbuildertools.offerapi.OfferApi;
import com.raltevo.android.vhbuildertools.onboarding.OnboardingRepository;
import com.raltevo.android.vhbuildertools.mslpassenger.MslPassengerRepository;
import com.raltevo.android.vhbuildertools.F8.NotificationPermissionProvider;
import com.raltevo.android.vhbuildertools.permissions.PermissionChecker;
import com.raltevo.android.vhbuildertools.F8.PermissionRefresher;
import com.raltevo.android.vhbuildertools.permissions.PermissionStateStore;
import com.raltevo.android.vhbuildertools.preferences.UserPreferences;
import com.raltevo.android.vhbuildertools.priorityinventory.PriorityTravelRepository;
import com.raltevo.android.vhbuildertools.profile.ProfileRepository;
import com.raltevo.android.vhbuildertools.promotion3.PromotionActivator;
import com.raltevo.android.vhbuildertools.providers.AnalyticsModule;
import com.raltevo.android.vhbuildertools.providers.AppLoggingModule;
import com.raltevo.android.vhbuildertools.recentflightcard.RecentFlightCardTransformer;
import com.raltevo.android.vhbuildertools.repository.SalesRepository;
import com.raltevo.android.vhbuildertools.sessions.cache.BookingCache;
import com.raltevo.android.vhbuildertools.sessions.cache.PreferenceCache;
import com.raltevo.android.vhbuildertools.sessions.cache.ProfileCache;
import com.raltevo.android.vhbuildertools.sessions.cache.SessionCache;
import com.raltevo.android.vhbuildertools.sessions.cache.TokenCache;
import com.raltevo.android.vhbuildertools.sharedcontext.SharedContextManager;
import com.raltevo.android.vhbuildertools.support.SupportRepository;
import com.raltevo.android.vhbuildertools.analytics6.AnalyticsTracker;
import com.raltevo.android.vhbuildertools.upgrades.BookingUpgradeProvider;
import com.raltevo.android.vhbuildertools.upgrades.EligibilityChecker;
import com.raltevo.android.vhbuildertools.upgrades.PlusGradeOptions;
import com.raltevo.android.vhbuildertools.upgrades.UpgradeRepository;
import com.raltevo.android.vhbuildertools.usersession.UserSessionManager;
import com.raltevo.android.vhbuildertools.wallet.WalletRepository;
import com.raltevo.android.vhbuildertools.weather.WeatherService;
import com.telmebex.core.data.service.featurepromotion.LocalFeaturePromotionService;
import com.telmebex.features.nativeflightsearch.database.NFSDatabase;
import com.telmebex.vaapp.domain.database.AppDatabase;
import com.telmebex.vaapp.legacy.screens.passenger.PassengerEditViewModel;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent {
    /**
     * Builds an activity component as a child of both the singleton and the activity-retained
     * component passed in at construction, so activity bindings can reach either parent's
     * bindings.
     */
    private static final class ActivityCBuilder implements ActivityComponentBuilder {
        @Override
        public ActivityCBuilder activity(Activity activity){
            // A null activity is refused immediately; build then only has to catch the case where
            // activity was never set.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build(){
            // Fails when activity was never supplied, because an activity component cannot be
            // created without the activity it belongs to.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // The parent components are passed through unchanged, so every activity component
            // built from this builder shares the same singleton and retained instances.
            return new ActivityCImpl(singletonCImpl,activityRetainedCImpl,activity);
        }

        private final SingletonComponentImpl singletonCImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;
        private Activity activity;

        /**
         * Parents are fixed at construction and final; only the activity varies between builds.
         */
        private ActivityCBuilder(SingletonComponentImpl singletonCImpl,ActivityRetainedComponentImpl activityRetainedCImpl){
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

    }

    /**
     * Application-wide component that owns every singleton binding. It is exposed to callers only
     * as BaseGlideComponent, which is the type build returns.
     */
    private static final class SingletonComponentImpl extends BaseGlideComponent {
        /**
         * Held directly rather than through a provider, so bindings that read it use this one
         * instance for the life of the component.
         */
        private final AppModule appAndroidModule;
        Provider<AuthInterceptor> authInterceptorProvider;
        Provider<AirportService> airportServiceProvider;
        Provider<NotificationRepository> notificationRepositoryProvider;
        /**
         * Several fields share a type, such as the OkHttpClient, Retrofit and
         * AnalyticsEventHandler providers. Each numbered field is a separate binding, so they are
         * not interchangeable and must not be merged or reordered by type.
         */
        Provider<OkHttpClient> okHttpClientProvider;
        Provider<Retrofit> retrofitProvider;
        Provider<FlightCardMapper> flightCardMapperProvider;
        Provider<Retrofit> retrofitProvider2;
        Provider<FlightSearchApi> flightSearchApiProvider;
        Provider<FlightHeaderTransformer> flightHeaderTransformerProvider;
        Provider<LoyaltyApi> loyaltyApiProvider;
        Provider<FlightReadinessService> flightReadinessServiceProvider;
        Provider<FlightDurationMapper> flightDurationMapperProvider;
        Provider<SessionCache> sessionCacheProvider;
        Provider<ConnectivityMonitor> connectivityMonitorProvider;
        Provider<CheckInMessageBuilder> checkInMessageBuilderProvider;
        Provider<TokenCache> tokenCacheProvider;
        Provider<MembershipRepository> membershipRepositoryProvider;
        Provider<FlightMenuBuilder> flightMenuBuilderProvider;
        Provider<ProfileCache> profileCacheProvider;
        Provider<MembershipService> membershipServiceProvider;
        Provider<FlightStatusFormatter> flightStatusFormatterProvider;
        Provider<BookingCache> bookingCacheProvider;
        Provider<NotificationPermissionProvider> notificationPermissionProviderProvider;
        Provider<RecentFlightCardTransformer> recentFlightCardTransformerProvider;
        Provider<PreferenceCache> preferenceCacheProvider;
        Provider<PermissionChecker> permissionCheckerProvider;
        Provider<MishandledBaggageApi> mishandledBaggageApiProvider;
        Provider<LocaleProvider> localeProviderProvider;
        Provider<PermissionStateStore> permissionStateStoreProvider;
        Provider<MishandledBaggageStorage> mishandledBaggageStorageProvider;
        Provider<ApiKeyInterceptor> apiKeyInterceptorProvider;
        Provider<PermissionRefresher> permissionRefresherProvider;
        Provider<MishandledBaggageRepository> mishandledBaggageRepositoryProvider;
        Provider<OkHttpClient> okHttpClientProvider2;
        Provider<NotificationApi> notificationApiProvider;
        Provider<FlightCardFactory> flightCardFactoryProvider;
        Provider<Retrofit> retrofitProvider3;
        Provider<BoardingPassRepository> boardingPassRepositoryProvider;
        Provider<JourneyListService> journeyListServiceProvider;
        Provider<ReservationApi> reservationApiProvider;
        Provider<HeaderInterceptor> headerInterceptorProvider;
        Provider<JourneyListMapper> journeyListMapperProvider;
        Provider<AppDatabase> appDatabaseProvider;
        Provider<OkHttpClient> okHttpClientProvider3;
        Provider<UserSessionManager> userSessionManagerProvider;
        Provider<ReservationDao> reservationDaoProvider;
        Provider<FeatureConfig> featureConfigProvider;
        Provider<SpecialsFeedApi> specialsFeedApiProvider;
        Provider<JourneyDao> journeyDaoProvider;
        Provider<ConfigRepository> configRepositoryProvider;
        Provider<SeatDao> seatDaoProvider;
        Provider<PassengerDao2> passengerDaoProvider;
        /**
         * Held at singleton scope alongside the repositories, so whatever this provider returns is
         * reached through the application-wide component, not a per-screen one.
         */
        Provider<PassengerEditViewModel> passengerEditViewModel;
        Provider<TripDao> tripDaoProvider;
        Provider<InclusionDao> inclusionDaoProvider;
        Provider<CrashReporter> crashReporterProvider;
        /**
         * Field names that do not follow the type name, such as vProvider, qProvider and
         * h0Provider, are still wired by position to their declared types; rename only together
         * with every use.
         */
        Provider<SalesRepository> vProvider;
        Provider<ContactDao> contactDaoProvider;
        Provider<MslEnteredPassengerDao> mslEnteredPassengerDaoProvider;
        Provider<MarketingApi> marketingApiProvider;
        Provider<DeepLinkResolver> deepLinkResolverProvider;
        Provider<MslPassengerRepository> mslPassengerRepositoryProvider;
        Provider<LoyaltyAccountApi> loyaltyAccountApiProvider;
        Provider<DatabaseErrorHandler> databaseErrorHandlerProvider;
        Provider<LoginAnalytics> loginAnalyticsProvider;
        Provider<LocalFeaturePromotionService> localFeaturePromotionService;
        Provider<DatabaseMigrator> databaseMigratorProvider;
        Provider<PlusGradeInterceptor> plusGradeInterceptorProvider;
        Provider<ApplicationScope> applicationScopeProvider;
        Provider<BagTrackingGate> bagTrackingGateProvider;
        Provider<Retrofit> retrofitProvider4;
        Provider<BaggageEventsApi> baggageEventsApiProvider;
        Provider<DatabaseCleaner> databaseCleanerProvider;
        Provider<OfferApi> offerApiProvider;
        Provider<NativeBagTrackingStorageUtil> nativeBagTrackingStorageUtilProvider;
        Provider<OnboardingRepository> onboardingRepositoryProvider;
        Provider<JourneyHistoryRepository> journeyHistoryRepositoryProvider;
        Provider<NativeBagTrackingPreferences> nativeBagTrackingPreferencesProvider;
        Provider<MetadataApi> metadataApiProvider;
        Provider<PlusGradeOptions> plusGradeOptionsProvider;
        Provider<NativeBagTrackingService> nativeBagTrackingServiceProvider;
        Provider<HelpCentreService> helpCentreServiceProvider;
        Provider<UpgradeRepository> upgradeRepositoryProvider;
        Provider<AirportRepository> airportRepositoryProvider;
        Provider<MetadataFetcher> metadataFetcherProvider;
        Provider<BookingApi> bookingApiProvider;
        Provider<NFSDatabase> nfsDatabase;
        Provider<AppLifecycleObserver> appLifecycleObserverProvider;
        Provider<PriorityTravelRepository> qProvider;
        Provider<SearchDao> searchDaoProvider;
        Provider<AnalyticsSink> analyticsSinkProvider;
        Provider<EligibilityChecker> eligibilityCheckerProvider;
        Provider<PassengerDao> passengerDaoProvider2;
        Provider<SharedContextManager> sharedContextManagerProvider;
        Provider<BookingUpgradeProvider> bookingUpgradeProviderProvider;
        Provider<FlightDao> flightDaoProvider;
        Provider<AnalyticsTracker> analyticsTrackerProvider;
        Provider<ActionSheetFragment> actionSheetFragmentProvider;
        Provider<FlightSearchRepository> flightSearchRepositoryProvider;
        Provider<AnalyticsEventHandler> analyticsEventHandlerProvider;
        Provider<DefaultInfoService> defaultInfoServiceProvider;
        Provider<SearchModelFactory> searchModelFactoryProvider;
        Provider<ActionHandler> actionHandlerProvider;
        Provider<SupportRepository> supportRepositoryProvider;
        Provider<SearchResultMapper> searchResultMapperProvider;
        Provider<ActionDispatcher> actionDispatcherProvider;
        Provider<PromotionsApi> promotionsApiProvider;
        Provider<SearchRequestBuilder> searchRequestBuilderProvider;
        Provider<RemoteLogger> remoteLoggerProvider;
        Provider<PromotionActivator> promotionActivatorProvider;
        Provider<SeatMapApi> seatMapApiProvider;
        Provider<AccountRepository> accountRepositoryProvider;
        Provider<AnalyticsEventHandler> analyticsEventHandlerProvider2;
        Provider<Retrofit> retrofitProvider5;
        Provider<ProfileRepository> profileRepositoryProvider;
        Provider<RemoteConfigService> remoteConfigServiceProvider;
        Provider<AnalyticsEventHandler> analyticsEventHandlerProvider3;
        Provider<AppUpdateChecker> appUpdateCheckerProvider;
        Provider<WalletRepository> walletRepositoryProvider;
        Provider<NavigationLinks> h0Provider;
        Provider<AnalyticsDispatcher> analyticsDispatcherProvider;
        Provider<AncillaryOfferDao> ancillaryOfferDaoProvider;
        Provider<WeatherService> weatherServiceProvider;
        Provider<EventRecorder> eventRecorderProvider;
        Provider<FrtSessionStorage> frtSessionStorageProvider;
        Provider<CartItemDao> cartItemDaoProvider;
        Provider<UserPreferences> userPreferencesProvider;
        Provider<EventQueue> eventQueueProvider;
        Provider<FrtTokenStore> frtTokenStoreProvider;
        Provider<BaggageTrackingRules> baggageTrackingRulesProvider;
        Provider<BaggageTrackingSource> baggageTrackingSourceProvider;
        Provider<ErrorReporter> errorReporterProvider;
        Provider<BoardingPassStore> boardingPassStoreProvider;
    }

    /**
     * Returns a new builder on every call; builders keep no shared state between calls.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Collects the modules for the application-wide component. The private constructor means
     * instances come only from DaggerAppComponent.builder().
     */
    public static final class AppComponentBuilder {
        private PresenterFactory presenterFactory;
        private AnalyticsModule analyticsModule;
        private AppModule appModule;
        private DatabaseModule databaseModule;
        private AppLoggingModule appLoggingModule;
        private NetworkModule networkModule;
        private ServiceModule serviceModule;
        private ApplicationContextModule applicationContextModule;
        private NfsDatabaseModule nfsDatabaseModule;
        private NfsServiceModule nfsServiceModule;

        /**
         * This is the only module setter on the builder, so every other module always comes from
         * the defaults chosen in build.
         */
        public AppComponentBuilder setApplicationContextModule(ApplicationContextModule applicationContextModule) {
            // Rejecting null at set time makes a bad argument fail at the call site instead of
            // surfacing later as a missing-requirement failure in build.
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * Every module field left null is replaced by a fresh instance with its no-argument
         * constructor, so a caller only has to supply the context module. Each call to build on
         * the same builder hands the same module instances to a new SingletonComponentImpl, so two
         * components built from one builder share module objects but not providers.
         */
        public BaseGlideComponent build() {
            if (this.presenterFactory == null) {
                this.presenterFactory = new PresenterFactory();
            }

            if (this.analyticsModule == null) {
                this.analyticsModule = new AnalyticsModule();
            }

            if (this.appModule == null) {
                this.appModule = new AppModule();
            }

            if (this.databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }

            if (this.appLoggingModule == null) {
                this.appLoggingModule = new AppLoggingModule();
            }

            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }

            if (this.serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }

            // Only the application context module has no default, so build fails here when
            // setApplicationContextModule was never called. The seven modules above are already
            // filled in by then, while the two Nfs modules below are not created at all on that
            // path. Moving this check does not change the result, only which defaults get made
            // before the failure.
            Preconditions.checkBuilderRequirement(this.applicationContextModule, ApplicationContextModule.class);
            if (this.nfsDatabaseModule == null) {
                this.nfsDatabaseModule = new NfsDatabaseModule();
            }

            if (this.nfsServiceModule == null) {
                this.nfsServiceModule = new NfsServiceModule();
            }

            // The argument order must match the SingletonComponentImpl constructor parameter by
            // parameter. Several modules could be confused if two were swapped with a compatible
            // type, so keep this list aligned with that constructor when a module is added or
            // removed.
            return new DaggerAppComponent.SingletonComponentImpl(this.presenterFactory, this.analyticsModule, this.appModule, this.databaseModule, this.appLoggingModule, this.networkModule, this.serviceModule, this.applicationContextModule, this.nfsDatabaseModule, this.nfsServiceModule);
        }

        private AppComponentBuilder() {
        }
    }

    /**
     * Builds a service component whose only parent is the singleton component, so it sees no
     * activity or retained bindings.
     */
    private static final class ServiceCBuilder implements ServiceComponentBuilder {
        @Override
        public ServiceCBuilder service(Service service){
            // A null service is refused at set time rather than at build.
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public BaseServiceComponent build(){
            // Fails when service was never set; the component is bound to one Service instance.
            Preconditions.checkBuilderRequirement(service, Service.class);
            // Each build returns a new component, even if called twice with the same service.
            return new ServiceComponentImpl(singletonCImpl,service);
        }

        private final SingletonComponentImpl singletonCImpl;
        private Service service;

        private ServiceCBuilder(SingletonComponentImpl singletonCImpl){
            this.singletonCImpl = singletonCImpl;
        }

    }

    /**
     * Builds the component that spans an activity's retained lifetime, with the singleton
     * component as its parent.
     */
    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder){
            // The holder is required and checked here so a null never reaches the component.
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public ActivityRetainedComponentBase build(){
            // Fails when savedStateHandleHolder was never set; the retained component cannot be
            // created without it.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            // Activity builders later receive the component created here as their retained parent,
            // so retained-scope bindings are shared by the activity components built under it.
            return new ActivityRetainedComponentImpl(singletonCImpl,savedStateHandleHolder);
        }

        private final SingletonComponentImpl singletonCImpl;
        private SavedStateHandleHolder savedStateHandleHolder;

        private ActivityRetainedCBuilder(SingletonComponentImpl singletonCImpl){
            this.singletonCImpl = singletonCImpl;
        }

    }

}
