/*
 * Wires the app's dependency graph for Hilt. AppComponentBuilder fills in default module
 * instances, insists on an ApplicationContextModule and builds SingletonComponentImpl, whose
 * initialize methods assign provider fields for binding ids 0 to 165 without building any bound
 * object. SwitchingProvider.get sends an id to create or provideOther by dividing it by 100, and
 * those cases build objects from module factories and from other provider fields of the same
 * component, so a case works only once the fields it reads are assigned. Activity, fragment,
 * service, retained and view-model components keep a reference to that singleton component and
 * read its providers to fill injected fields or build view models.
 */
package com.raltevo.android.vhbuildertools.injection;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.view.inputmethod.InputMethodManager;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.raltevo.android.vhbuildertools.F8.LocationPermissionProvider;
import com.raltevo.android.vhbuildertools.F8.NotificationPermissionProvider;
import com.raltevo.android.vhbuildertools.F8.PermissionAnalyticsService;
import com.raltevo.android.vhbuildertools.F8.PermissionRefresher;
import com.raltevo.android.vhbuildertools.Q9.NfsDatabaseModule;
import com.raltevo.android.vhbuildertools.Q9.NfsServiceModule;
import com.raltevo.android.vhbuildertools.Rc.RangeCalendarFragment;
import com.raltevo.android.vhbuildertools.adobetarget.TargetService;
import com.raltevo.android.vhbuildertools.account.AccountClassNameHolder;
import com.raltevo.android.vhbuildertools.account.AccountFeatureFlag;
import com.raltevo.android.vhbuildertools.config.NavigationLinks;
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyDataProvider;
import com.raltevo.android.vhbuildertools.accountsync.DatabaseErrorHandler;
import com.raltevo.android.vhbuildertools.accountsync.TripRepository;
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager;
import com.raltevo.android.vhbuildertools.actionsheet.ActionSheetFragment;
import com.raltevo.android.vhbuildertools.adobe.AdobeAnalyticsClient;
import com.raltevo.android.vhbuildertools.airport.AirportRepository;
import com.raltevo.android.vhbuildertools.airportlookup.AirportService;
import com.raltevo.android.vhbuildertools.airportsearch.AirportsearchClassNameHolder;
import com.raltevo.android.vhbuildertools.airportsearch.AirportsearchFeatureFlag;
import com.raltevo.android.vhbuildertools.airportsearch.FeatureFlags;
import com.raltevo.android.vhbuildertools.airportsearch.FlightSearchRepository;
import com.raltevo.android.vhbuildertools.airportsearch.NfsViewModel;
import com.raltevo.android.vhbuildertools.alerts.AlertsClassNameHolder;
import com.raltevo.android.vhbuildertools.alerts.AlertsFeatureFlag;
import com.raltevo.android.vhbuildertools.analytics8.ReporterDispatcher;
import com.raltevo.android.vhbuildertools.analytics6.AnalyticsTracker;
import com.raltevo.android.vhbuildertools.analytics7.AnalyticsEventHandler;
import com.raltevo.android.vhbuildertools.analytics9.FlightAnalyticsMapper;
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleService;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import com.raltevo.android.vhbuildertools.authlink.AuthLinkViewModel;
import com.raltevo.android.vhbuildertools.authlink.AuthlinkClassNameHolder;
import com.raltevo.android.vhbuildertools.authlink.AuthlinkClassNameHolder2;
import com.raltevo.android.vhbuildertools.authlink.AuthlinkFeatureFlag;
import com.raltevo.android.vhbuildertools.authlink.AuthlinkFeatureFlag2;
import com.raltevo.android.vhbuildertools.authlink.DXEnabledInjections;
import com.raltevo.android.vhbuildertools.baggage.BaggageEventsApi;
import com.raltevo.android.vhbuildertools.baggage.FlightReadinessService;
import com.raltevo.android.vhbuildertools.baggage.MarketingApi;
import com.raltevo.android.vhbuildertools.baggage.MetadataApi;
import com.raltevo.android.vhbuildertools.baggage.MishandledBaggageApi;
import com.raltevo.android.vhbuildertools.baggage.NotificationApi;
import com.raltevo.android.vhbuildertools.baggage.ReservationApi;
import com.raltevo.android.vhbuildertools.baggage.SeatMapApi;
import com.raltevo.android.vhbuildertools.baggage.SpecialsFeedApi;
import com.raltevo.android.vhbuildertools.baggage.StaffTravelApi;
import com.raltevo.android.vhbuildertools.baggage.TripService;
import com.raltevo.android.vhbuildertools.baggage4.BaggageTrackingRules;
import com.raltevo.android.vhbuildertools.baggagerepository.BaggageRepositoryInjector;
import com.raltevo.android.vhbuildertools.baggagerepository.BaggageTrackingSource;
import com.raltevo.android.vhbuildertools.baggagerepository.BaggagerepositoryClassNameHolder;
import com.raltevo.android.vhbuildertools.baggagerepository.BaggagerepositoryFeatureFlag;
import com.raltevo.android.vhbuildertools.baggagetracking2.BaggageTrackingRepository;
import com.raltevo.android.vhbuildertools.bagnotification.TabBarViewModel;
import com.raltevo.android.vhbuildertools.baggage4.BaggageTrackingRules;
import com.raltevo.android.vhbuildertools.bagtracking2.NativeBagTrackingStorageUtil;
import com.raltevo.android.vhbuildertools.bagtracking4.BagTrackingNavigator;
import com.raltevo.android.vhbuildertools.bagtracking4.BagTrackingUseCase;
import com.raltevo.android.vhbuildertools.bagtracking5.NativeBagTrackingService;
import com.raltevo.android.vhbuildertools.bagtrackinggate.BagTrackingGate;
import com.raltevo.android.vhbuildertools.bookingitems.BookingItemsViewModel;
import com.raltevo.android.vhbuildertools.bindings.DeepLinkResolver;
import com.raltevo.android.vhbuildertools.boardingpass.BoardingPassFragmentInjector;
import com.raltevo.android.vhbuildertools.boardingpass.BoardingPassInjections;
import com.raltevo.android.vhbuildertools.boardingpass.BoardingPassViewModel;
import com.raltevo.android.vhbuildertools.boardingpass2.BoardingPassRepository;
import com.raltevo.android.vhbuildertools.boardingpass.BoardingPassViewModel;
import com.raltevo.android.vhbuildertools.boardingpass.BoardingpassClassNameHolder;
import com.raltevo.android.vhbuildertools.boardingpass.BoardingpassFeatureFlag;
import com.raltevo.android.vhbuildertools.boardingpass2.BoardingPassRepository;
import com.raltevo.android.vhbuildertools.booking2.Booking2ClassNameHolder;
import com.raltevo.android.vhbuildertools.booking2.Booking2FeatureFlag;
import com.raltevo.android.vhbuildertools.booking2.BookingViewModel;
import com.raltevo.android.vhbuildertools.bookings.BookingsClassNameHolder;
import com.raltevo.android.vhbuildertools.bookings.BookingsFeatureFlag;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import com.raltevo.android.vhbuildertools.calendar.BaseFragmentInjector;
import com.raltevo.android.vhbuildertools.injection.ChangeAppIconInjections;
import com.raltevo.android.vhbuildertools.checkin.CheckInClickMapper;
import com.raltevo.android.vhbuildertools.checkin.CheckInMessageBuilder;
import com.raltevo.android.vhbuildertools.bookingitems.BookingItemsViewModel;
import com.raltevo.android.vhbuildertools.checkin.FlightCardMapper;
import com.raltevo.android.vhbuildertools.checkin.FlightCardMapper2;
import com.raltevo.android.vhbuildertools.checkin.FlightMenuBuilder;
import com.raltevo.android.vhbuildertools.checkin.FlightStatusResolver;
import com.raltevo.android.vhbuildertools.checkin.ItineraryInfoMapper;
import kotlinx.coroutines.CoroutineScope;
import com.raltevo.android.vhbuildertools.config.AppConfigStore;
import com.raltevo.android.vhbuildertools.config.AppConfigStore;
import com.raltevo.android.vhbuildertools.state.ConnectionState;
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleService;
import com.raltevo.android.vhbuildertools.config.FlightImageHelper;
import com.raltevo.android.vhbuildertools.config.NavigationLinks;
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2;
import com.raltevo.android.vhbuildertools.config.TripTheme;
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager;
import com.raltevo.android.vhbuildertools.monitoring.CrashReportListener;
import com.raltevo.android.vhbuildertools.dao.AncillaryOfferDao;
import com.raltevo.android.vhbuildertools.dao.ReservationDao;
import com.raltevo.android.vhbuildertools.dao.BoardingPassDao;
import com.raltevo.android.vhbuildertools.dao.CartItemDao;
import com.raltevo.android.vhbuildertools.dao.PassengerDao2;
import com.raltevo.android.vhbuildertools.dao.FlightDao;
import com.raltevo.android.vhbuildertools.dao.InclusionDao;
import com.raltevo.android.vhbuildertools.dao.AncillaryOfferDao;
import com.raltevo.android.vhbuildertools.dao.MslEnteredPassengerDao;
import com.raltevo.android.vhbuildertools.dao.PassengerDao2;
import com.raltevo.android.vhbuildertools.dao.ReservationDao;
import com.raltevo.android.vhbuildertools.dao.SaleDao2;
import com.raltevo.android.vhbuildertools.dao.ReservationDao;
import com.raltevo.android.vhbuildertools.dao.PassengerDao2;
import com.raltevo.android.vhbuildertools.dao.FlightDao;
import com.raltevo.android.vhbuildertools.dao.SpecialServiceRequestDao;
import com.raltevo.android.vhbuildertools.dao.TravelPeriodDao;
import com.raltevo.android.vhbuildertools.dao.ReservationDao;
import com.telmebex.vaapp.screen.home.HomeViewModel;
import com.telmebex.vaapp.domain.database.AppDatabase;
import androidx.room.migration.Migration;
import com.raltevo.android.vhbuildertools.database.PassengerDao;
import com.raltevo.android.vhbuildertools.database.SearchDao;
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import com.raltevo.android.vhbuildertools.deeplink.DeepLinkClassNameHolder;
import com.raltevo.android.vhbuildertools.deeplink.DeepLinkFeatureFlag;
import com.raltevo.android.vhbuildertools.deeplink.DeepLinkInjector;
import com.raltevo.android.vhbuildertools.di.AnalyticsTrackerFactory;
import com.raltevo.android.vhbuildertools.di.AncillaryDaoProvider;
import com.raltevo.android.vhbuildertools.di.ApiOkHttpBuilderFactory;
import com.raltevo.android.vhbuildertools.di.ApiOkHttpBuilderJsonFactory;
import com.raltevo.android.vhbuildertools.di.PresenterFactory;
import com.raltevo.android.vhbuildertools.di.AppModule;
import com.raltevo.android.vhbuildertools.di.DatabaseModule;
import com.raltevo.android.vhbuildertools.di.AppDatabaseProvider;
import com.raltevo.android.vhbuildertools.di.NetworkModule;
import com.raltevo.android.vhbuildertools.di.ServiceModule;
import com.raltevo.android.vhbuildertools.di.AuditDaoProvider;
import com.raltevo.android.vhbuildertools.di.AuthServiceFactory;
import com.raltevo.android.vhbuildertools.di.BagApiProvider;
import com.raltevo.android.vhbuildertools.di.BagTrackingApiProvider;
import com.raltevo.android.vhbuildertools.di.DevelopmentFlagServiceFactory;
import com.raltevo.android.vhbuildertools.di.BaggageDaoProvider;
import com.raltevo.android.vhbuildertools.di.FeatureToggleServiceFactory;
import com.raltevo.android.vhbuildertools.di.BookingApiFactory;
import com.raltevo.android.vhbuildertools.di.CartDaoProvider;
import com.raltevo.android.vhbuildertools.di.CheckinDaoProvider;
import com.raltevo.android.vhbuildertools.di.ClientFeatureServiceProvider;
import com.raltevo.android.vhbuildertools.di.ClientRetrofitFactory;
import com.raltevo.android.vhbuildertools.di.ConfigStoreFactory;
import com.raltevo.android.vhbuildertools.di.ContextServiceFactory;
import com.raltevo.android.vhbuildertools.di.CookieManagerFactory;
import com.raltevo.android.vhbuildertools.di.DefaultDispatcherFactory;
import com.raltevo.android.vhbuildertools.di.DefaultIoDispatcherFactory;
import com.raltevo.android.vhbuildertools.di.DevelopmentFlagFactory;
import com.raltevo.android.vhbuildertools.di.DeviceInfoProvider;
import com.raltevo.android.vhbuildertools.di.DeviceServiceProvider;
import com.raltevo.android.vhbuildertools.di.SpecialsFetcherFactory;
import com.raltevo.android.vhbuildertools.di.ExperimentServiceProvider;
import com.raltevo.android.vhbuildertools.di.FeatureMetadataFactory;
import com.raltevo.android.vhbuildertools.di.FeaturePromotionServiceProvider;
import com.raltevo.android.vhbuildertools.di.OfferServiceProvider;
import com.raltevo.android.vhbuildertools.di.FlightApiProvider;
import com.raltevo.android.vhbuildertools.di.FlightCardServiceProvider;
import com.raltevo.android.vhbuildertools.di.BaggageTrackingServiceProvider;
import com.raltevo.android.vhbuildertools.di.FlightDaoProvider;
import com.raltevo.android.vhbuildertools.di.FlightReadinessServiceFactory;
import com.raltevo.android.vhbuildertools.di.FlightReadinessToolFactory;
import com.raltevo.android.vhbuildertools.di.FlightsApiFactory;
import com.raltevo.android.vhbuildertools.di.FeatureFlagServiceProvider;
import com.raltevo.android.vhbuildertools.di.IoDispatcherFactory;
import com.raltevo.android.vhbuildertools.di.KeyStoreFactory;
import com.raltevo.android.vhbuildertools.di.LaunchDarklyServiceProvider;
import com.raltevo.android.vhbuildertools.di.LoggerDispatcherFactory;
import com.raltevo.android.vhbuildertools.di.LoggingInterceptorFactory;
import com.raltevo.android.vhbuildertools.di.MapServiceProvider;
import com.raltevo.android.vhbuildertools.di.MediaOkHttpClientFactory;
import com.raltevo.android.vhbuildertools.di.MishandledBagApiProvider;
import com.raltevo.android.vhbuildertools.di.MishandledBagServiceProvider;
import com.raltevo.android.vhbuildertools.di.NativeAuthServiceProvider;
import com.raltevo.android.vhbuildertools.di.NativeBagStorageProvider;
import com.raltevo.android.vhbuildertools.di.NativeBagTrackingApiProvider;
import com.raltevo.android.vhbuildertools.di.NativeBagTrackingServiceProvider;
import com.raltevo.android.vhbuildertools.di.NativeBagUtilProvider;
import com.raltevo.android.vhbuildertools.di.NetworkRequestBuilderFactory;
import com.raltevo.android.vhbuildertools.di.NetworkRequestBuilderServiceFactory;
import com.raltevo.android.vhbuildertools.di.OkHttpClientFactory;
import com.raltevo.android.vhbuildertools.di.OrderStoreFactory;
import com.raltevo.android.vhbuildertools.di.PassengerApiProvider;
import com.raltevo.android.vhbuildertools.di.BoardingPassDaoFactory;
import com.raltevo.android.vhbuildertools.di.PermissionCheckerFactory;
import com.raltevo.android.vhbuildertools.di.PlusGradeOkHttpBuilderFactory;
import com.raltevo.android.vhbuildertools.di.PlusGradeProviderFactory;
import com.raltevo.android.vhbuildertools.di.ReviewPromptFactory;
import com.raltevo.android.vhbuildertools.di.PrimaryRetrofitFactory;
import com.raltevo.android.vhbuildertools.di.ProfileProviderFactory;
import com.raltevo.android.vhbuildertools.di.VelocityDataProviderFactory;
import com.raltevo.android.vhbuildertools.di.PromotionCacheFactory;
import com.raltevo.android.vhbuildertools.di.PromotionDaoProvider;
import com.raltevo.android.vhbuildertools.di.PromotionRepositoryFactory;
import com.raltevo.android.vhbuildertools.di.PromotionSummaryFactory;
import com.raltevo.android.vhbuildertools.di.PromotionsApiFactory;
import com.raltevo.android.vhbuildertools.di.QuaternaryRetrofitFactory;
import com.raltevo.android.vhbuildertools.di.HomeViewStateFactoryFactory;
import com.raltevo.android.vhbuildertools.di.RemoteLoggerServiceFactory;
import com.raltevo.android.vhbuildertools.di.RepositoryProviderFactory;
import com.raltevo.android.vhbuildertools.di.ReservationRepositoryFactory;
import com.raltevo.android.vhbuildertools.di.ResourceProviderFactory;
import com.raltevo.android.vhbuildertools.di.ResponseProviderFactory;
import com.raltevo.android.vhbuildertools.di.SearchApiFactory;
import com.raltevo.android.vhbuildertools.di.TripServiceFactory;
import com.raltevo.android.vhbuildertools.di.ProfileServiceProvider;
import com.raltevo.android.vhbuildertools.di.SecondaryRetrofitFactory;
import com.raltevo.android.vhbuildertools.di.SegmentDaoProvider;
import com.raltevo.android.vhbuildertools.di.ServiceApiFactory;
import com.raltevo.android.vhbuildertools.di.ServiceFactory;
import com.raltevo.android.vhbuildertools.di.SessionFactory;
import com.raltevo.android.vhbuildertools.di.SpecialsApiFactory;
import com.raltevo.android.vhbuildertools.di.SpecialsRepositoryFactory;
import com.raltevo.android.vhbuildertools.di.StorageUtilsProvider;
import com.raltevo.android.vhbuildertools.di.FareWireApiFactory;
import com.raltevo.android.vhbuildertools.di.TertiaryRetrofitFactory;
import com.raltevo.android.vhbuildertools.di.TripDaoFactory;
import com.raltevo.android.vhbuildertools.di.TripDaoProvider;
import com.raltevo.android.vhbuildertools.di.TripFetcherFactory;
import com.raltevo.android.vhbuildertools.di.TripRepositoryFactory;
import com.raltevo.android.vhbuildertools.di.TripsApiFactory;
import com.raltevo.android.vhbuildertools.di.UrlRetrofitFactory;
import com.raltevo.android.vhbuildertools.di.VelocityOkHttpClientFactory;
import com.raltevo.android.vhbuildertools.di.VelocityProfileProvider;
import com.raltevo.android.vhbuildertools.dispatch.ActionHandler;
import com.raltevo.android.vhbuildertools.dispatch.StateHandler;
import com.raltevo.android.vhbuildertools.entryform.EntryFormViewModel;
import com.raltevo.android.vhbuildertools.entryform.MSLEntryFormInjections;
import com.raltevo.android.vhbuildertools.entryform.MslEntryClassNameHolder;
import com.raltevo.android.vhbuildertools.entryform.MslFeatureGate;
import com.raltevo.android.vhbuildertools.registration.ServiceRepository;
import com.raltevo.android.vhbuildertools.monitoring.ErrorRecorder;
import com.raltevo.android.vhbuildertools.experiments.FragmentModule;
import com.raltevo.android.vhbuildertools.experiments.SeatSelectionViewModel;
import com.raltevo.android.vhbuildertools.viewmodel2.ViewModelFactory;
import com.raltevo.android.vhbuildertools.fare.FareClassNameHolder;
import com.raltevo.android.vhbuildertools.fare.FareClassNameHolder2;
import com.raltevo.android.vhbuildertools.fare.FareFeatureFlag;
import com.raltevo.android.vhbuildertools.fare.FareFeatureFlag2;
import com.raltevo.android.vhbuildertools.fare.SearchFragmentInjector;
import com.raltevo.android.vhbuildertools.fare.SpecialsViewModel;
import com.raltevo.android.vhbuildertools.farewire.FareWireApi;
import com.raltevo.android.vhbuildertools.featureflag.LaunchDarklyMboxService;
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleService;
import com.raltevo.android.vhbuildertools.ancillaryoffer.AncillaryOfferSource;
import com.raltevo.android.vhbuildertools.injection.FetchReservationInjections;
import com.raltevo.android.vhbuildertools.flightcard.Flightcard4ClassNameHolder;
import com.raltevo.android.vhbuildertools.flightcard.Flightcard4FeatureFlag;
import com.raltevo.android.vhbuildertools.flightcard4.FlightCardDataSource;
import com.raltevo.android.vhbuildertools.flightcard4.FlightCardViewModel;
import com.raltevo.android.vhbuildertools.flightcard6.FlightHeaderTransformer;
import com.raltevo.android.vhbuildertools.flightcard2.FlightStatusStyler;
import com.raltevo.android.vhbuildertools.flightduration.FlightDurationMapper;
import com.raltevo.android.vhbuildertools.flightreadiness.FlightReadinessToolManager;
import com.raltevo.android.vhbuildertools.flightreadiness.FrtSessionStorage;
import com.raltevo.android.vhbuildertools.flightsearch.CalendarDateSelector;
import com.raltevo.android.vhbuildertools.flightsearch.FlightSearchApi;
import com.raltevo.android.vhbuildertools.flightsearch.SearchAnalytics;
import com.raltevo.android.vhbuildertools.flightshare.ShareTripViewModel;
import com.raltevo.android.vhbuildertools.flightshare.FlightshareClassNameHolder;
import com.raltevo.android.vhbuildertools.flightshare.FlightshareFeatureFlag;
import com.raltevo.android.vhbuildertools.flightcard4.FlightCardViewModel;
import com.raltevo.android.vhbuildertools.forceupdate.ForceUpdateInjections;
import com.raltevo.android.vhbuildertools.flightreadiness.FrtSessionStorage;
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import com.raltevo.android.vhbuildertools.g9.AnalyticsSink;
import com.raltevo.android.vhbuildertools.guestdetails.TripViewModel;
import com.raltevo.android.vhbuildertools.guestdetails.GuestdetailsClassNameHolder;
import com.raltevo.android.vhbuildertools.guestdetails.GuestdetailsFeatureFlag;
import com.raltevo.android.vhbuildertools.guestdetails.TripViewModel;
import com.raltevo.android.vhbuildertools.help.HelpCentreService;
import com.raltevo.android.vhbuildertools.history.HistoryClassNameHolder;
import com.raltevo.android.vhbuildertools.history.HistoryFeatureFlag;
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager;
import com.raltevo.android.vhbuildertools.home.HomeViewInjector;
import com.raltevo.android.vhbuildertools.homebook.HomeBookInteractor;
import com.raltevo.android.vhbuildertools.homebook.HomeBookViewModel;
import com.raltevo.android.vhbuildertools.homebook.HomebookClassNameHolder;
import com.raltevo.android.vhbuildertools.homebook.HomebookFeatureFlag;
import com.raltevo.android.vhbuildertools.onboarding.OnboardingViewModel;
import com.raltevo.android.vhbuildertools.flightcard.NavigationLauncher;
import com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsInteractor;
import com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsViewModel;
import com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsViewModelFactory;
import com.raltevo.android.vhbuildertools.homespecials.HomespecialsClassNameHolder;
import com.raltevo.android.vhbuildertools.homespecials.HomespecialsFeatureFlag;
import com.raltevo.android.vhbuildertools.id.ProfileCardViewModel;
import coil.ImageLoader;
import com.raltevo.android.vhbuildertools.inflightmenu.InFlightMenuViewModel;
import com.raltevo.android.vhbuildertools.inflightmenu.InflightmenuClassNameHolder;
import com.raltevo.android.vhbuildertools.inflightmenu.InflightmenuFeatureFlag;
import com.raltevo.android.vhbuildertools.inflightnetwork.InFlightNetworkModalBottomSheet;
import com.raltevo.android.vhbuildertools.info.DefaultInfoService;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import com.raltevo.android.vhbuildertools.injection2.CountInteractor;
import com.raltevo.android.vhbuildertools.injection2.CountViewModel;
import com.raltevo.android.vhbuildertools.injection2.FragmentComponentNames;
import com.raltevo.android.vhbuildertools.injection2.FragmentFieldInjector;
import com.raltevo.android.vhbuildertools.interceptors.ApiKeyInterceptor;
import com.raltevo.android.vhbuildertools.interceptors.AuthInterceptor;
import com.raltevo.android.vhbuildertools.interceptors.ClientInfoInterceptor;
import com.raltevo.android.vhbuildertools.interceptors.HostInterceptor;
import com.raltevo.android.vhbuildertools.interceptors.ImageRequestInterceptor;
import com.raltevo.android.vhbuildertools.interceptors.PlusGradeInterceptor;
import com.raltevo.android.vhbuildertools.interceptors.TokenAuthenticator;
import com.raltevo.android.vhbuildertools.inflightmenu.InFlightMenuViewModel;
import com.raltevo.android.vhbuildertools.itinerary.ItineraryClassNameHolder;
import com.raltevo.android.vhbuildertools.itinerary.ItineraryFeatureFlag;
import com.raltevo.android.vhbuildertools.viewmodel3.TimerViewModel;
import com.raltevo.android.vhbuildertools.viewmodel3.AncillaryViewModel;
import com.raltevo.android.vhbuildertools.injection.JourneyDetailsInjections;
import com.raltevo.android.vhbuildertools.journeydetails.JourneyDetailsMapper;
import com.raltevo.android.vhbuildertools.journeydetails.JourneydetailsClassNameHolder;
import com.raltevo.android.vhbuildertools.journeydetails.JourneydetailsFeatureFlag;
import com.raltevo.android.vhbuildertools.journeyflightcard.FlightCardFactory;
import com.raltevo.android.vhbuildertools.journeyheader2.JourneyListMapper;
import com.raltevo.android.vhbuildertools.journeyList.JourneyCardListFactory;
import com.raltevo.android.vhbuildertools.journeys.JourneyListService;
import com.raltevo.android.vhbuildertools.lifecycle.AppLifecycleProvider;
import dagger.hilt.android.ActivityRetainedLifecycle;
import com.raltevo.android.vhbuildertools.locale.LocaleProvider;
import com.raltevo.android.vhbuildertools.logger.RemoteLogger;
import com.raltevo.android.vhbuildertools.login.Login4ClassNameHolder;
import com.raltevo.android.vhbuildertools.login.Login4FeatureFlag;
import com.raltevo.android.vhbuildertools.login.LoginViewModel;
import com.raltevo.android.vhbuildertools.login.LoginInjections;
import com.raltevo.android.vhbuildertools.login.LoginInjector;
import com.raltevo.android.vhbuildertools.login.LoginViewModel;
import com.raltevo.android.vhbuildertools.login.PingLoginInjections;
import com.raltevo.android.vhbuildertools.login4.LoginManager;
import com.raltevo.android.vhbuildertools.login5.LoginAnalytics;
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyApi;
import com.raltevo.android.vhbuildertools.loyalty.PromotionsApi;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyDataProvider;
import com.raltevo.android.vhbuildertools.membership.MembershipService;
import com.telmebex.vaapp.legacy.screens.velocityAccount.VelocityAccountViewModel;
import com.raltevo.android.vhbuildertools.notification2.FirebaseServiceInjector;
import com.raltevo.android.vhbuildertools.metadata.AppMetadata;
import com.raltevo.android.vhbuildertools.metadataloader.MetadataFetcher;
import com.raltevo.android.vhbuildertools.mishandledbaggage.MishandledBaggageRepository;
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageStorage;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import com.raltevo.android.vhbuildertools.monitoring.EventRecorder;
import com.raltevo.android.vhbuildertools.mslonboarding.MSLOnboardingModalInjections;
import com.raltevo.android.vhbuildertools.mslpassenger.MSLPassengerInjections;
import com.raltevo.android.vhbuildertools.mslpassenger.MslPassengerRepository;
import com.raltevo.android.vhbuildertools.mslpassenger.MslPassengerViewModel;
import com.raltevo.android.vhbuildertools.trips2.TripsListViewModel2;
import com.raltevo.android.vhbuildertools.bagtracking2.NativeBagTrackingStorageUtil;
import com.raltevo.android.vhbuildertools.bagtracking2.PushNudgePolicy;
import com.raltevo.android.vhbuildertools.bagtracking2.NativeBagTrackingStorageUtil;
import com.raltevo.android.vhbuildertools.navigation.NavigationInjections;
import com.raltevo.android.vhbuildertools.network.NetworkRequestBuilderService;
import com.raltevo.android.vhbuildertools.nfs.NfsDatabaseProvider;
import com.raltevo.android.vhbuildertools.nfs.NfsFareWireProvider;
import com.raltevo.android.vhbuildertools.nfs.NfsFavouriteDaoProvider;
import com.raltevo.android.vhbuildertools.nfs.NfsRecentSearchDaoProvider;
import com.raltevo.android.vhbuildertools.nfs.NfsRepositoryProvider;
import com.raltevo.android.vhbuildertools.nfs.NfsSearchDaoProvider;
import com.raltevo.android.vhbuildertools.airportsearch.NfsViewModel;
import com.raltevo.android.vhbuildertools.flightsearch.SearchModelFactory;
import com.raltevo.android.vhbuildertools.util.NfsUrlBuilder;
import com.raltevo.android.vhbuildertools.L9.NFSSearch;
import com.raltevo.android.vhbuildertools.notification2.FirebaseServiceInjector;
import com.raltevo.android.vhbuildertools.notification2.PushNotificationBuilder;
import com.raltevo.android.vhbuildertools.notification2.PushNotificationHandler;
import com.raltevo.android.vhbuildertools.notification2.PushNotificationHandler;
import com.raltevo.android.vhbuildertools.mslpassenger.MslPassengerViewModel;
import com.raltevo.android.vhbuildertools.offerapi.OfferApi;
import com.raltevo.android.vhbuildertools.offers.OffersClassNameHolder;
import com.raltevo.android.vhbuildertools.offers.OffersFeatureFlag;
import com.raltevo.android.vhbuildertools.onboarding.OnboardingViewModel;
import com.raltevo.android.vhbuildertools.onboarding.OnboardingViewModel;
import com.raltevo.android.vhbuildertools.overview.OverviewClassNameHolder;
import com.raltevo.android.vhbuildertools.overview.OverviewClassNameHolder2;
import com.raltevo.android.vhbuildertools.overview.OverviewFeatureFlag;
import com.raltevo.android.vhbuildertools.overview.OverviewFeatureFlag2;
import com.raltevo.android.vhbuildertools.partnerairline.PartnerAirlineInfoMapper;
import com.raltevo.android.vhbuildertools.passenger.PassengerClassNameHolder;
import com.raltevo.android.vhbuildertools.passenger.PassengerClassNameHolder2;
import com.raltevo.android.vhbuildertools.passenger.PassengerFeatureFlag;
import com.raltevo.android.vhbuildertools.passenger.PassengerFeatureFlag2;
import com.raltevo.android.vhbuildertools.passenger.PassengerListViewModel;
import com.raltevo.android.vhbuildertools.passenger.PassengerSubmitViewModel;
import com.telmebex.vaapp.screen.bagTrackingPassengerSelection.BagTrackingPassengerSelectionViewModel;
import com.raltevo.android.vhbuildertools.pasttrips.PastTripsListInjections;
import com.raltevo.android.vhbuildertools.pasttrips.PastTripsViewModel;
import com.raltevo.android.vhbuildertools.pasttrips.PasttripsClassNameHolder;
import com.raltevo.android.vhbuildertools.pasttrips.PasttripsFeatureFlag;
import com.raltevo.android.vhbuildertools.login.LoginViewModel;
import com.raltevo.android.vhbuildertools.F8.PermissionStatusTracker;
import com.raltevo.android.vhbuildertools.F8.PermissionStatusTracker;
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences;
import com.raltevo.android.vhbuildertools.presentation.ContactOptionsViewModel;
import com.raltevo.android.vhbuildertools.presentation.MoreFragmentInjector;
import com.raltevo.android.vhbuildertools.presentation.PresentationClassNameHolder;
import com.raltevo.android.vhbuildertools.presentation.PresentationClassNameHolder2;
import com.raltevo.android.vhbuildertools.presentation.PresentationFeatureFlag;
import com.raltevo.android.vhbuildertools.presentation.PresentationFeatureFlag2;
import com.raltevo.android.vhbuildertools.priorityinventory.PriorityTravelRepository;
import com.raltevo.android.vhbuildertools.profile.ProfileClassNameHolder;
import com.raltevo.android.vhbuildertools.profile.ProfileFeatureFlag;
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyDataProvider;
import com.raltevo.android.vhbuildertools.bagnotification.TabBarViewModel;
import com.raltevo.android.vhbuildertools.profile.VelocityProfileInjector;
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences;
import com.raltevo.android.vhbuildertools.promocard.AdobeContentCardViewModel;
import com.raltevo.android.vhbuildertools.promocard.PromocardClassNameHolder;
import com.raltevo.android.vhbuildertools.promocard.PromocardFeatureFlag;
import com.raltevo.android.vhbuildertools.promos.PromoViewModel;
import com.raltevo.android.vhbuildertools.promos.PromosClassNameHolder;
import com.raltevo.android.vhbuildertools.promos.PromosFeatureFlag;
import com.raltevo.android.vhbuildertools.promotion.ActivatedOffersCache;
import com.raltevo.android.vhbuildertools.promotion.PromotionRepository;
import com.raltevo.android.vhbuildertools.promotion3.PromotionActivator;
import com.raltevo.android.vhbuildertools.providers.AnalyticsModule;
import com.raltevo.android.vhbuildertools.providers.AppLoggingModule;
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
import com.raltevo.android.vhbuildertools.recentflightcard.RecentFlightCardTransformer;
import com.raltevo.android.vhbuildertools.journeytracker.JourneyTrackerViewModel;
import com.raltevo.android.vhbuildertools.recentflightcard.RecentflightcardClassNameHolder;
import com.raltevo.android.vhbuildertools.recentflightcard.RecentflightcardFeatureFlag;
import com.raltevo.android.vhbuildertools.journeytracker.JourneyTrackerViewModel;
import com.raltevo.android.vhbuildertools.recommended.RecommendedClassNameHolder;
import com.raltevo.android.vhbuildertools.recommended.RecommendedFeatureFlag;
import com.raltevo.android.vhbuildertools.recommended.RecommendedViewModel;
import com.raltevo.android.vhbuildertools.reporting.ReporterGate;
import com.raltevo.android.vhbuildertools.repository.SalesRepository;
import com.raltevo.android.vhbuildertools.repository2.SearchRepository;
import com.raltevo.android.vhbuildertools.reservationmedia.ReservationMediaViewModel;
import com.raltevo.android.vhbuildertools.reservationsync.ReservationRepository2;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import com.raltevo.android.vhbuildertools.retrievebooking.RetrieveBookingViewModel;
import com.raltevo.android.vhbuildertools.retrievebooking.RetrievebookingClassNameHolder;
import com.raltevo.android.vhbuildertools.retrievebooking.RetrievebookingFeatureFlag;
import com.raltevo.android.vhbuildertools.search.SearchResultMapper;
import com.raltevo.android.vhbuildertools.airportsearch.NfsViewModel;
import com.raltevo.android.vhbuildertools.seatmap3.SeatMapRepository;
import com.raltevo.android.vhbuildertools.seats.SeatsClassNameHolder;
import com.raltevo.android.vhbuildertools.seats.SeatsClassNameHolder2;
import com.raltevo.android.vhbuildertools.seats.SeatsFeatureFlag;
import com.raltevo.android.vhbuildertools.seats.SeatsFeatureFlag2;
import com.raltevo.android.vhbuildertools.experiments.ViewModelModule;
import com.raltevo.android.vhbuildertools.security.KeycloakAuthManager;
import com.raltevo.android.vhbuildertools.reservationsync.ReservationRepository;
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences;
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyInfoStore;
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager;
import com.raltevo.android.vhbuildertools.auth.TokenStore;
import com.raltevo.android.vhbuildertools.settings.SettingsClassNameHolder;
import com.raltevo.android.vhbuildertools.settings.SettingsFeatureFlag;
import com.raltevo.android.vhbuildertools.presentation.ContactOptionsViewModel;
import com.raltevo.android.vhbuildertools.sharedcontext.SharedContextManager;
import com.raltevo.android.vhbuildertools.fare.SpecialsViewModel;
import com.raltevo.android.vhbuildertools.priorityinventory.PriorityTravelRepository;
import com.raltevo.android.vhbuildertools.status.StatusClassNameHolder;
import com.raltevo.android.vhbuildertools.status.StatusFeatureFlag;
import com.raltevo.android.vhbuildertools.support.SupportClassNameHolder;
import com.raltevo.android.vhbuildertools.support.SupportFeatureFlag;
import com.raltevo.android.vhbuildertools.config.AppConfigStore;
import com.raltevo.android.vhbuildertools.themesource.ThemeSource;
import com.telmebex.vaapp.screen.journeyDetails.JourneyDetailsViewModel;
import com.raltevo.android.vhbuildertools.trips.ReservationTripLoader;
import com.raltevo.android.vhbuildertools.trips.Trips2ClassNameHolder;
import com.raltevo.android.vhbuildertools.trips.Trips2FeatureFlag;
import com.raltevo.android.vhbuildertools.trips2.TripsListViewModel2;
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageViewModel;
import com.raltevo.android.vhbuildertools.upgrade.FlightUrlRepository;
import com.raltevo.android.vhbuildertools.upgrades.BookingUpgradeProvider;
import com.raltevo.android.vhbuildertools.upgrades.EligibilityChecker;
import com.raltevo.android.vhbuildertools.upgrades.PlusGradeOptions;
import com.raltevo.android.vhbuildertools.upgrade.FlightUrlRepository;
import com.telmebex.vaapp.AppUpdateViewModel;
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager;
import com.raltevo.android.vhbuildertools.history.HistoryViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import com.raltevo.android.vhbuildertools.viewmodel.ViewmodelClassNameHolder;
import com.raltevo.android.vhbuildertools.viewmodel.ViewmodelFeatureFlag;
import com.raltevo.android.vhbuildertools.viewmodel2.ViewModelFactory;
import com.raltevo.android.vhbuildertools.boardingpass2.BoardingPassRepository;
import com.raltevo.android.vhbuildertools.weather.WeatherService;
import com.raltevo.android.vhbuildertools.webview.WebContentInjector;
import com.telmebex.vaapp.legacy.screens.ssoContent.SsoContentViewModel;
import com.telmebex.core.data.service.featurepromotion.LocalFeaturePromotionService;
import com.telmebex.features.nativeflightsearch.database.NFSDatabase;
import com.telmebex.vaapp.AppUpdateViewModel;
import com.telmebex.vaapp.BaseActivity;
import com.telmebex.vaapp.SessionActivity;
import com.telmebex.vaapp.StartingActivity;
import com.telmebex.vaapp.VirginApp;
import com.telmebex.vaapp.common.services.notification.RetrySubscriptionReceiver;
import com.telmebex.vaapp.common.services.notification.VAFirebaseMessagingService;
import com.telmebex.vaapp.domain.database.AppDatabase;
import com.telmebex.vaapp.legacy.screens.boardingPass.BoardingPassesActivity;
import com.telmebex.vaapp.legacy.screens.boardingPass.BoardingPassesFragment;
import com.telmebex.vaapp.legacy.screens.fetchreservation.FetchReservationViewModel;
import com.telmebex.vaapp.legacy.screens.fetchreservation.FetchReservationViewModel2;
import com.telmebex.vaapp.legacy.screens.forceupdate.ForceUpdateActivity;
import com.telmebex.vaapp.legacy.screens.inflightmenu.MenuPdfActivity;
import com.telmebex.vaapp.legacy.screens.more.ContactActivity;
import com.telmebex.vaapp.legacy.screens.more.MoreFragment;
import com.telmebex.vaapp.legacy.screens.more.MoreViewModel;
import com.telmebex.vaapp.legacy.screens.msl.confirmationModal.MSLEntrySuccessActivity;
import com.telmebex.vaapp.legacy.screens.msl.entryForm.MSLEntryFormActivity;
import com.telmebex.vaapp.legacy.screens.msl.onboardingModal.MSLOnboardingModalActivity;
import com.telmebex.vaapp.legacy.screens.msl.passenger.MSLPassengerActivity;
import com.telmebex.vaapp.legacy.screens.msl.tripSelector.TripSelectorActivity;
import com.telmebex.vaapp.legacy.screens.msl.tripSelector.TripSelectorViewModel;
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity;
import com.telmebex.vaapp.legacy.screens.onboarding.OnboardingActivity;
import com.telmebex.vaapp.legacy.screens.passenger.PassengerDetailsActivity;
import com.telmebex.vaapp.legacy.screens.passenger.PassengerEditActivity;
import com.telmebex.vaapp.legacy.screens.passenger.PassengerEditViewModel;
import com.telmebex.vaapp.legacy.screens.profile.VelocityProfileActivity;
import com.telmebex.vaapp.legacy.screens.reservationdeeplink.TripDetailDeepLinkActivity;
import com.telmebex.vaapp.legacy.screens.seatselection.SeatSelectionActivity;
import com.telmebex.vaapp.legacy.screens.specials.InputActivity;
import com.telmebex.vaapp.legacy.screens.specials.LocationInputFragment;
import com.telmebex.vaapp.legacy.screens.specials.SearchFragment;
import com.telmebex.vaapp.legacy.screens.specials.SpecialsFilterFragment;
import com.telmebex.vaapp.legacy.screens.ssoContent.DXEnabledActivity;
import com.telmebex.vaapp.legacy.screens.ssoContent.SsoContentViewModel;
import com.telmebex.vaapp.legacy.screens.ssoContent.SsoContentsActivity;
import com.telmebex.vaapp.legacy.screens.transactionHistory.TransactionHistoryActivity;
import com.telmebex.vaapp.legacy.screens.velocityAccount.VelocityAccountViewModel;
import com.telmebex.vaapp.legacy.screens.velocityAccount.VelocityActivity;
import com.telmebex.vaapp.legacy.screens.velocityAccount.login.LoginActivity;
import com.telmebex.vaapp.legacy.screens.velocityAccount.login.PingLoginActivity;
import com.telmebex.vaapp.legacy.screens.webContent.AccountDeleteActivity;
import com.telmebex.vaapp.legacy.screens.webContent.WebContentsActivity;
import com.telmebex.vaapp.reservation.FetchReservationActivity;
import com.telmebex.vaapp.screen.bagTrackingPassengerSelection.BagTrackingPassengerSelectionActivity;
import com.telmebex.vaapp.screen.bagTrackingPassengerSelection.BagTrackingPassengerSelectionViewModel;
import com.telmebex.vaapp.screen.changeAppIcon.ChangeAppIconActivity;
import com.telmebex.vaapp.screen.checkin.CheckInActivity;
import com.telmebex.vaapp.screen.guestDetails.GuestDetailsActivity;
import com.telmebex.vaapp.screen.home.HomePerformanceTracker;
import com.telmebex.vaapp.screen.home.HomeView;
import com.telmebex.vaapp.screen.home.HomeViewModel;
import com.telmebex.vaapp.screen.inFlightMenu.InFlightMenuActivity;
import com.telmebex.vaapp.screen.journeyDetails.JourneyDetailsActivity;
import com.telmebex.vaapp.screen.journeyDetails.JourneyDetailsInteractor;
import com.telmebex.vaapp.screen.journeyDetails.JourneyDetailsViewModel;
import com.telmebex.vaapp.screen.nativeBagTracking.NativeBagTrackingActivity;
import com.telmebex.vaapp.screen.nativeBagTracking.NativeBagTrackingViewModel;
import com.telmebex.vaapp.screen.nativeFlightSearch.NativeFlightSearchActivity;
import com.telmebex.vaapp.screen.nativeFlightSearch.NativeFlightSearchFragment;
import com.telmebex.vaapp.screen.pastTripsList.PastTripsListView;
import com.telmebex.vaapp.screen.retrieveBooking.RetrieveBookingActivity;
import com.telmebex.vaapp.screen.seatMap.SeatMapViewModel;
import com.telmebex.vaapp.screen.tripsList.TripsListView;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

