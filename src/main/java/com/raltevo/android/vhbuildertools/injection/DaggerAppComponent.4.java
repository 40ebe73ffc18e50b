package com.raltevo.android.vhbuildertools.injection;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.view.inputmethod.InputMethodManager;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.lifecycle.ViewModel;

import com.raltevo.android.vhbuildertools.bindings.DeepLinkResolver;
import com.raltevo.android.vhbuildertools.di.ApiOkHttpBuilderFactory;
import com.raltevo.android.vhbuildertools.di.ApiOkHttpBuilderJsonFactory;
import com.raltevo.android.vhbuildertools.di.NetworkModule;
import com.raltevo.android.vhbuildertools.di.OrderStoreFactory;
import com.raltevo.android.vhbuildertools.di.PlusGradeOkHttpBuilderFactory;
import com.raltevo.android.vhbuildertools.di.ServiceModule;
import com.raltevo.android.vhbuildertools.providers.AppLoggingModule;
import com.telmebex.vaapp.VirginApp;
import com.telmebex.vaapp.common.services.notification.RetrySubscriptionReceiver;
import com.telmebex.vaapp.legacy.screens.passenger.PassengerEditViewModel;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

// Generated dependency wiring for the app component: the component builders and the
// singleton component implementation with its provider fields and factory bindings.
public final class DaggerAppComponent {

    private static final class ServiceComponentBuilder implements com.raltevo.android.vhbuildertools.componentbuilders.ServiceComponentBuilderContract {
        private Service service;
        private final SingletonComponentImpl singletonCImpl;

        @Override
        public BaseServiceComponent build() {
            // build() requires that service(...) was called first. checkBuilderRequirement fails
            // when the field is still null, so no service component is created without its
            // Service.
            com.raltevo.android.vhbuildertools.providerutil.Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(singletonCImpl, service);
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            // Null is rejected when the value is passed in, so the check in build() only catches
            // the case where the setter was never called.
            this.service = com.raltevo.android.vhbuildertools.providerutil.Preconditions.checkNotNull(service);
            return this;
        }

        private ServiceComponentBuilder(SingletonComponentImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }
    }

    private static final class ActivityComponentBuilder implements com.raltevo.android.vhbuildertools.componentbuilders.ActivityComponentBuilderContract {
        private Activity activity;
        private final SingletonComponentImpl singletonCImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = com.raltevo.android.vhbuildertools.providerutil.Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // An Activity is required before building. The new component shares the singleton
            // component and the retained component given to this builder instead of making copies
            // of them.
            com.raltevo.android.vhbuildertools.providerutil.Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }

