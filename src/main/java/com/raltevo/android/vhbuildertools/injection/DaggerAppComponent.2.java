package com.raltevo.android.vhbuildertools.injection;

import android.app.Activity;
import android.app.Service;
import com.raltevo.android.vhbuildertools.account.AccountManager;
import com.raltevo.android.vhbuildertools.dao.PassengerDao2;
import com.raltevo.android.vhbuildertools.di.AppModule;
import com.raltevo.android.vhbuildertools.di.DatabaseModule;
import com.raltevo.android.vhbuildertools.di.NetworkModule;
import com.raltevo.android.vhbuildertools.di.PresenterFactory;
import com.raltevo.android.vhbuildertools.di.ServiceModule;
import com.raltevo.android.vhbuildertools.Q9.NfsDatabaseModule;
import com.raltevo.android.vhbuildertools.Q9.NfsServiceModule;
import com.raltevo.android.vhbuildertools.providers.AnalyticsModule;
import com.raltevo.android.vhbuildertools.providers.AppLoggingModule;
import com.telmebex.vaapp.domain.database.AppDatabase;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerAppComponent {
  /**
   * Root component for the whole app. Every provider field below is assigned exactly once, during
   * construction, and stays the same for the component's lifetime.
   */
  private static final class SingletonComponentImpl extends BaseGlideComponent {
    private final AppModule appAndroidModule;

    private final com.raltevo.android.vhbuildertools.dg.a applicationContextModule;

    /**
     * Self-reference passed to every SwitchingProvider and child builder so they resolve
     * dependencies through this one instance.
     */
    private final SingletonComponentImpl singletonCImpl = this;

    private final ServiceModule appServiceModule;

    private final AppLoggingModule appLoggingModule;

    private final NetworkModule appNetworkModule;

    private final DatabaseModule appDatabaseModule;

    private final AnalyticsModule appAnalyticsModule;

    private final PresenterFactory appActionSheetModule;

    private final NfsServiceModule nFSServiceModule;

    private final NfsDatabaseModule nFSDatabaseModule;

    /**
     * Provider fields are package-visible and non-final because they are assigned in the init
     * methods, not in field initializers or directly in the constructor body.
     */
    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.interceptor.NetworkInterceptor> networkInterceptorProvider;

    com.raltevo.android.vhbuildertools.gg.f<OkHttpClient> okHttpClientProvider;

    com.raltevo.android.vhbuildertools.gg.f<Retrofit> retrofitProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.api.ContentApi> contentApiProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.storage.Stores.ContentStore> contentStoreProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.storage.Stores.ConfigStore> configStoreProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.storage.Stores.StatusStore> statusStoreProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.storage.Stores.BookingStore> bookingStoreProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.storage.Stores.OfferStore> offerStoreProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.content.ContentRepository> contentRepositoryProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.interceptor.GatewayInterceptor> gatewayInterceptorProvider;

    /**
     * A second OkHttpClient/Retrofit pair with its own ids (28, 27), separate from the pair at ids
     * 12 and 11. It is built around gatewayInterceptorProvider and feeds baggageApiProvider. Don't
     * merge it with the first pair.
     */
    com.raltevo.android.vhbuildertools.gg.f<OkHttpClient> okHttpClientProvider2;

    com.raltevo.android.vhbuildertools.gg.f<Retrofit> retrofitProvider2;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.baggage.BaggageApi> baggageApiProvider;

    com.raltevo.android.vhbuildertools.gg.f<AppDatabase> appDatabaseProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.dao.TripDao> tripDaoProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.dao.JourneyDao> journeyDaoProvider;

    com.raltevo.android.vhbuildertools.gg.f<PassengerDao2> passengerDao2Provider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.dao.FlightDao> flightDaoProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.dao.CheckInDao> checkInDaoProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.tripdata.TripDataSource> tripDataSourceProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.tracker.EventTracker> eventTrackerProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.login.LoginConfig> loginConfigProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.account.AccountStore> accountStoreProvider;

    com.raltevo.android.vhbuildertools.gg.f<AccountManager> accountManagerProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.crypto.KeyManager> keyManagerProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.crypto.CipherManager> cipherManagerProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.prefs.EncryptedPreferences> encryptedPreferencesProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.Rd.HomeViewStateFactory> homeViewStateFactoryProvider;

    /**
     * Distinct from encryptedPreferencesProvider: it uses id 8 instead of 5, so the two fields can
     * yield different instances even though they share a type.
     */
    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.prefs.EncryptedPreferences> encryptedPreferencesProvider2;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.injection.AppSettings> appSettingsProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.push.PushHandler> pushHandlerProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.securestorage.SecureStorage> secureStorageProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.baggage.BaggageService> baggageServiceProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.push.PushRegistrar> pushRegistrarProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.telmebex.vaapp.domain.services.nativeAuth.NativeAuthService> nativeAuthServiceProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.dao.DocumentDao> documentDaoProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.review.ReviewPrompt> reviewPromptProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.interceptor.HeaderInterceptor> headerInterceptorProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.flights.FlightStatusRepository> flightStatusRepositoryProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.notices.NoticeRepository> noticeRepositoryProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.token.TokenStore> tokenStoreProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.seats.SeatMapRepository> seatMapRepositoryProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.crash.CrashReporter> crashReporterProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.device.DeviceInfo> deviceInfoProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.location.LocationService> locationServiceProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.wallet.WalletPassStore> walletPassStoreProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.interceptor.SessionInterceptor> sessionInterceptorProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.config.RemoteConfig> remoteConfigProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.boardingpass.BoardingPassRepositoryImpl> boardingPassRepositoryImplProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.interceptor.ErrorInterceptor> errorInterceptorProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.token.TokenManager> tokenManagerProvider;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.wallet.WalletPassBuilder> walletPassBuilderProvider;

    com.raltevo.android.vhbuildertools.gg.f<HttpLoggingInterceptor> loggingInterceptorProvider;

    com.raltevo.android.vhbuildertools.gg.f<Retrofit> retrofitProvider3;

    com.raltevo.android.vhbuildertools.gg.f<com.raltevo.android.vhbuildertools.wallet.WalletManager> walletManagerProvider;

    SingletonComponentImpl(PresenterFactory appActionSheetModuleParam,
        AnalyticsModule appAnalyticsModuleParam, AppModule appAndroidModuleParam,
        DatabaseModule appDatabaseModuleParam, AppLoggingModule appLoggingModuleParam,
        NetworkModule appNetworkModuleParam, ServiceModule appServiceModuleParam,
        com.raltevo.android.vhbuildertools.dg.a applicationContextModuleParam,
        NfsDatabaseModule nFSDatabaseModuleParam, NfsServiceModule nFSServiceModuleParam) {
      // The module fields must be set before any init method runs. A SwitchingProvider may read
      // them through singletonCImpl once it is first asked for a value.
      this.appAndroidModule = appAndroidModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.appServiceModule = appServiceModuleParam;
      this.appLoggingModule = appLoggingModuleParam;
      this.appNetworkModule = appNetworkModuleParam;
      this.appDatabaseModule = appDatabaseModuleParam;
      this.appAnalyticsModule = appAnalyticsModuleParam;
      this.appActionSheetModule = appActionSheetModuleParam;
      this.nFSServiceModule = nFSServiceModuleParam;
      this.nFSDatabaseModule = nFSDatabaseModuleParam;
      // Binding setup is split across several methods and runs in this fixed sequence. A provider
      // created in a later method may refer to a field assigned in an earlier one, so reordering
      // these calls can leave a reference null.
      initializeFirstBindings(appActionSheetModuleParam, appAnalyticsModuleParam, appAndroidModuleParam, appDatabaseModuleParam, appLoggingModuleParam, appNetworkModuleParam, appServiceModuleParam, applicationContextModuleParam, nFSDatabaseModuleParam, nFSServiceModuleParam);
      initializeSecondBindings(appActionSheetModuleParam, appAnalyticsModuleParam, appAndroidModuleParam, appDatabaseModuleParam, appLoggingModuleParam, appNetworkModuleParam, appServiceModuleParam, applicationContextModuleParam, nFSDatabaseModuleParam, nFSServiceModuleParam);
      initFirstProviders(appActionSheetModuleParam, appAnalyticsModuleParam, appAndroidModuleParam, appDatabaseModuleParam, appLoggingModuleParam, appNetworkModuleParam, appServiceModuleParam, applicationContextModuleParam, nFSDatabaseModuleParam, nFSServiceModuleParam);
      initSecondProviders(appActionSheetModuleParam, appAnalyticsModuleParam, appAndroidModuleParam, appDatabaseModuleParam, appLoggingModuleParam, appNetworkModuleParam, appServiceModuleParam, applicationContextModuleParam, nFSDatabaseModuleParam, nFSServiceModuleParam);
      initThirdProviders(appActionSheetModuleParam, appAnalyticsModuleParam, appAndroidModuleParam, appDatabaseModuleParam, appLoggingModuleParam, appNetworkModuleParam, appServiceModuleParam, applicationContextModuleParam, nFSDatabaseModuleParam, nFSServiceModuleParam);
      initFourthProviders(appActionSheetModuleParam, appAnalyticsModuleParam, appAndroidModuleParam, appDatabaseModuleParam, appLoggingModuleParam, appNetworkModuleParam, appServiceModuleParam, applicationContextModuleParam, nFSDatabaseModuleParam, nFSServiceModuleParam);
      initialize(appActionSheetModuleParam, appAnalyticsModuleParam, appAndroidModuleParam, appDatabaseModuleParam, appLoggingModuleParam, appNetworkModuleParam, appServiceModuleParam, applicationContextModuleParam, nFSDatabaseModuleParam, nFSServiceModuleParam);
    }

    // Each binding is a cached provider whose id selects the factory in SwitchingProvider.
    private void initializeFirstBindings(final PresenterFactory appActionSheetModuleParam,
        final AnalyticsModule appAnalyticsModuleParam, final AppModule appAndroidModuleParam,
        final DatabaseModule appDatabaseModuleParam,
        final AppLoggingModule appLoggingModuleParam,
        final NetworkModule appNetworkModuleParam, final ServiceModule appServiceModuleParam,
        final com.raltevo.android.vhbuildertools.dg.a applicationContextModuleParam,
        final NfsDatabaseModule nFSDatabaseModuleParam,
        final NfsServiceModule nFSServiceModuleParam) {
      // Fields are assigned in dependency order, not id order. For example, login config (2) and
      // account store (1) come before account manager (3). Key and cipher managers (6, 7) come
      // before encrypted preferences (5, 8) and secure storage (4). Native auth (0) comes last in
      // that group.
      this.loginConfigProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 2));
      this.accountStoreProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 1));
      this.accountManagerProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 3));
      this.keyManagerProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 6));
      this.cipherManagerProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 7));
      this.encryptedPreferencesProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 5));
      this.encryptedPreferencesProvider2 = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 8));
      this.secureStorageProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 4));
      this.nativeAuthServiceProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 0));
      // Network chain: header, token store, device info, session, error, logging and network
      // interceptors (13–19) are assigned first. Then the OkHttpClient (12), Retrofit (11) and
      // ContentApi (10) that build on them.
      this.headerInterceptorProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 13));
      this.tokenStoreProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 16));
      this.deviceInfoProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 15));
      this.sessionInterceptorProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 14));
      this.errorInterceptorProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 17));
      this.loggingInterceptorProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 18));
      this.networkInterceptorProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 19));
      this.okHttpClientProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 12));
      this.retrofitProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 11));
      this.contentApiProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 10));
      // The stores (20–24) are assigned before the content repository (9) that follows them.
      this.contentStoreProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 20));
      this.configStoreProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 21));
      this.statusStoreProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 22));
      this.bookingStoreProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 23));
      this.offerStoreProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 24));
      this.contentRepositoryProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 9));
    }

    private void initializeSecondBindings(final PresenterFactory appActionSheetModuleParam,
        final AnalyticsModule appAnalyticsModuleParam, final AppModule appAndroidModuleParam,
        final DatabaseModule appDatabaseModuleParam,
        final AppLoggingModule appLoggingModuleParam,
        final NetworkModule appNetworkModuleParam, final ServiceModule appServiceModuleParam,
        final com.raltevo.android.vhbuildertools.dg.a applicationContextModuleParam,
        final NfsDatabaseModule nFSDatabaseModuleParam,
        final NfsServiceModule nFSServiceModuleParam) {
      // The gateway interceptor (29) comes before its client (28), that client's Retrofit (27),
      // and the BaggageApi (26) built on it.
      this.gatewayInterceptorProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 29));
      this.okHttpClientProvider2 = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 28));
      this.retrofitProvider2 = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 27));
      this.baggageApiProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 26));
      // The database (31) is assigned before the DAOs (30, 32–35) that come from it.
      this.appDatabaseProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 31));
      this.tripDaoProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 30));
      this.journeyDaoProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 32));
      this.passengerDao2Provider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 33));
      this.flightDaoProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 34));
      this.checkInDaoProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 35));
      // The trip data source (37), error handler (39), trip repository (38) and bag-tracking gate
      // (40) are set before the trip sync manager (36). The reservation repository (25) is
      // assigned after all of them.
      this.tripDataSourceProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 37));
      this.databaseErrorHandlerProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 39));
      this.tripRepositoryProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 38));
      this.bagTrackingGateProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 40));
      this.tripSyncManagerProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 36));
      this.reservationRepository2Provider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 25));
      // The metadata API (42) and app metadata (43) precede the metadata fetcher (41).
      this.metadataApiProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 42));
      this.appMetadataProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 43));
      this.metadataFetcherProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 41));
      // Analytics chain: the theme source (50), sink (49) and shared context manager (51) precede
      // the tracker (48). The tracker precedes the event handler (47).
      this.themeSourceProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 50));
      this.analyticsSinkProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 49));
      this.sharedContextManagerProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 51));
      this.analyticsTrackerProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 48));
      this.analyticsEventHandlerProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 47));
      this.actionHandlerProvider = com.raltevo.android.vhbuildertools.gg.b.c(new SwitchingProvider<>(singletonCImpl, 54));
    }
  }

  /**
   * Builds one service-scoped component per Service. Every component it builds shares the single
   * SingletonComponentImpl it was created with.
   */
  private static final class ServiceComponentBuilder implements com.raltevo.android.vhbuildertools.ag.d {
    private final SingletonComponentImpl singletonCImpl;

    private Service service;

    private ServiceComponentBuilder(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Stores the Service to bind and returns this builder so calls can be chained.
     */
    @Override
    public ServiceComponentBuilder a(Service service) {
      this.service = com.raltevo.android.vhbuildertools.gg.e.b(service);
      return this;
    }

    /**
     * Call a(...) before build(). Each call to build() returns a new ServiceComponentImpl for the
     * stored service.
     */
    @Override
    public BaseServiceComponent build() {
      com.raltevo.android.vhbuildertools.gg.e.a(service, Service.class);
      return new ServiceComponentImpl(singletonCImpl, service);
    }
  }

  /**
   * Builds one activity-scoped component. It carries both the app-wide component and the retained
   * component of the owning activity, so the new component sits under both.
   */
  private static final class ActivityComponentBuilder implements com.raltevo.android.vhbuildertools.ag.a {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityComponentBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Stores the Activity to bind and returns this builder so calls can be chained.
     */
    @Override
    public ActivityComponentBuilder a(Activity activity) {
      this.activity = com.raltevo.android.vhbuildertools.gg.e.b(activity);
      return this;
    }

    /**
     * Call a(...) before build(). Each call to build() returns a new ActivityCImpl tied to the
     * given retained component.
     */
    @Override
    public ActivityComponent build() {
      com.raltevo.android.vhbuildertools.gg.e.a(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Holds the app-wide component plus a savedStateHandleHolder that is supplied later through
   * a(...).
   */
  private static final class ViewModelComponentBuilder implements com.raltevo.android.vhbuildertools.ag.b {
    private final SingletonComponentImpl singletonCImpl;

    private com.raltevo.android.vhbuildertools.cg.h savedStateHandleHolder;

    private ViewModelComponentBuilder(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Stores the holder and returns this builder so calls can be chained.
     */
    @Override
    public ViewModelComponentBuilder a(
        com.raltevo.android.vhbuildertools.cg.h savedStateHandleHolder) {
      this.savedStateHandleHolder = com.raltevo.android.vhbuildertools.gg.e.b(savedStateHandleHolder);
      return this;
    }

    /**
     * Call a(...) before build(). Each call to build() creates a new ActivityRetainedComponentImpl
     * from the stored holder.
     */
    @Override
    public ActivityRetainedComponentBase build() {
      com.raltevo.android.vhbuildertools.gg.e.a(savedStateHandleHolder, com.raltevo.android.vhbuildertools.cg.h.class);
      return new ActivityRetainedComponentImpl(singletonCImpl, savedStateHandleHolder);
    }
  }
}