/**
 * Outer holder of the component classes. Only builder() and AppComponentBuilder are public here;
 * the component implementations are private nested classes, so callers reach them through the base
 * types that the build and builder methods return, such as BaseGlideComponent,
 * BaseActivityComponent, BaseFragmentComponent and BaseServiceComponent.
 */
public final class DaggerAppComponent {
    /**
     * Builder for one activity-level component, created already bound to a singleton and a
     * retained component. activity(...) must be called with a non-null Activity before build(); if
     * it was not, build() fails the builder requirement check with an IllegalStateException that
     * names Activity.
     */
    private static final class ActivityCBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        @Override
        public ActivityCBuilder activity(Activity activity){
            // checkNotNull rejects a null activity here with a NullPointerException instead of
            // letting build() discover it later. Calling activity(...) again replaces the stored
            // value, so the last call before build() is the one that counts.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public BaseActivityComponent build(){
            // Checks only that an activity was set. The Activity is then passed to ActivityCImpl,
            // whose constructor does not keep it, so everything the built component injects comes
            // from the two stored parent components.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Each build() makes a new ActivityCImpl, so calling build() twice on one builder
            // gives two separate activity components that share the same singleton and retained
            // parents and therefore the same cached singleton objects.
            return new ActivityCImpl(singletonCImpl,activityRetainedCImpl,activity);
        }

        /**
         * The app-wide component whose provider fields every activity component built here reads
         * when it injects an activity.
         */
        private final SingletonComponentImpl singletonCImpl;
        /**
         * The retained component the new activity component hangs under; passed through unchanged
         * to ActivityCImpl and later to its view-model builder.
         */
        private final ActivityRetainedComponentImpl activityRetainedCImpl;
        private Activity activity;