        private ActivityComponentBuilder(SingletonComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }
    }

    private static final class ViewModelComponentBuilder implements com.raltevo.android.vhbuildertools.componentbuilders.ViewModelComponentBuilderContract {
        private com.raltevo.android.vhbuildertools.savedstate.SavedStateHandleHolder savedStateHandleHolder;
        private final SingletonComponentImpl singletonCImpl;

        @Override
        public ActivityRetainedComponentBase build() {
            // Despite the name ViewModelComponentBuilder, build() produces an
            // ActivityRetainedComponentImpl, and it requires a SavedStateHandleHolder to have been
            // set first.
            com.raltevo.android.vhbuildertools.providerutil.Preconditions.checkBuilderRequirement(savedStateHandleHolder, com.raltevo.android.vhbuildertools.savedstate.SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(singletonCImpl, savedStateHandleHolder);
        }

        @Override
        public ViewModelComponentBuilder savedStateHandleHolder(com.raltevo.android.vhbuildertools.savedstate.SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = com.raltevo.android.vhbuildertools.providerutil.Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        private ViewModelComponentBuilder(SingletonComponentImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }
    }

    private static final class SingletonComponentImpl extends BaseGlideComponent {
        com.raltevo.android.vhbuildertools.providerutil.Provider2<com.raltevo.android.vhbuildertools.airportsearch.AirportSearchApiService> airportSearchApiServiceProvider;
        com.raltevo.android.vhbuildertools.providerutil.Provider2<com.raltevo.android.vhbuildertools.farewire.FareWireApi> sessionProvider;
        com.raltevo.android.vhbuildertools.providerutil.Provider2<com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences.MemberPreferences> analyticsProvider;
        com.raltevo.android.vhbuildertools.providerutil.Provider2<com.raltevo.android.vhbuildertools.baggagetracking2.BaggageTrackingRepository> cacheProvider;
        com.raltevo.android.vhbuildertools.providerutil.Provider2<com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences.StatusPreferences> networkStateProvider;
        com.raltevo.android.vhbuildertools.providerutil.Provider2<com.raltevo.android.vhbuildertools.promotion.PromotionRepository> imageLoaderProvider;
        com.raltevo.android.vhbuildertools.providerutil.Provider2<com.raltevo.android.vhbuildertools.Lb.VelocityDataProvider> authProvider;
        com.raltevo.android.vhbuildertools.providerutil.Provider2<com.raltevo.android.vhbuildertools.notification2.PushNotificationHandler> messagingInjectorProvider;
        com.raltevo.android.vhbuildertools.providerutil.Provider2<com.raltevo.android.vhbuildertools.dao.ReservationDao> reservationDaoProvider;
        com.raltevo.android.vhbuildertools.providerutil.Provider2<com.raltevo.android.vhbuildertools.reservationdb.ReservationDao> databaseProvider;
        com.raltevo.android.vhbuildertools.providerutil.Provider2<com.raltevo.android.vhbuildertools.database.PortDao> configProvider;
        com.raltevo.android.vhbuildertools.providerutil.Provider2<com.raltevo.android.vhbuildertools.farewire.FareWireRepository> apiClientProvider;
        com.raltevo.android.vhbuildertools.providerutil.Provider2<com.raltevo.android.vhbuildertools.flightsearch.SearchModelFactory> searchModelFactoryProvider;
        com.raltevo.android.vhbuildertools.providerutil.Provider2<com.raltevo.android.vhbuildertools.flightsearch.CalendarDateSelector> bookingProvider;
        com.raltevo.android.vhbuildertools.providerutil.Provider2<com.raltevo.android.vhbuildertools.flightsearch.SearchAnalytics> flightProvider;
        com.raltevo.android.vhbuildertools.providerutil.Provider2<com.raltevo.android.vhbuildertools.retry.ExponentialBackoffStrategy> exponentialBackoffProvider;
        com.raltevo.android.vhbuildertools.providerutil.Provider2<com.raltevo.android.vhbuildertools.baggage.SeatMapApi> seatMapApiProvider;
        com.raltevo.android.vhbuildertools.providerutil.Provider2<com.raltevo.android.vhbuildertools.seatmap3.SeatMapRepository> cryptoProvider;
        com.raltevo.android.vhbuildertools.providerutil.Provider2<com.raltevo.android.vhbuildertools.config.AppConfigStore> connectivityProvider;
        com.raltevo.android.vhbuildertools.providerutil.Provider2<com.raltevo.android.vhbuildertools.specialscard.SpecialsFetcher> uiProvider;
        com.raltevo.android.vhbuildertools.providerutil.Provider2<com.raltevo.android.vhbuildertools.airports.AirportService> resourceProvider;
        com.raltevo.android.vhbuildertools.providerutil.Provider2<com.raltevo.android.vhbuildertools.specials.SpecialsQueryExecutor> fileProvider;
        com.raltevo.android.vhbuildertools.providerutil.Provider2<com.raltevo.android.vhbuildertools.baggagerepository.BaggageTrackingSource> baggageTrackingSourceProvider;
        com.raltevo.android.vhbuildertools.providerutil.Provider2<com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2> cookieProvider;
        com.raltevo.android.vhbuildertools.providerutil.Provider2<com.raltevo.android.vhbuildertools.login4.LoginManager> clockProvider;
        private final SingletonComponentImpl self = this;
        private final com.raltevo.android.vhbuildertools.di.AppModule appAndroidModule;
        private final AppLoggingModule appLoggingModule;

        private void initialize(final com.raltevo.android.vhbuildertools.di.PresenterFactory appActionSheetModuleParam,
                final com.raltevo.android.vhbuildertools.providers.AnalyticsModule appAnalyticsModuleParam,
                final com.raltevo.android.vhbuildertools.di.AppModule appAndroidModuleParam,
                final com.raltevo.android.vhbuildertools.di.DatabaseModule appDatabaseModuleParam, final AppLoggingModule appLoggingModuleParam,
                final NetworkModule appNetworkModuleParam, final ServiceModule appServiceModuleParam,
                final com.raltevo.android.vhbuildertools.appcontext.ApplicationContextModule applicationContextModuleParam,
                final com.raltevo.android.vhbuildertools.Q9.NfsDatabaseModule nFSDatabaseModuleParam,
                final com.raltevo.android.vhbuildertools.Q9.NfsServiceModule nFSServiceModuleParam) {
            // Each binding is wrapped in DoubleCheck, so every provider here builds its object at
            // most once and hands back that same instance afterwards; replacing the wrapper with a
            // bare SwitchingProvider would create a new instance on every get().
            this.configProvider = com.raltevo.android.vhbuildertools.providerutil.DoubleCheck.provider(new SwitchingProvider<>(self, 150));
            this.apiClientProvider = com.raltevo.android.vhbuildertools.providerutil.DoubleCheck.provider(new SwitchingProvider<>(self, 151));
            this.searchModelFactoryProvider = com.raltevo.android.vhbuildertools.providerutil.DoubleCheck.provider(new SwitchingProvider<>(self, 152));
            this.bookingProvider = com.raltevo.android.vhbuildertools.providerutil.DoubleCheck.provider(new SwitchingProvider<>(self, 153));
            this.flightProvider = com.raltevo.android.vhbuildertools.providerutil.DoubleCheck.provider(new SwitchingProvider<>(self, 154));
            // The ids are not assigned in field order: seatMapApiProvider takes 156 while
            // cryptoProvider takes 155, and resourceProvider and fileProvider are likewise swapped
            // at 159 and 158. Each id has to match the case that builds that field's type, so the
            // ids cannot be renumbered to follow field order.
            this.seatMapApiProvider = com.raltevo.android.vhbuildertools.providerutil.DoubleCheck.provider(new SwitchingProvider<>(self, 156));
            this.cryptoProvider = com.raltevo.android.vhbuildertools.providerutil.DoubleCheck.provider(new SwitchingProvider<>(self, 155));
            this.uiProvider = com.raltevo.android.vhbuildertools.providerutil.DoubleCheck.provider(new SwitchingProvider<>(self, 157));
            this.resourceProvider = com.raltevo.android.vhbuildertools.providerutil.DoubleCheck.provider(new SwitchingProvider<>(self, 159));
            this.fileProvider = com.raltevo.android.vhbuildertools.providerutil.DoubleCheck.provider(new SwitchingProvider<>(self, 158));
            this.baggageTrackingSourceProvider = com.raltevo.android.vhbuildertools.providerutil.DoubleCheck.provider(new SwitchingProvider<>(self, 160));
        }

        /**
         * Field injection for the receiver. Every dependency is fetched from the provider fields
         * on each call, so those fields must already be set up by initialize before any receiver
         * is injected.
         */
        private RetrySubscriptionReceiver injectRetrySubscriptionReceiver(RetrySubscriptionReceiver instance2) {
            com.raltevo.android.vhbuildertools.notification2.RetryReceiverInjector.setReservationDao(instance2, this.reservationDaoProvider.get());
            com.raltevo.android.vhbuildertools.notification2.RetryReceiverInjector.setNotificationsManager(instance2, this.messagingInjectorProvider.get());
            // The connectivity manager is looked up fresh on each call rather than cached in a
            // field, because provideConnectivityManager runs every time it is called.
            com.raltevo.android.vhbuildertools.notification2.RetryReceiverInjector.setConnectivityManager(instance2, provideConnectivityManager());
            com.raltevo.android.vhbuildertools.notification2.RetryReceiverInjector.setConfig(instance2, this.connectivityProvider.get());
            com.raltevo.android.vhbuildertools.notification2.RetryReceiverInjector.setFeatureFlagService(instance2, this.cookieProvider.get());
            return instance2;
        }

        /**
         * Sets every field the application object needs. The calls run in the order shown, so any
         * provider whose construction has side effects is first triggered here in this order.
         */
        private VirginApp injectVirginApp(VirginApp instance) {
            VirginAppInjections.setConnectivityManager(instance, provideConnectivityManager());
            VirginAppInjections.setAuthManager(instance, authManagerProvider.get());
            VirginAppInjections.setProfileRepository(instance, authProvider.get());
            VirginAppInjections.setReservationsRepository(instance, reservationRepositoryProvider.get());
            VirginAppInjections.setMetadataRepository(instance, metadataFetcherProvider.get());
            VirginAppInjections.setConfig(instance, connectivityProvider.get());
            VirginAppInjections.setAppUpdateCallback(instance, flightProvider2.get());
            VirginAppInjections.setAnalyticsManager(instance, dateProvider.get());
            VirginAppInjections.setDepartureManager(instance, ancillaryProvider.get());
            VirginAppInjections.setProfile(instance, analyticsProvider.get());
            VirginAppInjections.setFeatureToggleService(instance, loyaltyProvider.get());
            VirginAppInjections.setGlassboxService(instance, notificationProvider.get());
            VirginAppInjections.setVelocityProfileStatus(instance, networkStateProvider.get());
            // The remote logger provider is read twice, here and again for setRemoteLogger. Both
            // calls receive whatever that provider returns, which is the same instance when the
            // provider is a DoubleCheck.
            VirginAppInjections.setLogger(instance, remoteLoggerProvider.get());
            // No cached provider stands behind the Qualtrics tracker. Each call to
            // provideQualtricsTracker builds a new one through the service module, using the
            // current context and the analyticsProvider value.
            VirginAppInjections.setQualtricsSurveyController(instance, provideQualtricsTracker());
            VirginAppInjections.setLaunchDarklyMBoxService(instance, sharingProvider.get());
            VirginAppInjections.setDevelopmentFlagService(instance, bagTrackingGateProvider.get());
            VirginAppInjections.setAirportSearchApiService(instance, airportSearchApiServiceProvider.get());
            VirginAppInjections.setFareWireApiService(instance, sessionProvider.get());
            VirginAppInjections.setFlightReadinessToolService(instance, cacheProvider.get());
            VirginAppInjections.setFeatureFlagService(instance, cookieProvider.get());
            VirginAppInjections.setLoginManager(instance, clockProvider.get());
            VirginAppInjections.setRemoteLogger(instance, remoteLoggerProvider.get());
            VirginAppInjections.setNewRelicAnalytic(instance, dataListenerProvider.get());
            VirginAppInjections.setTripService(instance, tripSyncManagerProvider.get());
            VirginAppInjections.setPromotionCacheRepository(instance, imageLoaderProvider.get());
            VirginAppInjections.setAppPermissionService(instance, permissionRefresherProvider.get());
            VirginAppInjections.setNotificationsManager(instance, this.messagingInjectorProvider.get());
            return instance;
        }

        /**
         * Static accessors expose the module instances that the component holds. Each returns the
         * field as it stands and performs no null check, so it returns null if that module was
         * never assigned.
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

        static com.raltevo.android.vhbuildertools.appcontext.ApplicationContextModule getApplicationContextModule(SingletonComponentImpl component) {
            return component.applicationContextModule;
        }

        static com.raltevo.android.vhbuildertools.Q9.NfsDatabaseModule getNFSDatabaseModule(SingletonComponentImpl component) {
            return component.nFSDatabaseModule;
        }

        static com.raltevo.android.vhbuildertools.Q9.NfsServiceModule getNFSServiceModule(SingletonComponentImpl component) {
            return component.nFSServiceModule;
        }

        /**
         * Each OkHttp builder method returns a new Builder from its factory on every call. Callers
         * can configure what they get without affecting other callers, but they also receive no
         * shared state apart from the interceptor instances the providers pass in.
         */
        OkHttpClient.Builder createJsonOkHttpBuilder() {
            return ApiOkHttpBuilderJsonFactory.provideJsonOkHttpBuilder(this.appNetworkModule, this.apiKeyInterceptorProvider.get());
        }

        OkHttpClient.Builder createApiOkHttpBuilder() {
            return ApiOkHttpBuilderFactory.provideApiOkHttpBuilder(this.appNetworkModule, this.apiKeyInterceptorProvider.get());
        }

        InputMethodManager provideInputMethodManager() {
            return com.raltevo.android.vhbuildertools.di.InputMethodManagerFactory.provideInputMethodManager(this.appAndroidModule, provideContext());
        }

        DeepLinkResolver provideChromeTabsHelper() {
            return com.raltevo.android.vhbuildertools.di.DeepLinkResolverFactory.provideDeepLinkResolver(this.appAndroidModule, provideContext());
        }

        /**
         * The ViewModel map holds exactly one entry. Any ViewModel class other than
         * PassengerEditViewModel finds no provider in it. The raw cast is needed because the
         * provider field's declared type does not match JavaxProvider<ViewModel> exactly.
         */
        Map<Class<? extends ViewModel>, com.raltevo.android.vhbuildertools.inject.JavaxProvider<ViewModel>> viewModelProviderMap() {
            return Collections.<Class<? extends ViewModel>, com.raltevo.android.vhbuildertools.inject.JavaxProvider<ViewModel>>singletonMap(PassengerEditViewModel.class, (com.raltevo.android.vhbuildertools.inject.JavaxProvider) this.passengerEditViewModel);
        }

        NotificationManager provideNotificationManager() {
            return com.raltevo.android.vhbuildertools.di.NotificationManagerFactory.provideNotificationManager(this.appAndroidModule, provideContext());
        }

        /**
         * The login client builder is the only one that gets the auth interceptor, the token
         * authenticator and the clock. Calling it before those providers are initialised fails at
         * get().
         */
        OkHttpClient.Builder createLoginOkHttpBuilder() {
            return com.raltevo.android.vhbuildertools.di.LoginOkHttpBuilderFactory.provideLoginOkHttpBuilder(this.appNetworkModule, this.clientInfoInterceptorProvider.get(), this.authInterceptorProvider.get(), this.tokenAuthenticatorProvider.get(), this.loggingInterceptorProvider.get(), this.clockProvider.get());
        }

        OkHttpClient.Builder createPlusGradeOkHttpBuilder() {
            return PlusGradeOkHttpBuilderFactory.providePlusGradeOkHttpBuilder(this.appNetworkModule, this.plusGradeInterceptorProvider.get(), this.loggingInterceptorProvider.get());
        }

        com.raltevo.android.vhbuildertools.qualtrics.QualtricsTracker provideQualtricsTracker() {
            // The QualtricsTracker comes from the order-store factory in the service module. The
            // mismatch between the two names comes from the factory's signature and is
            // intentional.
            return OrderStoreFactory.provideOrderStore(this.appServiceModule, provideContext(), this.analyticsProvider.get());
        }

        Resources provideResources() {
            return com.raltevo.android.vhbuildertools.di.ResourcesFactory.provideResources(this.appAndroidModule, provideContext());
        }

        com.raltevo.android.vhbuildertools.salemapping.SaleItemMapper provideResourceWrapper() {
            return new com.raltevo.android.vhbuildertools.salemapping.SaleItemMapper(this.resourceProvider.get());
        }

        @Override
        public void inject(VirginApp virginApp) {
            injectVirginApp(virginApp);
        }

        @Override
        public com.raltevo.android.vhbuildertools.componentbuilders.ServiceComponentBuilderContract serviceComponentBuilder() {
            return new ServiceComponentBuilder(self);
        }

        @Override
        public OkHttpClient okHttpClient() {
            return this.okHttpProvider3.get();
        }

        @Override
        public void inject(RetrySubscriptionReceiver retrySubscriptionReceiver) {
            injectRetrySubscriptionReceiver(retrySubscriptionReceiver);
        }

        /**
         * Returns the shared immutable empty set. Callers must not add to it, since an add throws
         * UnsupportedOperationException.
         */
        @Override
        public Set<Boolean> emptyBooleanSet() {
            return Collections.emptySet();
        }

        @Override
        public com.raltevo.android.vhbuildertools.componentbuilders.ViewModelComponentBuilderContract viewModelComponentBuilder() {
            return new ViewModelComponentBuilder(self);
        }

        com.raltevo.android.vhbuildertools.h9.AdobeAnalyticsTracker createRetryHelper() {
            return new com.raltevo.android.vhbuildertools.h9.AdobeAnalyticsTracker(this.exponentialBackoffProvider.get(), this.themeSourceProvider.get(), this.sharedContextManagerProvider.get());
        }

        /**
         * No cache is kept. Each call asks CacheFactory for a new AuthClientConfigs, and
         * provideAuthService calls this again every time it builds a client.
         */
        com.raltevo.android.vhbuildertools.ciam.AuthClientConfigs provideAppAuthConfig() {
            return com.raltevo.android.vhbuildertools.di.CacheFactory.provideCache(this.appAndroidModule, provideContext());
        }

        com.raltevo.android.vhbuildertools.authservice.AuthService provideAuthService() {
            return com.raltevo.android.vhbuildertools.di.AuthClientFactory.provideAuthClient(this.appAndroidModule, provideContext(), provideAppAuthConfig());
        }

        net.openid.appauth.f provideAppAuthService() {
            return com.raltevo.android.vhbuildertools.di.AuthorizationServiceFactory.provideAuthorizationService(this.appAndroidModule, provideContext());
        }

        com.raltevo.android.vhbuildertools.bagtracking3.SelectedPassengerStore createSecureStorage() {
            return new com.raltevo.android.vhbuildertools.bagtracking3.SelectedPassengerStore(provideContext(), this.remoteLoggerProvider.get());
        }

        ConnectivityManager provideConnectivityManager() {
            return com.raltevo.android.vhbuildertools.di.ConnectivityManagerFactory.provideConnectivityManager(this.appAndroidModule, provideContext());
        }

        /**
         * Every context-dependent binding goes through here. The context from the
         * application-context module passes through the app module first, so all these bindings
         * see the application context that module supplies.
         */
        Context provideContext() {
            return com.raltevo.android.vhbuildertools.di.ApplicationContextFactory.provideApplicationContext(this.appAndroidModule, com.raltevo.android.vhbuildertools.appcontext.ApplicationContextModuleFactory.provideContext(this.applicationContextModule));
        }

        /**
         * Two CustomTabsIntent bindings exist, and they come from different factories. Each
         * produces a new intent on every call, so changes made to one do not carry over to later
         * calls.
         */
        CustomTabsIntent provideCustomTabsIntent() {
            return com.raltevo.android.vhbuildertools.di.CustomTabsIntentAltFactory.provideCustomTabsIntentAlt(this.appAndroidModule, provideContext());
        }

        CustomTabsIntent provideCustomTabsIntentBuilder() {
            return com.raltevo.android.vhbuildertools.di.CustomTabsIntentFactory.provideCustomTabsIntent(this.appAndroidModule, provideContext());
        }

        OkHttpClient.Builder createLoggingOkHttpBuilder() {
            return com.raltevo.android.vhbuildertools.di.OkHttpBuilderWithLoggingFactory.provideOkHttpBuilderWithLogging(this.appNetworkModule, this.clientInfoInterceptorProvider.get(), this.apiKeyInterceptorProvider.get(), this.loggingInterceptorProvider.get());
        }

        /**
         * A single provider class serves many bindings. The id picks which object get() builds,
         * and the component reference gives it the component's other providers and modules. Two
         * SwitchingProviders with the same id build the same binding.
         */
        private static final class SwitchingProvider<T> implements com.raltevo.android.vhbuildertools.providerutil.Provider2<T> {
            private final SingletonComponentImpl singletonCImpl;
            private final int id;

            SwitchingProvider(SingletonComponentImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }
        }
    }
}
