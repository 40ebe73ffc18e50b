package com.raltevo.android.vhbuildertools.injection;

import android.app.Service;

import com.raltevo.android.vhbuildertools.abtesting.ExperimentCache;
import com.raltevo.android.vhbuildertools.analytics.tracking.AnalyticsTracker;
import com.raltevo.android.vhbuildertools.appconfig.AppSettings;
import com.raltevo.android.vhbuildertools.baggage.MishandledBagApi;
import com.raltevo.android.vhbuildertools.baggage.NativeBagTrackingApi;
import com.raltevo.android.vhbuildertools.baggage.SeatMapApi;
import com.raltevo.android.vhbuildertools.baggage.SpecialsFeedApi;
import com.raltevo.android.vhbuildertools.bagtag.BaggageTrackingConfig;
import com.raltevo.android.vhbuildertools.baggagerepository.BaggageTrackingSource;
import com.raltevo.android.vhbuildertools.boardingpass.BoardingPassListViewModel;
import com.raltevo.android.vhbuildertools.boardingpass.BoardingPassViewModel;
import com.raltevo.android.vhbuildertools.booking2.BookingViewModel;
import com.raltevo.android.vhbuildertools.checkin.CheckInViewModel;
import com.raltevo.android.vhbuildertools.injection.ActivityComponentBuilder;
import com.raltevo.android.vhbuildertools.config.ConnectivityStatus;
import com.raltevo.android.vhbuildertools.config.NavigationLinks;
import com.raltevo.android.vhbuildertools.cookies.CookieStore;
import com.raltevo.android.vhbuildertools.dao.BagTrackingDao;
import com.raltevo.android.vhbuildertools.dao.MslEnteredPassengerDao;
import com.raltevo.android.vhbuildertools.dao.PassengerDao2;
import com.raltevo.android.vhbuildertools.dao.SalesDao;
import com.raltevo.android.vhbuildertools.dao.SavedTripDao;
import com.raltevo.android.vhbuildertools.dao.SeatMapDao;
import com.raltevo.android.vhbuildertools.dao.SpecialsDao;
import com.raltevo.android.vhbuildertools.dashboard.DashboardViewModel;
import com.raltevo.android.vhbuildertools.dates.DateSource;
import com.raltevo.android.vhbuildertools.di.BagApiProvider;
import com.raltevo.android.vhbuildertools.di.CheckinDaoProvider;
import com.raltevo.android.vhbuildertools.di.ConfigStoreFactory;
import com.raltevo.android.vhbuildertools.di.ContextServiceFactory;
import com.raltevo.android.vhbuildertools.di.DefaultDispatcherFactory;
import com.raltevo.android.vhbuildertools.di.DefaultIoDispatcherFactory;
import com.raltevo.android.vhbuildertools.di.EnvironmentFactory;
import com.raltevo.android.vhbuildertools.di.ExperimentServiceProvider;
import com.raltevo.android.vhbuildertools.di.FeatureMetadataApiFactory;
import com.raltevo.android.vhbuildertools.di.FeatureMetadataFactory;
import com.raltevo.android.vhbuildertools.di.FeaturePromotionServiceProvider;
import com.raltevo.android.vhbuildertools.di.FlightsApiFactory;
import com.raltevo.android.vhbuildertools.di.IoDispatcherFactory;
import com.raltevo.android.vhbuildertools.di.MapServiceProvider;
import com.raltevo.android.vhbuildertools.di.MishandledBagApiProvider;
import com.raltevo.android.vhbuildertools.di.MishandledBagServiceProvider;
import com.raltevo.android.vhbuildertools.di.NativeBagStorageProvider;
import com.raltevo.android.vhbuildertools.di.NativeBagTrackingApiProvider;
import com.raltevo.android.vhbuildertools.di.NativeBagTrackingServiceProvider;
import com.raltevo.android.vhbuildertools.di.NativeBagUtilProvider;
import com.raltevo.android.vhbuildertools.di.NetworkRequestBuilderFactory;
import com.raltevo.android.vhbuildertools.di.NetworkRequestBuilderServiceFactory;
import com.raltevo.android.vhbuildertools.di.PassengerDaoFactory;
import com.raltevo.android.vhbuildertools.di.PreferencesFactory;
import com.raltevo.android.vhbuildertools.di.PrimaryRetrofitFactory;
import com.raltevo.android.vhbuildertools.di.PromotionSummaryFactory;
import com.raltevo.android.vhbuildertools.di.PromotionsApiFactory;
import com.raltevo.android.vhbuildertools.di.RemoteDataServiceFactory;
import com.raltevo.android.vhbuildertools.di.SearchApiFactory;
import com.raltevo.android.vhbuildertools.di.SegmentDaoProvider;
import com.raltevo.android.vhbuildertools.di.SessionFactory;
import com.raltevo.android.vhbuildertools.di.SpecialsApiFactory;
import com.raltevo.android.vhbuildertools.di.SpecialsRepositoryFactory;
import com.raltevo.android.vhbuildertools.di.StorageUtilsProvider;
import com.raltevo.android.vhbuildertools.di.TripDaoFactory;
import com.raltevo.android.vhbuildertools.experiments.SeatSelectionViewModel;
import com.raltevo.android.vhbuildertools.featuremetadata.FeatureMetadataApi;
import com.raltevo.android.vhbuildertools.analytics9.FlightAnalyticsMapper;
import com.raltevo.android.vhbuildertools.checkin.CheckInClickMapper;
import com.raltevo.android.vhbuildertools.checkin.CheckInMessageBuilder;
import com.raltevo.android.vhbuildertools.checkin.FlightCardMapper;
import com.raltevo.android.vhbuildertools.checkin.FlightCardMapper2;
import com.raltevo.android.vhbuildertools.checkin.FlightMenuBuilder;
import com.raltevo.android.vhbuildertools.checkin.FlightStatusResolver;
import com.raltevo.android.vhbuildertools.checkin.ItineraryInfoMapper;
import com.raltevo.android.vhbuildertools.flightduration.FlightDurationMapper;
import com.raltevo.android.vhbuildertools.flightcard6.FlightHeaderTransformer;
import com.raltevo.android.vhbuildertools.flightsearch.CalendarDateSelector;
import com.raltevo.android.vhbuildertools.flightsearch.SearchAnalytics;
import com.raltevo.android.vhbuildertools.flightsearch.SearchModelFactory;
import com.raltevo.android.vhbuildertools.flightstatus.FlightStatusViewModel;
import com.raltevo.android.vhbuildertools.images.ImageLoader;
import com.raltevo.android.vhbuildertools.inject.Provider2;
import com.raltevo.android.vhbuildertools.inject.ScopedProviders;
import com.raltevo.android.vhbuildertools.journeydetails.JourneyDetailsMapper;
import com.raltevo.android.vhbuildertools.journeyheader2.JourneyListMapper;
import com.raltevo.android.vhbuildertools.journeylistview.JourneyListViewFactory;
import com.raltevo.android.vhbuildertools.journeyflightcard.FlightCardFactory;
import com.raltevo.android.vhbuildertools.lifecycle.RetainedLifecycle;
import com.raltevo.android.vhbuildertools.logging.RemoteLogger;
import com.raltevo.android.vhbuildertools.login.LoginFormViewModel;
import com.raltevo.android.vhbuildertools.login.LoginViewModel;
import com.raltevo.android.vhbuildertools.membership.MembershipViewModel;
import com.raltevo.android.vhbuildertools.messaging.FirebaseServiceInjector_MembersInjector;
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageStorage;
import com.raltevo.android.vhbuildertools.mytrips.MyTripsViewModel;
import com.raltevo.android.vhbuildertools.nativebag.NativeBagStorage;
import com.raltevo.android.vhbuildertools.nativebag.NativeBagUtil;
import com.raltevo.android.vhbuildertools.network.NetworkRequestBuilderService;
import com.raltevo.android.vhbuildertools.nfs.NfsDatabaseProvider;
import com.raltevo.android.vhbuildertools.nfs.NfsFareWireProvider;
import com.raltevo.android.vhbuildertools.nfs.NfsFavouriteDaoProvider;
import com.raltevo.android.vhbuildertools.nfs.NfsRecentSearchDaoProvider;
import com.raltevo.android.vhbuildertools.nfs.NfsRepositoryProvider;
import com.raltevo.android.vhbuildertools.nfs.NfsSearchDaoProvider;
import com.raltevo.android.vhbuildertools.nfsremote.RetrySubscriptionService;
import com.raltevo.android.vhbuildertools.nfsresults.SearchResultsViewModel;
import com.raltevo.android.vhbuildertools.nfssession.SearchSession;
import com.raltevo.android.vhbuildertools.notifications.NotificationsViewModel;
import com.raltevo.android.vhbuildertools.onboarding.OnboardingViewModel;
import com.raltevo.android.vhbuildertools.partnerairline.PartnerAirlineInfoMapper;
import com.raltevo.android.vhbuildertools.passengers.PassengerSelectionViewModel;
import com.raltevo.android.vhbuildertools.payments.PaymentViewModel;
import com.raltevo.android.vhbuildertools.profile.ProfileViewModel;
import com.raltevo.android.vhbuildertools.loyalty.PromotionsApi;
import com.raltevo.android.vhbuildertools.recentflightcard.RecentFlightCardTransformer;
import com.raltevo.android.vhbuildertools.recentflights.RecentFlightsViewModel;
import com.raltevo.android.vhbuildertools.retained.RetainedLifecycleFactory;
import com.raltevo.android.vhbuildertools.retained.StateHandleHolder;
import com.raltevo.android.vhbuildertools.repository.SalesRepository;
import com.raltevo.android.vhbuildertools.searchform.SearchFormViewModel;
import com.raltevo.android.vhbuildertools.seatmap3.SeatMapRepository;
import com.raltevo.android.vhbuildertools.settings.SettingsViewModel;
import com.raltevo.android.vhbuildertools.fare.SpecialsViewModel;
import com.raltevo.android.vhbuildertools.tripdetails.TripDetailsViewModel;
import com.raltevo.android.vhbuildertools.upgrades.UpgradeViewModel;
import com.raltevo.android.vhbuildertools.webview.WebViewViewModel;
import com.telmebex.features.nativeflightsearch.database.NFSDatabase;
import com.telmebex.vaapp.common.services.notification.VAFirebaseMessagingService;
import com.telmebex.vaapp.domain.database.AppDatabase;
import com.telmebex.vaapp.legacy.screens.more.MoreViewModel;
import com.telmebex.vaapp.legacy.screens.msl.tripSelector.TripSelectorViewModel;
import com.telmebex.vaapp.legacy.screens.velocityAccount.VelocityAccountViewModel;
import com.telmebex.vaapp.screen.nativeBagTracking.NativeBagTrackingViewModel;
import com.telmebex.vaapp.screen.seatMap.SeatMapViewModel;

