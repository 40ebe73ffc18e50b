package com.raltevo.android.vhbuildertools.injection;

import android.app.Activity;
import android.app.Service;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.raltevo.android.vhbuildertools.airportsearch.FlightSearchRepository;
import com.raltevo.android.vhbuildertools.airportsearch.NfsViewModel;
import com.raltevo.android.vhbuildertools.authlink.AuthLinkViewModel;
import com.raltevo.android.vhbuildertools.bagtracking4.BagTrackingNavigator;
import com.raltevo.android.vhbuildertools.bagtracking4.BagTrackingUseCase;
import com.raltevo.android.vhbuildertools.banner.BannerViewModel;
import com.raltevo.android.vhbuildertools.boardingpass.BoardingPassViewModel;
import com.raltevo.android.vhbuildertools.booking2.BookingViewModel;
import com.raltevo.android.vhbuildertools.di.FeedbackServiceFactory;
import com.raltevo.android.vhbuildertools.di.FlightCardDataSourceFactory;
import com.raltevo.android.vhbuildertools.di.HomeBookInteractorFactory;
import com.raltevo.android.vhbuildertools.di.HomeHelperDefaultsFactory;
import com.raltevo.android.vhbuildertools.di.SeatMapSourceFactory;
import com.raltevo.android.vhbuildertools.di.ServiceFactory;
import com.raltevo.android.vhbuildertools.di.TripRepositoryFactory;
import com.raltevo.android.vhbuildertools.dispatchers.DispatcherProvider;
import com.raltevo.android.vhbuildertools.entryform.EntryFormViewModel;
import com.raltevo.android.vhbuildertools.entryformdata.EntryFormRepository;
import com.raltevo.android.vhbuildertools.experiments.SeatSelectionViewModel;
import com.raltevo.android.vhbuildertools.feedback.FeedbackService;
import com.raltevo.android.vhbuildertools.flightcard4.FlightCardDataSource;
import com.raltevo.android.vhbuildertools.flightcard4.FlightCardViewModel;
import com.raltevo.android.vhbuildertools.flightshare.FlightShareViewModel;
import com.raltevo.android.vhbuildertools.guestdetails.GuestDetailsInteractor;
import com.raltevo.android.vhbuildertools.guestdetails.TripViewModel;
import com.raltevo.android.vhbuildertools.homebook.HomeBookInteractor;
import com.raltevo.android.vhbuildertools.homebook.HomeBookViewModel;
import com.raltevo.android.vhbuildertools.homecontent.HomeContentRepository;
import com.raltevo.android.vhbuildertools.homeflights.HomeFlightsInteractor;
import com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsInteractor;
import com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsViewModel;
import com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsViewModelFactory;
import com.raltevo.android.vhbuildertools.inflightmenu.InFlightMenuViewModel;
import com.raltevo.android.vhbuildertools.injection2.CountInteractor;
import com.raltevo.android.vhbuildertools.injection2.CountViewModel;
import com.raltevo.android.vhbuildertools.isi.IsiLegalViewModel;
import com.raltevo.android.vhbuildertools.itinerary.ItineraryFeedbackViewModel;
import com.raltevo.android.vhbuildertools.itinerary.ItineraryViewModel;
import com.raltevo.android.vhbuildertools.login5.LoginViewModel;
import com.raltevo.android.vhbuildertools.mslpassenger.MslPassengerViewModel;
import com.raltevo.android.vhbuildertools.notification2.FirebaseServiceInjector;
import com.raltevo.android.vhbuildertools.passenger.PassengerListViewModel;
import com.raltevo.android.vhbuildertools.passenger.PassengerSubmitViewModel;
import com.raltevo.android.vhbuildertools.pasttrips.PastTripsViewModel;
import com.raltevo.android.vhbuildertools.presentation.ContactOptionsViewModel;
import com.raltevo.android.vhbuildertools.id.ProfileCardViewModel;
import com.raltevo.android.vhbuildertools.promocard.AdobeContentCardViewModel;
import com.raltevo.android.vhbuildertools.promos.PromoViewModel;
import com.raltevo.android.vhbuildertools.recentflightcard.RecentFlightCardViewModel;
import com.raltevo.android.vhbuildertools.recommended.RecommendedViewModel;
import com.raltevo.android.vhbuildertools.reservationmedia.ReservationMediaViewModel;
import com.raltevo.android.vhbuildertools.retrievebooking.RetrieveBookingViewModel;
import com.raltevo.android.vhbuildertools.repository2.SearchRepository;
import com.raltevo.android.vhbuildertools.specialoffers.SpecialOffersViewModel;
import com.raltevo.android.vhbuildertools.bagnotification.TabBarViewModel;
import com.raltevo.android.vhbuildertools.trips.TripRepository;
import com.raltevo.android.vhbuildertools.trips2.TripsListViewModel2;
import com.raltevo.android.vhbuildertools.tripstatus.TripStatusLoader;
import com.raltevo.android.vhbuildertools.velocity.VelocityCardViewModel;
import com.raltevo.android.vhbuildertools.webview.WebContentInjector;
import com.telmebex.vaapp.AppUpdateViewModel;
import com.telmebex.vaapp.common.services.notification.VAFirebaseMessagingService;
import com.telmebex.vaapp.legacy.screens.fetchreservation.FetchReservationViewModel;
import com.telmebex.vaapp.legacy.screens.fetchreservation.FetchReservationViewModel2;
import com.telmebex.vaapp.legacy.screens.more.MoreViewModel;
import com.telmebex.vaapp.legacy.screens.msl.tripSelector.TripSelectorViewModel;
import com.telmebex.vaapp.legacy.screens.specials.SpecialsViewModel;
import com.telmebex.vaapp.legacy.screens.ssoContent.SsoContentViewModel;
import com.telmebex.vaapp.legacy.screens.velocityAccount.VelocityAccountViewModel;
import com.telmebex.vaapp.legacy.screens.webContent.AccountDeleteActivity;
import com.telmebex.vaapp.screen.bagTrackingPassengerSelection.BagTrackingPassengerSelectionActivity;
import com.telmebex.vaapp.screen.bagTrackingPassengerSelection.BagTrackingPassengerSelectionViewModel;
import com.telmebex.vaapp.screen.home.HomeHelper;
import com.telmebex.vaapp.screen.home.HomePerformanceTracker;
import com.telmebex.vaapp.screen.home.HomeViewModel;
import com.telmebex.vaapp.screen.journeyDetails.JourneyDetailsInteractor;
import com.telmebex.vaapp.screen.journeyDetails.JourneyDetailsViewModel;
import com.telmebex.vaapp.screen.nativeBagTracking.NativeBagTrackingViewModel;
import com.telmebex.vaapp.screen.seatMap.SeatMapViewModel;

