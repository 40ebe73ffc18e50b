package com.raltevo.android.vhbuildertools.injection;

import android.app.Activity;
import android.app.Service;

import com.raltevo.android.vhbuildertools.adobe.AdobeAnalyticsClient;
import com.raltevo.android.vhbuildertools.airport.AirportService;
import com.raltevo.android.vhbuildertools.analytics7.AnalyticsEventHandler;
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import com.raltevo.android.vhbuildertools.baggagetracking2.BaggageTrackingRepository;
import com.raltevo.android.vhbuildertools.boardingpass2.BoardingPassRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.raltevo.android.vhbuildertools.dao.BoardingPassDao;
import com.raltevo.android.vhbuildertools.dao.MslEnteredPassengerDao;
import com.raltevo.android.vhbuildertools.di.AppActionSheetModule;
import com.raltevo.android.vhbuildertools.di.AppAndroidModule;
import com.raltevo.android.vhbuildertools.di.AppDatabaseModule;
import com.raltevo.android.vhbuildertools.di.AppNetworkModule;
import com.raltevo.android.vhbuildertools.di.AppServiceModule;
import com.raltevo.android.vhbuildertools.dispatch.StateHandler;
import com.raltevo.android.vhbuildertools.farewire.FareWireApi;
import com.raltevo.android.vhbuildertools.featureflag.LaunchDarklyMboxService;
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleService;
import com.raltevo.android.vhbuildertools.baggage.FlightReadinessService;
import com.raltevo.android.vhbuildertools.baggage.TripService;
import com.raltevo.android.vhbuildertools.flightreadiness.FlightReadinessToolManager;
import com.raltevo.android.vhbuildertools.flightreadiness.FrtSessionStorage;
import com.raltevo.android.vhbuildertools.injection.ActivityComponentBuilder;
import com.raltevo.android.vhbuildertools.injection.ServiceComponentBuilder;
import com.raltevo.android.vhbuildertools.hiltmodules.ApplicationContextModule;
import com.raltevo.android.vhbuildertools.login4.LoginManager;
import com.raltevo.android.vhbuildertools.nfs.NFSDatabaseModule;
import com.raltevo.android.vhbuildertools.nfs.NFSServiceModule;
import com.raltevo.android.vhbuildertools.promotion.ActivatedOffersCache;
import com.raltevo.android.vhbuildertools.promotion.PromotionRepository;
import com.raltevo.android.vhbuildertools.F8.LocationPermissionProvider;
import com.raltevo.android.vhbuildertools.F8.NotificationPermissionProvider;
import com.raltevo.android.vhbuildertools.F8.PermissionAnalyticsService;
import com.raltevo.android.vhbuildertools.F8.PermissionRefresher;
import com.raltevo.android.vhbuildertools.notification2.PushNotificationBuilder;
import com.raltevo.android.vhbuildertools.reporting.ReporterGate;
import com.raltevo.android.vhbuildertools.database2.ReservationDao;
import com.raltevo.android.vhbuildertools.tracking.AppAnalyticsModule;
import com.raltevo.android.vhbuildertools.providers.AppLoggingModule;
import com.raltevo.android.vhbuildertools.trips.ReservationTripLoader;

import retrofit2.Retrofit;

/**
 * Dagger-generated application graph: component builders and the singleton
 * component that wires its provider fields.
 */
public final class DaggerAppComponent {

    /**
     * Builder for the per-Service child component. It holds the parent singleton component so the
     * child can reach application-wide bindings, and the Service instance is the one required
     * input.
     */
    private static final class ServiceCBuilder implements ServiceComponentBuilder {

        private final SingletonComponentImpl singletonCImpl;
        private Service service;

        @Override
        public ServiceCBuilder service(Service service) {
            // Preconditions.b is applied before storing, so the check happens when service() is
            // called. A second call replaces the earlier value.
            this.service = Preconditions.b(service);
            return this;
        }