import retrofit2.Retrofit;

/*
 * Generated dependency-injection component: provider wiring for the singleton, service,
 * retained-activity and view-model scopes.
 */
public final class DaggerAppComponent {

  private static final class SingletonComponentImpl extends BaseGlideComponent {
    Provider2<RetrySubscriptionService> retrySubscriptionProvider;
    Provider2<PartnerAirlineInfoMapper> apiServiceProvider;
    Provider2<FlightCardMapper> flightCardMapperProvider;
    Provider2<Retrofit> retrofitBuilderProvider;
    Provider2<SearchSession> sessionProvider;
    Provider2<FlightHeaderTransformer> flightHeaderTransformerProvider;
    Provider2<FlightDurationMapper> flightDurationMapperProvider;
    Provider2<AnalyticsTracker> analyticsProvider;
    Provider2<CheckInMessageBuilder> checkInMessageBuilderProvider;
    Provider2<FlightMenuBuilder> flightMenuBuilderProvider;
    Provider2<ImageLoader> imageLoaderProvider;
    Provider2<MishandledBagApi> mishandledBagApiProvider;
    Provider2<MishandledBaggageStorage> mishandledBaggageStorageProvider;
    Provider2<FlightCardFactory> flightCardFactoryProvider;
    Provider2<Retrofit> retrofitProvider;
    Provider2<JourneyListViewFactory> journeyListViewFactoryProvider;
    Provider2<JourneyListMapper> journeyListMapperProvider;
    Provider2<AppDatabase> appDatabaseProvider;
    Provider2<BagTrackingDao> bagTrackingDaoProvider;
    Provider2<SpecialsFeedApi> specialsFeedApiProvider;
    Provider2<SeatMapDao> seatMapDaoProvider;
    Provider2<SalesDao> salesDaoProvider;
    Provider2<PassengerDao2> passengerDaoProvider;
    Provider2<SpecialsDao> specialsDaoProvider;
    Provider2<SavedTripDao> savedTripDaoProvider;
    Provider2<MslEnteredPassengerDao> mslEnteredPassengerDaoProvider;
    Provider2<AppSettings> appSettingsProvider;
    Provider2<NativeBagTrackingApi> nativeBagTrackingApiProvider;
    Provider2<CookieStore> cookieStoreProvider;
    Provider2<NativeBagStorage> nativeBagStorageProvider;
    Provider2<NativeBagUtil> nativeBagUtilProvider;
    Provider2<FeatureMetadataApi> featureMetadataApiProvider;
    Provider2<NFSDatabase> nfsDatabase;
    Provider2<ExperimentCache> experimentCacheProvider;
    Provider2<PromotionsApi> promotionsApiProvider;
    Provider2<SeatMapApi> seatMapApiProvider;
    Provider2<Retrofit> retrofitClientProvider;
    Provider2<ConnectivityStatus> connectivityProvider;
    Provider2<NavigationLinks> navigationLinksProvider;
    Provider2<DateSource> dateProvider;
    Provider2<BaggageTrackingConfig> baggageTrackingConfigProvider;
    Provider2<NetworkRequestBuilderService> networkRequestBuilderServiceProvider;
    Provider2<RemoteLogger> remoteLoggerProvider;

