package com.raltevo.android.vhbuildertools.injection;

import com.raltevo.android.vhbuildertools.accountsync.DatabaseErrorHandler;
import com.raltevo.android.vhbuildertools.accountsync.TripRepository;
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager;
import com.raltevo.android.vhbuildertools.appcontext.ApplicationContextProvider;
import com.raltevo.android.vhbuildertools.baggage.FlightReadinessService;
import com.raltevo.android.vhbuildertools.baggage.MetadataApi;
import com.raltevo.android.vhbuildertools.baggage.NotificationApi;
import com.raltevo.android.vhbuildertools.baggage.ReservationApi;
import com.raltevo.android.vhbuildertools.baggage.StaffTravelApi;
import com.raltevo.android.vhbuildertools.baggagetracking2.BaggageTrackingRepository;
import com.raltevo.android.vhbuildertools.boardingpass2.BoardingPassRepository;
import com.raltevo.android.vhbuildertools.config.AppConfigStore;
import com.raltevo.android.vhbuildertools.config.FlightImageHelper;
import com.raltevo.android.vhbuildertools.config.NavigationLinks;
import com.raltevo.android.vhbuildertools.config.TripTheme;
import com.raltevo.android.vhbuildertools.dao.FlightDao;
import com.raltevo.android.vhbuildertools.dao.InclusionDao;
import com.raltevo.android.vhbuildertools.dao.MslEnteredPassengerDao;
import com.raltevo.android.vhbuildertools.dao.PassengerDao2;
import com.raltevo.android.vhbuildertools.dao.ReservationDao;
import com.raltevo.android.vhbuildertools.dao.SpecialServiceRequestDao;
import com.raltevo.android.vhbuildertools.di.AnalyticsTrackerFactory;
import com.raltevo.android.vhbuildertools.di.AncillaryDaoProvider;
import com.raltevo.android.vhbuildertools.di.AppDatabaseProvider;
import com.raltevo.android.vhbuildertools.di.AuditDaoProvider;
import com.raltevo.android.vhbuildertools.di.AuthServiceFactory;
import com.raltevo.android.vhbuildertools.di.BagTrackingApiProvider;
import com.raltevo.android.vhbuildertools.di.BagTrackingGateFactory;
import com.raltevo.android.vhbuildertools.di.BaggageDaoProvider;
import com.raltevo.android.vhbuildertools.di.BaggageServiceFactory;
import com.raltevo.android.vhbuildertools.di.BookingApiFactory;
import com.raltevo.android.vhbuildertools.di.CartDaoProvider;
import com.raltevo.android.vhbuildertools.di.ClientFeatureServiceProvider;
import com.raltevo.android.vhbuildertools.di.ClientRetrofitFactory;
import com.raltevo.android.vhbuildertools.di.CookieManagerFactory;
import com.raltevo.android.vhbuildertools.di.DefaultIoDispatcherFactory;
import com.raltevo.android.vhbuildertools.di.DevelopmentFlagFactory;
import com.raltevo.android.vhbuildertools.di.DeviceInfoProvider;
import com.raltevo.android.vhbuildertools.di.DeviceServiceProvider;
import com.raltevo.android.vhbuildertools.di.FlightApiProvider;
import com.raltevo.android.vhbuildertools.di.FlightDaoProvider;
import com.raltevo.android.vhbuildertools.di.FlightReadinessServiceFactory;
import com.raltevo.android.vhbuildertools.di.FlightReadinessToolFactory;
import com.raltevo.android.vhbuildertools.di.KeyStoreFactory;
import com.raltevo.android.vhbuildertools.di.LaunchDarklyServiceProvider;
import com.raltevo.android.vhbuildertools.di.LoggerDispatcherFactory;
import com.raltevo.android.vhbuildertools.di.LoggingInterceptorFactory;
import com.raltevo.android.vhbuildertools.di.MediaOkHttpClientFactory;
import com.raltevo.android.vhbuildertools.di.NativeAuthServiceProvider;
import com.raltevo.android.vhbuildertools.di.OkHttpClientFactory;
import com.raltevo.android.vhbuildertools.di.PassengerApiProvider;
import com.raltevo.android.vhbuildertools.di.PaymentDaoFactory;
import com.raltevo.android.vhbuildertools.di.PermissionCheckerFactory;
import com.raltevo.android.vhbuildertools.di.PlusGradeProviderFactory;
import com.raltevo.android.vhbuildertools.di.ProfileProviderFactory;
import com.raltevo.android.vhbuildertools.di.ProfileStoreFactory;
import com.raltevo.android.vhbuildertools.di.PromotionCacheFactory;
import com.raltevo.android.vhbuildertools.di.PromotionDaoProvider;
import com.raltevo.android.vhbuildertools.di.PromotionRepositoryFactory;
import com.raltevo.android.vhbuildertools.di.QuaternaryRetrofitFactory;
import com.raltevo.android.vhbuildertools.di.RemoteLoggerServiceFactory;
import com.raltevo.android.vhbuildertools.di.RepositoryProviderFactory;
import com.raltevo.android.vhbuildertools.di.ReservationSyncFactory;
import com.raltevo.android.vhbuildertools.di.ResourceProviderFactory;
import com.raltevo.android.vhbuildertools.di.ResponseProviderFactory;
import com.raltevo.android.vhbuildertools.di.SeatApiFactory;
import com.raltevo.android.vhbuildertools.di.SecondaryRetrofitFactory;
import com.raltevo.android.vhbuildertools.di.ServiceApiFactory;
import com.raltevo.android.vhbuildertools.di.TertiaryApiFactory;
import com.raltevo.android.vhbuildertools.di.TertiaryRetrofitFactory;
import com.raltevo.android.vhbuildertools.di.TripDaoProvider;
import com.raltevo.android.vhbuildertools.di.TripFetcherFactory;
import com.raltevo.android.vhbuildertools.di.TripRepositoryFactory;
import com.raltevo.android.vhbuildertools.di.TripsApiFactory;
import com.raltevo.android.vhbuildertools.di.UrlRetrofitFactory;
import com.raltevo.android.vhbuildertools.di.VelocityOkHttpClientFactory;
import com.raltevo.android.vhbuildertools.di.VelocityProfileProvider;
import com.raltevo.android.vhbuildertools.bagtrackinggate.BagTrackingGate;
import com.raltevo.android.vhbuildertools.flightreadiness.FlightReadinessToolManager;
import com.raltevo.android.vhbuildertools.flightreadiness.FrtSessionStorage;
import com.raltevo.android.vhbuildertools.upgrade.FlightUrlRepository;
import com.raltevo.android.vhbuildertools.inject.Provider2;
import com.raltevo.android.vhbuildertools.interceptors.ApiKeyInterceptor;
import com.raltevo.android.vhbuildertools.interceptors.AuthInterceptor;
import com.raltevo.android.vhbuildertools.interceptors.ClientInfoInterceptor;
import com.raltevo.android.vhbuildertools.interceptors.HostInterceptor;
import com.raltevo.android.vhbuildertools.interceptors.ImageRequestInterceptor;
import com.raltevo.android.vhbuildertools.interceptors.PlusGradeInterceptor;
import com.raltevo.android.vhbuildertools.interceptors.TokenAuthenticator;
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyApi;
import com.raltevo.android.vhbuildertools.metadata.AppMetadata;
import com.raltevo.android.vhbuildertools.metadataloader.MetadataFetcher;
import com.raltevo.android.vhbuildertools.mslpassenger.MslPassengerRepository;
import com.raltevo.android.vhbuildertools.notification2.PushNotificationBuilder;
import com.raltevo.android.vhbuildertools.notification2.PushNotificationHandler;
import com.raltevo.android.vhbuildertools.offerapi.OfferApi;
import com.raltevo.android.vhbuildertools.F8.LocationPermissionProvider;
import com.raltevo.android.vhbuildertools.F8.NotificationPermissionProvider;
import com.raltevo.android.vhbuildertools.F8.PermissionAnalyticsService;
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences;
import com.raltevo.android.vhbuildertools.promotion.ActivatedOffersCache;
import com.raltevo.android.vhbuildertools.providers.ApplicationGatewayProvider;
import com.raltevo.android.vhbuildertools.providers.ApplicationServiceProvider;
import com.raltevo.android.vhbuildertools.providers.AssemblyProvider;
import com.raltevo.android.vhbuildertools.providers.CombinedDataProvider;
import com.raltevo.android.vhbuildertools.providers.CompositeServiceProvider;
import com.raltevo.android.vhbuildertools.providers.ConfigProvider;
import com.raltevo.android.vhbuildertools.providers.ContextServiceProvider;
import com.raltevo.android.vhbuildertools.providers.EntityProvider;
import com.raltevo.android.vhbuildertools.providers.FirstRepositoryProvider;
import com.raltevo.android.vhbuildertools.providers.GatewayProvider;
import com.raltevo.android.vhbuildertools.providers.LinkedRepositoryProvider;
import com.raltevo.android.vhbuildertools.providers.MergedEntityProvider;
import com.raltevo.android.vhbuildertools.providers.PrimaryDataProvider;
import com.raltevo.android.vhbuildertools.providers.RepositoryProvider;
import com.raltevo.android.vhbuildertools.providers.SecondRepositoryProvider;
import com.raltevo.android.vhbuildertools.providers.SecondaryDataProvider;
import com.raltevo.android.vhbuildertools.reservationsync.ReservationRepository2;
import com.raltevo.android.vhbuildertools.security.LocalCipherKeys;
import com.raltevo.android.vhbuildertools.stafftravel.StaffTravelRepository;
import com.raltevo.android.vhbuildertools.storage.AuditDao;
import com.raltevo.android.vhbuildertools.themesource.ThemeSource;
import com.raltevo.android.vhbuildertools.trips.ReservationTripLoader;
import com.raltevo.android.vhbuildertools.viewmodel2.ViewModelFactory;
import com.telmebex.vaapp.domain.database.AppDatabase;
import com.telmebex.vaapp.legacy.screens.passenger.PassengerEditViewModel;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