        @Override
        public BaseServiceComponent build() {
            // Calling build() without ever calling service() fails here, so a child component is
            // never created without its Service.
            Preconditions.checkBuilderRequirement(service, Service.class);
            // The child shares this singleton component rather than a copy, so scoped objects
            // resolved through it are the same instances the rest of the app sees.
            return new ServiceComponentImpl(singletonCImpl, service);
        }

        private ServiceCBuilder(SingletonComponentImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }
    }

    /**
     * Builder for the per-Activity child component. It carries both the singleton component and
     * the activity-retained component, so bindings that survive configuration changes come from
     * the retained parent, not from this builder.
     */
    private static final class ActivityCBuilder implements ActivityComponentBuilder {

        private final SingletonComponentImpl singletonCImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;
        private Activity activity;

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // Same input check as in the Service builder; the stored Activity is overwritten if
            // activity() is called again before build().
            this.activity = Preconditions.b(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // An ActivityCImpl is never built without an Activity; a missing activity() call fails
            // here, not later during injection.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }

        /**
         * The constructor is private, so instances come only from code inside DaggerAppComponent,
         * and both parents are fixed for the builder's lifetime.
         */
        private ActivityCBuilder(SingletonComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }
    }

    /**
     * Application-scoped component. Each Provider field is assigned once during the initializeN
     * calls and read afterwards by SwitchingProvider and the child components, so the fields have
     * to be set before any dependent get() runs.
     */
    private static final class SingletonComponentImpl extends BaseGlideComponent {

        /**
         * SwitchingProvider gets this reference so that, when asked for an id, it can read sibling
         * provider fields. Those fields are looked up on demand, which is why they can be assigned
         * in any order as long as all are set before first use.
         */
        private final SingletonComponentImpl self = this;
        private final AppAndroidModule appAndroidModule;
        Provider<AirportService> airportServiceProvider;
        /**
         * Two distinct Retrofit bindings exist (ids 69 and 67 below). Each feeds a different API
         * provider, so the field names must stay matched to their ids, not to their declaration
         * order.
         */
        Provider<Retrofit> retrofitProvider2;
        Provider<FareWireApi> fareWireApiProvider;
        Provider<FlightReadinessService> flightReadinessServiceProvider;
        Provider<BaggageTrackingRepository> baggageTrackingRepositoryProvider;
        Provider<ActivatedOffersCache> activatedOffersCacheProvider;
        Provider<PromotionRepository> promotionRepositoryProvider;
        Provider<NotificationPermissionProvider> notificationPermissionProvider;
        Provider<LocationPermissionProvider> locationPermissionProvider;
        Provider<PermissionAnalyticsService> permissionAnalyticsServiceProvider;
        Provider<PermissionRefresher> permissionRefresherProvider;
        Provider<MslEnteredPassengerDao> mslEnteredPassengerDaoProvider;
        Provider<ReservationDao> reservationDaoProvider;
        Provider<LaunchDarklyMboxService> launchDarklyMboxServiceProvider;
        Provider<AdobeAnalyticsClient> adobeAnalyticsClientProvider;
        /**
         * Two AnalyticsEventHandler providers with different ids (52 and 56). Both return the same
         * declared type but come from separate bindings, so they are not interchangeable.
         */
        Provider<AnalyticsEventHandler> analyticsEventHandlerProvider;
        Provider<AnalyticsEventHandler> analyticsEventHandlerProvider2;
        Provider<AnalyticsEventListener> analyticsEventListenerProvider;
        Provider<FrtSessionStorage> frtSessionStorageProvider;
        Provider<FlightReadinessToolManager> flightReadinessToolManagerProvider;
        Provider<PushNotificationBuilder> pushNotificationBuilderProvider;
        Provider<NotificationChannelCleaner> notificationChannelCleanerProvider;
        Provider<TripService> tripServiceProvider;
        Provider<BoardingPassDao> boardingPassDaoProvider;
        Provider<BoardingPassRepository> boardingPassRepositoryProvider;
        Provider<ReservationTripLoader> reservationTripLoaderProvider;
        Provider<LoginManager> loginManagerProvider;
        Provider<FeatureToggleService> featureToggleServiceProvider;
        Provider<ReporterGate> reporterGateProvider;
        Provider<StateHandler> stateHandlerProvider;
        Provider<Retrofit> retrofitProvider;