    /**
     * One provider class serves many bindings, chosen by the integer id. The id fixes which branch
     * of get() runs and which case builds the value, so it must match the case for the type it is
     * cast to.
     */
    private static final class SwitchingProvider<T> implements Provider2<T> {
      private final SingletonComponentImpl singletonCImpl;
      private final int id;

      /**
       * Each case builds one binding for ids 100 to 160. Its dependencies are read through the
       * component's provider fields at call time, so those fields must be assigned before get() is
       * first called on this provider.
       */
      private T provideOther() {
        switch (id) {
          case 100:  {
            return (T) MapServiceProvider.provide(getServiceModule(singletonCImpl));
          }

          case 101:  {
            return (T) ConfigStoreFactory.provideConfigStore(getServiceModule(singletonCImpl));
          }

          case 102:  {
            return (T) PromotionSummaryFactory.providePromotionSummary(getServiceModule(singletonCImpl), singletonCImpl.promotionsApiProvider.get(), singletonCImpl.remoteLoggerProvider.get(), singletonCImpl.analyticsProvider.get(), singletonCImpl.imageLoaderProvider.get(), DefaultIoDispatcherFactory.provideBackgroundDispatcher(), singletonCImpl.provideContext());
          }

          case 103:  {
            // Promotions and flights (case 139) are built from retrofitBuilderProvider, while
            // feature metadata (case 104) uses retrofitClientProvider and the bag, specials and
            // search APIs use retrofitProvider. Three separate Retrofit fields exist, so changing
            // which one a case reads changes the client behind that API.
            return (T) PromotionsApiFactory.providePromotionsApi(getServiceModule(singletonCImpl), singletonCImpl.retrofitBuilderProvider.get());
          }

          case 104:  {
            return (T) FeatureMetadataApiFactory.provideFeatureMetadataApi(getServiceModule(singletonCImpl), singletonCImpl.retrofitClientProvider.get());
          }

          case 105:  {
            // The primary Retrofit needs navigationLinksProvider and a fresh OkHttp builder from
            // createOkHttpBuilder() on each call of this case.
            return (T) PrimaryRetrofitFactory.providePrimaryRetrofit(getNetworkModule(singletonCImpl), singletonCImpl.navigationLinksProvider.get(), singletonCImpl.createOkHttpBuilder());
          }

          case 106:  {
            return (T) TripDaoFactory.provideTripDao(getDatabaseModule(singletonCImpl), singletonCImpl.appDatabaseProvider.get());
          }

          case 107:  {
            return (T) PassengerDaoFactory.providePassengerDao(getDatabaseModule(singletonCImpl), singletonCImpl.appDatabaseProvider.get());
          }

          case 108:  {
            return (T) FeatureMetadataFactory.provideFeatureMetadata(getServiceModule(singletonCImpl), singletonCImpl.featureMetadataApiProvider.get(), singletonCImpl.loyaltyProvider.get(), singletonCImpl.cookieStoreProvider.get(), singletonCImpl.createSecureStorage());
          }

          case 109:  {
            return (T) RemoteDataServiceFactory.provideRemoteDataService(getServiceModule(singletonCImpl));
          }

          case 110:  {
            return (T) NetworkRequestBuilderFactory.provideNetworkRequestBuilder(getServiceModule(singletonCImpl), singletonCImpl.provideContext(), singletonCImpl.networkRequestBuilderServiceProvider.get());
          }

          case 111:  {
            return (T) NetworkRequestBuilderServiceFactory.provideNetworkRequestBuilderService(getServiceModule(singletonCImpl));
          }

          case 112:  {
            return (T) PreferencesFactory.providePreferences(getServiceModule(singletonCImpl), singletonCImpl.provideContext());
          }

          case 113:  {
            return (T) ExperimentServiceProvider.provide(getServiceModule(singletonCImpl), singletonCImpl.sharingProvider.get(), singletonCImpl.experimentCacheProvider.get(), DefaultIoDispatcherFactory.provideBackgroundDispatcher());
          }

          case 114:  {
            return (T) SessionFactory.provideSession(getServiceModule(singletonCImpl));
          }

          case 115:  {
            // The FlightStatusResolver comes from the shared provider field rather than a new
            // instance, so the mapper uses whatever instance that field returns.
            return (T) new FlightAnalyticsMapper(singletonCImpl.flightStatusResolverProvider.get());
          }

          case 116:  {
            return (T) new FlightStatusResolver();
          }

          case 117:  {
            // This mapper depends on eight other providers, including
            // flightAnalyticsMapperProvider (case 115), which in turn needs
            // flightStatusResolverProvider; all of them must already be assigned when this case
            // runs.
            return (T) new FlightCardMapper2(singletonCImpl.checkInClickMapperProvider.get(), singletonCImpl.flightCardMapperProvider.get(), singletonCImpl.flightDurationMapperProvider.get(), singletonCImpl.flightHeaderTransformerProvider.get(), singletonCImpl.checkInMessageBuilderProvider.get(), singletonCImpl.flightMenuBuilderProvider.get(), singletonCImpl.flightStatusResolverProvider.get(), singletonCImpl.flightAnalyticsMapperProvider.get());
          }

          case 118:  {
            return (T) new CheckInClickMapper(singletonCImpl.itineraryInfoMapperProvider.get());
          }

          case 119:  {
            return (T) new ItineraryInfoMapper();
          }

          case 120:  {
            // The field named apiServiceProvider is typed as a PartnerAirlineInfoMapper provider,
            // and its value is the argument given to FlightCardMapper here.
            return (T) new FlightCardMapper(singletonCImpl.apiServiceProvider.get());
          }

          case 121:  {
            return (T) new PartnerAirlineInfoMapper();
          }

          case 122:  {
            // Both FlightDurationMapper and RecentFlightCardTransformer (case 126) read
            // flightHeaderTransformerProvider, so they get the instance that field returns.
            return (T) new FlightDurationMapper(singletonCImpl.flightHeaderTransformerProvider.get());
          }

          case 123:  {
            return (T) new FlightHeaderTransformer();
          }

          case 124:  {
            return (T) new CheckInMessageBuilder();
          }

          case 125:  {
            return (T) new FlightMenuBuilder(singletonCImpl.appSettingsProvider.get());
          }

          case 126:  {
            return (T) new RecentFlightCardTransformer(singletonCImpl.flightHeaderTransformerProvider.get(), singletonCImpl.flightAnalyticsMapperProvider.get(), singletonCImpl.flightStatusResolverProvider.get());
          }

          case 127:  {
            return (T) MishandledBagServiceProvider.provide(getServiceModule(singletonCImpl), singletonCImpl.mishandledBagApiProvider.get(), singletonCImpl.mishandledBaggageStorageProvider.get());
          }

          case 128:  {
            return (T) MishandledBagApiProvider.provide(getServiceModule(singletonCImpl), singletonCImpl.retrofitProvider.get());
          }

          case 129:  {
            return (T) StorageUtilsProvider.provide(getServiceModule(singletonCImpl), singletonCImpl.provideContext());
          }

          case 130:  {
            return (T) new JourneyDetailsMapper(singletonCImpl.journeyListMapperProvider.get());
          }

          case 131:  {
            return (T) new JourneyListMapper(singletonCImpl.journeyListViewFactoryProvider.get());
          }

          case 132:  {
            return (T) new JourneyListViewFactory(singletonCImpl.flightCardFactoryProvider.get());
          }

          case 133:  {
            return (T) new FlightCardFactory(singletonCImpl.flightCardMapperProvider.get(), singletonCImpl.checkInClickMapperProvider.get(), singletonCImpl.checkInMessageBuilderProvider.get(), singletonCImpl.flightMenuBuilderProvider.get(), singletonCImpl.flightStatusResolverProvider.get());
          }

          case 134:  {
            // provideConnectivityManager() is called directly on each build, while
            // connectivityProvider goes through its field; the repository is given both.
            return (T) new SalesRepository(singletonCImpl.provideConnectivityManager(), singletonCImpl.connectivityProvider.get(), singletonCImpl.specialsFeedApiProvider.get(), singletonCImpl.salesDaoProvider.get(), singletonCImpl.specialsDaoProvider.get());
          }

          case 135:  {
            return (T) SpecialsApiFactory.provideSpecialsApi(getServiceModule(singletonCImpl), singletonCImpl.retrofitProvider.get());
          }

          case 136:  {
            return (T) SegmentDaoProvider.provide(getDatabaseModule(singletonCImpl), singletonCImpl.appDatabaseProvider.get());
          }

          case 137:  {
            return (T) CheckinDaoProvider.provide(getDatabaseModule(singletonCImpl), singletonCImpl.appDatabaseProvider.get());
          }

          case 138:  {
            return (T) BagApiProvider.provide(getServiceModule(singletonCImpl), singletonCImpl.retrofitProvider.get());
          }

          case 139:  {
            return (T) FlightsApiFactory.provideFlightsApi(getServiceModule(singletonCImpl), singletonCImpl.retrofitBuilderProvider.get());
          }

          case 140:  {
            return (T) FeaturePromotionServiceProvider.provide(getServiceModule(singletonCImpl), singletonCImpl.provideContext());
          }

          case 141:  {
            // The IO dispatcher is passed straight into the default-dispatcher factory, with no
            // provider field between them.
            return (T) DefaultDispatcherFactory.provideDefaultDispatcher(IoDispatcherFactory.provideIoDispatcher());
          }

          case 142:  {
            return (T) NativeBagTrackingServiceProvider.provide(getServiceModule(singletonCImpl), singletonCImpl.nativeBagTrackingApiProvider.get(), singletonCImpl.appSettingsProvider.get(), singletonCImpl.nativeBagUtilProvider.get());
          }

          case 143:  {
            return (T) NativeBagTrackingApiProvider.provide(getServiceModule(singletonCImpl), singletonCImpl.retrofitProvider.get());
          }

          case 144:  {
            return (T) NativeBagUtilProvider.provide(getServiceModule(singletonCImpl), singletonCImpl.nativeBagStorageProvider.get());
          }

          case 145:  {
            return (T) NativeBagStorageProvider.provide(getServiceModule(singletonCImpl), singletonCImpl.provideContext());
          }

          case 146:  {
            return (T) NfsRepositoryProvider.provide(getNFSServiceModule(singletonCImpl), singletonCImpl.retrySubscriptionProvider.get(), singletonCImpl.remoteLoggerProvider.get());
          }

          case 147:  {
            return (T) NfsSearchDaoProvider.provide(getNFSDatabaseModule(singletonCImpl), singletonCImpl.nfsDatabase.get());
          }

          case 148:  {
            // The NFS DAOs in cases 147, 149 and 150 all read the nfsDatabase field, so the value
            // that field returns is the one those DAOs are built from.
            return (T) NfsDatabaseProvider.provide(getNFSDatabaseModule(singletonCImpl), singletonCImpl.provideContext());
          }

          case 149:  {
            return (T) NfsFavouriteDaoProvider.provide(getNFSDatabaseModule(singletonCImpl), singletonCImpl.nfsDatabase.get());
          }

          case 150:  {
            return (T) NfsRecentSearchDaoProvider.provide(getNFSDatabaseModule(singletonCImpl), singletonCImpl.nfsDatabase.get());
          }

          case 151:  {
            return (T) NfsFareWireProvider.provide(getNFSServiceModule(singletonCImpl), singletonCImpl.sessionProvider.get(), singletonCImpl.remoteLoggerProvider.get());
          }

          case 152:  {
            return (T) new SearchModelFactory();
          }

          case 153:  {
            return (T) new CalendarDateSelector();
          }

          case 154:  {
            return (T) new SearchAnalytics(singletonCImpl.dateProvider.get());
          }

          case 155:  {
            // The seat map repository reads passengerDaoProvider, which is typed as PassengerDao2.
            return (T) new SeatMapRepository(singletonCImpl.provideConnectivityManager(), singletonCImpl.seatMapDaoProvider.get(), singletonCImpl.passengerDaoProvider.get(), singletonCImpl.seatMapApiProvider.get());
          }

          case 156:  {
            return (T) SearchApiFactory.provideSearchApi(getServiceModule(singletonCImpl), singletonCImpl.retrofitProvider.get());
          }

          case 157:  {
            return (T) EnvironmentFactory.provideEnvironment(getServiceModule(singletonCImpl));
          }

          case 158:  {
            return (T) SpecialsRepositoryFactory.provideSpecialsRepository(getServiceModule(singletonCImpl), singletonCImpl.specialsFeedApiProvider.get(), singletonCImpl.provideResourceWrapper(), singletonCImpl.cookieProvider.get(), singletonCImpl.remoteLoggerProvider.get());
          }

          case 159:  {
            return (T) ContextServiceFactory.provideContextService(getServiceModule(singletonCImpl), singletonCImpl.provideContext());
          }

          case 160:  {
            // The baggage tracking source takes five dependencies from the singleton component,
            // including the context from provideContext().
            return (T) new BaggageTrackingSource(singletonCImpl.bagTrackingDaoProvider.get(), singletonCImpl.mslEnteredPassengerDaoProvider.get(), singletonCImpl.provideContext(), singletonCImpl.connectivityProvider.get(), singletonCImpl.baggageTrackingConfigProvider.get());
          }

          // An id outside 100 to 160 has no binding in this block; the AssertionError carries the
          // id so the mismatch between a provider's id and this switch can be found.
          default: throw new AssertionError(id);
        }
      }