// Dagger component: the singleton component holds the providers of its bindings, and the
// switching provider builds each binding by its index.
public final class DaggerAppComponent {

    private static final class SingletonComponentImpl extends SingletonComponent {
        Provider2<HostInterceptor> bundleProvider;
        Provider2<OkHttpClient> okHttpClientProvider;
        Provider2<Retrofit> retrofitProvider;
        Provider2<Retrofit> retrofitBuilderProvider;
        Provider2<LoyaltyApi> loyaltyApiProvider;
        Provider2<FlightReadinessService> flightReadinessServiceProvider;
        Provider2<ProfilePreferences.MemberPreferences> analyticsProvider;
        Provider2<BaggageTrackingRepository> cacheProvider;
        Provider2<ProfilePreferences.CardPreferences> fetchStoreProvider;
        Provider2<ActivatedOffersCache> cacheProvider2;
        Provider2<ProfilePreferences.StatusPreferences> networkStateProvider;
        Provider2<ProfilePreferences.TransactionHistoryPreferences> accountApiProvider;
        Provider2<NotificationPermissionProvider> notificationPermissionProvider;
        Provider2<ProfilePreferences.TierUpgradePreferences> tierUpgradePreferencesProvider;
        Provider2<LocationPermissionProvider> locationPermissionProvider;
        Provider2<PermissionAnalyticsService> analyticsProvider2;
        Provider2<ApiKeyInterceptor> apiKeyInterceptorProvider;
        Provider2<OkHttpClient> clientOkHttpClientProvider;
        Provider2<NotificationApi> notificationApiProvider;
        Provider2<Retrofit> clientRetrofitProvider;
        Provider2<ReservationApi> reservationApiProvider;
        Provider2<ImageRequestInterceptor> imageRequestInterceptorProvider;
        Provider2<AppDatabase> appDatabaseProvider;
        Provider2<ReservationDao> reservationDaoProvider;
        Provider2<FlightDao> flightDaoProvider;
        Provider2<PassengerDao2> passengerDaoProvider;
        Provider2<InclusionDao> inclusionDaoProvider;
        Provider2<SpecialServiceRequestDao> specialServiceRequestDaoProvider;
        Provider2<MslEnteredPassengerDao> mslEnteredPassengerDaoProvider;
        Provider2<AuditDao> databaseProvider;
        Provider2<DatabaseErrorHandler> databaseErrorHandlerProvider;
        Provider2<TripRepository> tripRepositoryProvider;
        Provider2<BagTrackingGate> bagTrackingGateProvider;
        Provider2<Retrofit> quaternaryRetrofitProvider;
        Provider2<TripSyncManager> tripSyncManagerProvider;
        Provider2<OfferApi> offerApiProvider;
        Provider2<ReservationRepository2> reservationRepositoryProvider;
        Provider2<FlightUrlRepository> flightUrlRepositoryProvider;
        Provider2<MetadataApi> metadataApiProvider;
        Provider2<AppMetadata> appMetadataProvider;
        Provider2<StaffTravelApi> staffTravelApiProvider;
        Provider2<ThemeSource> themeSourceProvider;