public final class DaggerAppComponent {

  /**
   * Service scoped component. It keeps only the singleton scope. The Service passed to the
   * constructor is not stored.
   */
  private static final class ServiceComponentImpl extends BaseServiceComponent {
    private final SingletonComponentImpl singletonImpl;

    /**
     * This self reference lets generated code pass the component along in the same way as the
     * other scopes.
     */
    private final ServiceComponentImpl serviceComponentImpl = this;

    ServiceComponentImpl(SingletonComponentImpl singletonImpl, Service serviceParam) {
      this.singletonImpl = singletonImpl;
    }

    @Override
    public void injectVAFirebaseMessagingService(VAFirebaseMessagingService fcmService) {
      injectMessagingService(fcmService);
    }

    /**
     * This sets the notifications manager from the singleton provider on the service that is
     * passed in, then returns that same instance so the call can be chained.
     */
    private VAFirebaseMessagingService injectMessagingService(VAFirebaseMessagingService instance) {
      FirebaseServiceInjector.setNotificationsManager(instance, singletonImpl.messagingInjectorProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the fragment component. A fragment must be given before build(), and passing null
   * fails right away inside fragment().
   */
  private static final class FragmentComponentBuilder
      implements com.raltevo.android.vhbuildertools.injection.FragmentComponentBuilder {
    private final SingletonComponentImpl singletonImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentComponentBuilder(SingletonComponentImpl singletonImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * build() fails if fragment() was never called. The same builder can be built more than once,
     * and each build makes a new component for the fragment set last.
     */
    @Override
    public BaseFragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonImpl, activityRetainedComponentImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for the activity component. It requires a non-null activity before build().
   */
  private static final class ActivityComponentBuilder
      implements com.raltevo.android.vhbuildertools.injection.ActivityComponentBuilder {
    private final SingletonComponentImpl singletonImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityComponentBuilder(SingletonComponentImpl singletonImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Without a prior activity() call, this throws IllegalStateException rather than creating a
      // component that has no activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity scoped component. It injects activities through their base setters, and every value
   * comes from the singleton scope. The Activity passed in is checked by the builder but not kept.
   */
  private static final class ActivityCImpl extends ActivityComponent {
    private final SingletonComponentImpl singletonImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * This self reference is kept for passing the component in the same way as the other scopes.
     */
    private final ActivityCImpl activityCImpl = this;

    ActivityCImpl(SingletonComponentImpl singletonImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * All of the base activity setters run before the activity is returned, so fields the base
     * class expects are set before it is used. The order of the setters does not matter, since
     * each one takes a separate value.
     */
    private BagTrackingPassengerSelectionActivity injectBagTrackingPassengerSelectionActivity2(
        BagTrackingPassengerSelectionActivity instance) {
      BaseActivityInjections.setConfig(instance, singletonImpl.connectivityProvider.get());
      BaseActivityInjections.setUrlConfig(instance, singletonImpl.dependencyHolderProvider.get());
      BaseActivityInjections.setMediaConfig(instance, singletonImpl.flightImageHelperProvider.get());
      BaseActivityInjections.setColourFontConfig(instance, singletonImpl.tripThemeProvider.get());
      BaseActivityInjections.setViewModelFactory(instance, singletonImpl.viewModelFactoryProvider.get());
      BaseActivityInjections.setAuthManager(instance, singletonImpl.authManagerProvider.get());
      BaseActivityInjections.setLoginManager(instance, singletonImpl.clockProvider.get());
      BaseActivityInjections.setAnalyticsManager(instance, singletonImpl.dateProvider.get());
      BaseActivityInjections.setLogger(instance, singletonImpl.remoteLoggerProvider.get());
      BaseActivityInjections.setFeatureToggleService(instance, singletonImpl.loyaltyProvider.get());
      return instance;
    }

    /**
     * This runs the same base injections as other activities, then adds the web content
     * dependency. A new activity type that shares the base class needs the same set of base calls,
     * or its base fields stay unset.
     */
    private AccountDeleteActivity injectAccountDeleteActivity2(AccountDeleteActivity instance) {
      BaseActivityInjections.setConfig(instance, singletonImpl.connectivityProvider.get());
      BaseActivityInjections.setUrlConfig(instance, singletonImpl.dependencyHolderProvider.get());
      BaseActivityInjections.setMediaConfig(instance, singletonImpl.flightImageHelperProvider.get());
      BaseActivityInjections.setColourFontConfig(instance, singletonImpl.tripThemeProvider.get());
      BaseActivityInjections.setViewModelFactory(instance, singletonImpl.viewModelFactoryProvider.get());
      BaseActivityInjections.setAuthManager(instance, singletonImpl.authManagerProvider.get());
      BaseActivityInjections.setLoginManager(instance, singletonImpl.clockProvider.get());
      BaseActivityInjections.setAnalyticsManager(instance, singletonImpl.dateProvider.get());
      BaseActivityInjections.setLogger(instance, singletonImpl.remoteLoggerProvider.get());
      BaseActivityInjections.setFeatureToggleService(instance, singletonImpl.loyaltyProvider.get());
      WebContentInjector.inject(instance, singletonImpl.fetchStoreProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the service component. It requires a non-null service before build().
   */
  private static final class ServiceComponentBuilder
      implements com.raltevo.android.vhbuildertools.injection.ServiceComponentBuilder {
    private final SingletonComponentImpl singletonImpl;

    private Service service;

    private ServiceComponentBuilder(SingletonComponentImpl singletonImpl) {
      this.singletonImpl = singletonImpl;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BaseServiceComponent build() {
      // This fails if service() was never called, even though the component does not keep the
      // service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(singletonImpl, service);
    }
  }

  /**
   * This component holds per view model state: the module that supplies the factory methods and
   * the SavedStateHandle for the view model being built. The Provider fields are filled when the
   * component is set up and are read by the view model factory.
   */
  private static final class ViewModelCImpl extends BaseViewModelComponent {
    Provider<MslPassengerViewModel> mslPassengerViewModelProvider;

    Provider<MoreViewModel> moreViewModelProvider;

    Provider<NativeBagTrackingViewModel> nativeBagTrackingViewModelProvider;

    Provider<TabBarViewModel> tabBarViewModelProvider;

    Provider<PassengerListViewModel> passengerListViewModelProvider;

    Provider<PassengerSubmitViewModel> passengerSubmitViewModelProvider;

    Provider<InFlightMenuViewModel> inFlightMenuViewModelProvider;

    Provider<RecentFlightCardViewModel> recentFlightCardViewModelProvider;

    Provider<HomeSpecialsViewModel> homeSpecialsViewModelProvider;

    Provider<AuthLinkViewModel> authLinkViewModelProvider;

    Provider<VelocityAccountViewModel> velocityAccountViewModelProvider;

    Provider<AdobeContentCardViewModel> adobeContentCardViewModelProvider;

    Provider<TripLookupViewModel> tripLookupViewModelProvider;

    Provider<BannerViewModel> bannerViewModelProvider;

    Provider<ContactOptionsViewModel> contactOptionsViewModelProvider;

    Provider<TripViewModel> tripViewModelProvider;

    Provider<HomeBookViewModel> homeBookViewModelProvider;

    Provider<IsiLegalViewModel> isiLegalViewModelProvider;

    Provider<LoginViewModel> loginViewModelProvider;

    private final SingletonComponentImpl singletonImpl;

    private final ServiceFactory appInteractorModule;

    private final SavedStateHandle savedStateHandle;

    /**
     * The module instance is passed first so that the factory can use the module's own settings
     * along with the singleton dependencies.
     */
    FeedbackService createFeedbackService() {
      return FeedbackServiceFactory.provide(appInteractorModule, singletonImpl.provideContext(),
          singletonImpl.feedbackApiProvider.get(), singletonImpl.feedbackConfigProvider.get(),
          singletonImpl.feedbackStoreProvider.get());
    }

    /**
     * This returns a new repository on each call. Both arguments come from singleton providers, so
     * the repositories may share the trip list and sync state underneath.
     */
    TripRepository createTripRepository() {
      return TripRepositoryFactory.provide(appInteractorModule, singletonImpl.tripListProvider.get(),
          singletonImpl.tripSyncManagerProvider.get());
    }

    FlightCardDataSource createFlightCardDataSource() {
      return FlightCardDataSourceFactory.provide(appInteractorModule, singletonImpl.tripSyncManagerProvider.get(),
          singletonImpl.provideResources(), singletonImpl.provideConnectivityManager(),
          singletonImpl.flightStatusProvider.get(), singletonImpl.connectivityProvider.get(),
          singletonImpl.flightCardConfigProvider.get(), singletonImpl.analyticsProvider.get(),
          singletonImpl.flightCardStoreProvider.get(), singletonImpl.upcomingTripsProvider.get());
    }

    GuestDetailsInteractor createGuestDetailsInteractor() {
      return new GuestDetailsInteractor(singletonImpl.tripSyncManagerProvider.get(),
          singletonImpl.remoteLoggerProvider.get(), singletonImpl.provideResources());
    }

    HomeBookInteractor createHomeBookInteractor() {
      return HomeBookInteractorFactory.provide(appInteractorModule, singletonImpl.cookieProvider.get());
    }

    /**
     * HomeHelper gets its own HomePerformanceTracker from createHomePerformanceTracker, so the
     * tracker's lifetime follows the helper's, not the singleton's.
     */
    HomeHelper createHomeHelper() {
      return new HomeHelper(singletonImpl.cookieProvider.get(), singletonImpl.tripSyncManagerProvider.get(),
          singletonImpl.connectivityProvider.get(), singletonImpl.flightImageHelperProvider.get(),
          singletonImpl.homeContentProvider.get(), singletonImpl.authProvider.get(),
          singletonImpl.userProfileProvider.get(), singletonImpl.analyticsProvider.get(),
          singletonImpl.loyaltyProvider.get(), singletonImpl.ancillaryProvider.get(),
          singletonImpl.flightStatusProvider.get(), singletonImpl.tripListProvider.get(),
          singletonImpl.tripAlertsProvider.get(), singletonImpl.provideResources(),
          singletonImpl.provideSharedPreferences(), singletonImpl.homeConfigProvider.get(),
          singletonImpl.remoteLoggerProvider.get(), singletonImpl.clockProvider.get(),
          singletonImpl.offersProvider.get(), singletonImpl.flightCardConfigProvider.get(),
          createHomePerformanceTracker(), singletonImpl.upcomingTripsProvider.get(),
          HomeHelperDefaultsFactory.provide());
    }

    HomePerformanceTracker createHomePerformanceTracker() {
      return new HomePerformanceTracker(singletonImpl.performanceMonitorProvider.get());
    }

    HomeFlightsInteractor createHomeFlightsInteractor() {
      return new HomeFlightsInteractor(singletonImpl.provideConnectivityManager(),
          singletonImpl.dependencyHolderProvider.get(), singletonImpl.clockProvider.get());
    }

    HomeSpecialsInteractor createHomeSpecialsInteractor() {
      return new HomeSpecialsInteractor(singletonImpl.provideResources(), singletonImpl.remoteLoggerProvider.get(),
          singletonImpl.flightImageHelperProvider.get(), singletonImpl.specialsRepositoryProvider.get(),
          singletonImpl.specialsConfigProvider.get(), singletonImpl.specialsCacheProvider.get(),
          singletonImpl.connectivityProvider.get());
    }

    JourneyDetailsInteractor createJourneyDetailsInteractor() {
      return new JourneyDetailsInteractor(singletonImpl.remoteLoggerProvider.get(),
          singletonImpl.tripSyncManagerProvider.get(), singletonImpl.provideResources(),
          singletonImpl.provideConnectivityManager(), singletonImpl.connectivityProvider.get(),
          singletonImpl.dependencyHolderProvider.get(), singletonImpl.tripAlertsProvider.get(),
          singletonImpl.flightStatusProvider.get(), singletonImpl.tripListProvider.get(),
          singletonImpl.ancillaryProvider.get(), singletonImpl.journeyStoreProvider.get(),
          singletonImpl.flightCardConfigProvider.get(), singletonImpl.analyticsProvider.get(),
          singletonImpl.checkInProvider.get(), singletonImpl.upcomingTripsProvider.get(),
          singletonImpl.journeyAnalyticsProvider.get());
    }

    EntryFormRepository createEntryFormRepository() {
      return new EntryFormRepository(singletonImpl.entryFormApiProvider.get(),
          singletonImpl.entryFormStoreProvider.get());
    }

    TripStatusLoader createTripStatusLoader() {
      return new TripStatusLoader(singletonImpl.dateProvider.get(), singletonImpl.remoteLoggerProvider.get(),
          singletonImpl.tripListProvider.get(), singletonImpl.journeyStoreProvider.get());
    }

    SearchRepository createSearchRepository() {
      return new SearchRepository(singletonImpl.searchApiProvider.get(), singletonImpl.searchHistoryProvider.get(),
          singletonImpl.searchCacheProvider.get());
    }

    /**
     * Both dependencies come from singleton providers, so each use case is new while the service
     * and cookie state underneath may be shared.
     */
    BagTrackingUseCase createBagTrackingUseCase() {
      return new BagTrackingUseCase(singletonImpl.bagTrackingServiceProvider.get(),
          singletonImpl.cookieProvider.get());
    }

    CountInteractor createCountInteractor() {
      return new CountInteractor(singletonImpl.userProfileProvider.get(), singletonImpl.cookieProvider.get());
    }

    FlightSearchRepository createFlightSearchRepository() {
      // This creates its own SearchRepository, so the repository held here is separate from any
      // other SearchRepository built through createSearchRepository.
      return new FlightSearchRepository(singletonImpl.airportApiProvider.get(), createSearchRepository(),
          singletonImpl.airportCacheProvider.get(), DispatcherProvider.provide());
    }

    HomeContentRepository createHomeContentRepository() {
      return new HomeContentRepository(singletonImpl.connectivityProvider.get(), singletonImpl.dateProvider.get(),
          singletonImpl.remoteLoggerProvider.get(), singletonImpl.provideConnectivityManager());
    }

    // Builds the view model registered under the given id.
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider2<T> implements Provider<T> {
      private final SingletonComponentImpl singletonImpl;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      /**
       * singletonImpl and viewModelCImpl are the scopes that dependencies are read from on each
       * get(). activityRetainedCImpl is stored but not read by any case here.
       */
      SwitchingProvider2(SingletonComponentImpl singletonImpl,
          ActivityRetainedComponentImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
          int id) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Every call builds a new instance along with any interactors, repositories or sources it
       * creates through viewModelCImpl, so two calls never share those objects. Only dependencies
       * taken from singletonImpl providers can be shared, and only as far as those providers share
       * them.
       */
      @Override
      public T get() {
        // Each id maps to exactly one view model type, and the unchecked cast to T holds only if
        // the provider was built with the id that matches its declared type. Renumbering a case
        // without updating where the provider is created hands callers an object of the wrong
        // class, which fails later with a ClassCastException at the use site, not here.
        switch (id) {
          case 0:
          return (T) new AdobeContentCardViewModel(viewModelCImpl.createPromotionContentSource(), singletonImpl.dateProvider.get(), singletonImpl.contentCardServiceProvider.get(), singletonImpl.analyticsProvider.get());

          case 1:
          // The feedback service is made fresh here. Case 36 makes its own, so these two view
          // models never share one.
          return (T) new ItineraryViewModel(singletonImpl.reservationRepositoryProvider.get(), viewModelCImpl.createFeedbackService(), singletonImpl.provideResources(), singletonImpl.inclusionDaoProvider.get());

          case 2:
          return (T) new TripLookupViewModel(singletonImpl.tripSyncManagerProvider.get(), singletonImpl.cookieProvider.get());

          case 3:
          return (T) new CountViewModel(viewModelCImpl.createCountInteractor());

          case 4:
          return (T) new BagTrackingPassengerSelectionViewModel(viewModelCImpl.createTripRepository());

          case 5:
          return (T) new AppUpdateViewModel(singletonImpl.appUpdateManagerProvider.get(), singletonImpl.authProvider.get(), singletonImpl.reservationRepositoryProvider.get(), singletonImpl.authManagerProvider.get());

          case 6:
          return (T) new BoardingPassViewModel(singletonImpl.connectivityProvider.get(), singletonImpl.provideResources(), singletonImpl.baggageProvider.get(), singletonImpl.provideContext());

          case 7:
          return (T) new BannerViewModel(singletonImpl.provideResources(), singletonImpl.dependencyHolderProvider.get());

          case 8:
          return (T) new ContactOptionsViewModel(singletonImpl.provideResources(), singletonImpl.tripThemeProvider.get(), singletonImpl.analyticsProvider.get());

          case 9:
          return (T) new SsoContentViewModel(singletonImpl.reservationRepositoryProvider.get(), singletonImpl.ancillaryProvider.get(), singletonImpl.flightImageHelperProvider.get(), singletonImpl.provideResources());

          case 10:
          return (T) new FetchReservationViewModel2();

          case 11:
          return (T) new FetchReservationViewModel(singletonImpl.provideContext(), singletonImpl.reservationRepositoryProvider.get(), singletonImpl.ancillaryProvider.get(), singletonImpl.reservationCacheProvider.get(), singletonImpl.fetchStoreProvider.get(), singletonImpl.provideResources());

          case 12:
          return (T) new FlightCardViewModel(singletonImpl.remoteLoggerProvider.get(), singletonImpl.dateProvider.get());

          case 13:
          return (T) new TripViewModel(viewModelCImpl.createGuestDetailsInteractor(), singletonImpl.remoteLoggerProvider.get());

          case 14:
          return (T) new HomeBookViewModel(viewModelCImpl.createHomeBookInteractor());

          case 15:
          // HomeViewModel calls several create methods, so a single get() builds a new HomeHelper,
          // HomePerformanceTracker, flights interactor, content repository and card source. None
          // of these are reused by other view models.
          return (T) new HomeViewModel(singletonImpl.dateProvider.get(), viewModelCImpl.createHomeFlightsInteractor(), viewModelCImpl.createHomeHelper(), viewModelCImpl.createHomeContentRepository(), viewModelCImpl.createFlightCardDataSource(), viewModelCImpl.createRecentFlightCardSource(), viewModelCImpl.createTripStatusLoader(), singletonImpl.remoteLoggerProvider.get(), singletonImpl.cookieProvider.get(), singletonImpl.clockProvider.get());

          case 16:
          return (T) new IsiLegalViewModel();

          case 17:
          // The SavedStateHandle comes from this view model component, so the journey details
          // screen reads its arguments from the handle tied to its own view model.
          return (T) new JourneyDetailsViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), singletonImpl.remoteLoggerProvider.get(), singletonImpl.dateProvider.get(), viewModelCImpl.createJourneyDetailsInteractor(), singletonImpl.cookieProvider.get());

          case 18:
          return (T) new SpecialsViewModel(singletonImpl.tripThemeProvider.get(), singletonImpl.provideResources(), singletonImpl.specialsFeedProvider.get());

          case 19:
          return (T) new LoginViewModel(singletonImpl.provideResources(), singletonImpl.authManagerProvider.get(), singletonImpl.loginServiceProvider.get());

          case 20:
          return (T) new EntryFormViewModel(singletonImpl.provideResources(), singletonImpl.dateProvider.get(), viewModelCImpl.createEntryFormRepository(), singletonImpl.mslEnteredPassengerDaoProvider.get(), singletonImpl.loyaltyProvider.get(), singletonImpl.connectivityProvider.get());

          case 21:
          return (T) new MslPassengerViewModel(singletonImpl.mslEnteredPassengerDaoProvider.get());

          case 22:
          return (T) new MoreViewModel(singletonImpl.provideResources(), singletonImpl.authManagerProvider.get(), singletonImpl.reservationRepositoryProvider.get(), singletonImpl.authProvider.get(), singletonImpl.loyaltyProvider.get(), singletonImpl.localFeaturePromotionService.get(), singletonImpl.provideSharedPreferences(), singletonImpl.analyticsProvider.get(), singletonImpl.cookieProvider.get(), singletonImpl.connectivityProvider.get(), singletonImpl.clockProvider.get(), singletonImpl.provideContext(), singletonImpl.fetchStoreProvider.get(), singletonImpl.moreMenuProvider.get());

          case 23:
          // A new BagTrackingNavigator is made for each view model instead of being taken from a
          // scope, so navigation state is never shared between screens.
          return (T) new NativeBagTrackingViewModel(viewModelCImpl.createBagTrackingUseCase(), new BagTrackingNavigator(), singletonImpl.tripSyncManagerProvider.get(), singletonImpl.remoteLoggerProvider.get(), singletonImpl.provideResources(), singletonImpl.dependencyHolderProvider.get(), singletonImpl.dateProvider.get(), viewModelCImpl.createBookingLookup(), viewModelCImpl.createTripStatusLoader());

          case 24:
          return (T) new NfsViewModel(viewModelCImpl.createFlightSearchRepository(), singletonImpl.airportProvider.get(), singletonImpl.bookingProvider.get(), singletonImpl.flightProvider.get());

          case 25:
          return (T) new TabBarViewModel(singletonImpl.authManagerProvider.get(), singletonImpl.tabBadgeProvider.get(), singletonImpl.cookieProvider.get(), singletonImpl.connectivityProvider.get(), singletonImpl.dateProvider.get());

          case 26:
          return (T) new PassengerListViewModel(singletonImpl.connectivityProvider.get(), singletonImpl.provideResources(), singletonImpl.reservationRepositoryProvider.get());

          case 27:
          return (T) new PassengerSubmitViewModel();

          case 28:
          return (T) new PastTripsViewModel(viewModelCImpl.createPastTripsSource(), singletonImpl.remoteLoggerProvider.get(), viewModelCImpl.createPastTripsFormatter());

          case 29:
          return (T) new InFlightMenuViewModel(singletonImpl.connectivityProvider.get(), singletonImpl.inFlightContentProvider.get(), singletonImpl.provideResources());

          case 30:
          return (T) new RecentFlightCardViewModel(singletonImpl.remoteLoggerProvider.get(), singletonImpl.dateProvider.get());

          case 31:
          return (T) new RecommendedViewModel(singletonImpl.dateProvider.get());

          case 32:
          return (T) new RetrieveBookingViewModel();

          case 33:
          return (T) new BookingViewModel(viewModelCImpl.createBookingLookup());

          case 34:
          // The seat map source is built from the component's module on each call, not held by the
          // singleton scope.
          return (T) new SeatMapViewModel(singletonImpl.dateProvider.get(), SeatMapSourceFactory.provide(ViewModelCImpl.getAppInteractorModule(viewModelCImpl)), singletonImpl.cookieProvider.get());

          case 35:
          return (T) new SeatSelectionViewModel(singletonImpl.provideResources(), singletonImpl.cryptoProvider.get(), singletonImpl.reservationRepositoryProvider.get(), singletonImpl.dateProvider.get(), viewModelCImpl.createExperimentTripRepository());

          case 36:
          return (T) new ItineraryFeedbackViewModel(singletonImpl.connectivityProvider.get(), viewModelCImpl.createFeedbackService());

          case 37:
          return (T) new FlightShareViewModel(viewModelCImpl.createFlightShareSource(), singletonImpl.dateProvider.get());

          case 38:
          // This view model is created first and then has its members injected. Its fields are
          // unset until injectHomeSpecialsViewModel returns, so it must not be used before that
          // call.
          return (T) ViewModelCImpl.injectHomeSpecialsViewModel(viewModelCImpl, HomeSpecialsViewModelFactory.newInstance());

          case 39:
          return (T) new SpecialOffersViewModel(singletonImpl.connectivityProvider.get(), singletonImpl.flightImageHelperProvider.get(), singletonImpl.provideResources(), singletonImpl.specialsFeedProvider.get());

          case 40:
          return (T) new AuthLinkViewModel(singletonImpl.authManagerProvider.get(), singletonImpl.provideContext(), singletonImpl.clockProvider.get());

          case 41:
          return (T) new PromoViewModel();

          case 42:
          return (T) new VelocityCardViewModel(singletonImpl.authProvider.get(), singletonImpl.provideResources());

          case 43:
          return (T) new ReservationMediaViewModel(singletonImpl.provideContext(), singletonImpl.reservationRepositoryProvider.get(), singletonImpl.flightImageHelperProvider.get(), singletonImpl.provideResources());

          case 44:
          return (T) new TripSelectorViewModel(singletonImpl.tripSelectionProvider.get(), singletonImpl.analyticsProvider.get());

          case 45:
          return (T) new TripsListViewModel2(viewModelCImpl.createTripsListSource(), viewModelCImpl.createTripsListFormatter(), singletonImpl.dateProvider.get());

          case 46:
          return (T) new ProfileCardViewModel(singletonImpl.provideResources(), singletonImpl.fetchStoreProvider.get(), singletonImpl.loyaltyProvider.get());

          case 47:
          return (T) new VelocityAccountViewModel(singletonImpl.provideResources(), singletonImpl.fetchStoreProvider.get(), singletonImpl.userProfileProvider.get(), singletonImpl.memberStatusProvider.get(), singletonImpl.clockProvider.get());

          // An id with no case is a wiring error, so it fails at once with the id in the message
          // instead of returning null to the caller.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