      @Override
      public T get() {
        // Ids are grouped in blocks of 100, each block served by its own method.
        int hundreds = id / 100;
        // Only ids 100 to 199 reach provideOther; any other nonzero block, such as id 250, fails
        // here rather than falling into the wrong switch.
        if (hundreds != 0) {
          if (hundreds != 1) {
            throw new AssertionError(id);
          }
          return provideOther();
        }
        // Ids 0 to 99 give hundreds == 0 and go to provideInitial. A negative id such as -5 also
        // gives 0 under Java's truncating division, so it lands there too.
        return provideInitial();
      }
    }
  }

  /**
   * Service-scoped component. It keeps only the singleton component; the Service passed to the
   * constructor is not stored.
   */
  private static final class ServiceComponentImpl extends BaseServiceComponent {
    private final ServiceComponentImpl serviceCImpl = this;
    private final SingletonComponentImpl singletonCImpl;

    ServiceComponentImpl(SingletonComponentImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Sets the notifications manager on the messaging service from messagingInjectorProvider and
     * returns that same instance.
     */
    private VAFirebaseMessagingService injectMessagingService(VAFirebaseMessagingService instance) {
      FirebaseServiceInjector_MembersInjector.setNotificationsManager(instance, singletonCImpl.messagingInjectorProvider.get());
      return instance;
    }

    @Override
    public void injectVAFirebaseMessagingService(VAFirebaseMessagingService vAFirebaseMessagingService) {
      injectMessagingService(vAFirebaseMessagingService);
    }
  }