        // Each field gets a provider keyed by its binding id; scoped bindings are wrapped in DoubleCheck.
        private void initialize5(final AppActionSheetModule appActionSheetModuleParam, final AppAnalyticsModule appAnalyticsModuleParam, final AppAndroidModule appAndroidModuleParam, final AppDatabaseModule appDatabaseModuleParam, final AppLoggingModule appLoggingModuleParam, final AppNetworkModule appNetworkModuleParam, final AppServiceModule appServiceModuleParam, final ApplicationContextModule applicationContextModuleParam, final NFSDatabaseModule nFSDatabaseModuleParam, final NFSServiceModule nFSServiceModuleParam) {
            // Every binding here is wrapped in DoubleCheck, so each SwitchingProvider id is built
            // at most once per component and later get() calls return that same instance. The
            // integer is the only link between a field and the factory branch inside
            // SwitchingProvider; swapping two ids hands callers an object of the wrong type, which
            // fails only at the cast, not at compile time.
            this.launchDarklyMboxServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 55));
            this.adobeAnalyticsClientProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 53));
            this.analyticsEventHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 52));
            this.analyticsEventHandlerProvider2 = DoubleCheck.provider(new SwitchingProvider<>(self, 56));
            this.analyticsEventListenerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 46));
            this.frtSessionStorageProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 58));
            this.flightReadinessToolManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 57));
            this.pushNotificationBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 45));
            this.notificationChannelCleanerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 44));
            this.tripServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 61));
            this.boardingPassDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 62));
            this.boardingPassRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 60));
            this.reservationTripLoaderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 59));
            this.featureToggleServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 63));
            this.reporterGateProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 64));
            this.stateHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 65));
            // Id 67 is the Retrofit used by the airport service on the next line, and id 69 is the
            // one used by the fare API. The pairing runs through the ids inside SwitchingProvider,
            // not through these fields.
            this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 67));
            this.airportServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 66));
            this.retrofitProvider2 = DoubleCheck.provider(new SwitchingProvider<>(self, 69));
            this.fareWireApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 68));
            this.flightReadinessServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 71));
            this.baggageTrackingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 70));
            this.activatedOffersCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 73));
            this.promotionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 72));
            this.notificationPermissionProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 75));
        }

        private void initialize6(final AppActionSheetModule appActionSheetModuleParam, final AppAnalyticsModule appAnalyticsModuleParam, final AppAndroidModule appAndroidModuleParam, final AppDatabaseModule appDatabaseModuleParam, final AppLoggingModule appLoggingModuleParam, final AppNetworkModule appNetworkModuleParam, final AppServiceModule appServiceModuleParam, final ApplicationContextModule applicationContextModuleParam, final NFSDatabaseModule nFSDatabaseModuleParam, final NFSServiceModule nFSServiceModuleParam) {
            // This continues the assignments begun in initialize5. The work is split across
            // several methods, and together they must all run before the component is used,
            // otherwise the remaining fields stay null.
            this.locationPermissionProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 76));
            this.permissionAnalyticsServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 77));
            this.permissionRefresherProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 74));
            this.provider79 = DoubleCheck.provider(new SwitchingProvider<>(self, 79));
            this.messagingInjectorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 78));
            this.provider81 = DoubleCheck.provider(new SwitchingProvider<>(self, 81));
            this.okHttpProvider3 = DoubleCheck.provider(new SwitchingProvider<>(self, 80));
            this.provider82 = DoubleCheck.provider(new SwitchingProvider<>(self, 82));
            this.provider83 = DoubleCheck.provider(new SwitchingProvider<>(self, 83));
            // Unscoped: a new view model per request.
            this.passengerEditViewModel = new SwitchingProvider<>(self, 85);
            this.provider84 = DoubleCheck.provider(new SwitchingProvider<>(self, 84));
            this.mslEnteredPassengerDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 87));
            this.provider86 = DoubleCheck.provider(new SwitchingProvider<>(self, 86));
            this.provider88 = DoubleCheck.provider(new SwitchingProvider<>(self, 88));
            this.provider93 = DoubleCheck.provider(new SwitchingProvider<>(self, 93));
            this.retrofitProvider3 = DoubleCheck.provider(new SwitchingProvider<>(self, 92));
            this.provider91 = DoubleCheck.provider(new SwitchingProvider<>(self, 91));
            this.provider90 = DoubleCheck.provider(new SwitchingProvider<>(self, 90));
            this.provider89 = DoubleCheck.provider(new SwitchingProvider<>(self, 89));
            this.provider94 = DoubleCheck.provider(new SwitchingProvider<>(self, 94));
            this.provider97 = DoubleCheck.provider(new SwitchingProvider<>(self, 97));
            this.provider96 = DoubleCheck.provider(new SwitchingProvider<>(self, 96));
            this.provider95 = DoubleCheck.provider(new SwitchingProvider<>(self, 95));
            this.provider98 = DoubleCheck.provider(new SwitchingProvider<>(self, 98));
            this.provider99 = DoubleCheck.provider(new SwitchingProvider<>(self, 99));
        }

        private void initialize7(final AppActionSheetModule appActionSheetModuleParam, final AppAnalyticsModule appAnalyticsModuleParam, final AppAndroidModule appAndroidModuleParam, final AppDatabaseModule appDatabaseModuleParam, final AppLoggingModule appLoggingModuleParam, final AppNetworkModule appNetworkModuleParam, final AppServiceModule appServiceModuleParam, final ApplicationContextModule applicationContextModuleParam, final NFSDatabaseModule nFSDatabaseModuleParam, final NFSServiceModule nFSServiceModuleParam) {
            this.provider100 = DoubleCheck.provider(new SwitchingProvider<>(self, 100));
            this.provider101 = DoubleCheck.provider(new SwitchingProvider<>(self, 101));
            this.provider103 = DoubleCheck.provider(new SwitchingProvider<>(self, 103));
            this.provider102 = DoubleCheck.provider(new SwitchingProvider<>(self, 102));
            this.provider105 = DoubleCheck.provider(new SwitchingProvider<>(self, 105));
            this.provider104 = DoubleCheck.provider(new SwitchingProvider<>(self, 104));
            this.provider106 = DoubleCheck.provider(new SwitchingProvider<>(self, 106));
            this.provider107 = DoubleCheck.provider(new SwitchingProvider<>(self, 107));
            this.provider108 = DoubleCheck.provider(new SwitchingProvider<>(self, 108));
            this.provider109 = DoubleCheck.provider(new SwitchingProvider<>(self, 109));
            this.provider111 = DoubleCheck.provider(new SwitchingProvider<>(self, 111));
            this.provider110 = DoubleCheck.provider(new SwitchingProvider<>(self, 110));
            this.provider112 = DoubleCheck.provider(new SwitchingProvider<>(self, 112));
            this.provider113 = DoubleCheck.provider(new SwitchingProvider<>(self, 113));
            this.provider114 = DoubleCheck.provider(new SwitchingProvider<>(self, 114));
            this.provider116 = DoubleCheck.provider(new SwitchingProvider<>(self, 116));
            this.provider115 = DoubleCheck.provider(new SwitchingProvider<>(self, 115));
            this.provider119 = DoubleCheck.provider(new SwitchingProvider<>(self, 119));
            this.provider118 = DoubleCheck.provider(new SwitchingProvider<>(self, 118));
            // The field is named by role rather than by id, but it follows the same rule: id 121
            // is created once and reused.
            this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 121));
            this.provider120 = DoubleCheck.provider(new SwitchingProvider<>(self, 120));
            this.provider123 = DoubleCheck.provider(new SwitchingProvider<>(self, 123));
            this.provider122 = DoubleCheck.provider(new SwitchingProvider<>(self, 122));
            this.provider124 = DoubleCheck.provider(new SwitchingProvider<>(self, 124));
            this.provider125 = DoubleCheck.provider(new SwitchingProvider<>(self, 125));
        }

        private void initialize8(final AppActionSheetModule appActionSheetModuleParam, final AppAnalyticsModule appAnalyticsModuleParam, final AppAndroidModule appAndroidModuleParam, final AppDatabaseModule appDatabaseModuleParam, final AppLoggingModule appLoggingModuleParam, final AppNetworkModule appNetworkModuleParam, final AppServiceModule appServiceModuleParam, final ApplicationContextModule applicationContextModuleParam, final NFSDatabaseModule nFSDatabaseModuleParam, final NFSServiceModule nFSServiceModuleParam) {
            // Id 117 is assigned here, after ids 115 through 119 were set in initialize7. Because
            // every provider is lazy, this split across methods is harmless as long as nothing
            // calls get() before all the initialize methods have finished.
            this.provider117 = DoubleCheck.provider(new SwitchingProvider<>(self, 117));
            this.provider126 = DoubleCheck.provider(new SwitchingProvider<>(self, 126));
            this.provider128 = DoubleCheck.provider(new SwitchingProvider<>(self, 128));
            this.provider129 = DoubleCheck.provider(new SwitchingProvider<>(self, 129));
            this.provider127 = DoubleCheck.provider(new SwitchingProvider<>(self, 127));
            this.provider133 = DoubleCheck.provider(new SwitchingProvider<>(self, 133));
            this.provider132 = DoubleCheck.provider(new SwitchingProvider<>(self, 132));
            this.provider131 = DoubleCheck.provider(new SwitchingProvider<>(self, 131));
            this.provider130 = DoubleCheck.provider(new SwitchingProvider<>(self, 130));
            this.provider135 = DoubleCheck.provider(new SwitchingProvider<>(self, 135));
            this.provider136 = DoubleCheck.provider(new SwitchingProvider<>(self, 136));
            this.provider137 = DoubleCheck.provider(new SwitchingProvider<>(self, 137));
            this.provider134 = DoubleCheck.provider(new SwitchingProvider<>(self, 134));
            this.provider138 = DoubleCheck.provider(new SwitchingProvider<>(self, 138));
            this.provider139 = DoubleCheck.provider(new SwitchingProvider<>(self, 139));
            // This is a singleton-scoped binding like its neighbours; only the field name breaks
            // the providerN pattern.
            this.localFeaturePromotionService = DoubleCheck.provider(new SwitchingProvider<>(self, 140));
            this.provider141 = DoubleCheck.provider(new SwitchingProvider<>(self, 141));
            this.provider143 = DoubleCheck.provider(new SwitchingProvider<>(self, 143));
            this.provider145 = DoubleCheck.provider(new SwitchingProvider<>(self, 145));
            this.provider144 = DoubleCheck.provider(new SwitchingProvider<>(self, 144));
            this.provider142 = DoubleCheck.provider(new SwitchingProvider<>(self, 142));
            this.provider146 = DoubleCheck.provider(new SwitchingProvider<>(self, 146));
            this.provider148 = DoubleCheck.provider(new SwitchingProvider<>(self, 148));
            this.provider147 = DoubleCheck.provider(new SwitchingProvider<>(self, 147));
            this.provider149 = DoubleCheck.provider(new SwitchingProvider<>(self, 149));
        }
    }

}