        /**
         * Private, so only code inside DaggerAppComponent can create this builder; it starts with
         * both parent components fixed and no activity set.
         */
        private ActivityCBuilder(SingletonComponentImpl singletonCImpl,ActivityRetainedComponentImpl activityRetainedCImpl){
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }
    }

    /**
     * The app-wide component. Its fields hold one provider per binding id; the constructor stores
     * the ten modules and fills those fields, and the nested SwitchingProvider builds each object
     * on first request by calling a module factory or constructor with values read from other
     * fields of this same instance. Activity, fragment, service, retained and view-model
     * components are handed this object and read its fields directly, so a field renamed here must
     * be renamed at every reader.
     */
    private static final class SingletonComponentImpl extends BaseGlideComponent {
        /**
         * AppModule instance passed to the Android-facing factory methods below (context,
         * resources, connectivity, notification and input-method managers, custom tabs, auth
         * configuration) and, through getAndroidModule, to SwitchingProvider cases 0, 2, 9 and 25.
         */
        private final AppModule appAndroidModule;
        /**
         * Assigned id 14 in initializeFirstBindings. Its one cached AuthInterceptor goes into
         * every builder made by createLoginOkHttpBuilder, so the clients of cases 12, 28, 80 and
         * 105 all carry the same interceptor object.
         */
        Provider<AuthInterceptor> authInterceptorProvider;
        /**
         * Assigned id 66 in initialize5: the API that BagTrackingApiProvider creates on
         * retrofitProvider, which by the time any get() runs points at case 67 rather than case
         * 11.
         */
        Provider<AirportService> airportServiceProvider;
        Provider<PushNotificationHandler> notificationRepositoryProvider;
        /**
         * Assigned id 12: the OkHttp client built from a fresh login builder, the HostInterceptor
         * held in bundleProvider and the config store. Case 11's Retrofit is its reader in the
         * shown cases.
         */
        Provider<OkHttpClient> okHttpClientProvider;
        /**
         * Assigned twice: initializeFirstBindings stores the id 11 provider and initialize5, which
         * the constructor calls later, stores the id 67 provider over it. After construction every
         * read of this field reaches case 67's secondary Retrofit; case 10 reaches case 11 only
         * through a SwitchingProvider it creates for itself.
         */
        Provider<Retrofit> retrofitProvider;
        Provider<FlightCardMapper> flightCardMapperProvider;
        /**
         * Assigned id 69: the tertiary Retrofit built from NavigationLinks and a fresh JSON OkHttp
         * builder. Case 68's fare API is the reader in the shown cases.
         */
        Provider<Retrofit> retrofitProvider2;
        Provider<FlightSearchApi> flightSearchApiProvider;
        Provider<FlightHeaderTransformer> flightHeaderTransformerProvider;
        /**
         * Assigned id 10: the service API built over a Retrofit from case 11. Case 9 passes it
         * into the data provider, which is where this binding enters the rest of the graph.
         */
        Provider<LoyaltyApi> loyaltyApiProvider;
        /**
         * Assigned id 71: the flight readiness service on the client Retrofit (27). Case 70 passes
         * it to the readiness tool, its only reader in the shown cases.
         */
        Provider<FlightReadinessService> flightReadinessServiceProvider;
        Provider<FlightDurationMapper> flightDurationMapperProvider;
        Provider<AuthManager> sessionCacheProvider;
        Provider<ConnectivityManager> connectivityMonitorProvider;
        Provider<CheckInMessageBuilder> checkInMessageBuilderProvider;
        Provider<TokenStore> tokenCacheProvider;
        Provider<LoyaltyDataProvider> membershipRepositoryProvider;
        Provider<FlightMenuBuilder> flightMenuBuilderProvider;
        Provider<LoyaltyInfoStore> profileCacheProvider;
        Provider<MembershipService> membershipServiceProvider;
        Provider<FlightStatusStyler> flightStatusFormatterProvider;
        Provider<ReservationRepository> bookingCacheProvider;
        Provider<NotificationPermissionProvider> notificationPermissionProviderProvider;
        Provider<RecentFlightCardTransformer> recentFlightCardTransformerProvider;
        Provider<ProfilePreferences> preferenceCacheProvider;
        Provider<PermissionStatusTracker> permissionCheckerProvider;
        Provider<MishandledBaggageApi> mishandledBaggageApiProvider;
        Provider<LocaleProvider> localeProviderProvider;
        Provider<PermissionStatusTracker> permissionStateStoreProvider;
        /**
         * Assigned id 129: storage that StorageUtilsProvider builds from the context. Case 127
         * pairs it with the mishandled bag API to form the mishandled baggage repository.
         */
        Provider<MishandledBaggageStorage> mishandledBaggageStorageProvider;
        /**
         * Assigned id 29: the API key interceptor built from the config store.
         * createJsonOkHttpBuilder, createApiOkHttpBuilder, createLoggingOkHttpBuilder and case 28
         * all read this field, so those clients share one interceptor object.
         */
        Provider<ApiKeyInterceptor> apiKeyInterceptorProvider;
        /**
         * Assigned id 74: built from the notification permission provider (75), the location
         * permission provider (76) and the permission analytics tracker (77). The application
         * object receives it as its permission service.
         */
        Provider<PermissionRefresher> permissionRefresherProvider;
        /**
         * Assigned id 127: the mishandled baggage repository from case 128's API and case 129's
         * storage. The journey details interactor and the trip status loader take it, so both see
         * the same repository state.
         */
        Provider<MishandledBaggageRepository> mishandledBaggageRepositoryProvider;
        Provider<OkHttpClient> okHttpClientProvider2;
        /**
         * Assigned id 79: the API that PassengerApiProvider creates on the client Retrofit. Case
         * 78 passes it to the push notification handler.
         */
        Provider<NotificationApi> notificationApiProvider;
        /**
         * Assigned id 133: the flight card factory over five shared mappers (120, 118, 124, 125,
         * 116). Case 132 wraps it in the journey card list factory.
         */
        Provider<FlightCardFactory> flightCardFactoryProvider;
        Provider<Retrofit> retrofitProvider3;
        /**
         * Assigned id 60: the boarding pass repository over the trip service, boarding pass DAO,
         * flight DAO, reservation DAO and special service request DAO. The trip loader (59), the
         * push handler (78) and view-model case 6 read it.
         */
        Provider<BoardingPassRepository> boardingPassRepositoryProvider;
        Provider<JourneyListService> journeyListServiceProvider;
        /**
         * Assigned id 26: the trips API from TripsApiFactory on the client Retrofit. The
         * reservation repository (25), the trip sync manager (36) and the trip fetcher (38) all
         * take this one cached object.
         */
        Provider<ReservationApi> reservationApiProvider;
        Provider<ClientInfoInterceptor> headerInterceptorProvider;
        /**
         * Assigned id 131: the journey list mapper over case 132's card list factory; case 130
         * wraps it in turn.
         */
        Provider<JourneyListMapper> journeyListMapperProvider;
        /**
         * Assigned id 31: the app database built from the context. This one cached instance feeds
         * DAO cases 30, 32 to 35, 37, 62, 87, 106, 107, 136, 137 and 161, and cases 25, 36 and 38
         * also take it directly, so all of them work on the same database object.
         */
        Provider<AppDatabase> appDatabaseProvider;
        /**
         * Assigned id 80: the media client built on a fresh login builder plus the image request
         * interceptor. okHttpClient() returns this cached instance to callers of the component.
         */
        Provider<OkHttpClient> okHttpClientProvider3;
        Provider<AuthManager> userSessionManagerProvider;
        /**
         * Assigned id 30 through BaggageDaoProvider on the app database. Read by the reservation,
         * trip, boarding pass, MSL passenger and staff travel repositories, by the baggage
         * tracking source and by injectRetrySubscriptionReceiver2.
         */
        Provider<ReservationDao> reservationDaoProvider;
        Provider<FeatureToggleService> featureConfigProvider;
        Provider<SpecialsFeedApi> specialsFeedApiProvider;
        Provider<AncillaryOfferDao> journeyDaoProvider;
        Provider<AppConfigStore> configRepositoryProvider;
        Provider<PassengerDao2> seatDaoProvider;
        /**
         * Assigned id 33 through PromotionDaoProvider. provider107 calls the same factory under
         * its own DoubleCheck, so the two fields hold the results of two separate calls rather
         * than one shared value.
         */
        Provider<PassengerDao2> passengerDaoProvider;
        Provider<PassengerEditViewModel> passengerEditViewModel;
        Provider<ReservationDao> tripDaoProvider;
        /**
         * Assigned id 106 through TripDaoFactory in initialize7. Cases 25 and 36 read it even
         * though their own providers are assigned earlier, which works because SwitchingProvider
         * reads fields only inside get(), after the constructor has finished.
         */
        Provider<InclusionDao> inclusionDaoProvider;
        Provider<CrashReportListener> crashReporterProvider;
        /**
         * Field names that do not follow the type name, such as h0Provider, are still wired by
         * position to their declared types; rename only together with every use.
         */
        Provider<SalesRepository> salesRepositoryProvider;
        Provider<PassengerDao2> contactDaoProvider;
        /**
         * Assigned id 161 by calling provideMslEnteredPassengerDao on the DatabaseModule instance
         * rather than through a static factory class. Cases 86 and 160 read it.
         */
        Provider<MslEnteredPassengerDao> mslEnteredPassengerDaoProvider;
        /**
         * Assigned id 138: the API BagApiProvider creates on retrofitProvider.
         * createEntryFormRepository pairs it with case 165's loyalty API for view-model case 20.
         */
        Provider<MarketingApi> marketingApiProvider;
        Provider<DeepLinkResolver> deepLinkResolverProvider;
        /**
         * Assigned id 86: the repository over the reservation DAO and the entered-passenger DAO
         * (161). View-model cases 20 and 21 and the onboarding modal activity injector read it, so
         * they share its state.
         */
        Provider<MslPassengerRepository> mslPassengerRepositoryProvider;
        /**
         * Assigned id 165: the proxy that Retrofit.create makes for this API interface on
         * retrofitProvider's Retrofit. DoubleCheck keeps the first proxy, so create runs once per
         * component.
         */
        Provider<com.raltevo.android.vhbuildertools.baggage.LoyaltyApi> loyaltyAccountApiProvider;
        /**
         * Assigned id 39: RemoteLoggerServiceFactory's result over the remote logger. The trip
         * sync manager (36) and trip fetcher (38) take it as their database error handler.
         */
        Provider<DatabaseErrorHandler> databaseErrorHandlerProvider;
        /**
         * Assigned id 88: built from the composite analytics listener and the status preferences
         * (22). View-model case 19 and the second login activity's injector read it.
         */
        Provider<LoginAnalytics> loginAnalyticsProvider;
        /**
         * Assigned id 140: built by FeaturePromotionServiceProvider from the context; view-model
         * case 22 reads it.
         */
        Provider<LocalFeaturePromotionService> localFeaturePromotionService;
        Provider<Migration> databaseMigratorProvider;
        /**
         * Assigned id 93: the plus-grade interceptor built from the config store.
         * createPlusGradeOkHttpBuilder is its reader, so it reaches the network only through case
         * 92's quaternary Retrofit.
         */
        Provider<PlusGradeInterceptor> plusGradeInterceptorProvider;
        /**
         * Assigned id 141: DefaultDispatcherFactory's result over the IO dispatcher, declared as a
         * CoroutineScope. Because it is cached, view-model case 22 and every
         * SeatSelectionInteractor receive the same scope object.
         */
        Provider<CoroutineScope> applicationScopeProvider;
        /**
         * Assigned id 40 through DevelopmentFlagServiceFactory with the context. Read by the trip
         * sync manager, the reporter gate, the push handler, the native bag tracking service,
         * view-model case 25, HomeView, the application object and several activity injectors.
         */
        Provider<BagTrackingGate> bagTrackingGateProvider;
        Provider<Retrofit> retrofitProvider4;
        Provider<BaggageEventsApi> baggageEventsApiProvider;
        Provider<AppDatabase> databaseCleanerProvider;
        /**
         * Assigned id 91: AuthServiceFactory's result on the quaternary Retrofit (92). Case 90's
         * flight URL repository reads it.
         */
        Provider<OfferApi> offerApiProvider;
        Provider<NativeBagTrackingStorageUtil> nativeBagTrackingStorageUtilProvider;
        Provider<OnboardingViewModel> onboardingRepositoryProvider;
        Provider<TripSyncManager> journeyHistoryRepositoryProvider;
        Provider<NativeBagTrackingStorageUtil> nativeBagTrackingPreferencesProvider;
        Provider<MetadataApi> metadataApiProvider;
        /**
         * Assigned id 89: built by the PresenterFactory module from resources, the analytics
         * listener and the flight URL repository (90). HomeView and the journey details activity
         * receive it.
         */
        Provider<PlusGradeOptions> plusGradeOptionsProvider;
        /**
         * Assigned id 142: built from the native bag API (143), the bag tracking gate (40) and
         * case 144's util. createBagTrackingUseCase wraps it in a new use case for each view
         * model.
         */
        Provider<NativeBagTrackingService> nativeBagTrackingServiceProvider;
        Provider<HelpCentreService> helpCentreServiceProvider;
        Provider<FlightUrlRepository> upgradeRepositoryProvider;
        /**
         * Assigned id 146: the NFS repository over the airport search API (163) and the remote
         * logger. createFlightSearchRepository passes it to each new flight search repository.
         */
        Provider<AirportRepository> airportRepositoryProvider;
        /**
         * Assigned id 41: built from the metadata API (42), app metadata (43) and config store.
         * The application object receives it as its metadata repository.
         */
        Provider<MetadataFetcher> metadataFetcherProvider;
        Provider<StaffTravelApi> bookingApiProvider;
        /**
         * Assigned id 148: a second database, separate from appDatabaseProvider, built by the NFS
         * database module from the context. It feeds the three NFS DAO cases 147, 149 and 150.
         */
        Provider<NFSDatabase> nfsDatabase;
        Provider<AppLifecycleProvider> appLifecycleObserverProvider;
        Provider<PriorityTravelRepository> priorityTravelRepositoryProvider;
        /**
         * Assigned id 147 through NfsFavouriteDaoProvider on the NFS database;
         * createSearchRepository passes it as the first argument.
         */
        Provider<SearchDao> searchDaoProvider;
        /**
         * Assigned id 49: built from the Application taken from the application context module and
         * the theme source (50). Case 48 reads it.
         */
        Provider<AnalyticsSink> analyticsSinkProvider;
        /**
         * Assigned id 95: built by the PresenterFactory module from resources, the analytics
         * listener, the config store and the priority travel repository (96). The journey details
         * activity and HomeView receive it.
         */
        Provider<EligibilityChecker> eligibilityCheckerProvider;
        /**
         * Assigned id 149 through NfsSearchDaoProvider on the NFS database; createSearchRepository
         * passes it as the second argument.
         */
        Provider<PassengerDao> passengerDaoProvider2;
        /**
         * Assigned id 51 through ConfigProvider, which takes only the analytics module. Case 48
         * and createRetryHelper read it.
         */
        Provider<SharedContextManager> sharedContextManagerProvider;
        /**
         * Assigned id 98. bookingUpgradeProvider() returns it, case 99 builds the action sheet
         * from it and HomeView receives it directly, all sharing one object.
         */
        Provider<BookingUpgradeProvider> bookingUpgradeProviderProvider;
        /**
         * Assigned id 87 through FlightDaoProvider on the app database. Read by cases 25, 36, 60,
         * 90 and 155 and by every SeatSelectionInteractor.
         */
        Provider<FlightDao> flightDaoProvider;
        /**
         * Assigned id 48: built from the sink (49), shared context (51) and theme source (50).
         * Case 47 wraps it as the first analytics handler.
         */
        Provider<AnalyticsTracker> analyticsTrackerProvider;
        /**
         * Assigned id 99 and wrapped in DoubleCheck, so every HomeView injected from this
         * component receives the same ActionSheetFragment object rather than one per view.
         */
        Provider<ActionSheetFragment> actionSheetFragmentProvider;
        Provider<FlightSearchRepository> flightSearchRepositoryProvider;
        Provider<AnalyticsEventHandler> analyticsEventHandlerProvider;
        /**
         * Assigned id 100 through MapServiceProvider, which takes only the service module.
         */
        Provider<DefaultInfoService> defaultInfoServiceProvider;
        /**
         * Assigned id 152: a SearchModelFactory built with its no-argument constructor; view-model
         * case 24 reads it.
         */
        Provider<SearchModelFactory> searchModelFactoryProvider;
        /**
         * Assigned id 54 through PrimaryDataProvider. Case 53 combines it with case 55's state
         * handler.
         */
        Provider<ActionHandler> actionHandlerProvider;
        Provider<AppConfigStore> supportRepositoryProvider;
        Provider<SearchResultMapper> searchResultMapperProvider;
        Provider<ActionHandler> actionDispatcherProvider;
        /**
         * Assigned id 103 on retrofitBuilderProvider (105). Case 102 reads it.
         */
        Provider<PromotionsApi> promotionsApiProvider;
        Provider<NfsUrlBuilder> searchRequestBuilderProvider;
        /**
         * Assigned id 4: the remote logger built from the data listener (5) and the entity
         * listener (8). Many repositories, view models and injectors read it, so a change to cases
         * 4 to 8 reaches a large part of the graph.
         */
        Provider<RemoteLogger> remoteLoggerProvider;
        /**
         * Assigned id 102: built from the promotions API, remote logger, member preferences,
         * promotion repository (72), a background dispatcher and the context. View-model case 0
         * reads it.
         */
        Provider<PromotionActivator> promotionActivatorProvider;
        /**
         * Assigned id 156: SearchApiFactory's result on retrofitProvider. Case 155's seat map
         * repository reads it.
         */
        Provider<SeatMapApi> seatMapApiProvider;
        Provider<LoyaltyDataProvider> accountRepositoryProvider;
        /**
         * Assigned id 56: a gateway built from the remote logger; the third handler case 46 passes
         * into the composite listener.
         */
        Provider<AnalyticsEventHandler> analyticsEventHandlerProvider2;
        Provider<Retrofit> retrofitProvider5;
        Provider<LoyaltyDataProvider> profileRepositoryProvider;
        Provider<FeatureFlagService2> remoteConfigServiceProvider;
        /**
         * Assigned id 52: a gateway built from the Application, a tracker from createRetryHelper
         * and the theme source; the second handler in case 46.
         */
        Provider<AnalyticsEventHandler> analyticsEventHandlerProvider3;
        /**
         * Assigned id 164 without DoubleCheck, so each get() builds a new AppUpdateViewModel.
         * viewModelProviderMap registers this provider for AppUpdateViewModel.class.
         */
        Provider<AppUpdateViewModel> appUpdateCheckerProvider;
        Provider<BoardingPassRepository> walletRepositoryProvider;
        Provider<NavigationLinks> h0Provider;
        Provider<ReporterDispatcher> analyticsDispatcherProvider;
        /**
         * Assigned id 32 through AncillaryDaoProvider; createFeedbackService passes it to each
         * offer source it builds.
         */
        Provider<AncillaryOfferDao> ancillaryOfferDaoProvider;
        Provider<WeatherService> weatherServiceProvider;
        /**
         * Assigned id 6 through SecondRepositoryProvider on the logging module. Case 5 merges it
         * with the error recorder.
         */
        Provider<EventRecorder> eventRecorderProvider;
        /**
         * Assigned id 58: storage built from the context. Case 57's readiness manager is its
         * reader.
         */
        Provider<FrtSessionStorage> frtSessionStorageProvider;
        /**
         * Assigned id 34 through CartDaoProvider; createFeedbackService reads it next to the
         * ancillary offer DAO.
         */
        Provider<CartItemDao> cartItemDaoProvider;
        Provider<ProfilePreferences> userPreferencesProvider;
        Provider<EventRecorder> eventQueueProvider;
        Provider<FrtSessionStorage> frtTokenStoreProvider;
        /**
         * Assigned id 108: built from app metadata, feature toggles, the trip sync manager and one
         * SelectedPassengerStore from createSecureStorage. Because this case is cached, that
         * single store lives as long as the component and is shared by every reader of the rules.
         */
        Provider<BaggageTrackingRules> baggageTrackingRulesProvider;
        /**
         * Assigned id 160: the baggage tracking source; view-model case 44 reads it.
         */
        Provider<BaggageTrackingSource> baggageTrackingSourceProvider;
        /**
         * Assigned id 7 through FirstRepositoryProvider on the logging module. Case 5 merges it
         * with the event recorder.
         */
        Provider<ErrorRecorder> errorReporterProvider;
        Provider<BoardingPassRepository> boardingPassStoreProvider;

    /**
     * Required module: AppComponentBuilder.build() fails without it. provideContext reads its
     * context, and cases 49 and 52 take the Application from it directly.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference that the first two initialize methods pass to SwitchingProvider. self,
     * declared further down, points to the same object and is used from initialize5 onward, so
     * every provider reads one component.
     */
    private final SingletonComponentImpl singletonCImpl = this;

    /**
     * Module instances from the builder. The static getXModule accessors below hand them to
     * SwitchingProvider; each is the one object created or supplied in
     * AppComponentBuilder.build().
     */
    private final ServiceModule appServiceModule;

    private final AppLoggingModule appLoggingModule;

    private final NetworkModule appNetworkModule;

    private final DatabaseModule appDatabaseModule;

    private final AnalyticsModule appAnalyticsModule;

    /**
     * PresenterFactory instance used as the action sheet module; cases 89, 94, 95, 98 and 99 pass
     * it to their factories.
     */
    private final PresenterFactory appActionSheetModule;

    /**
     * NFS service module; cases 146 and 151 pass it to their providers. Case 163's
     * NfsAirportApiProvider call takes no module.
     */
    private final NfsServiceModule nFSServiceModule;

    /**
     * NFS database module; cases 147 to 150 pass it to their providers.
     */
    private final NfsDatabaseModule nFSDatabaseModule;

    Provider<HostInterceptor> networkInterceptorProvider;

    Provider<LoyaltyApi> contentApiProvider;

    Provider<ProfilePreferences.MemberPreferences> contentStoreProvider;

    Provider<ProfilePreferences.CardPreferences> configStoreProvider;

    Provider<ProfilePreferences.StatusPreferences> statusStoreProvider;

    Provider<ProfilePreferences.TransactionHistoryPreferences> bookingStoreProvider;

    Provider<ProfilePreferences.TierUpgradePreferences> offerStoreProvider;

    Provider<LoyaltyDataProvider> contentRepositoryProvider;

    Provider<ApiKeyInterceptor> gatewayInterceptorProvider;

    Provider<ReservationApi> baggageApiProvider;

    Provider<PassengerDao2> passengerDao2Provider;

    Provider<com.raltevo.android.vhbuildertools.dao.SpecialServiceRequestDao> checkInDaoProvider;

    Provider<com.raltevo.android.vhbuildertools.database2.ReservationDao> tripDataSourceProvider;

    Provider<com.raltevo.android.vhbuildertools.tracker.EventTracker> eventTrackerProvider;

    /**
     * Assigned id 2: an auth manager over the key store from KeyStoreFactory. Case 1 reads it to
     * build the config store, its only reader in the shown code.
     */
    Provider<com.raltevo.android.vhbuildertools.security.KeycloakAuthManager> loginConfigProvider;

    Provider<AppConfigStore> accountStoreProvider;

    /**
     * Assigned id 3: NavigationLinks built from the context. Retrofit cases 11, 27, 67, 69, 92 and
     * 105 read it, as do case 0, the navigation launcher, several view models and most activity
     * and fragment injectors.
     */
    Provider<NavigationLinks> urlConfigProvider;

    Provider<KeycloakAuthManager> keyManagerProvider;

    Provider<KeycloakAuthManager> cipherManagerProvider;

    Provider<AppConfigStore> encryptedPreferencesProvider;

    /**
     * Assigned id 109 through HomeViewStateFactoryFactory; createHomeHelper reads it.
     */
    Provider<com.raltevo.android.vhbuildertools.Rd.HomeViewStateFactory> homeViewStateFactoryProvider;

    Provider<AppConfigStore> encryptedPreferencesProvider2;

    Provider<com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleService> appSettingsProvider;

    Provider<com.raltevo.android.vhbuildertools.notification2.PushNotificationHandler> pushHandlerProvider;

    Provider<com.raltevo.android.vhbuildertools.bagtracking3.SelectedPassengerStore> secureStorageProvider;

    Provider<com.raltevo.android.vhbuildertools.baggage.BaggageService> baggageServiceProvider;

    Provider<com.raltevo.android.vhbuildertools.push.PushRegistrar> pushRegistrarProvider;

    Provider<com.telmebex.vaapp.domain.services.nativeAuth.AuthManager> nativeAuthServiceProvider;

    Provider<BoardingPassDao> documentDaoProvider;

    /**
     * Assigned id 112 through ReviewPromptFactory with the context; createHomeHelper and the
     * journey details interactor read it.
     */
    Provider<com.raltevo.android.vhbuildertools.review.ReviewPrompt> reviewPromptProvider;

    Provider<FlightCardDataSource> flightStatusRepositoryProvider;

    Provider<com.raltevo.android.vhbuildertools.notices.NoticeRepository> noticeRepositoryProvider;

    Provider<TokenStore> tokenStoreProvider;

    Provider<SeatMapRepository> seatMapRepositoryProvider;

    Provider<com.raltevo.android.vhbuildertools.login4.LoginManager> deviceInfoProvider;

    Provider<com.raltevo.android.vhbuildertools.location.LocationServices> locationServiceProvider;

    Provider<BoardingPassRepository> walletPassStoreProvider;

    Provider<AuthInterceptor> sessionInterceptorProvider;

    Provider<AppConfigStore> remoteConfigProvider;

    Provider<BoardingPassRepository> boardingPassRepositoryImplProvider;

    Provider<TokenAuthenticator> errorInterceptorProvider;

    Provider<LoginManager> tokenManagerProvider;

    Provider<com.raltevo.android.vhbuildertools.wallet.WalletPassBuilder> walletPassBuilderProvider;

    /**
     * Assigned id 18 through LoggingInterceptorFactory. The login, plus-grade and logging builders
     * all read this field, so their clients share one interceptor object.
     */
    Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    Provider<com.raltevo.android.vhbuildertools.wallet.WalletManager> walletManagerProvider;

    /**
     * Stores the ten modules before any initialize call, then runs the seven initialize methods in
     * the order below. Those methods only create provider wrappers and call no get(), so no
     * binding is built during construction; the order matters only where a field is assigned
     * twice, as retrofitProvider is, because the later assignment stays.
     */
    SingletonComponentImpl(PresenterFactory appActionSheetModuleParam,
        AnalyticsModule appAnalyticsModuleParam, AppModule appAndroidModuleParam,
        DatabaseModule appDatabaseModuleParam, AppLoggingModule appLoggingModuleParam,
        NetworkModule appNetworkModuleParam, ServiceModule appServiceModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        NfsDatabaseModule nFSDatabaseModuleParam, NfsServiceModule nFSServiceModuleParam) {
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
      // None of the initialize bodies read these parameters; they pass the component itself to
      // SwitchingProvider, which reaches the modules through the static accessors.
      initializeFirstBindings(appActionSheetModuleParam, appAnalyticsModuleParam, appAndroidModuleParam, appDatabaseModuleParam, appLoggingModuleParam, appNetworkModuleParam, appServiceModuleParam, applicationContextModuleParam, nFSDatabaseModuleParam, nFSServiceModuleParam);
      initializeSecondBindings(appActionSheetModuleParam, appAnalyticsModuleParam, appAndroidModuleParam, appDatabaseModuleParam, appLoggingModuleParam, appNetworkModuleParam, appServiceModuleParam, applicationContextModuleParam, nFSDatabaseModuleParam, nFSServiceModuleParam);
      // initialize5 runs after initializeFirstBindings, which is what leaves retrofitProvider on
      // id 67. Swapping these two calls would leave it on id 11 and change the Retrofit behind
      // cases 66, 128, 135, 138, 143, 156, 163 and 165.
      initialize5(appActionSheetModuleParam, appAnalyticsModuleParam, appAndroidModuleParam, appDatabaseModuleParam, appLoggingModuleParam, appNetworkModuleParam, appServiceModuleParam, applicationContextModuleParam, nFSDatabaseModuleParam, nFSServiceModuleParam);
      initialize6(appActionSheetModuleParam, appAnalyticsModuleParam, appAndroidModuleParam, appDatabaseModuleParam, appLoggingModuleParam, appNetworkModuleParam, appServiceModuleParam, applicationContextModuleParam, nFSDatabaseModuleParam, nFSServiceModuleParam);
      initialize7(appActionSheetModuleParam, appAnalyticsModuleParam, appAndroidModuleParam, appDatabaseModuleParam, appLoggingModuleParam, appNetworkModuleParam, appServiceModuleParam, applicationContextModuleParam, nFSDatabaseModuleParam, nFSServiceModuleParam);
      initialize8(appActionSheetModuleParam, appAnalyticsModuleParam, appAndroidModuleParam, appDatabaseModuleParam, appLoggingModuleParam, appNetworkModuleParam, appServiceModuleParam, applicationContextModuleParam, nFSDatabaseModuleParam, nFSServiceModuleParam);
      // initialize runs last and assigns ids 150 to 165, including the uncached
      // appUpdateCheckerProvider.
      initialize(appActionSheetModuleParam, appAnalyticsModuleParam, appAndroidModuleParam, appDatabaseModuleParam, appLoggingModuleParam, appNetworkModuleParam, appServiceModuleParam, applicationContextModuleParam, nFSDatabaseModuleParam, nFSServiceModuleParam);
    }

    // Each binding is a cached provider whose id selects the factory in SwitchingProvider.
    private void initializeFirstBindings(final PresenterFactory appActionSheetModuleParam,
        final AnalyticsModule appAnalyticsModuleParam, final AppModule appAndroidModuleParam,
        final DatabaseModule appDatabaseModuleParam,
        final AppLoggingModule appLoggingModuleParam,
        final NetworkModule appNetworkModuleParam, final ServiceModule appServiceModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final NfsDatabaseModule nFSDatabaseModuleParam,
        final NfsServiceModule nFSServiceModuleParam) {
      // Assignment order here does not follow dependencies: case 1 reads loginConfigProvider and
      // case 0 reads cases 1, 3 and 4, yet authManagerProvider is assigned near the end. This
      // works because SwitchingProvider reads fields only inside get(), after construction.
      this.loginConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
      // Id 1: the AppConfigStore built from the context and case 2's manager. Injected as config
      // into most activities and read by interceptors 19, 29 and 93 and by many repositories and
      // view models.
      this.connectivityProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
      this.urlConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 3));
      this.eventRecorderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
      this.errorReporterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 7));
      // Id 5 merges the event recorder (6) and error recorder (7) through the logging module.
      this.dataListenerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 5));
      this.entityProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 8));
      // The first get() here runs case 4, which pulls case 5, which pulls 6 and 7, and then case
      // 8; all five results are cached, so later readers of the logger and its listeners get the
      // same objects.
      this.remoteLoggerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
      // Id 0: the native auth service built from the openid AuthorizationService, config store,
      // NavigationLinks, context, a cookie manager, connectivity manager, custom tabs intent and
      // remote logger. Cases 14 and 15, several view models and every base activity injector read
      // it.
      this.authManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
      // Id 13: a ClientInfoInterceptor with no inputs, shared by the login and logging builders.
      this.clientInfoInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 13));
      // Id 16: LoggerDispatcherFactory's result over a background dispatcher and the remote
      // logger, stored in a field declared as FeatureFlagService2. Many repositories, view models
      // and injectors read it as their feature flag service.
      this.cookieProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 16));
      // Id 15: ClientFeatureServiceProvider's result, stored as the login4 LoginManager. It reads
      // the auth configuration, case 16, the auth service, case 0 and the config store, and it
      // feeds cases 14 and 17 and the login builder.
      this.clockProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
      this.authInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
      // Id 17: a TokenAuthenticator over case 15's login manager; the login builder installs it.
      this.tokenAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 17));
      this.loggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 18));
      // Id 19: a HostInterceptor over the config store; case 12 adds it to the client it builds.
      this.bundleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
      // First get() runs case 12, which asks createLoginOkHttpBuilder for a new builder (reading
      // ids 13, 14, 17, 18 and 15), then reads bundleProvider (19) and the config store (1).
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12));
      // This provider is replaced when initialize5 runs, so after construction the field no longer
      // reaches id 11.
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 11));
      this.loyaltyApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
      // Ids 20 to 24 are five preference stores, each built from the context alone; case 9 reads
      // all five.
      this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 20));
      this.fetchStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
      this.networkStateProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 22));
      this.accountApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 23));
      this.tierUpgradePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 24));
      // Id 9: the data provider built from a connectivity manager, the service API (10) and the
      // five preference stores (20 to 24). The application object receives it as its profile
      // repository.
      this.authProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
    }

    private void initializeSecondBindings(final PresenterFactory appActionSheetModuleParam,
        final AnalyticsModule appAnalyticsModuleParam, final AppModule appAndroidModuleParam,
        final DatabaseModule appDatabaseModuleParam,
        final AppLoggingModule appLoggingModuleParam,
        final NetworkModule appNetworkModuleParam, final ServiceModule appServiceModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final NfsDatabaseModule nFSDatabaseModuleParam,
        final NfsServiceModule nFSServiceModuleParam) {
      // Ids 29, 28, 27 and 26 form one chain: the API key interceptor, the client OkHttp built on
      // a login builder, the client Retrofit with NavigationLinks, and the trips API made from
      // that Retrofit.
      this.apiKeyInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 29));
      this.clientOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 28));
      // Id 27: the client Retrofit read by cases 26, 42, 61, 63, 71, 79, 97, 104 and 162, so all
      // of these APIs share one client and one interceptor chain.
      this.clientRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 27));
      this.reservationApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 26));
      // Id 31 is assigned before the DAO ids 30 and 32 to 35 that read it, though get() does not
      // need that order.
      this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 31));
      this.reservationDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 30));
      this.ancillaryOfferDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 32));
      this.passengerDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 33));
      this.cartItemDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 34));
      this.specialServiceRequestDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 35));
      // Id 37: AuditDaoProvider's DAO, stored as database2.ReservationDao; cases 36 and 38 read
      // it.
      this.databaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 37));
      this.databaseErrorHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 39));
      // Id 38: TripFetcherFactory's fetcher, which the trip sync manager receives as its trip
      // repository.
      this.tripRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 38));
      this.bagTrackingGateProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 40));
      // Id 36: TripRepositoryFactory's result, stored as TripSyncManager and built from 13
      // bindings including cases 38, 39 and 40. Many view-model helpers, the reservation
      // repository and the readiness tool read it.
      this.tripSyncManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 36));
      // Id 25: the reservation repository. It reads the trip sync manager (36) and the DAOs at 87
      // and 106, which later initialize methods assign.
      this.reservationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 25));
      this.metadataApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 42));
      this.appMetadataProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 43));
      this.metadataFetcherProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 41));
      this.themeSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 50));
      // Ids 50, 49, 51, 48 and 47 build the first analytics handler in this order: theme source,
      // sink, shared context, tracker, then the repository that wraps the tracker.
      this.analyticsSinkProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 49));
      this.sharedContextManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 51));
      this.analyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 48));
      this.analyticsEventHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 47));
      // Id 54: the first half of case 53's combined data; initialize5 assigns the other half (55).
      this.actionHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 54));
    }

        /**
         * Same object as singletonCImpl under a second name; initialize5 onward pass self to
         * SwitchingProvider, so every provider still reads one component.
         */
        private final SingletonComponentImpl self = this;
        Provider<FareWireApi> fareWireApiProvider;
        /**
         * Id 70: FlightReadinessToolFactory's result, stored as BaggageTrackingRepository. The
         * push handler, the application object and createHomeHelper read it.
         */
        Provider<BaggageTrackingRepository> baggageTrackingRepositoryProvider;
        Provider<ActivatedOffersCache> activatedOffersCacheProvider;
        Provider<PromotionRepository> promotionRepositoryProvider;
        /**
         * Id 75: DeviceInfoProvider's result from the context; case 74 reads it as the
         * notification permission provider.
         */
        Provider<NotificationPermissionProvider> notificationPermissionProvider;
        /**
         * Id 76: DeviceServiceProvider's result from the context; case 74 reads it as the location
         * permission provider.
         */
        Provider<LocationPermissionProvider> locationPermissionProvider;
        Provider<PermissionAnalyticsService> permissionAnalyticsServiceProvider;
        /**
         * Id 65: built from the remote logger and the context. Case 113 and the application object
         * read it.
         */
        Provider<LaunchDarklyMboxService> launchDarklyMboxServiceProvider;
        /**
         * Id 53: combined data from cases 54 and 55. createRetryHelper reads it for each tracker
         * it builds.
         */
        Provider<AdobeAnalyticsClient> adobeAnalyticsClientProvider;
        Provider<AnalyticsEventListener> analyticsEventListenerProvider;
        /**
         * Id 57: the readiness manager over its session storage (58). Cases 45, 70 and 78, the
         * navigation activity and MoreFragment read it.
         */
        Provider<FlightReadinessToolManager> flightReadinessToolManagerProvider;
        /**
         * Id 45: the push notification builder; the channel cleaner (44) and push handler (78)
         * read it.
         */
        Provider<PushNotificationBuilder> pushNotificationBuilderProvider;
        /**
         * Id 44: built from the config store, the push builder and a notification manager. The
         * application object receives it as its app update callback.
         */
        Provider<NotificationChannelCleaner> notificationChannelCleanerProvider;
        /**
         * Id 61: TripServiceFactory's result on the client Retrofit; case 60 reads it.
         */
        Provider<TripService> tripServiceProvider;
        Provider<BoardingPassDao> boardingPassDaoProvider;
        /**
         * Id 59: the loader over the reservation DAO and the boarding pass repository (60).
         */
        Provider<ReservationTripLoader> reservationTripLoaderProvider;
        Provider<LoginManager> loginManagerProvider;
        /**
         * Id 63: built from the client Retrofit, remote logger and context. Read by cases 64, 108
         * and 125, several view models and helpers, and every
         * BaseActivityInjections.setFeatureToggleService call.
         */
        Provider<FeatureToggleService> featureToggleServiceProvider;
        /**
         * Id 64: DevelopmentFlagFactory's result from the feature toggle service and the bag
         * tracking gate; the application object reads it.
         */
        Provider<ReporterGate> reporterGateProvider;
        /**
         * Id 55: SecondaryDataProvider's result from the analytics module alone.
         */
        Provider<StateHandler> stateHandlerProvider;

        // Each field gets a provider keyed by its binding id; scoped bindings are wrapped in DoubleCheck.
        private void initialize5(final PresenterFactory appActionSheetModuleParam, final AnalyticsModule appAnalyticsModuleParam, final AppModule appAndroidModuleParam, final DatabaseModule appDatabaseModuleParam, final AppLoggingModule appLoggingModuleParam, final NetworkModule appNetworkModuleParam, final ServiceModule appServiceModuleParam, final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam, final NfsDatabaseModule nFSDatabaseModuleParam, final NfsServiceModule nFSServiceModuleParam) {
            // Ids are assigned here as 55, 53, 52, 56 and then 46: the pieces of the composite
            // analytics listener before the listener itself, an order kept for reading rather than
            // one get() needs.
            this.stateHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 55));
            this.adobeAnalyticsClientProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 53));
            this.analyticsEventHandlerProvider3 = DoubleCheck.provider(new SwitchingProvider<>(self, 52));
            this.analyticsEventHandlerProvider2 = DoubleCheck.provider(new SwitchingProvider<>(self, 56));
            // Id 46: the composite analytics listener built from handlers 47, 52 and 56. Stored in
            // dateProvider and injected as the analytics manager across activities, fragments and
            // view models.
            this.dateProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 46));
            this.frtSessionStorageProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 58));
            this.flightReadinessToolManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 57));
            this.pushNotificationBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 45));
            // Id 44 reads case 45, which reads the reservation repository, analytics listener and
            // readiness manager, so the first get() of the cleaner builds much of the reservation
            // and analytics graph at once.
            this.notificationChannelCleanerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 44));
            this.tripServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 61));
            this.boardingPassDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 62));
            // Id 60 sits between its inputs 61 and 62 and its reader 59; again the order helps
            // reading but is not required.
            this.boardingPassRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 60));
            this.reservationTripLoaderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 59));
            this.featureToggleServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 63));
            this.reporterGateProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 64));
            this.launchDarklyMboxServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 65));
            // Replaces the id 11 provider stored by initializeFirstBindings; from here on
            // retrofitProvider means case 67, the secondary Retrofit on an API OkHttp builder.
            this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 67));
            // Id 66: BagTrackingApiProvider's result on retrofitProvider, stored as
            // airportlookup.AirportService.
            this.airportServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 66));
            this.retrofitProvider2 = DoubleCheck.provider(new SwitchingProvider<>(self, 69));
            // Id 68: the fare API on the tertiary Retrofit (69). Case 151 and the application
            // object read it.
            this.sessionProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 68));
            this.flightReadinessServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 71));
            // Id 70 reads the readiness service (71) assigned just before it and the readiness
            // manager (57).
            this.baggageTrackingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 70));
            this.cacheProvider2 = DoubleCheck.provider(new SwitchingProvider<>(self, 73));
            // Id 72: the promotion repository over the promotion cache (73) and a background
            // dispatcher. Case 102, createPromotionContentSource and the application object read
            // it.
            this.imageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 72));
            this.notificationPermissionProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 75));
        }

        private void initialize6(final PresenterFactory appActionSheetModuleParam, final AnalyticsModule appAnalyticsModuleParam, final AppModule appAndroidModuleParam, final DatabaseModule appDatabaseModuleParam, final AppLoggingModule appLoggingModuleParam, final NetworkModule appNetworkModuleParam, final ServiceModule appServiceModuleParam, final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam, final NfsDatabaseModule nFSDatabaseModuleParam, final NfsServiceModule nFSServiceModuleParam) {
            this.locationPermissionProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 76));
            this.analyticsProvider2 = DoubleCheck.provider(new SwitchingProvider<>(self, 77));
            // Id 74 is assigned after 75, though 76 and 77 follow in initialize6; get() tolerates
            // this because it runs only after construction.
            this.permissionRefresherProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 74));
            this.notificationApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 79));
            // Id 78: the push notification handler, built from eleven values. The retry receiver,
            // the messaging service and the application object receive this one object.
            this.messagingInjectorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 78));
            this.imageRequestInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 81));
            // Id 80 reads the image request interceptor (81) assigned just above.
            this.okHttpClientProvider3 = DoubleCheck.provider(new SwitchingProvider<>(self, 80));
            this.mediaConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 82));
            // Id 83: TripTheme from the context, injected as the colour and font config of base
            // activities and read by view-model cases 8 and 18.
            this.colourFontConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 83));
            // Unscoped: a new view model per request.
            this.passengerEditViewModel = new SwitchingProvider<>(self, 85);
            // Id 84: the ViewModelFactory. Its map comes from viewModelProviderMap() once, on the
            // first get(); being cached, the same factory and map serve every activity afterwards.
            this.viewModelFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 84));
            this.flightDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 87));
            // Id 86 reads the DAO at id 161, which the last initialize method assigns.
            this.mslPassengerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 86));
            this.loginAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 88));
            this.plusGradeInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 93));
            this.quaternaryRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 92));
            this.offerApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 91));
            this.flightUrlRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 90));
            // Ids 93, 92, 91, 90 then 89: the plus-grade interceptor, the quaternary Retrofit on
            // the plus-grade builder, the offer API, the flight URL repository and the options
            // built on it.
            this.plusGradeOptionsProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 89));
            this.actionsBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 94));
            this.staffTravelApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 97));
            this.priorityTravelRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 96));
            this.eligibilityCheckerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 95));
            this.bookingUpgradeProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 98));
            // Id 99 reads the booking upgrade provider (98) assigned just above.
            this.actionSheetFragmentProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 99));
        }

        private void initialize7(final PresenterFactory appActionSheetModuleParam, final AnalyticsModule appAnalyticsModuleParam, final AppModule appAndroidModuleParam, final DatabaseModule appDatabaseModuleParam, final AppLoggingModule appLoggingModuleParam, final NetworkModule appNetworkModuleParam, final ServiceModule appServiceModuleParam, final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam, final NfsDatabaseModule nFSDatabaseModuleParam, final NfsServiceModule nFSServiceModuleParam) {
            // Ids 100 to 125 are served by provideOther, because get() divides each of them by 100
            // and gets 1.
            this.defaultInfoServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 100));
            this.experimentCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 101));
            this.promotionsApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 103));
            this.promotionActivatorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 102));
            // Id 105: the primary Retrofit; the promotions API (103) and the flights API (139) are
            // its readers.
            this.retrofitBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 105));
            this.featureMetadataApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 104));
            this.inclusionDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 106));
            // Id 107: PromotionDaoProvider again, cached apart from id 33.
            this.provider107 = DoubleCheck.provider(new SwitchingProvider<>(self, 107));
            this.baggageTrackingRulesProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 108));
            this.homeViewStateFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 109));
            this.networkRequestBuilderServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 111));
            // Id 110 reads the request builder service (111) assigned just above; the result is
            // stored in flightStatusProvider.
            this.flightStatusProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 110));
            this.reviewPromptProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 112));
            // Id 113: ExperimentServiceProvider's result from case 65, the experiment cache (101)
            // and a background dispatcher.
            this.flightCardConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 113));
            // Id 114: SessionFactory's result; createHomePerformanceTracker wraps it.
            this.performanceMonitorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 114));
            this.flightStatusResolverProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 116));
            // Id 115 reads the status resolver (116). Mappers 117 and 126 and several view-model
            // helpers share the result.
            this.flightAnalyticsMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 115));
            this.itineraryInfoMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 119));
            // Id 118 reads the itinerary mapper (119).
            this.checkInClickMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 118));
            this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 121));
            // Id 120 reads id 121, a PartnerAirlineInfoMapper stored in apiServiceProvider.
            this.flightCardMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 120));
            this.flightHeaderTransformerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 123));
            // Id 122 reads the header transformer (123).
            this.flightDurationMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 122));
            this.checkInMessageBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 124));
            this.flightMenuBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 125));
        }

        private void initialize8(final PresenterFactory appActionSheetModuleParam, final AnalyticsModule appAnalyticsModuleParam, final AppModule appAndroidModuleParam, final DatabaseModule appDatabaseModuleParam, final AppLoggingModule appLoggingModuleParam, final NetworkModule appNetworkModuleParam, final ServiceModule appServiceModuleParam, final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam, final NfsDatabaseModule nFSDatabaseModuleParam, final NfsServiceModule nFSServiceModuleParam) {
            // Id 117: FlightCardMapper2 over eight shared mappers (118, 120, 122, 123, 124, 125,
            // 116, 115); createFlightCardDataSource reads it.
            this.flightCardStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 117));
            this.recentFlightCardTransformerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 126));
            this.mishandledBagApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 128));
            this.mishandledBaggageStorageProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 129));
            // Id 127 reads 128 and 129, assigned just above.
            this.mishandledBaggageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 127));
            this.flightCardFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 133));
            this.journeyListViewFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 132));
            this.journeyListMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 131));
            // Ids 133 down to 130 build a chain: flight card factory, journey card list factory,
            // journey list mapper, then the JourneyDetailsMapper stored in
            // journeyAnalyticsProvider.
            this.journeyAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 130));
            this.specialsFeedApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 135));
            this.salesDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 136));
            this.specialsDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 137));
            // Id 134: the sales repository over a connectivity manager, the config store, the
            // specials API (135), the sales DAO (136) and the specials DAO (137).
            this.salesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 134));
            this.marketingApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 138));
            // Id 139: FlightsApiFactory's result on the primary Retrofit (105).
            this.checkinApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 139));
            this.localFeaturePromotionService = DoubleCheck.provider(new SwitchingProvider<>(self, 140));
            // Id 141 is built from IoDispatcherFactory directly, without a module.
            this.applicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 141));
            this.nativeBagTrackingApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 143));
            this.nativeBagStorageProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 145));
            this.nativeBagUtilProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 144));
            // Ids 143, 145, 144 and 142: the API on retrofitProvider, storage from the context,
            // the util over that storage, then the service over all three.
            this.nativeBagTrackingServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 142));
            this.airportRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 146));
            // Id 148 is assigned before the DAOs 147 and 149 that read it.
            this.nfsDatabase = DoubleCheck.provider(new SwitchingProvider<>(self, 148));
            this.searchDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 147));
            this.passengerDaoProvider2 = DoubleCheck.provider(new SwitchingProvider<>(self, 149));
        }
        /**
         * Id 163's field; case 146 and the application object read it.
         */
        dagger.internal.Provider<com.raltevo.android.vhbuildertools.airport.AirportService> airportSearchApiServiceProvider;
        /**
         * Id 68's field, holding the fare API.
         */
        dagger.internal.Provider<com.raltevo.android.vhbuildertools.farewire.FareWireApi> sessionProvider;
        /**
         * Id 20's field: member preferences, passed in many places as a profile or analytics
         * argument.
         */
        dagger.internal.Provider<com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences.MemberPreferences> analyticsProvider;
        dagger.internal.Provider<com.raltevo.android.vhbuildertools.baggagetracking2.BaggageTrackingRepository> cacheProvider;
        /**
         * Id 22's field: the status preferences.
         */
        dagger.internal.Provider<com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences.StatusPreferences> networkStateProvider;
        /**
         * Id 72's field: the promotion repository.
         */
        dagger.internal.Provider<com.raltevo.android.vhbuildertools.promotion.PromotionRepository> imageLoaderProvider;
        /**
         * Id 9's field: the data provider.
         */
        dagger.internal.Provider<com.raltevo.android.vhbuildertools.loyalty.LoyaltyDataProvider> authProvider;
        /**
         * Id 78's field: the push notification handler.
         */
        dagger.internal.Provider<com.raltevo.android.vhbuildertools.notification2.PushNotificationHandler> messagingInjectorProvider;
        /**
         * Id 37's field.
         */
        dagger.internal.Provider<com.raltevo.android.vhbuildertools.database2.ReservationDao> databaseProvider;
        /**
         * Id 150's field, holding NfsRecentSearchDaoProvider's DAO; the third argument to
         * createSearchRepository.
         */
        dagger.internal.Provider<com.raltevo.android.vhbuildertools.database.PortDao> configProvider;
        /**
         * Id 151's field: the NFS fare repository; createFlightSearchRepository reads it.
         */
        dagger.internal.Provider<com.raltevo.android.vhbuildertools.farewire.FareWireRepository> apiClientProvider;
        /**
         * Id 153's field: a CalendarDateSelector; view-model case 24 reads it.
         */
        dagger.internal.Provider<com.raltevo.android.vhbuildertools.flightsearch.CalendarDateSelector> bookingProvider;
        /**
         * Id 154's field: SearchAnalytics over the analytics listener; view-model case 24 reads
         * it.
         */
        dagger.internal.Provider<com.raltevo.android.vhbuildertools.flightsearch.SearchAnalytics> flightProvider;
        dagger.internal.Provider<AdobeAnalyticsClient> exponentialBackoffProvider;
        /**
         * Id 155's field: the seat map repository; view-model case 35 reads it.
         */
        dagger.internal.Provider<com.raltevo.android.vhbuildertools.seatmap3.SeatMapRepository> cryptoProvider;
        /**
         * Id 1's field: the AppConfigStore.
         */
        dagger.internal.Provider<com.raltevo.android.vhbuildertools.config.AppConfigStore> connectivityProvider;
        /**
         * Id 157's field: the specials fetcher; createHomeSpecialsInteractor reads it.
         */
        dagger.internal.Provider<com.raltevo.android.vhbuildertools.specialscard.SpecialsFetcher> uiProvider;
        /**
         * Id 159's field: ContextServiceFactory's result; provideResourceWrapper and
         * createHomeSpecialsInteractor read it.
         */
        dagger.internal.Provider<com.raltevo.android.vhbuildertools.airportlookup.AirportService> resourceProvider;
        /**
         * Id 158's field: the specials repository; createHomeSpecialsInteractor reads it.
         */
        dagger.internal.Provider<com.raltevo.android.vhbuildertools.specials.SpecialsQueryExecutor> fileProvider;
        /**
         * Id 16's field.
         */
        dagger.internal.Provider<com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2> cookieProvider;
        /**
         * Id 15's field: the login manager read by cases 14 and 17, the login builder, and many
         * activities and view models.
         */
        dagger.internal.Provider<com.raltevo.android.vhbuildertools.login4.LoginManager> clockProvider;
        /**
         * Id 94's field; the journey details activity injector reads it.
         */
        Provider<com.raltevo.android.vhbuildertools.upgrades.ActionsBuilder> actionsBuilderProvider;
        /**
         * Id 0's field.
         */
        Provider<com.telmebex.vaapp.domain.services.nativeAuth.AuthManager> authManagerProvider;
        Provider<CheckInClickMapper> checkInClickMapperProvider;
        Provider<ClientInfoInterceptor> clientInfoInterceptorProvider;
        /**
         * Id 83's field.
         */
        Provider<TripTheme> colourFontConfigProvider;
        /**
         * Id 5's field.
         */
        Provider<com.raltevo.android.vhbuildertools.data2.DataListener> dataListenerProvider;
        /**
         * Id 8's field: EntityProvider's result, also declared as a DataListener.
         */
        Provider<com.raltevo.android.vhbuildertools.data2.DataListener> entityProvider;
        Provider<FlightAnalyticsMapper> flightAnalyticsMapperProvider;
        /**
         * Id 113's field.
         */
        Provider<com.raltevo.android.vhbuildertools.adobetarget.ExperimentFetcher> flightCardConfigProvider;
        /**
         * Id 110's field.
         */
        Provider<com.raltevo.android.vhbuildertools.network.NetworkRequestBuilder> flightStatusProvider;
        Provider<FlightStatusResolver> flightStatusResolverProvider;
        Provider<ItineraryInfoMapper> itineraryInfoMapperProvider;
        /**
         * Id 130's field.
         */
        Provider<JourneyDetailsMapper> journeyAnalyticsProvider;
        /**
         * Id 82's field: FlightImageHelper from the context, injected as the media config.
         */
        Provider<FlightImageHelper> mediaConfigProvider;
        /**
         * Id 114's field.
         */
        Provider<com.raltevo.android.vhbuildertools.tracing.DefaultSessionService> performanceMonitorProvider;
        Provider<TokenAuthenticator> tokenAuthenticatorProvider;
        /**
         * Id 84's field.
         */
        Provider<ViewModelFactory> viewModelFactoryProvider;
        Provider<PassengerDao2> provider107;
        /**
         * Id 162's field: the ancillary offers service on the client Retrofit;
         * createFeedbackService reads it.
         */
        Provider<com.raltevo.android.vhbuildertools.ancillary.AncillaryOffersService> feedbackApiProvider;
        Provider<FlightCardMapper2> flightCardStoreProvider;
        /**
         * Id 139's field.
         */
        Provider<com.raltevo.android.vhbuildertools.baggage.CheckinApi> checkinApiProvider;

        private void initialize(final com.raltevo.android.vhbuildertools.di.PresenterFactory appActionSheetModuleParam,
                final com.raltevo.android.vhbuildertools.providers.AnalyticsModule appAnalyticsModuleParam,
                final com.raltevo.android.vhbuildertools.di.AppModule appAndroidModuleParam,
                final com.raltevo.android.vhbuildertools.di.DatabaseModule appDatabaseModuleParam, final AppLoggingModule appLoggingModuleParam,
                final NetworkModule appNetworkModuleParam, final ServiceModule appServiceModuleParam,
                final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam,
                final com.raltevo.android.vhbuildertools.Q9.NfsDatabaseModule nFSDatabaseModuleParam,
                final com.raltevo.android.vhbuildertools.Q9.NfsServiceModule nFSServiceModuleParam) {
            // Ids 150 to 165 fill the rest of provideOther. An id of 166 to 199 would still reach
            // provideOther and fail its default with an AssertionError.
            this.configProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 150));
            this.apiClientProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 151));
            this.searchModelFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 152));
            this.bookingProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 153));
            this.flightProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 154));
            this.seatMapApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 156));
            // Id 155 reads the search API at 156, assigned just above.
            this.cryptoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 155));
            this.uiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 157));
            this.resourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 159));
            // Id 158 reaches id 159 through provideResourceWrapper, which builds a new
            // SaleItemMapper on each call.
            this.fileProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 158));
            this.baggageTrackingSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 160));
            this.mslEnteredPassengerDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 161));
            this.feedbackApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 162));
            // Id 163 calls NfsAirportApiProvider with no module argument.
            this.airportSearchApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 163));
            // Left without a DoubleCheck wrapper, like passengerEditViewModel, so each get() goes
            // straight to case 164.
            this.appUpdateCheckerProvider = new SwitchingProvider<>(self, 164);
            this.loyaltyAccountApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 165));
        }

        /**
         * Fills the retry receiver's five fields. The reservation DAO, push handler, config store
         * and feature flag service are shared cached objects; the connectivity manager comes from
         * a fresh provideConnectivityManager() call.
         */
        private RetrySubscriptionReceiver injectRetrySubscriptionReceiver2(RetrySubscriptionReceiver instance2) {
            com.raltevo.android.vhbuildertools.notification2.RetryReceiverInjector.setReservationDao(instance2, this.reservationDaoProvider.get());
            com.raltevo.android.vhbuildertools.notification2.RetryReceiverInjector.setNotificationsManager(instance2, this.messagingInjectorProvider.get());
            // provideConnectivityManager is not cached, so this call goes through
            // ConnectivityManagerFactory again.
            com.raltevo.android.vhbuildertools.notification2.RetryReceiverInjector.setConnectivityManager(instance2, provideConnectivityManager());
            com.raltevo.android.vhbuildertools.notification2.RetryReceiverInjector.setConfig(instance2, this.connectivityProvider.get());
            com.raltevo.android.vhbuildertools.notification2.RetryReceiverInjector.setFeatureFlagService(instance2, this.cookieProvider.get());
            return instance2;
        }

        /**
         * Fills the application object's fields with 28 setter calls, mostly cached singletons, so
         * the first injection forces construction of a large part of the graph, including the
         * auth, reservation, analytics, logging and push chains.
         */
        private VirginApp injectVirginApp(VirginApp instance) {
            AppInjections.setConnectivityManager(instance, provideConnectivityManager());
            AppInjections.setAuthManager(instance, authManagerProvider.get());
            AppInjections.setProfileRepository(instance, authProvider.get());
            AppInjections.setReservationsRepository(instance, reservationRepositoryProvider.get());
            AppInjections.setMetadataRepository(instance, metadataFetcherProvider.get());
            AppInjections.setConfig(instance, connectivityProvider.get());
            // The app update callback is the notification channel cleaner (id 44).
            AppInjections.setAppUpdateCallback(instance, notificationChannelCleanerProvider.get());
            // The analytics manager is dateProvider's composite listener (id 46).
            AppInjections.setAnalyticsManager(instance, dateProvider.get());
            AppInjections.setDepartureManager(instance, reservationTripLoaderProvider.get());
            AppInjections.setProfile(instance, analyticsProvider.get());
            AppInjections.setFeatureToggleService(instance, featureToggleServiceProvider.get());
            AppInjections.setGlassboxService(instance, reporterGateProvider.get());
            AppInjections.setVelocityProfileStatus(instance, networkStateProvider.get());
            AppInjections.setLogger(instance, remoteLoggerProvider.get());
            // The survey controller comes from an uncached method, which calls OrderStoreFactory
            // again on every use, including in createHomeHelper and view-model case 22.
            AppInjections.setQualtricsSurveyController(instance, provideQualtricsTracker());
            AppInjections.setLaunchDarklyMBoxService(instance, launchDarklyMboxServiceProvider.get());
            // The development flag service is the bag tracking gate (id 40).
            AppInjections.setDevelopmentFlagService(instance, bagTrackingGateProvider.get());
            AppInjections.setAirportSearchApiService(instance, airportSearchApiServiceProvider.get());
            AppInjections.setFareWireApiService(instance, sessionProvider.get());
            // The flight readiness tool service is id 70, the object stored in
            // baggageTrackingRepositoryProvider.
            AppInjections.setFlightReadinessToolService(instance, baggageTrackingRepositoryProvider.get());
            AppInjections.setFeatureFlagService(instance, cookieProvider.get());
            AppInjections.setLoginManager(instance, clockProvider.get());
            // setLogger above and setRemoteLogger here both receive the same cached remote logger.
            AppInjections.setRemoteLogger(instance, remoteLoggerProvider.get());
            AppInjections.setNewRelicAnalytic(instance, dataListenerProvider.get());
            AppInjections.setTripService(instance, tripSyncManagerProvider.get());
            // The promotion cache repository is id 72, held in imageLoaderProvider.
            AppInjections.setPromotionCacheRepository(instance, imageLoaderProvider.get());
            AppInjections.setAppPermissionService(instance, permissionRefresherProvider.get());
            AppInjections.setNotificationsManager(instance, this.messagingInjectorProvider.get());
            return instance;
        }

        /**
         * Static accessors for the ten module fields. SwitchingProvider calls them to pass a
         * module into factory methods, and each returns the stored instance itself.
         */
        static com.raltevo.android.vhbuildertools.di.PresenterFactory getActionSheetModule(SingletonComponentImpl component) {
            return component.appActionSheetModule;
        }

        static com.raltevo.android.vhbuildertools.providers.AnalyticsModule getAnalyticsModule(SingletonComponentImpl component) {
            return component.appAnalyticsModule;
        }

        static com.raltevo.android.vhbuildertools.di.AppModule getAndroidModule(SingletonComponentImpl component) {
            return component.appAndroidModule;
        }

        static com.raltevo.android.vhbuildertools.di.DatabaseModule getDatabaseModule(SingletonComponentImpl component) {
            return component.appDatabaseModule;
        }

        static AppLoggingModule getLoggingModule(SingletonComponentImpl component) {
            return component.appLoggingModule;
        }

        static NetworkModule getNetworkModule(SingletonComponentImpl component) {
            return component.appNetworkModule;
        }

        static ServiceModule getServiceModule(SingletonComponentImpl component) {
            return component.appServiceModule;
        }

        static dagger.hilt.android.internal.modules.ApplicationContextModule getApplicationContextModule(SingletonComponentImpl component) {
            return component.applicationContextModule;
        }

        static com.raltevo.android.vhbuildertools.Q9.NfsDatabaseModule getNFSDatabaseModule(SingletonComponentImpl component) {
            return component.nFSDatabaseModule;
        }

        static com.raltevo.android.vhbuildertools.Q9.NfsServiceModule getNFSServiceModule(SingletonComponentImpl component) {
            return component.nFSServiceModule;
        }

        /**
         * Returns a new OkHttp builder from ApiOkHttpBuilderJsonFactory on every call, fed the
         * shared API key interceptor; case 69 builds the tertiary Retrofit from it.
         */
        OkHttpClient.Builder createJsonOkHttpBuilder() {
            return ApiOkHttpBuilderJsonFactory.provideJsonOkHttpBuilder(this.appNetworkModule, this.apiKeyInterceptorProvider.get());
        }

        /**
         * Same inputs as the JSON builder but through ApiOkHttpBuilderFactory; case 67's secondary
         * Retrofit uses it.
         */
        OkHttpClient.Builder createApiOkHttpBuilder() {
            return ApiOkHttpBuilderFactory.provideApiOkHttpBuilder(this.appNetworkModule, this.apiKeyInterceptorProvider.get());
        }

        /**
         * Not cached: each call asks InputMethodManagerFactory again with a freshly resolved
         * context. The fetch reservation activity injector uses it.
         */
        InputMethodManager provideInputMethodManager() {
            return com.raltevo.android.vhbuildertools.di.InputMethodManagerFactory.provideInputMethodManager(this.appAndroidModule, provideContext());
        }

        /**
         * Returns a DeepLinkResolver from DeepLinkResolverFactory, built anew on every call; the
         * starting activity receives it as its intent processor.
         */
        DeepLinkResolver provideChromeTabsHelper() {
            return com.raltevo.android.vhbuildertools.di.DeepLinkResolverFactory.provideDeepLinkResolver(this.appAndroidModule, provideContext());
        }

        /**
         * The ViewModel map holds the view models that the screens ask the injected factory for:
         * PassengerEditViewModel and BaseActivity's AppUpdateViewModel. The raw casts are needed because the
         * provider field's declared type does not match JavaxProvider<ViewModel> exactly.
         */
        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
            // MapBuilder is sized for four entries. The two FetchReservation entries are lambdas
            // rather than SwitchingProviders: FetchReservationViewModel2::new builds with no
            // arguments and the other lambda reads six bindings when invoked. The map is built
            // when case 84 first runs, so the lambdas capture this component, not values.
            return dagger.internal.MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(PassengerEditViewModel.class, (Provider) this.passengerEditViewModel).put(AppUpdateViewModel.class, (Provider) this.appUpdateCheckerProvider)
                    .put(FetchReservationViewModel2.class, (Provider<ViewModel>) FetchReservationViewModel2::new).put(FetchReservationViewModel.class, (Provider<ViewModel>) () -> new FetchReservationViewModel(provideConnectivityManager(), reservationRepositoryProvider.get(), reservationTripLoaderProvider.get(), passengerDaoProvider.get(), fetchStoreProvider.get(), provideResources())).build();
        }

        /**
         * Not cached; cases 44 and 45 each call it, and each of those runs once because its
         * provider is cached.
         */
        NotificationManager provideNotificationManager() {
            return com.raltevo.android.vhbuildertools.di.NotificationManagerFactory.provideNotificationManager(this.appAndroidModule, provideContext());
        }

        /**
         * Assembles a new builder each call from five shared objects: client info interceptor
         * (13), auth interceptor (14), token authenticator (17), logging interceptor (18) and
         * login manager (15).
         */
        OkHttpClient.Builder createLoginOkHttpBuilder() {
            return com.raltevo.android.vhbuildertools.di.LoginOkHttpBuilderFactory.provideLoginOkHttpBuilder(this.appNetworkModule, this.clientInfoInterceptorProvider.get(), this.authInterceptorProvider.get(), this.tokenAuthenticatorProvider.get(), this.loggingInterceptorProvider.get(), this.clockProvider.get());
        }

        /**
         * New builder per call from the plus-grade interceptor (93) and logging interceptor (18);
         * case 92 is the caller in the shown code.
         */
        OkHttpClient.Builder createPlusGradeOkHttpBuilder() {
            return PlusGradeOkHttpBuilderFactory.providePlusGradeOkHttpBuilder(this.appNetworkModule, this.plusGradeInterceptorProvider.get(), this.loggingInterceptorProvider.get());
        }

        /**
         * Uncached: OrderStoreFactory runs on every call with the current context and member
         * preferences.
         */
        com.raltevo.android.vhbuildertools.qualtrics.QualtricsTracker provideQualtricsTracker() {
            return OrderStoreFactory.provideOrderStore(this.appServiceModule, provideContext(), this.analyticsProvider.get());
        }

        /**
         * Resources resolved through ResourcesFactory on every call; many cases and view models
         * call it, and none keep a cached copy here.
         */
        Resources provideResources() {
            return com.raltevo.android.vhbuildertools.di.ResourcesFactory.provideResources(this.appAndroidModule, provideContext());
        }

        /**
         * Creates a new SaleItemMapper over the context service (159) on each call; case 158 is
         * the caller.
         */
        com.raltevo.android.vhbuildertools.salemapping.SaleItemMapper provideResourceWrapper() {
            return new com.raltevo.android.vhbuildertools.salemapping.SaleItemMapper(this.resourceProvider.get());
        }

        /**
         * Entry point for the application object; delegates to the private injector above.
         */
        @Override
        public void inject(VirginApp virginApp) {
            injectVirginApp(virginApp);
        }

        /**
         * Returns a new service component builder bound to this component; the caller must set a
         * Service before build().
         */
        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceComponentBuilder(self);
        }

        /**
         * Exposes the media client (id 80), not the clients at ids 12 or 28.
         */
        @Override
        public OkHttpClient okHttpClient() {
            return this.okHttpClientProvider3.get();
        }

        /**
         * Exposes the cached id 98 object, the same one case 99 and HomeView receive.
         */
        @Override
        public BookingUpgradeProvider bookingUpgradeProvider() {
            return this.bookingUpgradeProviderProvider.get();
        }

        /**
         * Entry point for the retry receiver; delegates to injectRetrySubscriptionReceiver2.
         */
        @Override
        public void injectRetrySubscriptionReceiver(RetrySubscriptionReceiver retrySubscriptionReceiver) {
            injectRetrySubscriptionReceiver2(retrySubscriptionReceiver);
        }

        /**
         * Returns an empty set, so no module here contributes a value for this Hilt fragment
         * setting.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return Collections.emptySet();
        }

        /**
         * Returns a new ViewModelComponentBuilder, which builds an ActivityRetainedComponentImpl
         * once given a SavedStateHandleHolder.
         */
        @Override
        public ViewModelComponentBuilder retainedComponentBuilder() {
            return new ViewModelComponentBuilder(self);
        }

        /**
         * Builds a new tracker on each call from case 53, the theme source and the shared context;
         * case 52 calls it when it is first built.
         */
        com.raltevo.android.vhbuildertools.h9.AdobeAnalyticsTracker createRetryHelper() {
            return new com.raltevo.android.vhbuildertools.h9.AdobeAnalyticsTracker(this.adobeAnalyticsClientProvider.get(), this.themeSourceProvider.get(), this.sharedContextManagerProvider.get());
        }

        /**
         * Auth client configuration from CacheFactory; each call runs CacheFactory again, so
         * provideAuthService and case 15 call it separately.
         */
        com.raltevo.android.vhbuildertools.ciam.AuthClientConfigs provideAppAuthConfig() {
            return com.raltevo.android.vhbuildertools.di.CacheFactory.provideCache(this.appAndroidModule, provideContext());
        }

        /**
         * Calls provideAppAuthConfig again for its config argument, on top of any call its caller
         * makes.
         */
        com.raltevo.android.vhbuildertools.service.AuthService provideAuthService() {
            return com.raltevo.android.vhbuildertools.di.AuthClientFactory.provideAuthClient(this.appAndroidModule, provideContext(), provideAppAuthConfig());
        }

        /**
         * The openid AuthorizationService from AuthorizationServiceFactory; case 0 calls it, once
         * in practice because that case is cached.
         */
        net.openid.appauth.AuthorizationService provideAppAuthService() {
            return com.raltevo.android.vhbuildertools.di.AuthorizationServiceFactory.provideAuthorizationService(this.appAndroidModule, provideContext());
        }

        /**
         * New SelectedPassengerStore per call from the context and remote logger; case 108 is the
         * caller in the shown code.
         */
        com.raltevo.android.vhbuildertools.bagtracking3.SelectedPassengerStore createSecureStorage() {
            return new com.raltevo.android.vhbuildertools.bagtracking3.SelectedPassengerStore(provideContext(), this.remoteLoggerProvider.get());
        }

        /**
         * ConnectivityManager through ConnectivityManagerFactory on every call; many cases,
         * helpers and view models call it.
         */
        ConnectivityManager provideConnectivityManager() {
            return com.raltevo.android.vhbuildertools.di.ConnectivityManagerFactory.provideConnectivityManager(this.appAndroidModule, provideContext());
        }

        /**
         * Resolves the context through two factories on every call: the Hilt module's context is
         * passed, with AppModule, to ApplicationContextFactory. Most Android-facing bindings go
         * through here.
         */
        Context provideContext() {
            return com.raltevo.android.vhbuildertools.di.ApplicationContextFactory.provideApplicationContext(this.appAndroidModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule));
        }

        /**
         * CustomTabsIntent from the Alt factory; the three MSL activity injectors, the trip
         * selector activity and MoreFragment use this one.
         */
        CustomTabsIntent provideCustomTabsIntent() {
            return com.raltevo.android.vhbuildertools.di.CustomTabsIntentAltFactory.provideCustomTabsIntentAlt(this.appAndroidModule, provideContext());
        }

        /**
         * CustomTabsIntent from the plain factory; cases 0, 94 and 98 and the login, navigation
         * and account activity injectors use this one.
         */
        CustomTabsIntent provideCustomTabsIntentBuilder() {
            return com.raltevo.android.vhbuildertools.di.CustomTabsIntentFactory.provideCustomTabsIntent(this.appAndroidModule, provideContext());
        }

        /**
         * New builder from the client info, API key and logging interceptors.
         */
        OkHttpClient.Builder createLoggingOkHttpBuilder() {
            return com.raltevo.android.vhbuildertools.di.OkHttpBuilderWithLoggingFactory.provideOkHttpBuilderWithLogging(this.appNetworkModule, this.clientInfoInterceptorProvider.get(), this.apiKeyInterceptorProvider.get(), this.loggingInterceptorProvider.get());
        }

        /**
         * Turns an integer id into one binding. Each provider field in this component wraps one of
         * these, mostly inside DoubleCheck; the switch reads other fields of singletonCImpl, so
         * the ids form a dependency graph that must stay free of cycles for get() to finish.
         */
        private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
            private final SingletonComponentImpl singletonCImpl;
            /**
             * Binding id: 0 to 99 go to create() and 100 to 199 to provideOther(); anything in
             * neither block fails with AssertionError.
             */
            private final int id;

            SwitchingProvider(SingletonComponentImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            // Builds the binding with the first hundred indices.
            private T create() {
                // The (T) casts are unchecked, so a case that returns a type other than the
                // field's declared one only fails with ClassCastException where the value is used
                // as that type.
                switch (id) {
                    // Id 0 reads cases 1, 3 and 4 plus five uncached helpers; its
                    // CookieManagerFactory call runs once because this case is cached.
                    case 0:
                        return (T) NativeAuthServiceProvider.provide(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.provideAppAuthService(), singletonCImpl.connectivityProvider.get(),
                                singletonCImpl.urlConfigProvider.get(), singletonCImpl.provideContext(),
                                CookieManagerFactory.provideCookieManager(SingletonComponentImpl.getAndroidModule(singletonCImpl)),
                                singletonCImpl.provideConnectivityManager(), singletonCImpl.provideCustomTabsIntentBuilder(),
                                singletonCImpl.remoteLoggerProvider.get());
                    case 1:
                        // Id 1 reads case 2, which has no binding inputs, so the first config
                        // access stops there.
                        return (T) new AppConfigStore(singletonCImpl.provideContext(), singletonCImpl.loginConfigProvider.get());
                    case 2:
                        // Id 2 asks KeyStoreFactory for the key store each time this case runs,
                        // which with DoubleCheck is once.
                        return (T) new KeycloakAuthManager(KeyStoreFactory.provideKeyStore(SingletonComponentImpl.getAndroidModule(singletonCImpl)));
                    case 3:
                        return (T) new NavigationLinks(singletonCImpl.provideContext());
                    case 4:
                        // Id 4 pulls cases 5 and 8.
                        return (T) LinkedRepositoryProvider.provideLinkedRepository(SingletonComponentImpl.getLoggingModule(singletonCImpl),
                                singletonCImpl.dataListenerProvider.get(), singletonCImpl.entityProvider.get());
                    case 5:
                        // Id 5 merges recorders 6 and 7 through the logging module.
                        return (T) MergedEntityProvider.provideMergedEntity(SingletonComponentImpl.getLoggingModule(singletonCImpl),
                                singletonCImpl.eventRecorderProvider.get(), singletonCImpl.errorReporterProvider.get());
                    case 6:
                        return (T) SecondRepositoryProvider.provideSecondRepository(SingletonComponentImpl.getLoggingModule(singletonCImpl));
                    case 7:
                        return (T) FirstRepositoryProvider.provideFirstRepository(SingletonComponentImpl.getLoggingModule(singletonCImpl));
                    case 8:
                        // Ids 6, 7 and 8 take only the logging module.
                        return (T) EntityProvider.provideEntity(SingletonComponentImpl.getLoggingModule(singletonCImpl));
                    case 9:
                        // Id 9 reads ids 10 and 20 to 24 plus a fresh connectivity manager.
                        return (T) VelocityDataProviderFactory.provideVelocityDataProvider(SingletonComponentImpl.getAndroidModule(singletonCImpl),
                                singletonCImpl.provideConnectivityManager(), singletonCImpl.loyaltyApiProvider.get(),
                                singletonCImpl.analyticsProvider.get(), singletonCImpl.fetchStoreProvider.get(),
                                singletonCImpl.networkStateProvider.get(), singletonCImpl.accountApiProvider.get(),
                                singletonCImpl.tierUpgradePreferencesProvider.get());
                    case 10:
                        // Builds a throwaway SwitchingProvider for id 11 and calls get() on it,
                        // bypassing the field's cache; the Retrofit it yields is used for this API
                        // alone.
                        return (T) ServiceApiFactory.provideServiceApi(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                new SwitchingProvider<Retrofit>(singletonCImpl, 11).get());
                    case 11:
                        // Id 11 reads NavigationLinks and okHttpClientProvider (12).
                        return (T) UrlRetrofitFactory.provideUrlRetrofit(SingletonComponentImpl.getNetworkModule(singletonCImpl),
                                singletonCImpl.urlConfigProvider.get(), singletonCImpl.okHttpClientProvider.get());
                    case 12:
                        // createLoginOkHttpBuilder is called here and again in cases 28 and 80. Each
                        // client gets the result of its own call rather than one shared builder
                        // instance.
                        return (T) VelocityOkHttpClientFactory.provideVelocityOkHttpClient(SingletonComponentImpl.getNetworkModule(singletonCImpl),
                                singletonCImpl.createLoginOkHttpBuilder(), singletonCImpl.bundleProvider.get(),
                                singletonCImpl.connectivityProvider.get());
                    case 13:
                        // Id 13 has no inputs.
                        return (T) new ClientInfoInterceptor();
                    case 14:
                        // The auth interceptor and the token authenticator (case 17) both take the
                        // login manager that clockProvider holds; the interceptor also the
                        // keycloak auth manager.
                        return (T) new AuthInterceptor(singletonCImpl.authManagerProvider.get(), singletonCImpl.clockProvider.get());
                    case 15:
                        // Id 15 reads the auth configuration twice: once directly and once inside
                        // provideAuthService.
                        return (T) ClientFeatureServiceProvider.provide(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.provideAppAuthConfig(), singletonCImpl.cookieProvider.get(),
                                singletonCImpl.provideAuthService(), singletonCImpl.authManagerProvider.get(),
                                singletonCImpl.connectivityProvider.get());
                    case 16:
                        // Id 16 reads the remote logger (4) and a background dispatcher from
                        // DefaultIoDispatcherFactory.
                        return (T) LoggerDispatcherFactory.provideLoggerDispatcher(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                DefaultIoDispatcherFactory.provideBackgroundDispatcher(), singletonCImpl.remoteLoggerProvider.get());
                    case 17:
                        return (T) new TokenAuthenticator(singletonCImpl.clockProvider.get());
                    case 18:
                        // Id 18 takes only the network module.
                        return (T) LoggingInterceptorFactory.provideLoggingInterceptor(SingletonComponentImpl.getNetworkModule(singletonCImpl));
                    case 19:
                        // Id 19 wraps the config store.
                        return (T) new HostInterceptor(singletonCImpl.connectivityProvider.get());
                    case 20:
                        // Ids 20 to 24 each construct a preference class from the context, with no
                        // binding inputs.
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
                        // Id 25 reads nine values: trips API (26), reservation DAO (30), flight
                        // DAO (87), passenger DAO (33), inclusion DAO (106), special service
                        // request DAO (35), app database (31), a fresh connectivity manager and
                        // the trip sync manager (36).
                        return (T) ReservationRepositoryFactory.provideReservationRepository(SingletonComponentImpl.getAndroidModule(singletonCImpl),
                                singletonCImpl.reservationApiProvider.get(), singletonCImpl.reservationDaoProvider.get(),
                                singletonCImpl.flightDaoProvider.get(), singletonCImpl.passengerDaoProvider.get(),
                                singletonCImpl.inclusionDaoProvider.get(), singletonCImpl.specialServiceRequestDaoProvider.get(),
                                singletonCImpl.appDatabaseProvider.get(), singletonCImpl.provideConnectivityManager(),
                                singletonCImpl.tripSyncManagerProvider.get());
                    case 26:
                        // Id 26 reads the client Retrofit (27).
                        return (T) TripsApiFactory.provideTripsApi(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.clientRetrofitProvider.get());
                    case 27:
                        // Id 27 reads NavigationLinks and the client OkHttp (28).
                        return (T) ClientRetrofitFactory.provideClientRetrofit(SingletonComponentImpl.getNetworkModule(singletonCImpl),
                                singletonCImpl.urlConfigProvider.get(), singletonCImpl.clientOkHttpClientProvider.get());
                    case 28:
                        // Id 28 adds the API key interceptor to a fresh login builder.
                        return (T) OkHttpClientFactory.provideOkHttpClient(SingletonComponentImpl.getNetworkModule(singletonCImpl),
                                singletonCImpl.createLoginOkHttpBuilder(), singletonCImpl.apiKeyInterceptorProvider.get());
                    case 29:
                        return (T) new ApiKeyInterceptor(singletonCImpl.connectivityProvider.get());
                    case 30:
                        // Id 30: BaggageDaoProvider over the app database.
                        return (T) BaggageDaoProvider.provide(SingletonComponentImpl.getDatabaseModule(singletonCImpl),
                                singletonCImpl.appDatabaseProvider.get());
                    case 31:
                        // Id 31 needs only the context; every app DAO case above and below goes
                        // through it.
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
                        // Ids 32 to 35 are DAOs pulled from the same database by four different
                        // providers.
                        return (T) TripDaoProvider.provide(SingletonComponentImpl.getDatabaseModule(singletonCImpl),
                                singletonCImpl.appDatabaseProvider.get());
                    case 36:
                        // Id 36 reads 13 bindings, including the fetcher (38), error handler (39)
                        // and gate (40); the first get() builds any of them not yet cached.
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
                        // Id 38 reads the trips API, audit DAO (37), app database, reservation
                        // DAO, logger, a background dispatcher and the error handler (39).
                        return (T) TripFetcherFactory.provideTripFetcher(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.reservationApiProvider.get(), singletonCImpl.databaseProvider.get(),
                                singletonCImpl.appDatabaseProvider.get(), singletonCImpl.reservationDaoProvider.get(),
                                singletonCImpl.remoteLoggerProvider.get(), DefaultIoDispatcherFactory.provideBackgroundDispatcher(),
                                singletonCImpl.databaseErrorHandlerProvider.get());
                    case 39:
                        return (T) RemoteLoggerServiceFactory.provideRemoteLoggerService(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.remoteLoggerProvider.get());
                    case 40:
                        return (T) DevelopmentFlagServiceFactory.provideDevelopmentFlagService(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.provideContext());
                    case 41:
                        // Id 41 reads the metadata API (42), app metadata (43) and config store.
                        return (T) new MetadataFetcher(singletonCImpl.metadataApiProvider.get(), singletonCImpl.appMetadataProvider.get(),
                                singletonCImpl.connectivityProvider.get());
                    case 42:
                        return (T) FlightApiProvider.provide(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.clientRetrofitProvider.get());
                    case 43:
                        return (T) new AppMetadata(singletonCImpl.provideContext());
                    case 44:
                        // Id 44 reads case 45 and a fresh notification manager.
                        return (T) new NotificationChannelCleaner(singletonCImpl.connectivityProvider.get(),
                                singletonCImpl.pushNotificationBuilderProvider.get(), singletonCImpl.provideNotificationManager());
                    case 45:
                        // Id 45 reads the reservation repository (25), analytics listener (46),
                        // readiness manager (57) and its own fresh notification manager.
                        return (T) new PushNotificationBuilder(singletonCImpl.provideContext(), singletonCImpl.reservationRepositoryProvider.get(),
                                singletonCImpl.dateProvider.get(), singletonCImpl.flightReadinessToolManagerProvider.get(),
                                singletonCImpl.provideNotificationManager());
                    case 46:
                        // Id 46 passes handlers 47, 52 and 56 in that order.
                        return (T) CompositeServiceProvider.provideCompositeService(SingletonComponentImpl.getAnalyticsModule(singletonCImpl),
                                singletonCImpl.analyticsEventHandlerProvider.get(), singletonCImpl.analyticsEventHandlerProvider3.get(),
                                singletonCImpl.analyticsEventHandlerProvider2.get());
                    case 47:
                        // Id 47 wraps the tracker (48).
                        return (T) RepositoryProvider.provideRepository(SingletonComponentImpl.getAnalyticsModule(singletonCImpl),
                                singletonCImpl.analyticsTrackerProvider.get());
                    case 48:
                        // Id 48 reads 49, 51 and 50.
                        return (T) AssemblyProvider.provideAssembly(SingletonComponentImpl.getAnalyticsModule(singletonCImpl),
                                singletonCImpl.analyticsSinkProvider.get(), singletonCImpl.sharedContextManagerProvider.get(),
                                singletonCImpl.themeSourceProvider.get());
                    case 49:
                        // Two context sources are used. This case takes the Application from
                        // the application context module (ApplicationContextModule_ProvideApplicationFactory), while
                        // most other cases call singletonCImpl.provideContext(). Case 352 and the
                        // surrounding analytics cases follow the same split.
                        return (T) ApplicationServiceProvider.provideApplicationService(SingletonComponentImpl.getAnalyticsModule(singletonCImpl),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)),
                                singletonCImpl.themeSourceProvider.get());
                    case 50:
                        return (T) ContextServiceProvider.provideContextService(SingletonComponentImpl.getAnalyticsModule(singletonCImpl),
                                singletonCImpl.provideContext());
                    case 51:
                        return (T) ConfigProvider.provideConfig(SingletonComponentImpl.getAnalyticsModule(singletonCImpl));
                    case 52:
                        // Id 52 calls createRetryHelper, which reads case 53, so the first get()
                        // of 52 also builds 53, 54 and 55.
                        return (T) ApplicationGatewayProvider.provideApplicationGateway(SingletonComponentImpl.getAnalyticsModule(singletonCImpl),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)),
                                singletonCImpl.createRetryHelper(), singletonCImpl.themeSourceProvider.get());
                    case 53:
                        return (T) CombinedDataProvider.provideCombinedData(SingletonComponentImpl.getAnalyticsModule(singletonCImpl),
                                singletonCImpl.actionHandlerProvider.get(), singletonCImpl.stateHandlerProvider.get());
                    case 54:
                        return (T) PrimaryDataProvider.providePrimaryData(SingletonComponentImpl.getAnalyticsModule(singletonCImpl));
                    case 55:
                        return (T) SecondaryDataProvider.provideSecondaryData(SingletonComponentImpl.getAnalyticsModule(singletonCImpl));
                    case 56:
                        // Id 56 reads only the remote logger.
                        return (T) GatewayProvider.provideGateway(SingletonComponentImpl.getAnalyticsModule(singletonCImpl),
                                singletonCImpl.remoteLoggerProvider.get());
                    case 57:
                        return (T) new FlightReadinessToolManager(singletonCImpl.frtSessionStorageProvider.get());
                    case 58:
                        return (T) new FrtSessionStorage(singletonCImpl.provideContext());
                    case 59:
                        // Id 59 reads the reservation DAO and boarding pass repository (60).
                        return (T) new ReservationTripLoader(singletonCImpl.reservationDaoProvider.get(), singletonCImpl.boardingPassRepositoryProvider.get());
                    case 60:
                        // Id 60 reads five bindings: trip service (61), boarding pass DAO (62),
                        // flight DAO (87), reservation DAO (30) and special service request DAO
                        // (35).
                        return (T) new BoardingPassRepository(singletonCImpl.tripServiceProvider.get(), singletonCImpl.boardingPassDaoProvider.get(),
                                singletonCImpl.flightDaoProvider.get(), singletonCImpl.reservationDaoProvider.get(),
                                singletonCImpl.specialServiceRequestDaoProvider.get());
                    case 61:
                        return (T) TripServiceFactory.provideTripService(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.clientRetrofitProvider.get());
                    case 62:
                        return (T) BoardingPassDaoFactory.provideBoardingPassDao(SingletonComponentImpl.getDatabaseModule(singletonCImpl),
                                singletonCImpl.appDatabaseProvider.get());
                    case 63:
                        // Id 63 reads the client Retrofit, remote logger and context.
                        return (T) FeatureToggleServiceFactory.provideFeatureToggleService(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.clientRetrofitProvider.get(), singletonCImpl.remoteLoggerProvider.get(),
                                singletonCImpl.provideContext());
                    case 64:
                        return (T) DevelopmentFlagFactory.provideDevelopmentFlag(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.featureToggleServiceProvider.get(), singletonCImpl.bagTrackingGateProvider.get());
                    case 65:
                        // Id 65 reads the remote logger and context.
                        return (T) LaunchDarklyServiceProvider.provide(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.remoteLoggerProvider.get(), singletonCImpl.provideContext());
                    case 66:
                        // Id 66 reads retrofitProvider, which after construction is id 67.
                        return (T) BagTrackingApiProvider.provide(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.retrofitProvider.get());
                    case 67:
                        // Id 67 takes a new API OkHttp builder, not a built client, together with
                        // NavigationLinks.
                        return (T) SecondaryRetrofitFactory.provideSecondaryRetrofit(SingletonComponentImpl.getNetworkModule(singletonCImpl),
                                singletonCImpl.urlConfigProvider.get(), singletonCImpl.createApiOkHttpBuilder());
                    case 68:
                        return (T) FareWireApiFactory.provideFareWireApi(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.retrofitProvider2.get());
                    case 69:
                        // Id 69 takes a new JSON OkHttp builder with NavigationLinks.
                        return (T) TertiaryRetrofitFactory.provideTertiaryRetrofit(SingletonComponentImpl.getNetworkModule(singletonCImpl),
                                singletonCImpl.urlConfigProvider.get(), singletonCImpl.createJsonOkHttpBuilder());
                    case 70:
                        // Id 70 reads six bindings: config store, readiness manager (57), trip
                        // sync manager (36), readiness service (71), logger and feature flag
                        // service (16).
                        return (T) FlightReadinessToolFactory.provideFlightReadinessTool(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.connectivityProvider.get(), singletonCImpl.flightReadinessToolManagerProvider.get(),
                                singletonCImpl.tripSyncManagerProvider.get(), singletonCImpl.flightReadinessServiceProvider.get(),
                                singletonCImpl.remoteLoggerProvider.get(), singletonCImpl.cookieProvider.get());
                    case 71:
                        return (T) FlightReadinessServiceFactory.provideFlightReadinessService(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.clientRetrofitProvider.get());
                    case 72:
                        return (T) PromotionRepositoryFactory.providePromotionRepository(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.cacheProvider2.get(), DefaultIoDispatcherFactory.provideBackgroundDispatcher());
                    case 73:
                        return (T) PromotionCacheFactory.providePromotionCache(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.provideContext());
                    case 74:
                        // Id 74 reads 75, 76 and 77.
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
                        // Id 77 reads the composite analytics listener (46).
                        return (T) AnalyticsTrackerFactory.provideAnalyticsTracker(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.dateProvider.get());
                    case 78:
                        // Id 78 reads eleven values; its first get() builds the push builder,
                        // notification API, boarding pass and reservation repositories, the
                        // readiness tool and the gate if they are not cached yet.
                        return (T) new PushNotificationHandler(singletonCImpl.provideContext(), singletonCImpl.pushNotificationBuilderProvider.get(),
                                singletonCImpl.notificationApiProvider.get(), singletonCImpl.connectivityProvider.get(),
                                singletonCImpl.boardingPassRepositoryProvider.get(), singletonCImpl.reservationRepositoryProvider.get(),
                                singletonCImpl.remoteLoggerProvider.get(), singletonCImpl.baggageTrackingRepositoryProvider.get(),
                                singletonCImpl.flightReadinessToolManagerProvider.get(), singletonCImpl.cookieProvider.get(),
                                singletonCImpl.bagTrackingGateProvider.get());
                    case 79:
                        return (T) PassengerApiProvider.provide(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.clientRetrofitProvider.get());
                    case 80:
                        // Id 80 adds the image request interceptor (81) to a fresh login builder.
                        return (T) MediaOkHttpClientFactory.provideMediaOkHttpClient(SingletonComponentImpl.getNetworkModule(singletonCImpl),
                                singletonCImpl.createLoginOkHttpBuilder(), singletonCImpl.imageRequestInterceptorProvider.get());
                    case 81:
                        return (T) new ImageRequestInterceptor();
                    case 82:
                        return (T) new FlightImageHelper(singletonCImpl.provideContext());
                    case 83:
                        return (T) new TripTheme(singletonCImpl.provideContext());
                    case 84:
                        // Id 84 calls viewModelProviderMap() once, on its first get().
                        return (T) new ViewModelFactory(singletonCImpl.viewModelProviderMap());
                    case 85:
                        // Id 85 runs on every request because its field skips DoubleCheck; it
                        // reads resources, the reservation repository and the config store.
                        return (T) new PassengerEditViewModel(singletonCImpl.provideResources(), singletonCImpl.reservationRepositoryProvider.get(),
                                singletonCImpl.connectivityProvider.get());
                    case 86:
                        return (T) new MslPassengerRepository(singletonCImpl.reservationDaoProvider.get(), singletonCImpl.mslEnteredPassengerDaoProvider.get());
                    case 87:
                        return (T) FlightDaoProvider.provide(SingletonComponentImpl.getDatabaseModule(singletonCImpl),
                                singletonCImpl.appDatabaseProvider.get());
                    case 88:
                        // Id 88 reads the analytics listener and status preferences (22).
                        return (T) VelocityProfileProvider.provide(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.dateProvider.get(), singletonCImpl.networkStateProvider.get());
                    case 89:
                        // Id 89 reads resources, the analytics listener and the flight URL
                        // repository (90).
                        return (T) PlusGradeProviderFactory.providePlusGradeProvider(SingletonComponentImpl.getActionSheetModule(singletonCImpl),
                                singletonCImpl.provideResources(), singletonCImpl.dateProvider.get(),
                                singletonCImpl.flightUrlRepositoryProvider.get());
                    case 90:
                        // Id 90 reads the offer API (91), a fresh connectivity manager, the
                        // passenger DAO, flight DAO and config store.
                        return (T) new FlightUrlRepository(singletonCImpl.offerApiProvider.get(), singletonCImpl.provideConnectivityManager(),
                                singletonCImpl.passengerDaoProvider.get(), singletonCImpl.flightDaoProvider.get(),
                                singletonCImpl.connectivityProvider.get());
                    case 91:
                        // Id 91 reads the quaternary Retrofit (92).
                        return (T) AuthServiceFactory.provideAuthService(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.quaternaryRetrofitProvider.get());
                    case 92:
                        // Id 92 takes a fresh plus-grade builder with NavigationLinks.
                        return (T) QuaternaryRetrofitFactory.provideQuaternaryRetrofit(SingletonComponentImpl.getNetworkModule(singletonCImpl),
                                singletonCImpl.urlConfigProvider.get(), singletonCImpl.createPlusGradeOkHttpBuilder());
                    case 93:
                        return (T) new PlusGradeInterceptor(singletonCImpl.connectivityProvider.get());
                    case 94:
                        // Id 94 reads resources, context, the analytics listener and a fresh
                        // custom tabs intent.
                        return (T) ResponseProviderFactory.provideResponseProvider(SingletonComponentImpl.getActionSheetModule(singletonCImpl),
                                singletonCImpl.provideResources(), singletonCImpl.provideContext(),
                                singletonCImpl.dateProvider.get(), singletonCImpl.provideCustomTabsIntentBuilder());
                    case 95:
                        // Id 95 reads the priority travel repository (96) and the config store.
                        return (T) RepositoryProviderFactory.provideRepositoryProvider(SingletonComponentImpl.getActionSheetModule(singletonCImpl),
                                singletonCImpl.provideResources(), singletonCImpl.dateProvider.get(),
                                singletonCImpl.connectivityProvider.get(), singletonCImpl.priorityTravelRepositoryProvider.get());
                    case 96:
                        // The staff travel repository pairs the staff travel API with the
                        // reservation DAO. Case 95 reaches it through
                        // priorityTravelRepositoryProvider.
                        return (T) new PriorityTravelRepository(singletonCImpl.staffTravelApiProvider.get(), singletonCImpl.reservationDaoProvider.get());
                    case 97:
                        return (T) BookingApiFactory.provideBookingApi(SingletonComponentImpl.getServiceModule(singletonCImpl),
                                singletonCImpl.clientRetrofitProvider.get());
                    case 98:
                        // Id 98 reads the flight URL repository (90), the same object case 89
                        // reads.
                        return (T) ProfileProviderFactory.provideProfileProvider(SingletonComponentImpl.getActionSheetModule(singletonCImpl),
                                singletonCImpl.provideResources(), singletonCImpl.connectivityProvider.get(),
                                singletonCImpl.dateProvider.get(), singletonCImpl.provideCustomTabsIntentBuilder(),
                                singletonCImpl.flightUrlRepositoryProvider.get());
                    case 99:
                        // Id 99 reads the booking upgrade provider (98).
                        return (T) ResourceProviderFactory.provideResourceProvider(SingletonComponentImpl.getActionSheetModule(singletonCImpl),
                                singletonCImpl.provideResources(), singletonCImpl.bookingUpgradeProviderProvider.get(),
                                singletonCImpl.dateProvider.get());
                    default:
                        // Reached by negative ids: -5 / 100 is 0 in Java, so get() sends -5 here
                        // and this throws AssertionError(-5).
                        throw new AssertionError(id);
                }
            }

      /**
       * Cases 100 to 165; get() sends ids 100 to 199 here.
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
            // Id 102 reads the promotions API (103), logger, member preferences, promotion
            // repository (72), a background dispatcher and context.
            return (T) PromotionSummaryFactory.providePromotionSummary(getServiceModule(singletonCImpl), singletonCImpl.promotionsApiProvider.get(), singletonCImpl.remoteLoggerProvider.get(), singletonCImpl.analyticsProvider.get(), singletonCImpl.imageLoaderProvider.get(), DefaultIoDispatcherFactory.provideBackgroundDispatcher(), singletonCImpl.provideContext());
          }

          case 103:  {
            // Promotions and flights (case 139) are built from retrofitBuilderProvider, while
            // feature metadata (case 104) uses clientRetrofitProvider and the bag, specials and
            // search APIs use retrofitProvider. Three separate Retrofit fields exist, so changing
            // which one a case reads changes the client behind that API.
            return (T) PromotionsApiFactory.providePromotionsApi(getServiceModule(singletonCImpl), singletonCImpl.retrofitBuilderProvider.get());
          }

          case 104:  {
            // Id 104 repeats case 42's FlightApiProvider call on the client Retrofit, cached
            // separately.
            return (T) FlightApiProvider.provide(getServiceModule(singletonCImpl), singletonCImpl.clientRetrofitProvider.get());
          }

          case 105:  {
            // The primary Retrofit needs urlConfigProvider and a fresh OkHttp builder from
            // createLoginOkHttpBuilder() on each call of this case.
            return (T) PrimaryRetrofitFactory.providePrimaryRetrofit(getNetworkModule(singletonCImpl), singletonCImpl.urlConfigProvider.get(), singletonCImpl.createLoginOkHttpBuilder());
          }

          case 106:  {
            // Id 106 is the inclusion DAO from TripDaoFactory, a different factory class from case
            // 35's TripDaoProvider.
            return (T) TripDaoFactory.provideTripDao(getDatabaseModule(singletonCImpl), singletonCImpl.appDatabaseProvider.get());
          }

          case 107:  {
            // Id 107 repeats case 33's call with its own cache.
            return (T) PromotionDaoProvider.provide(getDatabaseModule(singletonCImpl), singletonCImpl.appDatabaseProvider.get());
          }

          case 108:  {
            // Id 108 reads app metadata, feature toggles, the trip sync manager and one new
            // SelectedPassengerStore.
            return (T) FeatureMetadataFactory.provideFeatureMetadata(getServiceModule(singletonCImpl), singletonCImpl.appMetadataProvider.get(), singletonCImpl.featureToggleServiceProvider.get(), singletonCImpl.tripSyncManagerProvider.get(), singletonCImpl.createSecureStorage());
          }

          case 109:  {
            return (T) HomeViewStateFactoryFactory.provideHomeViewStateFactory(getServiceModule(singletonCImpl));
          }

          case 110:  {
            // Id 110 reads the context and the request builder service (111).
            return (T) NetworkRequestBuilderFactory.provideNetworkRequestBuilder(getServiceModule(singletonCImpl), singletonCImpl.provideContext(), singletonCImpl.networkRequestBuilderServiceProvider.get());
          }

          case 111:  {
            return (T) NetworkRequestBuilderServiceFactory.provideNetworkRequestBuilderService(getServiceModule(singletonCImpl));
          }

          case 112:  {
            return (T) ReviewPromptFactory.provideReviewPrompt(getServiceModule(singletonCImpl), singletonCImpl.provideContext());
          }

          case 113:  {
            // Id 113 reads case 65 and the experiment cache (101).
            return (T) ExperimentServiceProvider.provide(getServiceModule(singletonCImpl), singletonCImpl.launchDarklyMboxServiceProvider.get(), singletonCImpl.experimentCacheProvider.get(), DefaultIoDispatcherFactory.provideBackgroundDispatcher());
          }

          case 114:  {
            return (T) SessionFactory.provideSession(getServiceModule(singletonCImpl));
          }

          case 115:  {
            // Id 115 reads the status resolver (116).
            return (T) new FlightAnalyticsMapper(singletonCImpl.flightStatusResolverProvider.get());
          }

          case 116:  {
            return (T) new FlightStatusResolver();
          }

          case 117:  {
            // Id 117 passes eight mappers in the order click (118), card (120), duration (122),
            // header (123), message (124), menu (125), resolver (116), analytics (115).
            return (T) new FlightCardMapper2(singletonCImpl.checkInClickMapperProvider.get(), singletonCImpl.flightCardMapperProvider.get(), singletonCImpl.flightDurationMapperProvider.get(), singletonCImpl.flightHeaderTransformerProvider.get(), singletonCImpl.checkInMessageBuilderProvider.get(), singletonCImpl.flightMenuBuilderProvider.get(), singletonCImpl.flightStatusResolverProvider.get(), singletonCImpl.flightAnalyticsMapperProvider.get());
          }

          case 118:  {
            return (T) new CheckInClickMapper(singletonCImpl.itineraryInfoMapperProvider.get());
          }

          case 119:  {
            return (T) new ItineraryInfoMapper();
          }

          case 120:  {
            // Id 120 reads the PartnerAirlineInfoMapper at 121.
            return (T) new FlightCardMapper(singletonCImpl.apiServiceProvider.get());
          }

          case 121:  {
            return (T) new PartnerAirlineInfoMapper();
          }

          case 122:  {
            // Id 122 reads the header transformer at 123.
            return (T) new FlightDurationMapper(singletonCImpl.flightHeaderTransformerProvider.get());
          }

          case 123:  {
            return (T) new FlightHeaderTransformer();
          }

          case 124:  {
            return (T) new CheckInMessageBuilder();
          }

          case 125:  {
            // Id 125 reads the feature toggle service (63).
            return (T) new FlightMenuBuilder(singletonCImpl.featureToggleServiceProvider.get());
          }

          case 126:  {
            // Id 126 reads 123, 115 and 116.
            return (T) new RecentFlightCardTransformer(singletonCImpl.flightHeaderTransformerProvider.get(), singletonCImpl.flightAnalyticsMapperProvider.get(), singletonCImpl.flightStatusResolverProvider.get());
          }

          case 127:  {
            // Id 127 reads the API (128) and storage (129).
            return (T) MishandledBagServiceProvider.provide(getServiceModule(singletonCImpl), singletonCImpl.mishandledBagApiProvider.get(), singletonCImpl.mishandledBaggageStorageProvider.get());
          }

          case 128:  {
            return (T) MishandledBagApiProvider.provide(getServiceModule(singletonCImpl), singletonCImpl.retrofitProvider.get());
          }

          case 129:  {
            return (T) StorageUtilsProvider.provide(getServiceModule(singletonCImpl), singletonCImpl.provideContext());
          }

          case 130:  {
            // Id 130 reads 131, which reads 132, which reads 133; the chain ends in mappers 120,
            // 118, 124, 125 and 116.
            return (T) new JourneyDetailsMapper(singletonCImpl.journeyListMapperProvider.get());
          }

          case 131:  {
            return (T) new JourneyListMapper(singletonCImpl.journeyListViewFactoryProvider.get());
          }

          case 132:  {
            return (T) new JourneyCardListFactory(singletonCImpl.flightCardFactoryProvider.get());
          }

          case 133:  {
            return (T) new FlightCardFactory(singletonCImpl.flightCardMapperProvider.get(), singletonCImpl.checkInClickMapperProvider.get(), singletonCImpl.checkInMessageBuilderProvider.get(), singletonCImpl.flightMenuBuilderProvider.get(), singletonCImpl.flightStatusResolverProvider.get());
          }

          case 134:  {
            // Id 134 reads a fresh connectivity manager and ids 1, 135, 136 and 137.
            return (T) new SalesRepository(singletonCImpl.provideConnectivityManager(), singletonCImpl.connectivityProvider.get(), singletonCImpl.specialsFeedApiProvider.get(), singletonCImpl.salesDaoProvider.get(), singletonCImpl.specialsDaoProvider.get());
          }

          case 135:  {
            return (T) SpecialsApiFactory.provideSpecialsApi(getServiceModule(singletonCImpl), singletonCImpl.retrofitProvider.get());
          }

          case 136:  {
            // Id 136 is the sales DAO from SegmentDaoProvider.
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
            return (T) DefaultDispatcherFactory.provideDefaultDispatcher(IoDispatcherFactory.provideIoDispatcher());
          }

          case 142:  {
            return (T) NativeBagTrackingServiceProvider.provide(getServiceModule(singletonCImpl), singletonCImpl.nativeBagTrackingApiProvider.get(), singletonCImpl.bagTrackingGateProvider.get(), singletonCImpl.nativeBagUtilProvider.get());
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
            return (T) NfsRepositoryProvider.provide(getNFSServiceModule(singletonCImpl), singletonCImpl.airportSearchApiServiceProvider.get(), singletonCImpl.remoteLoggerProvider.get());
          }

          case 147:  {
            return (T) NfsFavouriteDaoProvider.provide(getNFSDatabaseModule(singletonCImpl), singletonCImpl.nfsDatabase.get());
          }

          case 148:  {
            return (T) NfsDatabaseProvider.provide(getNFSDatabaseModule(singletonCImpl), singletonCImpl.provideContext());
          }

          case 149:  {
            return (T) NfsSearchDaoProvider.provide(getNFSDatabaseModule(singletonCImpl), singletonCImpl.nfsDatabase.get());
          }

          case 150:  {
            return (T) NfsRecentSearchDaoProvider.provide(getNFSDatabaseModule(singletonCImpl), singletonCImpl.nfsDatabase.get());
          }

          case 151:  {
            return (T) NfsFareWireProvider.provide(getNFSServiceModule(singletonCImpl), singletonCImpl.sessionProvider.get(), singletonCImpl.remoteLoggerProvider.get());
          }

          case 152:  {
            return (T) new com.raltevo.android.vhbuildertools.flightsearch.SearchModelFactory();
          }

          case 153:  {
            return (T) new CalendarDateSelector();
          }

          case 154:  {
            return (T) new SearchAnalytics(singletonCImpl.dateProvider.get());
          }

          case 155:  {
            return (T) new SeatMapRepository(singletonCImpl.provideConnectivityManager(), singletonCImpl.flightDaoProvider.get(), singletonCImpl.passengerDaoProvider.get(), singletonCImpl.seatMapApiProvider.get());
          }

          case 156:  {
            return (T) SearchApiFactory.provideSearchApi(getServiceModule(singletonCImpl), singletonCImpl.retrofitProvider.get());
          }

          case 157:  {
            return (T) SpecialsFetcherFactory.provideSpecialsFetcher(getServiceModule(singletonCImpl));
          }

          case 158:  {
            return (T) SpecialsRepositoryFactory.provideSpecialsRepository(getServiceModule(singletonCImpl), singletonCImpl.specialsFeedApiProvider.get(), singletonCImpl.provideResourceWrapper(), singletonCImpl.cookieProvider.get(), singletonCImpl.remoteLoggerProvider.get());
          }

          case 159:  {
            return (T) ContextServiceFactory.provideContextService(getServiceModule(singletonCImpl), singletonCImpl.provideContext());
          }

          case 160:  {
            return (T) new BaggageTrackingSource(singletonCImpl.reservationDaoProvider.get(), singletonCImpl.mslEnteredPassengerDaoProvider.get(), singletonCImpl.provideContext(), singletonCImpl.connectivityProvider.get(), singletonCImpl.baggageTrackingRulesProvider.get());
          }

          case 161:  {
            return (T) getDatabaseModule(singletonCImpl).provideMslEnteredPassengerDao(singletonCImpl.appDatabaseProvider.get());
          }

          case 162:  {
            return (T) com.raltevo.android.vhbuildertools.di.AncillaryOffersServiceFactory.provideAncillaryOffersService(getServiceModule(singletonCImpl), singletonCImpl.clientRetrofitProvider.get());
          }

          case 163:  {
            return (T) com.raltevo.android.vhbuildertools.nfs.NfsAirportApiProvider.provide(singletonCImpl.retrofitProvider.get());
          }

          case 164:  {
            return (T) new AppUpdateViewModel(singletonCImpl.appMetadataProvider.get(), singletonCImpl.authProvider.get(), singletonCImpl.reservationRepositoryProvider.get(), singletonCImpl.authManagerProvider.get());
          }

          case 165:  {
            return (T) singletonCImpl.retrofitProvider.get().create(com.raltevo.android.vhbuildertools.baggage.LoyaltyApi.class);
          }

          // An id outside 100 to 165 has no binding in this block; the AssertionError carries the
          // id so the mismatch between a provider's id and this switch can be found.
          default: throw new AssertionError(id);
        }
      }

      @Override
      public T get() {
        // Ids are grouped in blocks of 100, each block served by its own method.
        int hundreds = id / 100;
        if (hundreds != 0) {
          if (hundreds != 1) {
            throw new AssertionError(id);
          }
          return provideOther();
        }
        return create();
      }
    }
        Provider<HostInterceptor> bundleProvider;
        Provider<Retrofit> retrofitBuilderProvider;
        Provider<ProfilePreferences.CardPreferences> fetchStoreProvider;
        Provider<ActivatedOffersCache> cacheProvider2;
        Provider<ProfilePreferences.TransactionHistoryPreferences> accountApiProvider;
        Provider<ProfilePreferences.TierUpgradePreferences> tierUpgradePreferencesProvider;
        Provider<PermissionAnalyticsService> analyticsProvider2;
        Provider<OkHttpClient> clientOkHttpClientProvider;
        Provider<Retrofit> clientRetrofitProvider;
        Provider<ImageRequestInterceptor> imageRequestInterceptorProvider;
        Provider<SpecialServiceRequestDao> specialServiceRequestDaoProvider;
        Provider<TripRepository> tripRepositoryProvider;
        Provider<Retrofit> quaternaryRetrofitProvider;
        Provider<TripSyncManager> tripSyncManagerProvider;
        Provider<ReservationRepository> reservationRepositoryProvider;
        Provider<FlightUrlRepository> flightUrlRepositoryProvider;
        Provider<AppMetadata> appMetadataProvider;
        Provider<StaffTravelApi> staffTravelApiProvider;
        Provider<ThemeSource> themeSourceProvider;
    Provider<com.raltevo.android.vhbuildertools.airport.AirportService> retrySubscriptionProvider;
    Provider<PartnerAirlineInfoMapper> apiServiceProvider;
    Provider<MishandledBaggageApi> mishandledBagApiProvider;
    Provider<JourneyCardListFactory> journeyListViewFactoryProvider;
    Provider<ReservationDao> bagTrackingDaoProvider;
    Provider<FlightDao> seatMapDaoProvider;
    Provider<SaleDao2> salesDaoProvider;
    Provider<TravelPeriodDao> specialsDaoProvider;
    Provider<ReservationDao> savedTripDaoProvider;
    Provider<BaggageEventsApi> nativeBagTrackingApiProvider;
    Provider<TripSyncManager> cookieStoreProvider;
    Provider<NativeBagTrackingStorageUtil> nativeBagStorageProvider;
    Provider<PushNudgePolicy> nativeBagUtilProvider;
    Provider<MetadataApi> featureMetadataApiProvider;
    Provider<TargetService> experimentCacheProvider;
    Provider<Retrofit> retrofitClientProvider;
    Provider<NavigationLinks> navigationLinksProvider;
    Provider<AnalyticsEventListener> dateProvider;
    Provider<BaggageTrackingRules> baggageTrackingConfigProvider;
    Provider<NetworkRequestBuilderService> networkRequestBuilderServiceProvider;
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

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

        public AppComponentBuilder setApplicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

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

            Preconditions.checkBuilderRequirement(this.applicationContextModule, ApplicationContextModule.class);
            if (this.nfsDatabaseModule == null) {
                this.nfsDatabaseModule = new NfsDatabaseModule();
            }

            if (this.nfsServiceModule == null) {
                this.nfsServiceModule = new NfsServiceModule();
            }

            return new DaggerAppComponent.SingletonComponentImpl(this.presenterFactory, this.analyticsModule, this.appModule, this.databaseModule, this.appLoggingModule, this.networkModule, this.serviceModule, this.applicationContextModule, this.nfsDatabaseModule, this.nfsServiceModule);
        }

        private AppComponentBuilder() {
        }
    }

    private static final class ServiceCBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        @Override
        public ServiceCBuilder service(Service service){
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public BaseServiceComponent build(){
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(singletonCImpl,service);
        }

        private final SingletonComponentImpl singletonCImpl;
        private Service service;

        private ServiceCBuilder(SingletonComponentImpl singletonCImpl){
            this.singletonCImpl = singletonCImpl;
        }
    }

    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder){
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public ActivityRetainedComponentBase build(){
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(singletonCImpl,savedStateHandleHolder);
        }

        private final SingletonComponentImpl singletonCImpl;
        private SavedStateHandleHolder savedStateHandleHolder;

        private ActivityRetainedCBuilder(SingletonComponentImpl singletonCImpl){
            this.singletonCImpl = singletonCImpl;
        }
    }

  private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private Service service;

    private ServiceComponentBuilder(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.singletonImpl = singletonCImpl;
    }

    public ServiceComponentBuilder a(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BaseServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(singletonCImpl, service);
    }

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }
    private final SingletonComponentImpl singletonImpl;

        public ServiceComponentBuilder setService(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }
    }

  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityComponentBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.singletonImpl = singletonCImpl;
    }

    public ActivityComponentBuilder a(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }
    private final SingletonComponentImpl singletonImpl;

        public ActivityComponentBuilder setActivity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }
    }

  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ViewModelComponentBuilder(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    public ViewModelComponentBuilder a(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(singletonCImpl, savedStateHandleHolder);
    }

        @Override
        public ViewModelComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        public ViewModelComponentBuilder setSavedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }
    }

  private static final class ServiceComponentImpl extends BaseServiceComponent {
    private final ServiceComponentImpl serviceCImpl = this;
    private final SingletonComponentImpl singletonCImpl;

    ServiceComponentImpl(SingletonComponentImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
      this.singletonImpl = singletonCImpl;
    }

    private VAFirebaseMessagingService injectMessagingService(VAFirebaseMessagingService instance) {
      FirebaseServiceInjector.setNotificationsManager(instance, singletonCImpl.messagingInjectorProvider.get());
      return instance;
    }

    @Override
    public void injectVAFirebaseMessagingService(VAFirebaseMessagingService vAFirebaseMessagingService) {
      injectMessagingService(vAFirebaseMessagingService);
    }
    private final SingletonComponentImpl singletonImpl;

    private final ServiceComponentImpl serviceComponentImpl = this;
        private final ServiceComponentImpl self = this;
    }

  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    Provider<ActivityRetainedLifecycle> retainedLifecycleProvider;
    private final ActivityRetainedComponentImpl activityRetainedCImpl = this;
    private final SingletonComponentImpl singletonCImpl;

    ActivityRetainedComponentImpl(SingletonComponentImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);
    }

    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Wrapped in DoubleCheck.provider so the lifecycle is made at most once per retained
      // component and reused on later calls. The saved-state holder argument is not used.
      retainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedSavedStateProvider<>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return retainedLifecycleProvider.get();
    }

    private static final class ActivityRetainedSavedStateProvider<T> implements Provider<T> {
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
        T result = (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
        return result;
      }
    }
    }

  private static final class ViewModelCImpl extends ViewModelC {
    Provider<HomeViewModel> dashboardViewModelProvider;
    Provider<MoreViewModel> moreViewModelProvider;
    Provider<NativeBagTrackingViewModel> nativeBagTrackingViewModelProvider;
    Provider<NfsViewModel> searchFormViewModelProvider;
    Provider<BookingItemsViewModel> checkInViewModelProvider;
    Provider<BoardingPassViewModel> boardingPassViewModelProvider;
    Provider<BoardingPassViewModel> boardingPassListViewModelProvider;
    Provider<TabBarViewModel> profileViewModelProvider;
    Provider<BagTrackingPassengerSelectionViewModel> passengerSelectionViewModelProvider;
    Provider<JourneyTrackerViewModel> recentFlightsViewModelProvider;
    Provider<TripsListViewModel2> myTripsViewModelProvider;
    Provider<NfsViewModel> searchResultsViewModelProvider;
    Provider<ContactOptionsViewModel> settingsViewModelProvider;
    Provider<SeatMapViewModel> seatMapViewModelProvider;
    Provider<SeatSelectionViewModel> seatSelectionViewModelProvider;
    Provider<LoginViewModel> loginViewModelProvider;
    Provider<JourneyDetailsViewModel> tripDetailsViewModelProvider;
    Provider<MslPassengerViewModel> notificationsViewModelProvider;
    Provider<BookingViewModel> bookingViewModelProvider;
    Provider<com.raltevo.android.vhbuildertools.login5.LoginViewModel> paymentViewModelProvider;
    Provider<OnboardingViewModel> onboardingViewModelProvider;
    Provider<SpecialsViewModel> specialsViewModelProvider;
    Provider<FlightCardViewModel> flightStatusViewModelProvider;
    Provider<TripSelectorViewModel> tripSelectorViewModelProvider;
    Provider<SsoContentViewModel> webViewViewModelProvider;
    Provider<AppUpdateViewModel> upgradeViewModelProvider;
    Provider<VelocityAccountViewModel> velocityAccountViewModelProvider;
    Provider<VelocityAccountViewModel> membershipViewModelProvider;
    Provider<LoginViewModel> loginFormViewModelProvider;
        Provider<com.raltevo.android.vhbuildertools.mslpassenger.MslPassengerViewModel> notificationsProvider;

        Provider<com.telmebex.vaapp.legacy.screens.more.MoreViewModel> moreProvider;

        Provider<com.telmebex.vaapp.screen.nativeBagTracking.NativeBagTrackingViewModel> nativeBagTrackingProvider;

        Provider<com.raltevo.android.vhbuildertools.airportsearch.NfsViewModel> airportSearchProvider;

        Provider<com.raltevo.android.vhbuildertools.bagnotification.TabBarViewModel> profileProvider;

        Provider<com.raltevo.android.vhbuildertools.passenger.PassengerListViewModel> passengerProvider;

        Provider<com.raltevo.android.vhbuildertools.passenger.PassengerSubmitViewModel> passengerListProvider;

        Provider<com.raltevo.android.vhbuildertools.pasttrips.PastTripsViewModel> pastTripsProvider;

        Provider<com.raltevo.android.vhbuildertools.viewmodel.FlightViewModel> contactProvider;

        Provider<com.raltevo.android.vhbuildertools.journeytracker.JourneyTrackerViewModel> recentFlightCardProvider;

        Provider<com.raltevo.android.vhbuildertools.recommended.RecommendedViewModel> recommendedProvider;

        Provider<com.raltevo.android.vhbuildertools.retrievebooking.RetrieveBookingViewModel> retrieveBookingProvider;

        Provider<BookingViewModel> manageBookingProvider;

        Provider<com.telmebex.vaapp.screen.seatMap.SeatMapViewModel> seatMapProvider;

        Provider<SeatSelectionViewModel> seatSelectionProvider;

        Provider<TimerViewModel> bookingSummaryProvider;

        Provider<com.raltevo.android.vhbuildertools.flightshare.ShareTripViewModel> flightShareProvider;

        Provider<com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsViewModel> homeSpecialsProvider;

        Provider<com.raltevo.android.vhbuildertools.fare.SpecialsViewModel> fareProvider;

        Provider<com.raltevo.android.vhbuildertools.promocard.AdobeContentCardViewModel> promoCardProvider;

        Provider<AncillaryViewModel> bookingListProvider;

        Provider<com.raltevo.android.vhbuildertools.injection.TripLookupViewModel> launchProvider;

        Provider<com.raltevo.android.vhbuildertools.onboarding.OnboardingViewModel> onboardingProvider;

        Provider<com.telmebex.vaapp.screen.bagTrackingPassengerSelection.BagTrackingPassengerSelectionViewModel> bagTrackingSelectionProvider;

        Provider<com.telmebex.vaapp.AppUpdateViewModel> mainProvider;

        Provider<com.raltevo.android.vhbuildertools.boardingpass.BoardingPassViewModel> boardingPassProvider;

        Provider<com.raltevo.android.vhbuildertools.bookingitems.BookingItemsViewModel> checkInProvider;

        Provider<com.raltevo.android.vhbuildertools.presentation.ContactOptionsViewModel> settingsProvider;

        Provider<com.telmebex.vaapp.legacy.screens.ssoContent.SsoContentViewModel> ssoContentProvider;

        Provider<com.telmebex.vaapp.legacy.screens.fetchreservation.FetchReservationViewModel2> fetchReservationProvider;

        Provider<FetchReservationViewModel> fetchReservationViewModelProvider;

        Provider<com.raltevo.android.vhbuildertools.flightcard4.FlightCardViewModel> flightCardProvider;

        Provider<com.raltevo.android.vhbuildertools.guestdetails.TripViewModel> guestDetailsProvider;

        Provider<com.raltevo.android.vhbuildertools.homebook.HomeBookViewModel> homeBookProvider;

        Provider<com.telmebex.vaapp.screen.home.HomeViewModel> homeProvider;

        Provider<com.raltevo.android.vhbuildertools.inflightmenu.InFlightMenuViewModel> inflightMenuProvider;

        Provider<com.telmebex.vaapp.screen.journeyDetails.JourneyDetailsViewModel> journeyDetailsProvider;

        Provider<com.telmebex.vaapp.legacy.screens.specials.SpecialsViewModel> specialsProvider;

        Provider<com.raltevo.android.vhbuildertools.login5.LoginViewModel> paymentProvider;

        Provider<com.raltevo.android.vhbuildertools.entryform.EntryFormViewModel> entryFormProvider;

        Provider<AuthLinkViewModel> authLinkProvider;

        Provider<PromoViewModel> loyaltyProvider;

        Provider<HistoryViewModel> walletProvider;

        Provider<ReservationMediaViewModel> feedbackProvider;

        Provider<TripSelectorViewModel> tripSelectorProvider;

        Provider<TripsListViewModel2> upcomingTripsProvider;

        Provider<ProfileCardViewModel> offersProvider;

        Provider<VelocityAccountViewModel> velocityAccountProvider;

        private final ViewModelCImpl viewModelCImpl = this;

        private final SingletonComponentImpl singletonCImpl;

        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        private final com.raltevo.android.vhbuildertools.di.ServiceFactory appInteractorModule;

        private final SavedStateHandle savedStateHandle;

        ViewModelCImpl(SingletonComponentImpl singletonCImpl,
                ActivityRetainedComponentImpl activityRetainedCImpl,
                com.raltevo.android.vhbuildertools.di.ServiceFactory appInteractorModule,
                SavedStateHandle savedStateHandle,
                ViewModelLifecycle viewModelLifecycleProvider) {
            this.singletonCImpl = singletonCImpl;
            this.singletonImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.appInteractorModule = appInteractorModule;
            this.savedStateHandle = savedStateHandle;
            initializeFirstFactories(appInteractorModule, savedStateHandle,
                    viewModelLifecycleProvider);
            initializeSecondFactories(appInteractorModule, savedStateHandle,
                    viewModelLifecycleProvider);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            return LazyClassKeyMap.of((Map) MapBuilder.newMapBuilder(48)
                    .put(com.raltevo.android.vhbuildertools.promocard.PromoCardViewModelKey.lazyClassKeyName, promoCardProvider)
                    .put(com.raltevo.android.vhbuildertools.bookinglist.BookingListViewModelKey.lazyClassKeyName, bookingListProvider)
                    .put(ActivityClassName.value, launchProvider)
                    .put(com.raltevo.android.vhbuildertools.onboarding.OnboardingViewModelKey.lazyClassKeyName, onboardingProvider)
                    .put(com.raltevo.android.vhbuildertools.bagtracking.BagTrackingPassengerSelectionViewModelKey.lazyClassKeyName, bagTrackingSelectionProvider)
                    .put(AppClassName.value, mainProvider)
                    .put(com.raltevo.android.vhbuildertools.boardingpass.BoardingPassViewModelKey.lazyClassKeyName, boardingPassProvider)
                    .put(com.raltevo.android.vhbuildertools.checkin.CheckInViewModelKey.lazyClassKeyName, checkInProvider)
                    .put(com.raltevo.android.vhbuildertools.settings.SettingsViewModelKey.lazyClassKeyName, settingsProvider)
                    .put(com.raltevo.android.vhbuildertools.authlink.SsoContentViewModelKey.lazyClassKeyName, ssoContentProvider)
                    .put(com.raltevo.android.vhbuildertools.reservation.FetchReservationFormViewModelKey.lazyClassKeyName, fetchReservationProvider)
                    .put(com.raltevo.android.vhbuildertools.reservation.FetchReservationViewModelKey.lazyClassKeyName, fetchReservationViewModelProvider)
                    .put(com.raltevo.android.vhbuildertools.flightcard.FlightCardViewModelKey.lazyClassKeyName, flightCardProvider)
                    .put(com.raltevo.android.vhbuildertools.guestdetails.GuestDetailsViewModelKey.lazyClassKeyName, guestDetailsProvider)
                    .put(com.raltevo.android.vhbuildertools.homebook.HomeBookViewModelKey.lazyClassKeyName, homeBookProvider)
                    .put(com.raltevo.android.vhbuildertools.home.HomeViewModelKey.lazyClassKeyName, homeProvider)
                    .put(com.raltevo.android.vhbuildertools.inflightmenu.InflightMenuViewModelKey.lazyClassKeyName, inflightMenuProvider)
                    .put(com.raltevo.android.vhbuildertools.journeydetails.JourneyDetailsViewModelKey.lazyClassKeyName, journeyDetailsProvider)
                    .put(com.raltevo.android.vhbuildertools.fare.SpecialsViewModelKey.lazyClassKeyName, specialsProvider)
                    .put(com.raltevo.android.vhbuildertools.payment.PaymentViewModelKey.lazyClassKeyName, paymentProvider)
                    .put(com.raltevo.android.vhbuildertools.entryform.MslEntryClassName.value, entryFormProvider)
                    .put(com.raltevo.android.vhbuildertools.notifications.NotificationsViewModelKey.lazyClassKeyName, notificationsProvider)
                    .put(com.raltevo.android.vhbuildertools.settings.MoreViewModelKey.lazyClassKeyName, moreProvider)
                    .put(com.raltevo.android.vhbuildertools.nativebagtracking.NativeBagTrackingViewModelKey.lazyClassKeyName, nativeBagTrackingProvider)
                    .put(com.raltevo.android.vhbuildertools.airportsearch.AirportSearchViewModelKey.lazyClassKeyName, airportSearchProvider)
                    .put(com.raltevo.android.vhbuildertools.profile.ProfileViewModelKey.lazyClassKeyName, profileProvider)
                    .put(com.raltevo.android.vhbuildertools.passenger.PassengerViewModelKey.lazyClassKeyName, passengerProvider)
                    .put(com.raltevo.android.vhbuildertools.passenger.PassengerListViewModelKey.lazyClassKeyName, passengerListProvider)
                    .put(com.raltevo.android.vhbuildertools.pasttrips.PastTripsViewModelKey.lazyClassKeyName, pastTripsProvider)
                    .put(com.raltevo.android.vhbuildertools.contact.ContactViewModelKey.lazyClassKeyName, contactProvider)
                    .put(com.raltevo.android.vhbuildertools.recentflightcard.RecentFlightCardViewModelKey.lazyClassKeyName, recentFlightCardProvider)
                    .put(com.raltevo.android.vhbuildertools.recommended.RecommendedViewModelKey.lazyClassKeyName, recommendedProvider)
                    .put(com.raltevo.android.vhbuildertools.retrievebooking.RetrieveBookingViewModelKey.lazyClassKeyName, retrieveBookingProvider)
                    .put(com.raltevo.android.vhbuildertools.managebooking.ManageBookingViewModelKey.lazyClassKeyName, manageBookingProvider)
                    .put(com.raltevo.android.vhbuildertools.seatmap.SeatMapViewModelKey.lazyClassKeyName, seatMapProvider)
                    .put(ViewModelModule.activityName, seatSelectionProvider)
                    .put(com.raltevo.android.vhbuildertools.bookinglist.BookingSummaryViewModelKey.lazyClassKeyName, bookingSummaryProvider)
                    .put(com.raltevo.android.vhbuildertools.flightshare.FlightShareViewModelKey.lazyClassKeyName, flightShareProvider)
                    .put(com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsViewModelKey.lazyClassKeyName, homeSpecialsProvider)
                    .put(com.raltevo.android.vhbuildertools.fare.FareViewModelKey.lazyClassKeyName, fareProvider)
                    .put(com.raltevo.android.vhbuildertools.authlink.AuthLinkViewModelKey.lazyClassKeyName, authLinkProvider)
                    .put(com.raltevo.android.vhbuildertools.loyalty.LoyaltyViewModelKey.lazyClassKeyName, loyaltyProvider)
                    .put(com.raltevo.android.vhbuildertools.wallet.WalletViewModelKey.lazyClassKeyName, walletProvider)
                    .put(com.raltevo.android.vhbuildertools.feedback.FeedbackViewModelKey.lazyClassKeyName, feedbackProvider)
                    .put(com.raltevo.android.vhbuildertools.tripselector.TripSelectorViewModelKey.lazyClassKeyName, tripSelectorProvider)
                    .put(com.raltevo.android.vhbuildertools.upcomingtrips.UpcomingTripsViewModelKey.lazyClassKeyName, upcomingTripsProvider)
                    .put(com.raltevo.android.vhbuildertools.offers.OffersViewModelKey.lazyClassKeyName, offersProvider)
                    .put(com.raltevo.android.vhbuildertools.velocity.VelocityAccountViewModelKey.lazyClassKeyName, velocityAccountProvider)
                    .build());
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.<Class<?>, Object>emptyMap();
        }

        static com.raltevo.android.vhbuildertools.di.ServiceFactory getAppInteractorModule(
                ViewModelCImpl viewModelCImpl) {
            return viewModelCImpl.appInteractorModule;
        }

        static SavedStateHandle getSavedStateHandle(ViewModelCImpl viewModelCImpl) {
            return viewModelCImpl.savedStateHandle;
        }

        static com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsViewModel injectInstance(
                ViewModelCImpl viewModelCImpl,
                com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsViewModel instance) {
            return viewModelCImpl.injectMembers(instance);
        }

        private void initializeFirstFactories(
                final com.raltevo.android.vhbuildertools.di.ServiceFactory appInteractorModule,
                final SavedStateHandle savedStateHandle,
                final ViewModelLifecycle viewModelLifecycleProvider) {
            this.promoCardProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            this.bookingListProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
            this.launchProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
            this.onboardingProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
            this.bagTrackingSelectionProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
            this.mainProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
            this.boardingPassProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
            this.checkInProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
            this.settingsProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
            this.ssoContentProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
            this.fetchReservationProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
            this.fetchReservationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
            this.flightCardProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
            this.guestDetailsProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
            this.homeBookProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
            this.homeProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
            this.inflightMenuProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
            this.journeyDetailsProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
            this.specialsProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
            this.paymentProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
            this.entryFormProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
            this.notificationsProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
            this.moreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
            this.nativeBagTrackingProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
            this.airportSearchProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
        }

        private void initializeSecondFactories(
                final com.raltevo.android.vhbuildertools.di.ServiceFactory appInteractorModule,
                final SavedStateHandle savedStateHandle,
                final ViewModelLifecycle viewModelLifecycleProvider) {
            this.profileProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
            this.passengerProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
            this.passengerListProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
            this.pastTripsProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
            this.contactProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
            this.recentFlightCardProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
            this.recommendedProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
            this.retrieveBookingProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
            this.manageBookingProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
            this.seatMapProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
            this.seatSelectionProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
            this.bookingSummaryProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
            this.flightShareProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
            this.homeSpecialsProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
            this.fareProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
            this.authLinkProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
            this.loyaltyProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
            this.walletProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
            this.feedbackProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
            this.tripSelectorProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
            this.upcomingTripsProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
            this.offersProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
            this.velocityAccountProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
        }

        private com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsViewModel injectMembers(
                com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsViewModel instance) {
            com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsMembersInjector.injectInteractor(instance,
                    createHomeSpecialsInteractor());
            com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsMembersInjector.injectAnalyticsManager(instance,
                    singletonCImpl.dateProvider.get());
            return instance;
        }

        com.raltevo.android.vhbuildertools.pasttrips.PastTripsDataSource createPastTripsSource() {
            return new com.raltevo.android.vhbuildertools.pasttrips.PastTripsDataSource(
                    singletonCImpl.remoteLoggerProvider.get(), singletonCImpl.mediaConfigProvider.get(),
                    singletonCImpl.clockProvider.get(), singletonCImpl.tripSyncManagerProvider.get());
        }

        com.raltevo.android.vhbuildertools.pasttrips.PastTripsNavigator createPastTripsFormatter() {
            return new com.raltevo.android.vhbuildertools.pasttrips.PastTripsNavigator(
                    singletonCImpl.dateProvider.get(), singletonCImpl.cookieProvider.get(),
                    singletonCImpl.provideContext(), singletonCImpl.clockProvider.get());
        }

        com.raltevo.android.vhbuildertools.recentflightcard.RecentFlightCardSource createRecentFlightCardSource() {
            return com.raltevo.android.vhbuildertools.di.RecentFlightServiceProvider
                    .provide(appInteractorModule, singletonCImpl.tripSyncManagerProvider.get(),
                            singletonCImpl.provideResources(), singletonCImpl.baggageTrackingRulesProvider.get(),
                            singletonCImpl.recentFlightCardTransformerProvider.get());
        }

        com.raltevo.android.vhbuildertools.booking2.BookingLookup createManageBookingInteractor() {
            return new com.raltevo.android.vhbuildertools.booking2.BookingLookup(
                    singletonCImpl.analyticsProvider.get(), singletonCImpl.tripSyncManagerProvider.get(),
                    singletonCImpl.baggageTrackingRulesProvider.get(), singletonCImpl.remoteLoggerProvider.get(),
                    singletonCImpl.reservationRepositoryProvider.get(), singletonCImpl.passengerDaoProvider.get());
        }

        com.raltevo.android.vhbuildertools.seatselection.SeatSelectionInteractor createSeatSelectionInteractor() {
            return new com.raltevo.android.vhbuildertools.seatselection.SeatSelectionInteractor(
                    singletonCImpl.flightDaoProvider.get(), singletonCImpl.analyticsProvider.get(),
                    singletonCImpl.authProvider.get(), singletonCImpl.applicationScopeProvider.get(),
                    DefaultIoDispatcherFactory.provideBackgroundDispatcher());
        }

        com.raltevo.android.vhbuildertools.flightshare.ShareTripInteractor createFlightShareSource() {
            return new com.raltevo.android.vhbuildertools.flightshare.ShareTripInteractor(
                    singletonCImpl.cookieProvider.get(), singletonCImpl.tripSyncManagerProvider.get());
        }

        com.raltevo.android.vhbuildertools.trips2.TripsListViewModel createTripsListSource() {
            return new com.raltevo.android.vhbuildertools.trips2.TripsListViewModel(
                    singletonCImpl.remoteLoggerProvider.get(), singletonCImpl.mediaConfigProvider.get(),
                    singletonCImpl.tripSyncManagerProvider.get(), singletonCImpl.clockProvider.get(),
                    singletonCImpl.featureToggleServiceProvider.get(), singletonCImpl.flightAnalyticsMapperProvider.get());
        }

        com.raltevo.android.vhbuildertools.trips2.TripsListNavigator createTripsListFormatter() {
            return new com.raltevo.android.vhbuildertools.trips2.TripsListNavigator(
                    singletonCImpl.provideContext(), singletonCImpl.dateProvider.get(),
                    singletonCImpl.cookieProvider.get(), singletonCImpl.clockProvider.get());
        }

        com.raltevo.android.vhbuildertools.promocard.PromotionContentSource createPromotionContentSource() {
            return com.raltevo.android.vhbuildertools.di.NotificationServiceProvider.provide(
                    appInteractorModule, singletonCImpl.experimentCacheProvider.get(),
                    singletonCImpl.remoteLoggerProvider.get(), singletonCImpl.provideResources(),
                    singletonCImpl.cookieProvider.get(), singletonCImpl.networkStateProvider.get(),
                    singletonCImpl.imageLoaderProvider.get());
        }
    Provider<MslPassengerViewModel> mslPassengerViewModelProvider;

    Provider<TabBarViewModel> tabBarViewModelProvider;

    Provider<PassengerListViewModel> passengerListViewModelProvider;

    Provider<PassengerSubmitViewModel> passengerSubmitViewModelProvider;

    Provider<InFlightMenuViewModel> inFlightMenuViewModelProvider;

    Provider<JourneyTrackerViewModel> recentFlightCardViewModelProvider;

    Provider<HomeSpecialsViewModel> homeSpecialsViewModelProvider;

    Provider<AuthLinkViewModel> authLinkViewModelProvider;

    Provider<AdobeContentCardViewModel> adobeContentCardViewModelProvider;

    Provider<TripLookupViewModel> tripLookupViewModelProvider;

    Provider<BookingItemsViewModel> bannerViewModelProvider;

    Provider<ContactOptionsViewModel> contactOptionsViewModelProvider;

    Provider<TripViewModel> tripViewModelProvider;

    Provider<HomeBookViewModel> homeBookViewModelProvider;

    Provider<InFlightMenuViewModel> isiLegalViewModelProvider;

    private final SingletonComponentImpl singletonImpl;

    AncillaryOfferSource createFeedbackService() {
      return OfferServiceProvider.provide(appInteractorModule, singletonImpl.provideConnectivityManager(),
          singletonImpl.feedbackApiProvider.get(), singletonImpl.ancillaryOfferDaoProvider.get(),
          singletonImpl.cartItemDaoProvider.get());
    }

    com.raltevo.android.vhbuildertools.bagtracking3.TripRepository createTripRepository() {
      return BaggageTrackingServiceProvider.provide(appInteractorModule, singletonImpl.baggageTrackingRulesProvider.get(),
          singletonImpl.tripSyncManagerProvider.get());
    }

    FlightCardDataSource createFlightCardDataSource() {
      return FlightCardServiceProvider.provide(appInteractorModule, singletonImpl.tripSyncManagerProvider.get(),
          singletonImpl.provideResources(), singletonImpl.provideContext(),
          singletonImpl.flightStatusProvider.get(), singletonImpl.connectivityProvider.get(),
          singletonImpl.flightCardConfigProvider.get(), singletonImpl.analyticsProvider.get(),
          singletonImpl.flightCardStoreProvider.get(), singletonImpl.flightAnalyticsMapperProvider.get());
    }

    com.raltevo.android.vhbuildertools.guestdetails.TripRepository createGuestDetailsInteractor() {
      return new com.raltevo.android.vhbuildertools.guestdetails.TripRepository(singletonImpl.tripSyncManagerProvider.get(),
          singletonImpl.remoteLoggerProvider.get(), singletonImpl.provideResources());
    }

    HomeBookInteractor createHomeBookInteractor() {
      return FeatureFlagServiceProvider.provide(appInteractorModule, singletonImpl.cookieProvider.get());
    }

    /**
     * ShareTripViewModel gets its own HomePerformanceTracker from createHomePerformanceTracker, so the
     * tracker's lifetime follows the helper's, not the singleton's.
     */
    com.telmebex.vaapp.screen.home.ShareTripViewModel createHomeHelper() {
      return new com.telmebex.vaapp.screen.home.ShareTripViewModel(singletonImpl.cookieProvider.get(), singletonImpl.tripSyncManagerProvider.get(),
          singletonImpl.connectivityProvider.get(), singletonImpl.mediaConfigProvider.get(),
          singletonImpl.homeViewStateFactoryProvider.get(), singletonImpl.authProvider.get(),
          singletonImpl.networkStateProvider.get(), singletonImpl.analyticsProvider.get(),
          singletonImpl.featureToggleServiceProvider.get(), singletonImpl.reservationTripLoaderProvider.get(),
          singletonImpl.flightStatusProvider.get(), singletonImpl.baggageTrackingRulesProvider.get(),
          singletonImpl.reviewPromptProvider.get(), singletonImpl.provideResources(),
          singletonImpl.provideQualtricsTracker(), singletonImpl.experimentCacheProvider.get(),
          singletonImpl.remoteLoggerProvider.get(), singletonImpl.clockProvider.get(),
          singletonImpl.baggageTrackingRepositoryProvider.get(), singletonImpl.flightCardConfigProvider.get(),
          createHomePerformanceTracker(), singletonImpl.flightAnalyticsMapperProvider.get(),
          IoDispatcherFactory.provideIoDispatcher());
    }

    HomePerformanceTracker createHomePerformanceTracker() {
      return new HomePerformanceTracker(singletonImpl.performanceMonitorProvider.get());
    }

    NavigationLauncher createHomeFlightsInteractor() {
      return new NavigationLauncher(singletonImpl.provideContext(),
          singletonImpl.urlConfigProvider.get(), singletonImpl.clockProvider.get());
    }

    HomeSpecialsInteractor createHomeSpecialsInteractor() {
      return new HomeSpecialsInteractor(singletonImpl.provideResources(), singletonImpl.remoteLoggerProvider.get(),
          singletonImpl.mediaConfigProvider.get(), singletonImpl.uiProvider.get(),
          singletonImpl.fileProvider.get(), singletonImpl.resourceProvider.get(),
          singletonImpl.connectivityProvider.get());
    }

    JourneyDetailsInteractor createJourneyDetailsInteractor() {
      return new JourneyDetailsInteractor(singletonImpl.remoteLoggerProvider.get(),
          singletonImpl.tripSyncManagerProvider.get(), singletonImpl.provideResources(),
          singletonImpl.provideContext(), singletonImpl.connectivityProvider.get(),
          singletonImpl.urlConfigProvider.get(), singletonImpl.reviewPromptProvider.get(),
          singletonImpl.flightStatusProvider.get(), singletonImpl.baggageTrackingRulesProvider.get(),
          singletonImpl.reservationTripLoaderProvider.get(), singletonImpl.mishandledBaggageRepositoryProvider.get(),
          singletonImpl.flightCardConfigProvider.get(), singletonImpl.analyticsProvider.get(),
          singletonImpl.flightMenuBuilderProvider.get(), singletonImpl.flightAnalyticsMapperProvider.get(),
          singletonImpl.journeyAnalyticsProvider.get());
    }

    ServiceRepository createEntryFormRepository() {
      return new ServiceRepository(singletonImpl.marketingApiProvider.get(),
          singletonImpl.loyaltyAccountApiProvider.get());
    }

    MishandledBaggageViewModel createTripStatusLoader() {
      return new MishandledBaggageViewModel(singletonImpl.dateProvider.get(), singletonImpl.remoteLoggerProvider.get(),
          singletonImpl.baggageTrackingRulesProvider.get(), singletonImpl.mishandledBaggageRepositoryProvider.get());
    }

    SearchRepository createSearchRepository() {
      return new SearchRepository(singletonImpl.searchDaoProvider.get(), singletonImpl.passengerDaoProvider2.get(),
          singletonImpl.configProvider.get());
    }

    BagTrackingUseCase createBagTrackingUseCase() {
      return new BagTrackingUseCase(singletonImpl.nativeBagTrackingServiceProvider.get(),
          singletonImpl.cookieProvider.get());
    }

    CountInteractor createCountInteractor() {
      return new CountInteractor(singletonImpl.networkStateProvider.get(), singletonImpl.cookieProvider.get());
    }

    FlightSearchRepository createFlightSearchRepository() {
      return new FlightSearchRepository(singletonImpl.airportRepositoryProvider.get(), createSearchRepository(),
          singletonImpl.apiClientProvider.get(), IoDispatcherFactory.provideIoDispatcher());
    }

    OnboardingViewModel createHomeContentRepository() {
      return new OnboardingViewModel(singletonImpl.connectivityProvider.get(), singletonImpl.dateProvider.get(),
          singletonImpl.remoteLoggerProvider.get(), singletonImpl.provideContext());
    }

    // Builds the view model registered under the given id.
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonImpl;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonImpl,
          ActivityRetainedComponentImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
          int id) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0:
          return (T) new AdobeContentCardViewModel(viewModelCImpl.createPromotionContentSource(), singletonImpl.dateProvider.get(), singletonImpl.promotionActivatorProvider.get(), singletonImpl.analyticsProvider.get());

          case 1:
          return (T) new AncillaryViewModel(singletonImpl.reservationRepositoryProvider.get(), viewModelCImpl.createFeedbackService(), singletonImpl.provideResources(), singletonImpl.inclusionDaoProvider.get());

          case 2:
          return (T) new TripLookupViewModel(singletonImpl.tripSyncManagerProvider.get(), singletonImpl.cookieProvider.get());

          case 3:
          return (T) new CountViewModel(viewModelCImpl.createCountInteractor());

          case 4:
          return (T) new BagTrackingPassengerSelectionViewModel(viewModelCImpl.createTripRepository());

          case 5:
          return (T) new AppUpdateViewModel(singletonImpl.appMetadataProvider.get(), singletonImpl.authProvider.get(), singletonImpl.reservationRepositoryProvider.get(), singletonImpl.authManagerProvider.get());

          case 6:
          return (T) new BoardingPassViewModel(singletonImpl.connectivityProvider.get(), singletonImpl.provideResources(), singletonImpl.boardingPassRepositoryProvider.get(), singletonImpl.provideConnectivityManager());

          case 7:
          return (T) new BookingItemsViewModel(singletonImpl.provideResources(), singletonImpl.urlConfigProvider.get());

          case 8:
          return (T) new ContactOptionsViewModel(singletonImpl.provideResources(), singletonImpl.colourFontConfigProvider.get(), singletonImpl.analyticsProvider.get());

          case 9:
          return (T) new SsoContentViewModel(singletonImpl.reservationRepositoryProvider.get(), singletonImpl.reservationTripLoaderProvider.get(), singletonImpl.mediaConfigProvider.get(), singletonImpl.provideResources());

          case 10:
          return (T) new FetchReservationViewModel2();

          case 11:
          return (T) new FetchReservationViewModel(singletonImpl.provideConnectivityManager(), singletonImpl.reservationRepositoryProvider.get(), singletonImpl.reservationTripLoaderProvider.get(), singletonImpl.passengerDaoProvider.get(), singletonImpl.fetchStoreProvider.get(), singletonImpl.provideResources());

          case 12:
          return (T) new FlightCardViewModel(singletonImpl.remoteLoggerProvider.get(), singletonImpl.dateProvider.get());

          case 13:
          return (T) new TripViewModel(viewModelCImpl.createGuestDetailsInteractor(), singletonImpl.remoteLoggerProvider.get());

          case 14:
          return (T) new HomeBookViewModel(viewModelCImpl.createHomeBookInteractor());

          case 15:
          return (T) new HomeViewModel(singletonImpl.dateProvider.get(), viewModelCImpl.createHomeFlightsInteractor(), viewModelCImpl.createHomeHelper(), viewModelCImpl.createHomeContentRepository(), viewModelCImpl.createFlightCardDataSource(), viewModelCImpl.createRecentFlightCardSource(), viewModelCImpl.createTripStatusLoader(), singletonImpl.remoteLoggerProvider.get(), singletonImpl.cookieProvider.get(), singletonImpl.clockProvider.get());

          case 16:
          return (T) new InFlightMenuViewModel();

          case 17:
          return (T) new JourneyDetailsViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), singletonImpl.remoteLoggerProvider.get(), singletonImpl.dateProvider.get(), viewModelCImpl.createJourneyDetailsInteractor(), singletonImpl.cookieProvider.get());

          case 18:
          return (T) new com.telmebex.vaapp.legacy.screens.specials.SpecialsViewModel(singletonImpl.colourFontConfigProvider.get(), singletonImpl.provideResources(), singletonImpl.salesRepositoryProvider.get());

          case 19:
          return (T) new com.raltevo.android.vhbuildertools.login5.LoginViewModel(singletonImpl.provideResources(), singletonImpl.authManagerProvider.get(), singletonImpl.loginAnalyticsProvider.get());

          case 20:
          return (T) new EntryFormViewModel(singletonImpl.provideResources(), singletonImpl.dateProvider.get(), viewModelCImpl.createEntryFormRepository(), singletonImpl.mslPassengerRepositoryProvider.get(), singletonImpl.featureToggleServiceProvider.get(), singletonImpl.connectivityProvider.get());

          case 21:
          return (T) new MslPassengerViewModel(singletonImpl.mslPassengerRepositoryProvider.get());

          case 22:
          return (T) new MoreViewModel(singletonImpl.provideResources(), singletonImpl.authManagerProvider.get(), singletonImpl.reservationRepositoryProvider.get(), singletonImpl.authProvider.get(), singletonImpl.featureToggleServiceProvider.get(), singletonImpl.localFeaturePromotionService.get(), singletonImpl.provideQualtricsTracker(), singletonImpl.analyticsProvider.get(), singletonImpl.cookieProvider.get(), singletonImpl.connectivityProvider.get(), singletonImpl.clockProvider.get(), singletonImpl.provideConnectivityManager(), singletonImpl.fetchStoreProvider.get(), singletonImpl.applicationScopeProvider.get());

          case 23:
          return (T) new NativeBagTrackingViewModel(viewModelCImpl.createBagTrackingUseCase(), new BagTrackingNavigator(), singletonImpl.tripSyncManagerProvider.get(), singletonImpl.remoteLoggerProvider.get(), singletonImpl.provideResources(), singletonImpl.urlConfigProvider.get(), singletonImpl.dateProvider.get(), viewModelCImpl.createManageBookingInteractor(), viewModelCImpl.createTripStatusLoader());

          case 24:
          return (T) new NfsViewModel(viewModelCImpl.createFlightSearchRepository(), singletonImpl.searchModelFactoryProvider.get(), singletonImpl.bookingProvider.get(), singletonImpl.flightProvider.get());

          case 25:
          return (T) new TabBarViewModel(singletonImpl.authManagerProvider.get(), singletonImpl.bagTrackingGateProvider.get(), singletonImpl.cookieProvider.get(), singletonImpl.connectivityProvider.get(), singletonImpl.dateProvider.get());

          case 26:
          return (T) new PassengerListViewModel(singletonImpl.connectivityProvider.get(), singletonImpl.provideResources(), singletonImpl.reservationRepositoryProvider.get());

          case 27:
          return (T) new PassengerSubmitViewModel();

          case 28:
          return (T) new PastTripsViewModel(viewModelCImpl.createPastTripsSource(), singletonImpl.remoteLoggerProvider.get(), viewModelCImpl.createPastTripsFormatter());

          case 29:
          return (T) new com.raltevo.android.vhbuildertools.viewmodel.FlightViewModel(singletonImpl.connectivityProvider.get(), singletonImpl.priorityTravelRepositoryProvider.get(), singletonImpl.provideResources());

          case 30:
          return (T) new JourneyTrackerViewModel();

          case 31:
          return (T) new RecommendedViewModel(singletonImpl.dateProvider.get());

          case 32:
          return (T) new RetrieveBookingViewModel();

          case 33:
          return (T) new BookingViewModel(viewModelCImpl.createManageBookingInteractor());

          case 34:
          return (T) new SeatMapViewModel(singletonImpl.dateProvider.get(), ProfileServiceProvider.provide(ViewModelCImpl.getAppInteractorModule(viewModelCImpl)), singletonImpl.cookieProvider.get());

          case 35:
          return (T) new SeatSelectionViewModel(singletonImpl.provideResources(), singletonImpl.cryptoProvider.get(), singletonImpl.reservationRepositoryProvider.get(), singletonImpl.dateProvider.get(), viewModelCImpl.createSeatSelectionInteractor());

          case 36:
          return (T) new TimerViewModel(singletonImpl.connectivityProvider.get(), viewModelCImpl.createFeedbackService());

          case 37:
          return (T) new ShareTripViewModel(viewModelCImpl.createFlightShareSource(), singletonImpl.dateProvider.get());

          case 38:
          // This view model is created first and then has its members injected. Its fields are
          // unset until injectInstance returns, so it must not be used before that
          // call.
          return (T) ViewModelCImpl.injectInstance(viewModelCImpl, HomeSpecialsViewModelFactory.newInstance());

          case 39:
          return (T) new com.raltevo.android.vhbuildertools.fare.SpecialsViewModel(singletonImpl.connectivityProvider.get(), singletonImpl.mediaConfigProvider.get(), singletonImpl.provideResources(), singletonImpl.salesRepositoryProvider.get());

          case 40:
          return (T) new AuthLinkViewModel(singletonImpl.authManagerProvider.get(), singletonImpl.provideConnectivityManager(), singletonImpl.clockProvider.get());

          case 41:
          return (T) new PromoViewModel();

          case 42:
          return (T) new HistoryViewModel(singletonImpl.authProvider.get(), singletonImpl.provideResources());

          case 43:
          return (T) new ReservationMediaViewModel(singletonImpl.provideConnectivityManager(), singletonImpl.reservationRepositoryProvider.get(), singletonImpl.mediaConfigProvider.get(), singletonImpl.provideResources());

          case 44:
          return (T) new TripSelectorViewModel(singletonImpl.baggageTrackingSourceProvider.get(), singletonImpl.analyticsProvider.get());

          case 45:
          return (T) new TripsListViewModel2(viewModelCImpl.createTripsListSource(), viewModelCImpl.createTripsListFormatter(), singletonImpl.dateProvider.get());

          case 46:
          return (T) new ProfileCardViewModel(singletonImpl.provideResources(), singletonImpl.fetchStoreProvider.get(), singletonImpl.featureToggleServiceProvider.get());

          case 47:
          return (T) new VelocityAccountViewModel(singletonImpl.provideResources(), singletonImpl.fetchStoreProvider.get(), singletonImpl.networkStateProvider.get(), singletonImpl.tierUpgradePreferencesProvider.get(), singletonImpl.clockProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
    }

    private static final class FragmentCBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        private Fragment fragment;
        private final SingletonComponentImpl singletonImpl;
        private final ActivityRetainedComponentImpl activityRetainedImpl;
        private final ActivityCImpl activityImpl;

        @Override
        public BaseFragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonImpl, activityRetainedImpl, activityImpl, fragment);
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        private FragmentCBuilder(SingletonComponentImpl singletonImpl,
                ActivityRetainedComponentImpl activityRetainedImpl, ActivityCImpl activityImpl) {
            this.singletonImpl = singletonImpl;
            this.activityRetainedImpl = activityRetainedImpl;
            this.activityImpl = activityImpl;
            this.singletonCImpl = singletonImpl;
            this.activityRetainedCImpl = activityRetainedImpl;
            this.activityCImpl = activityImpl;
        }
        private final SingletonComponentImpl singletonCImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
    }

  private static final class FragmentComponentBuilder
      implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    private final SingletonComponentImpl singletonImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentComponentBuilder(SingletonComponentImpl singletonImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;
      this.activityRetainedImpl = activityRetainedComponentImpl;
      this.activityImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BaseFragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonImpl, activityRetainedComponentImpl, activityCImpl, fragment);
    }
        private final ActivityRetainedComponentImpl activityRetainedImpl;
        private final ActivityCImpl activityImpl;

        public FragmentComponentBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }

  private static final class ActivityCImpl extends BaseActivityComponent {
    private final SingletonComponentImpl singletonImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    ActivityCImpl(SingletonComponentImpl singletonImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.singletonCImpl = singletonImpl;
    }

    private BagTrackingPassengerSelectionActivity injectBagTrackingPassengerSelectionActivity(
        BagTrackingPassengerSelectionActivity instance) {
      BaseActivityInjections.setConfig(instance, singletonImpl.connectivityProvider.get());
      BaseActivityInjections.setUrlConfig(instance, singletonImpl.urlConfigProvider.get());
      BaseActivityInjections.setMediaConfig(instance, singletonImpl.mediaConfigProvider.get());
      BaseActivityInjections.setColourFontConfig(instance, singletonImpl.colourFontConfigProvider.get());
      BaseActivityInjections.setViewModelFactory(instance, singletonImpl.viewModelFactoryProvider.get());
      BaseActivityInjections.setAuthManager(instance, singletonImpl.authManagerProvider.get());
      BaseActivityInjections.setLoginManager(instance, singletonImpl.clockProvider.get());
      BaseActivityInjections.setAnalyticsManager(instance, singletonImpl.dateProvider.get());
      BaseActivityInjections.setLogger(instance, singletonImpl.remoteLoggerProvider.get());
      BaseActivityInjections.setFeatureToggleService(instance, singletonImpl.featureToggleServiceProvider.get());
      return instance;
    }

    private AccountDeleteActivity injectAccountDeleteActivity(AccountDeleteActivity instance) {
      BaseActivityInjections.setConfig(instance, singletonImpl.connectivityProvider.get());
      BaseActivityInjections.setUrlConfig(instance, singletonImpl.urlConfigProvider.get());
      BaseActivityInjections.setMediaConfig(instance, singletonImpl.mediaConfigProvider.get());
      BaseActivityInjections.setColourFontConfig(instance, singletonImpl.colourFontConfigProvider.get());
      BaseActivityInjections.setViewModelFactory(instance, singletonImpl.viewModelFactoryProvider.get());
      BaseActivityInjections.setAuthManager(instance, singletonImpl.authManagerProvider.get());
      BaseActivityInjections.setLoginManager(instance, singletonImpl.clockProvider.get());
      BaseActivityInjections.setAnalyticsManager(instance, singletonImpl.dateProvider.get());
      BaseActivityInjections.setLogger(instance, singletonImpl.remoteLoggerProvider.get());
      BaseActivityInjections.setFeatureToggleService(instance, singletonImpl.featureToggleServiceProvider.get());
      WebContentInjector.inject(instance, singletonImpl.fetchStoreProvider.get());
      return instance;
    }

        /**
         * Fills the ten fields every SessionActivity subclass reads, always in the same order. Each
         * subclass injector below repeats these ten calls before adding its own fields, so a
         * change to the base field set has to be copied into every one of them.
         */
        private SessionActivity injectBaseActivity(SessionActivity instance) {
            BaseActivityInjections.setConfig(instance, singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(instance, singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(instance, singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(instance, singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(instance, singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(instance, singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(instance, singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(instance, singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(instance, singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(instance, singletonImpl.featureToggleServiceProvider.get());
            return instance;
        }

        private BoardingPassesActivity injectBoardingPassesActivity(BoardingPassesActivity instance4) {
            BaseActivityInjections.setConfig(instance4, singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(instance4, singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(instance4, singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(instance4, singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(instance4, singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(instance4, singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(instance4, singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(instance4, singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(instance4, singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(instance4, singletonImpl.featureToggleServiceProvider.get());
            BoardingPassInjections.setQualtricsSurveyController(instance4, singletonImpl.provideQualtricsTracker());
            return instance4;
        }

        private ChangeAppIconActivity injectChangeAppIconActivity(ChangeAppIconActivity instance30) {
            ChangeAppIconInjections.setAnalyticsManager(instance30, singletonImpl.dateProvider.get());
            return instance30;
        }

        private ContactActivity injectContactActivity(ContactActivity instance8) {
            BaseActivityInjections.setConfig(instance8, singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(instance8, singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(instance8, singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(instance8, singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(instance8, singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(instance8, singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(instance8, singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(instance8, singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(instance8, singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(instance8, singletonImpl.featureToggleServiceProvider.get());
            return instance8;
        }

        private DXEnabledActivity injectDXEnabledActivity(DXEnabledActivity instance21) {
            BaseActivityInjections.setConfig(instance21, singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(instance21, singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(instance21, singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(instance21, singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(instance21, singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(instance21, singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(instance21, singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(instance21, singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(instance21, singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(instance21, singletonImpl.featureToggleServiceProvider.get());
            DXEnabledInjections.setBagTrackingGate(instance21, singletonImpl.bagTrackingGateProvider.get());
            return instance21;
        }

        private FetchReservationActivity injectFetchReservationActivity(FetchReservationActivity instance5) {
            BaseActivityInjections.setConfig(instance5, singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(instance5, singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(instance5, singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(instance5, singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(instance5, singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(instance5, singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(instance5, singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(instance5, singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(instance5, singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(instance5, singletonImpl.featureToggleServiceProvider.get());
            FetchReservationInjections.setInputManager(instance5, singletonImpl.provideInputMethodManager());
            return instance5;
        }

        private ForceUpdateActivity injectForceUpdateActivity(ForceUpdateActivity instance6) {
            ForceUpdateInjections.setAnalyticsManager(instance6, singletonImpl.dateProvider.get());
            ForceUpdateInjections.setUrlConfig(instance6, singletonImpl.urlConfigProvider.get());
            return instance6;
        }

        private GuestDetailsActivity injectGuestDetailsActivity(GuestDetailsActivity instance31) {
            BaseActivityInjections.setConfig(instance31, singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(instance31, singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(instance31, singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(instance31, singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(instance31, singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(instance31, singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(instance31, singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(instance31, singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(instance31, singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(instance31, singletonImpl.featureToggleServiceProvider.get());
            return instance31;
        }

        private InFlightMenuActivity injectInFlightMenuActivity(InFlightMenuActivity instance32) {
            BaseActivityInjections.setConfig(instance32, singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(instance32, singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(instance32, singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(instance32, singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(instance32, singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(instance32, singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(instance32, singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(instance32, singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(instance32, singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(instance32, singletonImpl.featureToggleServiceProvider.get());
            return instance32;
        }

        private JourneyDetailsActivity injectJourneyDetailsActivity(JourneyDetailsActivity instance33) {
            BaseActivityInjections.setConfig(instance33, singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(instance33, singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(instance33, singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(instance33, singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(instance33, singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(instance33, singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(instance33, singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(instance33, singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(instance33, singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(instance33, singletonImpl.featureToggleServiceProvider.get());
            JourneyDetailsInjections.setPlusGradeOptions(instance33, singletonImpl.plusGradeOptionsProvider.get());
            JourneyDetailsInjections.setViewModelFactory(instance33, ActivityCImpl.this.getPresentationViewModelFactory());
            JourneyDetailsInjections.setActionsBuilder(instance33, singletonImpl.actionsBuilderProvider.get());
            JourneyDetailsInjections.setEligibilityChecker(instance33, singletonImpl.eligibilityCheckerProvider.get());
            JourneyDetailsInjections.setBagTrackingGate(instance33, singletonImpl.bagTrackingGateProvider.get());
            // the in-flight network sheet, as Home's injector makes it: a new sheet each time
            JourneyDetailsInjections.setInFlightNetworkModalBottomSheet(instance33, new InFlightNetworkModalBottomSheet());
            return instance33;
        }

        private LoginActivity injectLoginActivity(LoginActivity instance25) {
            BaseActivityInjections.setConfig(instance25, singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(instance25, singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(instance25, singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(instance25, singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(instance25, singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(instance25, singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(instance25, singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(instance25, singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(instance25, singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(instance25, singletonImpl.featureToggleServiceProvider.get());
            LoginInjections.setCustomTabsIntentBuilder(instance25, singletonImpl.provideCustomTabsIntentBuilder());
            return instance25;
        }

        private MSLEntryFormActivity injectMSLEntryFormActivity(MSLEntryFormActivity instance10) {
            BaseActivityInjections.setConfig(instance10, singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(instance10, singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(instance10, singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(instance10, singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(instance10, singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(instance10, singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(instance10, singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(instance10, singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(instance10, singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(instance10, singletonImpl.featureToggleServiceProvider.get());
            MSLEntryFormInjections.setCustomTabsIntent(instance10, singletonImpl.provideCustomTabsIntent());
            return instance10;
        }

        private MSLEntrySuccessActivity injectMSLEntrySuccessActivity(MSLEntrySuccessActivity instance9) {
            BaseActivityInjections.setConfig(instance9, singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(instance9, singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(instance9, singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(instance9, singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(instance9, singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(instance9, singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(instance9, singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(instance9, singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(instance9, singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(instance9, singletonImpl.featureToggleServiceProvider.get());
            return instance9;
        }

        private MSLOnboardingModalActivity injectMSLOnboardingModalActivity(MSLOnboardingModalActivity instance11) {
            BaseActivityInjections.setConfig(instance11, singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(instance11, singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(instance11, singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(instance11, singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(instance11, singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(instance11, singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(instance11, singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(instance11, singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(instance11, singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(instance11, singletonImpl.featureToggleServiceProvider.get());
            MSLOnboardingModalInjections.setAppMetadata(instance11, singletonImpl.appMetadataProvider.get());
            MSLOnboardingModalInjections.setPassengerRepository(instance11, singletonImpl.mslPassengerRepositoryProvider.get());
            MSLOnboardingModalInjections.setCustomTabsIntent(instance11, singletonImpl.provideCustomTabsIntent());
            MSLOnboardingModalInjections.setRemoteLogger(instance11, singletonImpl.remoteLoggerProvider.get());
            return instance11;
        }

        private MSLPassengerActivity injectMSLPassengerActivity(MSLPassengerActivity instance12) {
            BaseActivityInjections.setConfig(instance12, singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(instance12, singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(instance12, singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(instance12, singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(instance12, singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(instance12, singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(instance12, singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(instance12, singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(instance12, singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(instance12, singletonImpl.featureToggleServiceProvider.get());
            MSLPassengerInjections.setCustomTabsIntent(instance12, singletonImpl.provideCustomTabsIntent());
            return instance12;
        }

        private MenuPdfActivity injectMenuPdfActivity(MenuPdfActivity instance7) {
            BaseActivityInjections.setConfig(instance7, singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(instance7, singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(instance7, singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(instance7, singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(instance7, singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(instance7, singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(instance7, singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(instance7, singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(instance7, singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(instance7, singletonImpl.featureToggleServiceProvider.get());
            return instance7;
        }

        private NativeBagTrackingActivity injectNativeBagTrackingActivity(NativeBagTrackingActivity instance34) {
            BaseActivityInjections.setConfig(instance34, singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(instance34, singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(instance34, singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(instance34, singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(instance34, singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(instance34, singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(instance34, singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(instance34, singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(instance34, singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(instance34, singletonImpl.featureToggleServiceProvider.get());
            return instance34;
        }

        private NativeFlightSearchActivity injectNativeFlightSearchActivity(NativeFlightSearchActivity instance35) {
            BaseActivityInjections.setConfig(instance35, singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(instance35, singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(instance35, singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(instance35, singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(instance35, singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(instance35, singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(instance35, singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(instance35, singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(instance35, singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(instance35, singletonImpl.featureToggleServiceProvider.get());
            return instance35;
        }

        private NavigationActivity injectNavigationActivity(NavigationActivity instance14) {
            BaseActivityInjections.setConfig(instance14, singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(instance14, singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(instance14, singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(instance14, singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(instance14, singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(instance14, singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(instance14, singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(instance14, singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(instance14, singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(instance14, singletonImpl.featureToggleServiceProvider.get());
            NavigationInjections.setCustomTabsIntentBuilder(instance14, singletonImpl.provideCustomTabsIntentBuilder());
            NavigationInjections.setAppMetadata(instance14, singletonImpl.appMetadataProvider.get());
            NavigationInjections.setFeatureToggleService(instance14, singletonImpl.featureToggleServiceProvider.get());
            NavigationInjections.setBagTrackingGate(instance14, singletonImpl.bagTrackingGateProvider.get());
            NavigationInjections.setFlightReadinessToolManager(instance14, singletonImpl.flightReadinessToolManagerProvider.get());
            NavigationInjections.setStatusPreferences(instance14, singletonImpl.networkStateProvider.get());
            return instance14;
        }

        private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance15) {
            BaseActivityInjections.setConfig(instance15, singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(instance15, singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(instance15, singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(instance15, singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(instance15, singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(instance15, singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(instance15, singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(instance15, singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(instance15, singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(instance15, singletonImpl.featureToggleServiceProvider.get());
            return instance15;
        }

        private PassengerDetailsActivity injectPassengerDetailsActivity(PassengerDetailsActivity instance16) {
            BaseActivityInjections.setConfig(instance16, singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(instance16, singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(instance16, singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(instance16, singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(instance16, singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(instance16, singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(instance16, singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(instance16, singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(instance16, singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(instance16, singletonImpl.featureToggleServiceProvider.get());
            return instance16;
        }

        private PassengerEditActivity injectPassengerEditActivity(PassengerEditActivity instance17) {
            BaseActivityInjections.setConfig(instance17, singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(instance17, singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(instance17, singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(instance17, singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(instance17, singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(instance17, singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(instance17, singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(instance17, singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(instance17, singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(instance17, singletonImpl.featureToggleServiceProvider.get());
            return instance17;
        }

        private PastTripsListView injectPastTripsListView(PastTripsListView instance36) {
            PastTripsListInjections.setAnalyticsManager(instance36, singletonImpl.dateProvider.get());
            return instance36;
        }

        private PingLoginActivity injectPingLoginActivity(PingLoginActivity instance26) {
            PingLoginInjections.setLoginManager(instance26, singletonImpl.clockProvider.get());
            PingLoginInjections.setLoginAnalytics(instance26, singletonImpl.loginAnalyticsProvider.get());
            PingLoginInjections.setConfig(instance26, singletonImpl.connectivityProvider.get());
            return instance26;
        }

        private RetrieveBookingActivity injectRetrieveBookingActivity(RetrieveBookingActivity retrieveBookingActivity) {
            com.raltevo.android.vhbuildertools.booking2.BookingInjector.inject(retrieveBookingActivity, this.singletonImpl.dateProvider.get());
            return retrieveBookingActivity;
        }

        private SeatSelectionActivity injectSeatSelectionActivity(SeatSelectionActivity seatSelectionActivity) {
            BaseActivityInjections.setConfig(seatSelectionActivity, this.singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(seatSelectionActivity, this.singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(seatSelectionActivity, this.singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(seatSelectionActivity, this.singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(seatSelectionActivity, this.singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(seatSelectionActivity, this.singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(seatSelectionActivity, this.singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(seatSelectionActivity, this.singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(seatSelectionActivity, this.singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(seatSelectionActivity, this.singletonImpl.featureToggleServiceProvider.get());
            return seatSelectionActivity;
        }

        private SsoContentsActivity injectSsoContentsActivity(SsoContentsActivity ssoContentsActivity) {
            BaseActivityInjections.setConfig(ssoContentsActivity, this.singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(ssoContentsActivity, this.singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(ssoContentsActivity, this.singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(ssoContentsActivity, this.singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(ssoContentsActivity, this.singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(ssoContentsActivity, this.singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(ssoContentsActivity, this.singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(ssoContentsActivity, this.singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(ssoContentsActivity, this.singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(ssoContentsActivity, this.singletonImpl.featureToggleServiceProvider.get());
            return ssoContentsActivity;
        }

        private StartingActivity injectStartingActivity(StartingActivity startingActivity) {
            BaseActivityInjections.setConfig(startingActivity, this.singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(startingActivity, this.singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(startingActivity, this.singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(startingActivity, this.singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(startingActivity, this.singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(startingActivity, this.singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(startingActivity, this.singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(startingActivity, this.singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(startingActivity, this.singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(startingActivity, this.singletonImpl.featureToggleServiceProvider.get());
            StartingActivityInjections.setMetadata(startingActivity, this.singletonImpl.appMetadataProvider.get());
            StartingActivityInjections.setIntentProcessor(startingActivity, this.singletonImpl.provideChromeTabsHelper());
            StartingActivityInjections.setFeatureFlagService(startingActivity, this.singletonImpl.cookieProvider.get());
            StartingActivityInjections.setRemoteLogger(startingActivity, this.singletonImpl.remoteLoggerProvider.get());
            return startingActivity;
        }

        private TransactionHistoryActivity injectTransactionHistoryActivity(TransactionHistoryActivity transactionHistoryActivity) {
            BaseActivityInjections.setConfig(transactionHistoryActivity, this.singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(transactionHistoryActivity, this.singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(transactionHistoryActivity, this.singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(transactionHistoryActivity, this.singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(transactionHistoryActivity, this.singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(transactionHistoryActivity, this.singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(transactionHistoryActivity, this.singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(transactionHistoryActivity, this.singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(transactionHistoryActivity, this.singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(transactionHistoryActivity, this.singletonImpl.featureToggleServiceProvider.get());
            return transactionHistoryActivity;
        }

        private TripDetailDeepLinkActivity injectTripDetailDeepLinkActivity(TripDetailDeepLinkActivity tripDetailDeepLinkActivity) {
            BaseActivityInjections.setConfig(tripDetailDeepLinkActivity, this.singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(tripDetailDeepLinkActivity, this.singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(tripDetailDeepLinkActivity, this.singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(tripDetailDeepLinkActivity, this.singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(tripDetailDeepLinkActivity, this.singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(tripDetailDeepLinkActivity, this.singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(tripDetailDeepLinkActivity, this.singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(tripDetailDeepLinkActivity, this.singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(tripDetailDeepLinkActivity, this.singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(tripDetailDeepLinkActivity, this.singletonImpl.featureToggleServiceProvider.get());
            DeepLinkInjector.inject(tripDetailDeepLinkActivity, this.singletonImpl.bagTrackingGateProvider.get());
            return tripDetailDeepLinkActivity;
        }

        private TripSelectorActivity injectTripSelectorActivity(TripSelectorActivity tripSelectorActivity) {
            BaseActivityInjections.setConfig(tripSelectorActivity, this.singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(tripSelectorActivity, this.singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(tripSelectorActivity, this.singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(tripSelectorActivity, this.singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(tripSelectorActivity, this.singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(tripSelectorActivity, this.singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(tripSelectorActivity, this.singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(tripSelectorActivity, this.singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(tripSelectorActivity, this.singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(tripSelectorActivity, this.singletonImpl.featureToggleServiceProvider.get());
            BaggageRepositoryInjector.setCustomTabsIntent(tripSelectorActivity, this.singletonImpl.provideCustomTabsIntent());
            BaggageRepositoryInjector.setFeatureToggleService(tripSelectorActivity, this.singletonImpl.featureToggleServiceProvider.get());
            BaggageRepositoryInjector.setMetadataProvider(tripSelectorActivity, this.singletonImpl.appMetadataProvider.get());
            return tripSelectorActivity;
        }

        private VelocityActivity injectVelocityActivity(VelocityActivity velocityActivity) {
            BaseActivityInjections.setConfig(velocityActivity, this.singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(velocityActivity, this.singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(velocityActivity, this.singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(velocityActivity, this.singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(velocityActivity, this.singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(velocityActivity, this.singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(velocityActivity, this.singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(velocityActivity, this.singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(velocityActivity, this.singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(velocityActivity, this.singletonImpl.featureToggleServiceProvider.get());
            LoginInjector.setCustomTabsBuilder(velocityActivity, this.singletonImpl.provideCustomTabsIntentBuilder());
            return velocityActivity;
        }

        private VelocityProfileActivity injectVelocityProfileActivity(VelocityProfileActivity velocityProfileActivity) {
            VelocityProfileInjector.inject(velocityProfileActivity, this.singletonImpl.dateProvider.get());
            return velocityProfileActivity;
        }

        private WebContentsActivity injectWebContentsActivity(WebContentsActivity webContentsActivity) {
            BaseActivityInjections.setConfig(webContentsActivity, this.singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(webContentsActivity, this.singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(webContentsActivity, this.singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(webContentsActivity, this.singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(webContentsActivity, this.singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(webContentsActivity, this.singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(webContentsActivity, this.singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(webContentsActivity, this.singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(webContentsActivity, this.singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(webContentsActivity, this.singletonImpl.featureToggleServiceProvider.get());
            return webContentsActivity;
        }

        @Override
        public void inject(CheckInActivity checkInActivity) {
        }

        @Override
        public void inject(MSLEntryFormActivity mSLEntryFormActivity) {
            injectMSLEntryFormActivity(mSLEntryFormActivity);
        }

        @Override
        public void inject(MSLPassengerActivity mSLPassengerActivity) {
            injectMSLPassengerActivity(mSLPassengerActivity);
        }

        @Override
        public void inject(NavigationActivity navigationActivity) {
            injectNavigationActivity(navigationActivity);
        }

        @Override
        public void inject(OnboardingActivity onboardingActivity) {
            injectOnboardingActivity(onboardingActivity);
        }

        @Override
        public void inject(PassengerDetailsActivity passengerDetailsActivity) {
            injectPassengerDetailsActivity(passengerDetailsActivity);
        }

        @Override
        public void inject(PassengerEditActivity passengerEditActivity) {
            injectPassengerEditActivity(passengerEditActivity);
        }

        @Override
        public void inject(PastTripsListView pastTripsListView) {
            injectPastTripsListView(pastTripsListView);
        }

        @Override
        public void inject(PingLoginActivity pingLoginActivity) {
            injectPingLoginActivity(pingLoginActivity);
        }

        @Override
        public void inject(StartingActivity startingActivity) {
            injectStartingActivity(startingActivity);
        }

        @Override
        public void inject(VelocityActivity velocityActivity) {
            injectVelocityActivity(velocityActivity);
        }

        @Override
        public void inject(TripDetailDeepLinkActivity tripDetailDeepLinkActivity) {
            injectTripDetailDeepLinkActivity(tripDetailDeepLinkActivity);
        }

        @Override
        public void inject(TripSelectorActivity tripSelectorActivity) {
            injectTripSelectorActivity(tripSelectorActivity);
        }

        ViewModelFactory getPresentationViewModelFactory() {
            // The view model factory bound for the app (the singleton's ViewModelFactory), the same
            // one every BaseActivity subclass receives.
            return (this.singletonImpl.viewModelFactoryProvider.get());
        }

        // View-model keys (48 entries) consulted by this activity's view-model factory.
        public Map<Class<?>, Boolean> getViewModelKeys() {
            return (LazyClassKeyMap.of(MapBuilder.<String, Boolean>newMapBuilder(48).put(PromocardClassNameHolder.className, PromocardFeatureFlag.isEnabled()).put(OverviewClassNameHolder.className, OverviewFeatureFlag.isEnabled()).put(ActivityClassNameHolder.value, EnabledFlags.isEnabled()).put(FragmentComponentNames.className, FeatureFlags.isEnabled()).put(SettingsClassNameHolder.className, SettingsFeatureFlag.isEnabled()).put(AppClassNameHolder.value, FeatureGate.isEnabled()).put(BoardingpassClassNameHolder.className, BoardingpassFeatureFlag.isEnabled()).put(StatusClassNameHolder.className, StatusFeatureFlag.isEnabled()).put(PresentationClassNameHolder.className, PresentationFeatureFlag.isEnabled()).put(AuthlinkClassNameHolder.className, AuthlinkFeatureFlag.isEnabled()).put(SeatsClassNameHolder.className, SeatsFeatureFlag.isEnabled()).put(SeatsClassNameHolder2.className, SeatsFeatureFlag2.isEnabled()).put(Flightcard4ClassNameHolder.className, Flightcard4FeatureFlag.isEnabled()).put(GuestdetailsClassNameHolder.className, GuestdetailsFeatureFlag.isEnabled()).put(HomebookClassNameHolder.className, HomebookFeatureFlag.isEnabled()).put(AlertsClassNameHolder.className, AlertsFeatureFlag.isEnabled()).put(InflightmenuClassNameHolder.className, InflightmenuFeatureFlag.isEnabled()).put(JourneydetailsClassNameHolder.className, JourneydetailsFeatureFlag.isEnabled()).put(FareClassNameHolder.className, FareFeatureFlag.isEnabled()).put(AccountClassNameHolder.className, AccountFeatureFlag.isEnabled()).put(MslEntryClassNameHolder.value, MslFeatureGate.isEnabled()).put(BookingsClassNameHolder.className, BookingsFeatureFlag.isEnabled()).put(PresentationClassNameHolder2.className, PresentationFeatureFlag2.isEnabled()).put(OffersClassNameHolder.className, OffersFeatureFlag.isEnabled()).put(AirportsearchClassNameHolder.className, AirportsearchFeatureFlag.isEnabled()).put(ItineraryClassNameHolder.className, ItineraryFeatureFlag.isEnabled()).put(PassengerClassNameHolder.className, PassengerFeatureFlag.isEnabled()).put(PassengerClassNameHolder2.className, PassengerFeatureFlag2.isEnabled()).put(PasttripsClassNameHolder.className, PasttripsFeatureFlag.isEnabled()).put(ViewmodelClassNameHolder.className, ViewmodelFeatureFlag.isEnabled()).put(RecentflightcardClassNameHolder.className, RecentflightcardFeatureFlag.isEnabled()).put(RecommendedClassNameHolder.className, RecommendedFeatureFlag.isEnabled()).put(RetrievebookingClassNameHolder.className, RetrievebookingFeatureFlag.isEnabled()).put(Booking2ClassNameHolder.className, Booking2FeatureFlag.isEnabled()).put(SupportClassNameHolder.className, SupportFeatureFlag.isEnabled()).put(com.raltevo.android.vhbuildertools.experiments.ServiceModule.activityName, FragmentModule.isEnabled()).put(OverviewClassNameHolder2.className, OverviewFeatureFlag2.isEnabled()).put(FlightshareClassNameHolder.className, FlightshareFeatureFlag.isEnabled()).put(HomespecialsClassNameHolder.className, HomespecialsFeatureFlag.isEnabled()).put(FareClassNameHolder2.className, FareFeatureFlag2.isEnabled()).put(AuthlinkClassNameHolder2.className, AuthlinkFeatureFlag2.isEnabled()).put(PromosClassNameHolder.className, PromosFeatureFlag.isEnabled()).put(HistoryClassNameHolder.className, HistoryFeatureFlag.isEnabled()).put(DeepLinkClassNameHolder.className, DeepLinkFeatureFlag.isEnabled()).put(BaggagerepositoryClassNameHolder.className, BaggagerepositoryFeatureFlag.isEnabled()).put(Trips2ClassNameHolder.className, Trips2FeatureFlag.isEnabled()).put(ProfileClassNameHolder.className, ProfileFeatureFlag.isEnabled()).put(Login4ClassNameHolder.className, Login4FeatureFlag.isEnabled()).build()));
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder(this.singletonImpl, this.activityRetainedCImpl, this.activityCImpl);
        }
        private final SingletonComponentImpl singletonCImpl;

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder2(singletonCImpl, activityRetainedCImpl));
        }

        @Override
        public void inject(SsoContentsActivity ssoContentsActivity) {
            injectSsoContentsActivity(ssoContentsActivity);
        }

        @Override
        public void inject(WebContentsActivity webContentsActivity) {
            injectWebContentsActivity(webContentsActivity);
        }

        @Override
        public void inject(LoginActivity loginActivity) {
            injectLoginActivity(loginActivity);
        }

        @Override
        public void inject(BagTrackingPassengerSelectionActivity bagTrackingPassengerSelectionActivity) {
            injectBagTrackingPassengerSelectionActivity(bagTrackingPassengerSelectionActivity);
        }

        @Override
        public void inject(BoardingPassesActivity boardingPassesActivity) {
            injectBoardingPassesActivity(boardingPassesActivity);
        }

        // InputActivity is a BaseActivity: it gets BaseActivity's fields.
        @Override
        public void inject(InputActivity inputActivity) {
            inputActivity.config = singletonImpl.connectivityProvider.get();
            inputActivity.urlConfig = singletonImpl.urlConfigProvider.get();
            inputActivity.mediaConfig = singletonImpl.mediaConfigProvider.get();
            inputActivity.colourFontConfig = singletonImpl.colourFontConfigProvider.get();
            inputActivity.factory = singletonImpl.viewModelFactoryProvider.get();
            inputActivity.authManager = singletonImpl.authManagerProvider.get();
            inputActivity.analyticsManager = singletonImpl.dateProvider.get();
        }

        @Override
        public void injectActivity(NativeBagTrackingActivity nativeBagTrackingActivity) {
            injectNativeBagTrackingActivity(nativeBagTrackingActivity);
        }

        @Override
        public void inject(SessionActivity baseActivity) {
            injectBaseActivity(baseActivity);
        }

        @Override
        public void inject(JourneyDetailsActivity journeyDetailsActivity) {
            injectJourneyDetailsActivity(journeyDetailsActivity);
        }

        @Override
        public void inject(VelocityProfileActivity velocityProfileActivity) {
            injectVelocityProfileActivity(velocityProfileActivity);
        }

        @Override
        public void inject(ContactActivity contactActivity) {
            injectContactActivity(contactActivity);
        }

        @Override
        public void injectGuestDetails(GuestDetailsActivity guestDetailsActivity) {
            injectGuestDetailsActivity(guestDetailsActivity);
        }

        @Override
        public void inject(ChangeAppIconActivity changeAppIconActivity) {
            injectChangeAppIconActivity(changeAppIconActivity);
        }

        @Override
        public void inject(RetrieveBookingActivity retrieveBookingActivity) {
            injectRetrieveBookingActivity(retrieveBookingActivity);
        }

        @Override
        public void inject(ForceUpdateActivity forceUpdateActivity) {
            injectForceUpdateActivity(forceUpdateActivity);
        }

        @Override
        public void inject(MSLEntrySuccessActivity mSLEntrySuccessActivity) {
            injectMSLEntrySuccessActivity(mSLEntrySuccessActivity);
        }

        @Override
        public void bindSeatSelection(SeatSelectionActivity seatSelectionActivity) {
            injectSeatSelectionActivity(seatSelectionActivity);
        }

        @Override
        public void inject(InFlightMenuActivity inFlightMenuActivity) {
            injectInFlightMenuActivity(inFlightMenuActivity);
        }

        @Override
        public void inject(DXEnabledActivity dXEnabledActivity) {
            injectDXEnabledActivity(dXEnabledActivity);
        }

        @Override
        public void inject(MenuPdfActivity menuPdfActivity) {
            injectMenuPdfActivity(menuPdfActivity);
        }

        @Override
        public void inject(AccountDeleteActivity accountDeleteActivity) {
            injectAccountDeleteActivity(accountDeleteActivity);
        }

        @Override
        public void inject(FetchReservationActivity fetchReservationActivity) {
            injectFetchReservationActivity(fetchReservationActivity);
        }

        @Override
        public void inject(TransactionHistoryActivity transactionHistoryActivity) {
            injectTransactionHistoryActivity(transactionHistoryActivity);
        }

        @Override
        public void inject(MSLOnboardingModalActivity mSLOnboardingModalActivity) {
            injectMSLOnboardingModalActivity(mSLOnboardingModalActivity);
        }

        @Override
        public void inject(NativeFlightSearchActivity nativeFlightSearchActivity) {
            injectNativeFlightSearchActivity(nativeFlightSearchActivity);
        }
    }

    private static final class ServiceCImpl extends BaseServiceComponent {
        private final ServiceCImpl serviceCImpl = this;
        private final SingletonComponentImpl singletonCImpl;

        ServiceCImpl(SingletonComponentImpl singletonCImpl, Service serviceParam) {
            this.singletonCImpl = singletonCImpl;
        }

        private VAFirebaseMessagingService injectVAFirebaseMessagingService2(VAFirebaseMessagingService instance) {
            FirebaseServiceInjector.setNotificationsManager(instance, singletonCImpl.messagingInjectorProvider.get());
            return instance;
        }

        @Override
        public void injectVAFirebaseMessagingService(VAFirebaseMessagingService vAFirebaseMessagingService) {
            injectVAFirebaseMessagingService2(vAFirebaseMessagingService);
        }
    }

    private static final class FragmentCImpl extends BaseFragmentComponent {
        private final FragmentCImpl fragmentCImpl = this;
        private final SingletonComponentImpl singletonCImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;

        FragmentCImpl(SingletonComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, Fragment fragmentParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        private BoardingPassesFragment injectBoardingPassesFragment(BoardingPassesFragment instance) {
            BoardingPassFragmentInjector.injectScreenTracker(instance, singletonCImpl.dateProvider.get());
            return instance;
        }

        private RangeCalendarFragment injectRangeCalendarFragment(RangeCalendarFragment instance) {
            // Several fragments share BaseFragmentInjector.injectAnalyticsManager, so a change to that
            // injector affects the calendar, specials filter and location input fragments
            // together.
            BaseFragmentInjector.injectAnalyticsManager(instance, singletonCImpl.dateProvider.get());
            return instance;
        }

        private SpecialsFilterFragment injectSpecialsFilterFragment(SpecialsFilterFragment instance) {
            BaseFragmentInjector.injectAnalyticsManager(instance, singletonCImpl.dateProvider.get());
            return instance;
        }

        private HomeView injectHomeView(HomeView instance) {
            HomeViewInjector.injectPlusGradeOptions(instance, singletonCImpl.plusGradeOptionsProvider.get());
            HomeViewInjector.injectAnalyticsManager(instance, singletonCImpl.dateProvider.get());
            HomeViewInjector.injectBookingUpgradeProvider(instance, singletonCImpl.bookingUpgradeProviderProvider.get());
            HomeViewInjector.injectActionSheet(instance, singletonCImpl.actionSheetFragmentProvider.get());
            HomeViewInjector.injectConfig(instance, singletonCImpl.connectivityProvider.get());
            HomeViewInjector.injectUrlConfig(instance, singletonCImpl.urlConfigProvider.get());
            // HomeView's view models come from its Hilt base's default factory; its remaining field
            // is the in-flight network sheet, whose constructor takes nothing, so each injection
            // gets a new sheet.
            HomeViewInjector.injectInFlightNetworkModalBottomSheet(instance, new InFlightNetworkModalBottomSheet());
            HomeViewInjector.injectBagTrackingGate(instance, singletonCImpl.bagTrackingGateProvider.get());
            HomeViewInjector.injectEligibilityChecker(instance, singletonCImpl.eligibilityCheckerProvider.get());
            return instance;
        }

        private LocationInputFragment injectLocationInputFragment(LocationInputFragment instance) {
            BaseFragmentInjector.injectAnalyticsManager(instance, singletonCImpl.dateProvider.get());
            return instance;
        }

        private MoreFragment injectMoreFragment(MoreFragment instance) {
            MoreFragmentInjector.injectUrlConfig(instance, singletonCImpl.urlConfigProvider.get());
            MoreFragmentInjector.injectCustomTabsIntent(instance, singletonCImpl.provideCustomTabsIntent());
            MoreFragmentInjector.injectAnalyticsManager(instance, singletonCImpl.dateProvider.get());
            // This uses flightReadinessToolManagerProvider, not another booking binding. Keep the same field if the
            // binding names change.
            MoreFragmentInjector.injectFlightReadinessToolUtil(instance, singletonCImpl.flightReadinessToolManagerProvider.get());
            return instance;
        }

        private NativeFlightSearchFragment injectNativeFlightSearchFragment(NativeFlightSearchFragment instance) {
            FragmentFieldInjector.injectUrlConfig(instance, singletonCImpl.urlConfigProvider.get());
            return instance;
        }

        private SearchFragment injectSearchFragment(SearchFragment instance) {
            SearchFragmentInjector.injectConfig(instance, singletonCImpl.connectivityProvider.get());
            SearchFragmentInjector.injectAnalyticsManager(instance, singletonCImpl.dateProvider.get());
            return instance;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        // TripsListView has no members to inject.
        @Override
        public void inject(TripsListView tripsListView) {
        }

        @Override
        public void inject(SpecialsFilterFragment filterFragment) {
            injectSpecialsFilterFragment(filterFragment);
        }

        @Override
        public void inject(NativeFlightSearchFragment nativeFlightSearchFragment) {
            injectNativeFlightSearchFragment(nativeFlightSearchFragment);
        }

        @Override
        public void inject(RangeCalendarFragment calendarViewFragment) {
            injectRangeCalendarFragment(calendarViewFragment);
        }

        @Override
        public void inject(LocationInputFragment locationInputFragment) {
            injectLocationInputFragment(locationInputFragment);
        }

        @Override
        public void inject(SearchFragment searchFragment) {
            injectSearchFragment(searchFragment);
        }

        @Override
        public void inject(MoreFragment moreFragment) {
            injectMoreFragment(moreFragment);
        }

        @Override
        public void inject(HomeView homeView) {
            injectHomeView(homeView);
        }

        @Override
        public void inject(BoardingPassesFragment boardingPassFragment) {
            injectBoardingPassesFragment(boardingPassFragment);
        }
    }

    private static final class ViewModelComponentBuilder2 implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;
        private final SingletonComponentImpl singletonCImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        @Override
        public ViewModelC build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, new ServiceFactory(), savedStateHandle, viewModelLifecycle);
        }

        @Override
        public ViewModelComponentBuilder2 savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder2 viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        private ViewModelComponentBuilder2(SingletonComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }
    }
}