  /**
   * Component scoped to the retained activity. It holds its own RetainedLifecycle provider and
   * builds activity components that share this instance and the singleton component.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    Provider2<RetainedLifecycle> retainedLifecycleProvider;
    private final ActivityRetainedComponentImpl activityRetainedCImpl = this;
    private final SingletonComponentImpl singletonCImpl;

    ActivityRetainedComponentImpl(SingletonComponentImpl singletonCImpl, StateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      // initialize must run in the constructor so that retainedLifecycleProvider is assigned
      // before getActivityRetainedLifecycle() can be called.
      initialize(savedStateHandleHolderParam);
    }

    private void initialize(final StateHandleHolder savedStateHandleHolderParam) {
      // Wrapped in ScopedProviders.scoped so the lifecycle is made at most once per retained
      // component and reused on later calls. The saved-state holder argument is not used.
      retainedLifecycleProvider = ScopedProviders.scoped(new ActivityRetainedSavedStateProvider<>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call makes a new builder tied to this retained component, so activities built from it
      // share the retained-scope bindings.
      return new DaggerAppComponent.ActivityComponentBuilderImpl(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public RetainedLifecycle getActivityRetainedLifecycle() {
      return retainedLifecycleProvider.get();
    }

    /**
     * Serves the retained-scope bindings by id. Only id 0, the RetainedLifecycle, is defined; any
     * other id fails with an AssertionError.
     */
    private static final class ActivityRetainedSavedStateProvider<T> implements Provider2<T> {
      private final SingletonComponentImpl singletonCImpl;
      private final ActivityRetainedComponentImpl activityRetainedCImpl;
      private final int id;