        private static final class SwitchingProvider<T> implements Provider2<T> {
            private final SingletonComponentImpl singletonCImpl;
            private final int id;

            // Builds the binding with the first hundred indices.
            private T create() {
                // The id alone picks which binding is built. The order of the cases does not
                // matter, but each index must keep returning the type its provider field is
                // declared with.
                switch (id) {
                    case 0:
                        // Every return goes through an unchecked cast to T. If an id is paired
                        // with the wrong field, the mismatch only shows up as a ClassCastException
                        // where the caller uses the value, not here.
                        return (T) NativeAuthServiceProvider.provide(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.provideAppAuthService(), singletonCImpl.connectivityProvider.get(),
                                singletonCImpl.navigationLinksProvider.get(), singletonCImpl.provideContext(),
                                CookieManagerFactory.provideCookieManager(SingletonComponentImpl.getAndroidModule(singletonCImpl)),
                                singletonCImpl.provideConnectivityManager(), singletonCImpl.provideCustomTabsIntentBuilder(),
                                singletonCImpl.remoteLoggerProvider.get());
                    case 1:
                        return (T) new AppConfigStore(singletonCImpl.provideContext(), singletonCImpl.localCipherKeysProvider.get());
                    case 2:
                        return (T) new LocalCipherKeys(KeyStoreFactory.provideKeyStore(SingletonComponentImpl.getAndroidModule(singletonCImpl)));
                    case 3:
                        return (T) new NavigationLinks(singletonCImpl.provideContext());
                    case 4:
                        // Building the linked repository first builds the merged entity, which in
                        // turn asks for the second and first repositories. This happens through
                        // the case 5 path, so one get() here can construct four bindings.
                        return (T) LinkedRepositoryProvider.provideLinkedRepository(SingletonComponentImpl.getLoggingModule(singletonCImpl),
                                singletonCImpl.mergedEntityProvider.get(), singletonCImpl.entityProvider.get());
                    case 5:
                        // The second repository is requested before the first, because Java
                        // evaluates arguments in order. Any side effects of their creation happen
                        // in that order.
                        return (T) MergedEntityProvider.provideMergedEntity(SingletonComponentImpl.getLoggingModule(singletonCImpl),
                                singletonCImpl.secondRepositoryProvider.get(), singletonCImpl.firstRepositoryProvider.get());
                    case 6:
                        return (T) SecondRepositoryProvider.provideSecondRepository(SingletonComponentImpl.getLoggingModule(singletonCImpl));
                    case 7:
                        return (T) FirstRepositoryProvider.provideFirstRepository(SingletonComponentImpl.getLoggingModule(singletonCImpl));
                    case 8:
                        return (T) EntityProvider.provideEntity(SingletonComponentImpl.getLoggingModule(singletonCImpl));
                    case 9:
                        // Six profile preference stores are passed in one call. Each is its own
                        // binding (cases 20 to 24 build these types from the context), so a new
                        // preference type needs both a field and a case.
                        return (T) ProfileStoreFactory.provideProfileStore(SingletonComponentImpl.getAndroidModule(singletonCImpl),
                                singletonCImpl.provideConnectivityManager(), singletonCImpl.loyaltyApiProvider.get(),
                                singletonCImpl.analyticsProvider.get(), singletonCImpl.fetchStoreProvider.get(),
                                singletonCImpl.networkStateProvider.get(), singletonCImpl.accountApiProvider.get(),
                                singletonCImpl.tierUpgradePreferencesProvider.get());
                    case 10:
                        return (T) ServiceApiFactory.provideServiceApi(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.retrofitBuilderProvider.get());
                    case 11:
                        // This Retrofit is built on okHttpClientProvider, not
                        // clientOkHttpClientProvider. Swapping the two would send its requests
                        // through the other client's interceptors.
                        return (T) UrlRetrofitFactory.provideUrlRetrofit(SingletonComponentImpl.getNetworkModule(singletonCImpl),
                                singletonCImpl.navigationLinksProvider.get(), singletonCImpl.okHttpClientProvider.get());
                    case 12:
                        // createOkHttpBuilder is called here and again in cases 28 and 80. Each
                        // client gets the result of its own call rather than one shared builder
                        // instance.
                        return (T) VelocityOkHttpClientFactory.provideVelocityOkHttpClient(SingletonComponentImpl.getNetworkModule(singletonCImpl),
                                singletonCImpl.createOkHttpBuilder(), singletonCImpl.bundleProvider.get(),
                                singletonCImpl.connectivityProvider.get());
                    case 13:
                        return (T) new ClientInfoInterceptor();
                    case 14:
                        // The auth interceptor and the token authenticator (case 17) both take the
                        // clock binding. Their time checks therefore agree only while
                        // clockProvider yields the same clock.
                        return (T) new AuthInterceptor(singletonCImpl.loginManagerProvider.get(), singletonCImpl.clockProvider.get());
                    case 15:
                        return (T) ClientFeatureServiceProvider.provide(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.provideAppAuthConfig(), singletonCImpl.cookieProvider.get(),
                                singletonCImpl.provideAuthService(), singletonCImpl.loginManagerProvider.get(),
                                singletonCImpl.connectivityProvider.get());
                    case 16:
                        // The background dispatcher comes from a static factory with no module
                        // argument, so it is obtained afresh on each call instead of through a
                        // component field. Cases 38 and 72 do the same.
                        return (T) LoggerDispatcherFactory.provideLoggerDispatcher(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                DefaultIoDispatcherFactory.provideBackgroundDispatcher(), singletonCImpl.remoteLoggerProvider.get());
                    case 17:
                        return (T) new TokenAuthenticator(singletonCImpl.clockProvider.get());
                    case 18:
                        return (T) LoggingInterceptorFactory.provideLoggingInterceptor(SingletonComponentImpl.getNetworkModule(singletonCImpl));
                    case 19:
                        return (T) new HostInterceptor(singletonCImpl.connectivityProvider.get());
                    case 20:
                        return (T) new ProfilePreferences.MemberPreferences(singletonCImpl.provideContext());
                    case 21:
                        return (T) new ProfilePreferences.CardPreferences(singletonCImpl.provideContext());
                    case 22:
                        return (T) new ProfilePreferences.StatusPreferences(singletonCImpl.provideContext());
                    case 23:
                        return (T) new ProfilePreferences.TransactionHistoryPreferences(singletonCImpl.provideContext());
                    case 24:
                        return (T) new ProfilePreferences.TierUpgradePreferences(singletonCImpl.provideContext());
                    case 25:
                        // This call pulls in the reservation API, five DAOs, the database itself
                        // and the trip sync manager. Any of these not yet built is constructed
                        // before the reservation sync.
                        return (T) ReservationSyncFactory.provideReservationSync(SingletonComponentImpl.getAndroidModule(singletonCImpl),
                                singletonCImpl.reservationApiProvider.get(), singletonCImpl.reservationDaoProvider.get(),
                                singletonCImpl.flightDaoProvider.get(), singletonCImpl.passengerDaoProvider.get(),
                                singletonCImpl.inclusionDaoProvider.get(), singletonCImpl.specialServiceRequestDaoProvider.get(),
                                singletonCImpl.appDatabaseProvider.get(), singletonCImpl.provideConnectivityManager(),
                                singletonCImpl.tripSyncManagerProvider.get());
                    case 26:
                        return (T) TripsApiFactory.provideTripsApi(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.clientRetrofitProvider.get());
                    case 27:
                        // Most API factories (cases 26, 42, 61, 63, 71, 79, 97) build on this
                        // client Retrofit. Changing its client or base link affects all of them.
                        return (T) ClientRetrofitFactory.provideClientRetrofit(SingletonComponentImpl.getNetworkModule(singletonCImpl),
                                singletonCImpl.navigationLinksProvider.get(), singletonCImpl.clientOkHttpClientProvider.get());
                    case 28:
                        // The API key interceptor is handed to the OkHttp client factory. This
                        // client carries that interceptor only through what the factory does with
                        // it.
                        return (T) OkHttpClientFactory.provideOkHttpClient(SingletonComponentImpl.getNetworkModule(singletonCImpl),
                                singletonCImpl.createOkHttpBuilder(), singletonCImpl.apiKeyInterceptorProvider.get());
                    case 29:
                        return (T) new ApiKeyInterceptor(singletonCImpl.connectivityProvider.get());
                    case 30:
                        return (T) BaggageDaoProvider.provide(SingletonComponentImpl.getDatabaseModule(singletonCImpl),
                                singletonCImpl.appDatabaseProvider.get());
                    case 31:
                        // The database is built from the context only. Every DAO case here reads
                        // appDatabaseProvider, so they all share whatever instance that provider
                        // returns.
                        return (T) AppDatabaseProvider.provide(SingletonComponentImpl.getDatabaseModule(singletonCImpl),
                                singletonCImpl.provideContext());
                    case 32:
                        return (T) AncillaryDaoProvider.provide(SingletonComponentImpl.getDatabaseModule(singletonCImpl),
                                singletonCImpl.appDatabaseProvider.get());
                    case 33:
                        return (T) PromotionDaoProvider.provide(SingletonComponentImpl.getDatabaseModule(singletonCImpl),
                                singletonCImpl.appDatabaseProvider.get());
                    case 34:
                        return (T) CartDaoProvider.provide(SingletonComponentImpl.getDatabaseModule(singletonCImpl),
                                singletonCImpl.appDatabaseProvider.get());
                    case 35:
                        return (T) TripDaoProvider.provide(SingletonComponentImpl.getDatabaseModule(singletonCImpl),
                                singletonCImpl.appDatabaseProvider.get());
                    case 36:
                        // The trip repository factory also receives tripRepositoryProvider.get().
                        // The value built by this case and the one passed in are separate field
                        // bindings, and only the code shown ties them together.
                        return (T) TripRepositoryFactory.provideTripRepository(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.reservationApiProvider.get(), singletonCImpl.databaseProvider.get(),
                                singletonCImpl.reservationDaoProvider.get(), singletonCImpl.flightDaoProvider.get(),
                                singletonCImpl.passengerDaoProvider.get(), singletonCImpl.inclusionDaoProvider.get(),
                                singletonCImpl.specialServiceRequestDaoProvider.get(), singletonCImpl.remoteLoggerProvider.get(),
                                singletonCImpl.appDatabaseProvider.get(), singletonCImpl.clockProvider.get(),
                                singletonCImpl.tripRepositoryProvider.get(), singletonCImpl.databaseErrorHandlerProvider.get(),
                                singletonCImpl.bagTrackingGateProvider.get());
                    case 37:
                        return (T) AuditDaoProvider.provide(SingletonComponentImpl.getDatabaseModule(singletonCImpl),
                                singletonCImpl.appDatabaseProvider.get());
                    case 38:
                        // The trip fetcher gets the same error handler and audit DAO bindings as
                        // the trip repository. Both therefore report database errors through one
                        // handler.
                        return (T) TripFetcherFactory.provideTripFetcher(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.reservationApiProvider.get(), singletonCImpl.databaseProvider.get(),
                                singletonCImpl.appDatabaseProvider.get(), singletonCImpl.reservationDaoProvider.get(),
                                singletonCImpl.remoteLoggerProvider.get(), DefaultIoDispatcherFactory.provideBackgroundDispatcher(),
                                singletonCImpl.databaseErrorHandlerProvider.get());
                    case 39:
                        return (T) RemoteLoggerServiceFactory.provideRemoteLoggerService(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.remoteLoggerProvider.get());
                    case 40:
                        return (T) BagTrackingGateFactory.provideBagTrackingGate(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.provideContext());
                    case 41:
                        // MetadataFetcher needs both the metadata API and the AppMetadata store.
                        // The store is built by case 43 from the context alone.
                        return (T) new MetadataFetcher(singletonCImpl.metadataApiProvider.get(), singletonCImpl.appMetadataProvider.get(),
                                singletonCImpl.connectivityProvider.get());
                    case 42:
                        return (T) FlightApiProvider.provide(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.clientRetrofitProvider.get());
                    case 43:
                        return (T) new AppMetadata(singletonCImpl.provideContext());
                    case 44:
                        return (T) new NotificationChannelCleaner(singletonCImpl.connectivityProvider.get(),
                                singletonCImpl.passengerProvider.get(), singletonCImpl.provideNotificationManager());
                    case 45:
                        return (T) new PushNotificationBuilder(singletonCImpl.provideContext(), singletonCImpl.reservationRepositoryProvider.get(),
                                singletonCImpl.dateProvider.get(), singletonCImpl.bookingProvider2.get(),
                                singletonCImpl.provideNotificationManager());
                    case 46:
                        return (T) CompositeServiceProvider.provideCompositeService(SingletonComponentImpl.getAnalyticsModule(singletonCImpl),
                                singletonCImpl.analyticsRepositoryProvider.get(), singletonCImpl.applicationGatewayProvider.get(),
                                singletonCImpl.combinedDataProvider.get());
                    case 47:
                        return (T) RepositoryProvider.provideRepository(SingletonComponentImpl.getAnalyticsModule(singletonCImpl),
                                singletonCImpl.analyticsAssemblyProvider.get());
                    case 48:
                        return (T) AssemblyProvider.provideAssembly(SingletonComponentImpl.getAnalyticsModule(singletonCImpl),
                                singletonCImpl.applicationServiceProvider.get(), singletonCImpl.analyticsConfigProvider.get(),
                                singletonCImpl.themeSourceProvider.get());
                    case 49:
                        // Two context sources are used. This case takes the context from
                        // ApplicationContextProvider via the application context module, while
                        // most other cases call singletonCImpl.provideContext(). Case 352 and the
                        // surrounding analytics cases follow the same split.
                        return (T) ApplicationServiceProvider.provideApplicationService(SingletonComponentImpl.getAnalyticsModule(singletonCImpl),
                                ApplicationContextProvider.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)),
                                singletonCImpl.themeSourceProvider.get());
                    case 50:
                        return (T) ContextServiceProvider.provideContextService(SingletonComponentImpl.getAnalyticsModule(singletonCImpl),
                                singletonCImpl.provideContext());
                    case 51:
                        return (T) ConfigProvider.provideConfig(SingletonComponentImpl.getAnalyticsModule(singletonCImpl));
                    case 52:
                        return (T) ApplicationGatewayProvider.provideApplicationGateway(SingletonComponentImpl.getAnalyticsModule(singletonCImpl),
                                ApplicationContextProvider.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)),
                                singletonCImpl.createRetryHelper(), singletonCImpl.themeSourceProvider.get());
                    case 53:
                        return (T) CombinedDataProvider.provideCombinedData(SingletonComponentImpl.getAnalyticsModule(singletonCImpl),
                                singletonCImpl.primaryDataProvider.get(), singletonCImpl.appConfigProvider.get());
                    case 54:
                        return (T) PrimaryDataProvider.providePrimaryData(SingletonComponentImpl.getAnalyticsModule(singletonCImpl));
                    case 55:
                        return (T) SecondaryDataProvider.provideSecondaryData(SingletonComponentImpl.getAnalyticsModule(singletonCImpl));
                    case 56:
                        return (T) GatewayProvider.provideGateway(SingletonComponentImpl.getAnalyticsModule(singletonCImpl),
                                singletonCImpl.remoteLoggerProvider.get());
                    case 57:
                        // The readiness tool manager depends on the session storage built by case
                        // 58 from the context.
                        return (T) new FlightReadinessToolManager(singletonCImpl.frtSessionStorageProvider.get());
                    case 58:
                        return (T) new FrtSessionStorage(singletonCImpl.provideContext());
                    case 59:
                        return (T) new ReservationTripLoader(singletonCImpl.reservationDaoProvider.get(), singletonCImpl.baggageProvider.get());
                    case 60:
                        // The boarding pass repository combines the seat API (case 61) and the
                        // payment DAO (case 62) with three reservation-side DAOs. These DAOs come
                        // from the same database binding.
                        return (T) new BoardingPassRepository(singletonCImpl.seatProvider.get(), singletonCImpl.paymentProvider.get(),
                                singletonCImpl.flightDaoProvider.get(), singletonCImpl.reservationDaoProvider.get(),
                                singletonCImpl.specialServiceRequestDaoProvider.get());
                    case 61:
                        return (T) SeatApiFactory.provideSeatApi(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.clientRetrofitProvider.get());
                    case 62:
                        return (T) PaymentDaoFactory.providePaymentDao(SingletonComponentImpl.getDatabaseModule(singletonCImpl),
                                singletonCImpl.appDatabaseProvider.get());
                    case 63:
                        return (T) BaggageServiceFactory.provideBaggageService(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.clientRetrofitProvider.get(), singletonCImpl.remoteLoggerProvider.get(),
                                singletonCImpl.provideContext());
                    case 64:
                        return (T) DevelopmentFlagFactory.provideDevelopmentFlag(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.loyaltyProvider.get(), singletonCImpl.bagTrackingGateProvider.get());
                    case 65:
                        return (T) LaunchDarklyServiceProvider.provide(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.remoteLoggerProvider.get(), singletonCImpl.provideContext());
                    case 66:
                        return (T) BagTrackingApiProvider.provide(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.apiProvider.get());
                    case 67:
                        // The secondary, tertiary and quaternary Retrofits (cases 67, 69 and 92)
                        // each take a builder created on the spot rather than a client binding.
                        // None of them reuses the clients of cases 12, 28 or 80.
                        return (T) SecondaryRetrofitFactory.provideSecondaryRetrofit(SingletonComponentImpl.getNetworkModule(singletonCImpl),
                                singletonCImpl.navigationLinksProvider.get(), singletonCImpl.createSecondaryOkHttpBuilder());
                    case 68:
                        return (T) TertiaryApiFactory.provideTertiaryApi(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.retrofitProvider.get());
                    case 69:
                        return (T) TertiaryRetrofitFactory.provideTertiaryRetrofit(SingletonComponentImpl.getNetworkModule(singletonCImpl),
                                singletonCImpl.navigationLinksProvider.get(), singletonCImpl.createTertiaryOkHttpBuilder());
                    case 70:
                        // The readiness tool takes both the trip sync manager and the readiness
                        // service. Building it can therefore trigger case 71 and the client
                        // Retrofit.
                        return (T) FlightReadinessToolFactory.provideFlightReadinessTool(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.connectivityProvider.get(), singletonCImpl.bookingProvider2.get(),
                                singletonCImpl.tripSyncManagerProvider.get(), singletonCImpl.flightReadinessServiceProvider.get(),
                                singletonCImpl.remoteLoggerProvider.get(), singletonCImpl.cookieProvider.get());
                    case 71:
                        return (T) FlightReadinessServiceFactory.provideFlightReadinessService(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.clientRetrofitProvider.get());
                    case 72:
                        // The promotion repository reads through the activated offers cache built
                        // by case 73.
                        return (T) PromotionRepositoryFactory.providePromotionRepository(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.cacheProvider2.get(), DefaultIoDispatcherFactory.provideBackgroundDispatcher());
                    case 73:
                        return (T) PromotionCacheFactory.providePromotionCache(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.provideContext());
                    case 74:
                        // The permission checker is built from three separate bindings:
                        // notification permission, location permission and the permission
                        // analytics service.
                        return (T) PermissionCheckerFactory.providePermissionChecker(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.notificationPermissionProvider.get(), singletonCImpl.locationPermissionProvider.get(),
                                singletonCImpl.analyticsProvider2.get());
                    case 75:
                        return (T) DeviceInfoProvider.provide(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.provideContext());
                    case 76:
                        return (T) DeviceServiceProvider.provide(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.provideContext());
                    case 77:
                        return (T) AnalyticsTrackerFactory.provideAnalyticsTracker(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.dateProvider.get());
                    case 78:
                        // The push handler takes eleven collaborators. On first creation this can
                        // build the notification API, the reservation repository and the bag
                        // tracking gate, among others.
                        return (T) new PushNotificationHandler(singletonCImpl.provideContext(), singletonCImpl.passengerProvider.get(),
                                singletonCImpl.notificationApiProvider.get(), singletonCImpl.connectivityProvider.get(),
                                singletonCImpl.baggageProvider.get(), singletonCImpl.reservationRepositoryProvider.get(),
                                singletonCImpl.remoteLoggerProvider.get(), singletonCImpl.cacheProvider.get(),
                                singletonCImpl.bookingProvider2.get(), singletonCImpl.cookieProvider.get(),
                                singletonCImpl.bagTrackingGateProvider.get());
                    case 79:
                        return (T) PassengerApiProvider.provide(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.clientRetrofitProvider.get());
                    case 80:
                        // The media client pairs a fresh builder with the image request
                        // interceptor from case 81. This keeps image traffic on its own client.
                        return (T) MediaOkHttpClientFactory.provideMediaOkHttpClient(SingletonComponentImpl.getNetworkModule(singletonCImpl),
                                singletonCImpl.createOkHttpBuilder(), singletonCImpl.imageRequestInterceptorProvider.get());
                    case 81:
                        return (T) new ImageRequestInterceptor();
                    case 82:
                        return (T) new FlightImageHelper(singletonCImpl.provideContext());
                    case 83:
                        return (T) new TripTheme(singletonCImpl.provideContext());
                    case 84:
                        // The view model map is gathered when the factory is created. A view model
                        // added later must appear in viewModelProviderMap to be reachable through
                        // this factory.
                        return (T) new ViewModelFactory(singletonCImpl.viewModelProviderMap());
                    case 85:
                        // This view model is built with resources, the reservation repository and
                        // connectivity directly. It does not go through the factory of case 84.
                        return (T) new PassengerEditViewModel(singletonCImpl.provideResources(), singletonCImpl.reservationRepositoryProvider.get(),
                                singletonCImpl.connectivityProvider.get());
                    case 86:
                        return (T) new MslPassengerRepository(singletonCImpl.reservationDaoProvider.get(), singletonCImpl.mslEnteredPassengerDaoProvider.get());
                    case 87:
                        return (T) FlightDaoProvider.provide(SingletonComponentImpl.getDatabaseModule(singletonCImpl),
                                singletonCImpl.appDatabaseProvider.get());
                    case 88:
                        return (T) VelocityProfileProvider.provide(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.dateProvider.get(), singletonCImpl.networkStateProvider.get());
                    case 89:
                        return (T) PlusGradeProviderFactory.providePlusGradeProvider(SingletonComponentImpl.getActionSheetModule(singletonCImpl),
                                singletonCImpl.provideResources(), singletonCImpl.dateProvider.get(),
                                singletonCImpl.flightUrlRepositoryProvider.get());
                    case 90:
                        // FlightUrlRepository is shared by cases 89 and 98 through
                        // flightUrlRepositoryProvider. Both action sheet providers therefore see
                        // the same repository that the provider returns.
                        return (T) new FlightUrlRepository(singletonCImpl.offerApiProvider.get(), singletonCImpl.provideConnectivityManager(),
                                singletonCImpl.passengerDaoProvider.get(), singletonCImpl.flightDaoProvider.get(),
                                singletonCImpl.connectivityProvider.get());
                    case 91:
                        // The auth service is built on the quaternary Retrofit of case 92, not on
                        // the client Retrofit.
                        return (T) AuthServiceFactory.provideAuthService(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.quaternaryRetrofitProvider.get());
                    case 92:
                        return (T) QuaternaryRetrofitFactory.provideQuaternaryRetrofit(SingletonComponentImpl.getNetworkModule(singletonCImpl),
                                singletonCImpl.navigationLinksProvider.get(), singletonCImpl.createQuaternaryOkHttpBuilder());
                    case 93:
                        return (T) new PlusGradeInterceptor(singletonCImpl.connectivityProvider.get());
                    case 94:
                        return (T) ResponseProviderFactory.provideResponseProvider(SingletonComponentImpl.getActionSheetModule(singletonCImpl),
                                singletonCImpl.provideResources(), singletonCImpl.provideContext(),
                                singletonCImpl.dateProvider.get(), singletonCImpl.provideCustomTabsIntentBuilder());
                    case 95:
                        return (T) RepositoryProviderFactory.provideRepositoryProvider(SingletonComponentImpl.getActionSheetModule(singletonCImpl),
                                singletonCImpl.provideResources(), singletonCImpl.dateProvider.get(),
                                singletonCImpl.connectivityProvider.get(), singletonCImpl.staffTravelRepositoryProvider.get());
                    case 96:
                        // The staff travel repository pairs the staff travel API with the
                        // reservation DAO. Case 95 reaches it through
                        // staffTravelRepositoryProvider.
                        return (T) new StaffTravelRepository(singletonCImpl.staffTravelApiProvider.get(), singletonCImpl.reservationDaoProvider.get());
                    case 97:
                        return (T) BookingApiFactory.provideBookingApi(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.clientRetrofitProvider.get());
                    case 98:
                        return (T) ProfileProviderFactory.provideProfileProvider(SingletonComponentImpl.getActionSheetModule(singletonCImpl),
                                singletonCImpl.provideResources(), singletonCImpl.connectivityProvider.get(),
                                singletonCImpl.dateProvider.get(), singletonCImpl.provideCustomTabsIntentBuilder(),
                                singletonCImpl.flightUrlRepositoryProvider.get());
                    case 99:
                        // The action sheet providers (cases 89, 94, 95, 98 and 99) all take
                        // provideResources() and the date binding. Resources are fetched per call,
                        // while the date comes from one provider.
                        return (T) ResourceProviderFactory.provideResourceProvider(SingletonComponentImpl.getActionSheetModule(singletonCImpl),
                                singletonCImpl.provideResources(), singletonCImpl.mboProvider.get(),
                                singletonCImpl.dateProvider.get());
                    default:
                        // Any id without a case ends here. The id is fixed when the provider is
                        // made, so this fires on the first get() of a provider built with an index
                        // outside 0 to 99. It is not a data error: a binding added to the
                        // component needs its own case with a matching index.
                        throw new AssertionError(id);
                }
            }
        }
    }
}