      ActivityRetainedSavedStateProvider(SingletonComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        if (id != 0) {
          throw new AssertionError(id);
        }
        @SuppressWarnings("unchecked")
        T result = (T) RetainedLifecycleFactory.provide();
        return result;
      }
    }
  }

  /**
   * Holds one provider field per view model. Each field must be assigned before a view model of
   * that type is requested.
   */
  private static final class ViewModelCImpl extends BaseFragmentComponent {
    Provider2<DashboardViewModel> dashboardViewModelProvider;
    Provider2<MoreViewModel> moreViewModelProvider;
    Provider2<NativeBagTrackingViewModel> nativeBagTrackingViewModelProvider;
    Provider2<SearchFormViewModel> searchFormViewModelProvider;
    Provider2<CheckInViewModel> checkInViewModelProvider;
    Provider2<BoardingPassViewModel> boardingPassViewModelProvider;
    Provider2<BoardingPassListViewModel> boardingPassListViewModelProvider;
    Provider2<ProfileViewModel> profileViewModelProvider;
    Provider2<PassengerSelectionViewModel> passengerSelectionViewModelProvider;
    Provider2<RecentFlightsViewModel> recentFlightsViewModelProvider;
    Provider2<MyTripsViewModel> myTripsViewModelProvider;
    Provider2<SearchResultsViewModel> searchResultsViewModelProvider;
    Provider2<SettingsViewModel> settingsViewModelProvider;
    Provider2<SeatMapViewModel> seatMapViewModelProvider;
    Provider2<SeatSelectionViewModel> seatSelectionViewModelProvider;
    Provider2<LoginViewModel> loginViewModelProvider;
    Provider2<TripDetailsViewModel> tripDetailsViewModelProvider;
    Provider2<NotificationsViewModel> notificationsViewModelProvider;
    Provider2<BookingViewModel> bookingViewModelProvider;
    Provider2<PaymentViewModel> paymentViewModelProvider;
    Provider2<OnboardingViewModel> onboardingViewModelProvider;
    Provider2<SpecialsViewModel> specialsViewModelProvider;
    Provider2<FlightStatusViewModel> flightStatusViewModelProvider;
    Provider2<TripSelectorViewModel> tripSelectorViewModelProvider;
    Provider2<WebViewViewModel> webViewViewModelProvider;
    Provider2<UpgradeViewModel> upgradeViewModelProvider;
    Provider2<VelocityAccountViewModel> velocityAccountViewModelProvider;
    Provider2<MembershipViewModel> membershipViewModelProvider;
    Provider2<LoginFormViewModel> loginFormViewModelProvider;
  }
}
