package com.raltevo.android.vhbuildertools.injection;

import android.app.Activity;
import android.app.Service;
import androidx.fragment.app.Fragment;
import com.raltevo.android.vhbuildertools.builders.ActivityRetainedComponentBuilderContract;
import com.raltevo.android.vhbuildertools.builders.FragmentComponentBuilderContract;
import com.raltevo.android.vhbuildertools.builders.ServiceComponentBuilderContract;
import com.raltevo.android.vhbuildertools.builders.ViewModelComponentBuilderContract;
import com.raltevo.android.vhbuildertools.mslonboarding.MSLOnboardingModalInjections;
import com.raltevo.android.vhbuildertools.authlink.DXEnabledInjections;
import com.raltevo.android.vhbuildertools.mslpassenger.MSLPassengerInjections;
import com.raltevo.android.vhbuildertools.boardingpass.BoardingPassInjections;
import com.raltevo.android.vhbuildertools.managers.SavedStateHandleHolder;
import com.raltevo.android.vhbuildertools.navigation.NavigationInjections;
import com.raltevo.android.vhbuildertools.entryform.MSLEntryFormInjections;
import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.changeappicon.ChangeAppIconInjections;
import com.raltevo.android.vhbuildertools.journeydetails.JourneyDetailsInjections;
import com.raltevo.android.vhbuildertools.notification2.FirebaseServiceInjector;
import com.raltevo.android.vhbuildertools.pasttrips.PastTripsListInjections;
import com.raltevo.android.vhbuildertools.fetchreservation.FetchReservationInjections;
import com.raltevo.android.vhbuildertools.forceupdate.ForceUpdateInjections;
import com.raltevo.android.vhbuildertools.login.LoginInjections;
import com.raltevo.android.vhbuildertools.login.PingLoginInjections;
import com.telmebex.vaapp.BaseActivity;
import com.telmebex.vaapp.common.services.notification.VAFirebaseMessagingService;
import com.telmebex.vaapp.legacy.screens.boardingPass.BoardingPassesActivity;
import com.telmebex.vaapp.reservation.FetchReservationActivity;
import com.telmebex.vaapp.legacy.screens.forceupdate.ForceUpdateActivity;
import com.telmebex.vaapp.legacy.screens.inflightmenu.MenuPdfActivity;
import com.telmebex.vaapp.legacy.screens.more.ContactActivity;
import com.telmebex.vaapp.legacy.screens.msl.confirmationModal.MSLEntrySuccessActivity;
import com.telmebex.vaapp.legacy.screens.msl.entryForm.MSLEntryFormActivity;
import com.telmebex.vaapp.legacy.screens.msl.onboardingModal.MSLOnboardingModalActivity;
import com.telmebex.vaapp.legacy.screens.msl.passenger.MSLPassengerActivity;
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity;
import com.telmebex.vaapp.legacy.screens.onboarding.OnboardingActivity;
import com.telmebex.vaapp.legacy.screens.passenger.PassengerDetailsActivity;
import com.telmebex.vaapp.legacy.screens.passenger.PassengerEditActivity;
import com.telmebex.vaapp.legacy.screens.ssoContent.DXEnabledActivity;
import com.telmebex.vaapp.legacy.screens.velocityAccount.login.LoginActivity;
import com.telmebex.vaapp.legacy.screens.velocityAccount.login.PingLoginActivity;
import com.telmebex.vaapp.screen.changeAppIcon.ChangeAppIconActivity;
import com.telmebex.vaapp.screen.guestDetails.GuestDetailsActivity;
import com.telmebex.vaapp.screen.inFlightMenu.InFlightMenuActivity;
import com.telmebex.vaapp.screen.journeyDetails.JourneyDetailsActivity;
import com.telmebex.vaapp.screen.nativeBagTracking.NativeBagTrackingActivity;
import com.telmebex.vaapp.screen.nativeFlightSearch.NativeFlightSearchActivity;
import com.telmebex.vaapp.screen.pastTripsList.PastTripsListView;

// Generated dependency graph: the builders and component implementations that hold the app's
// shared dependencies and inject them into services, fragments and activities.
public final class DaggerAppComponent {

    /**
     * Service-level component. It resolves dependencies from the singleton component it was built
     * with; the Service passed in is not kept.
     */
    private static final class ServiceComponentImpl extends BaseServiceComponent {
        /**
         * Reference to this component instance for generated code that needs it explicitly.
         */
        private final ServiceComponentImpl self = this;
        private final SingletonComponentImpl singletonImpl;

        /**
         * The Service argument is accepted to match the builder and is not stored. Only the
         * singleton component is kept.
         */
        ServiceComponentImpl(SingletonComponentImpl singletonCImpl, Service service) {
            singletonImpl = singletonCImpl;
        }

        /**
         * Sets the notifications manager on the messaging service from the singleton provider. It
         * returns the same instance so the call can be chained.
         */
        private VAFirebaseMessagingService injectMessagingService(VAFirebaseMessagingService instance) {
            FirebaseServiceInjector.setNotificationsManager(instance, singletonImpl.messagingInjectorProvider.get());
            return instance;
        }

        @Override
        public void injectVAFirebaseMessagingService(VAFirebaseMessagingService vAFirebaseMessagingService) {
            injectMessagingService(vAFirebaseMessagingService);
        }
    }

    /**
     * Builds a ServiceComponentImpl. setService must be called with a non-null Service before
     * build.
     */
    private static final class ServiceComponentBuilder implements ServiceComponentBuilderContract {
        private Service service;
        private final SingletonComponentImpl singletonCImpl;

        @Override
        public BaseServiceComponent build() {
            // Fails if setService was never called, so no service component is created without its
            // Service.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(singletonCImpl, service);
        }

        @Override
        public ServiceComponentBuilder setService(Service service) {
            // Rejects null at set time, so a missing Service fails at the call that passed it
            // rather than later in build.
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        /**
         * The builder is private and bound to one singleton component. Every service component it
         * builds shares that component's providers.
         */
        private ServiceComponentBuilder(SingletonComponentImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }
    }

    /**
     * Builds a FragmentCImpl that shares its parent singleton, retained and activity components. A
     * Fragment must be set before build.
     */
    private static final class FragmentComponentBuilder implements FragmentComponentBuilderContract {
        private Fragment fragment;
        private final SingletonComponentImpl singletonImpl;
        private final ActivityRetainedComponentImpl activityRetainedImpl;
        private final ActivityCImpl activityImpl;

        @Override
        public BaseActivityComponent build() {
            // Fails if setFragment was never called.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonImpl, activityRetainedImpl, activityImpl, fragment);
        }

        @Override
        public FragmentComponentBuilder setFragment(Fragment fragment) {
            // Null is rejected here, so a builder never holds a null fragment once setFragment
            // returns.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        /**
         * Holds the three parent components. The fragment component is always built against the
         * activity component that created this builder.
         */
        private FragmentComponentBuilder(SingletonComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            singletonImpl = singletonCImpl;
            activityRetainedImpl = activityRetainedCImpl;
            activityImpl = activityCImpl;
        }
    }

    /**
     * Builds an ActivityCImpl for one Activity, sharing the given singleton and retained
     * components.
     */
    private static final class ActivityComponentBuilder implements ActivityRetainedComponentBuilderContract {
        private Activity activity;
        private final SingletonComponentImpl singletonCImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        @Override
        public ActivityComponentBuilder setActivity(Activity activity) {
            // A null activity fails here instead of inside build.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Fails if setActivity was never called. Each build creates a new ActivityCImpl for
            // the activity last set.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }

        private ActivityComponentBuilder(SingletonComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }
    }

    /**
     * Builds the retained component from a SavedStateHandleHolder. The holder is required before
     * build.
     */
    private static final class ViewModelComponentBuilder implements ViewModelComponentBuilderContract {
        private SavedStateHandleHolder savedStateHandleHolder;
        private final SingletonComponentImpl singletonCImpl;

        @Override
        public ActivityRetainedComponentBase build() {
            // Fails if no SavedStateHandleHolder was set, so the retained component always has
            // one.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(singletonCImpl, savedStateHandleHolder);
        }

        @Override
        public ViewModelComponentBuilder setSavedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            // Null is rejected at set time; calling this again replaces the earlier holder before
            // build.
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        private ViewModelComponentBuilder(SingletonComponentImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }
    }

    /**
     * Activity-level component. It holds the singleton component and reads every dependency from
     * its providers, so all activities injected here share whatever scoping those providers apply.
     */
    private static final class ActivityCImpl extends ActivityComponent {
        private final SingletonComponentImpl singletonImpl;

        /**
         * Fills the ten fields every BaseActivity subclass reads, always in the same order. Each
         * subclass injector below repeats these ten calls before adding its own fields, so a
         * change to the base field set has to be copied into every one of them.
         */
        private BaseActivity injectBaseActivity(BaseActivity instance) {
            BaseActivityInjections.setConfig(instance, singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(instance, singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(instance, singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(instance, singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(instance, singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(instance, singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(instance, singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(instance, singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(instance, singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(instance, singletonImpl.loyaltyProvider.get());
            return instance;
        }

        /**
         * Each inject method takes the instance, sets its fields and returns the same object, so
         * callers can inject and use it in one expression.
         */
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
            BaseActivityInjections.setFeatureToggleService(instance4, singletonImpl.loyaltyProvider.get());
            // Screen-specific fields are set only after all base fields. Nothing a subclass
            // injector sets is overwritten by a later base call.
            BoardingPassInjections.setBoardingPassSource(instance4, singletonImpl.provideBoardingPassSource());
            return instance4;
        }

        private ChangeAppIconActivity injectChangeAppIconActivity(ChangeAppIconActivity instance30) {
            // ChangeAppIconActivity gets only this one field and none of the BaseActivity fields.
            // Code in it must not rely on the base configuration, auth or logging fields being
            // set.
            ChangeAppIconInjections.setDate(instance30, singletonImpl.dateProvider.get());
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
            BaseActivityInjections.setFeatureToggleService(instance8, singletonImpl.loyaltyProvider.get());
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
            BaseActivityInjections.setFeatureToggleService(instance21, singletonImpl.loyaltyProvider.get());
            // The bag tracking gate is set on top of the base fields. DXEnabledActivity,
            // JourneyDetailsActivity and NavigationActivity read it from the same singleton
            // provider.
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
            BaseActivityInjections.setFeatureToggleService(instance5, singletonImpl.loyaltyProvider.get());
            // provideInputMethodManager is called directly rather than through a cached provider.
            // It runs once per injection, so each FetchReservationActivity receives whatever that
            // call returns at that moment.
            FetchReservationInjections.setInputManager(instance5, singletonImpl.provideInputMethodManager());
            return instance5;
        }

        private ForceUpdateActivity injectForceUpdateActivity(ForceUpdateActivity instance6) {
            // ForceUpdateActivity gets only a date source and URL configuration, not the full
            // BaseActivity set. Anything it needs beyond these two values must be added here
            // explicitly.
            ForceUpdateInjections.setDate(instance6, singletonImpl.dateProvider.get());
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
            BaseActivityInjections.setFeatureToggleService(instance31, singletonImpl.loyaltyProvider.get());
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
            BaseActivityInjections.setFeatureToggleService(instance32, singletonImpl.loyaltyProvider.get());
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
            BaseActivityInjections.setFeatureToggleService(instance33, singletonImpl.loyaltyProvider.get());
            JourneyDetailsInjections.setPlusGradeOptions(instance33, singletonImpl.plusGradeOptionsProvider.get());
            // This activity receives two view model factories. The shared one from the singleton
            // graph was set above through the base injector, and this line adds a second one built
            // by this activity component, so each JourneyDetailsActivity gets a factory tied to
            // its own activity scope. Swapping the two sources would change which scope backs the
            // screen's view models.
            JourneyDetailsInjections.setViewModelFactory(instance33, ActivityCImpl.this.createViewModelFactory());
            JourneyDetailsInjections.setActionsBuilder(instance33, singletonImpl.actionsBuilderProvider.get());
            JourneyDetailsInjections.setEligibilityChecker(instance33, singletonImpl.eligibilityCheckerProvider.get());
            JourneyDetailsInjections.setBagTrackingGate(instance33, singletonImpl.bagTrackingGateProvider.get());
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
            BaseActivityInjections.setFeatureToggleService(instance25, singletonImpl.loyaltyProvider.get());
            // provideCustomTabsIntentBuilder is invoked on every injection. LoginActivity and
            // NavigationActivity each obtain the builder through their own call, not through a
            // shared field on this component.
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
            BaseActivityInjections.setFeatureToggleService(instance10, singletonImpl.loyaltyProvider.get());
            // provideCustomTabsIntent is called once per activity injection. MSLEntryFormActivity,
            // MSLOnboardingModalActivity and MSLPassengerActivity each get the result of a
            // separate call.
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
            BaseActivityInjections.setFeatureToggleService(instance9, singletonImpl.loyaltyProvider.get());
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
            BaseActivityInjections.setFeatureToggleService(instance11, singletonImpl.loyaltyProvider.get());
            // Onboarding modal fields are set after the base ones; app metadata and the passenger
            // repository come from shared singleton providers.
            MSLOnboardingModalInjections.setAppMetadata(instance11, singletonImpl.appMetadataProvider.get());
            MSLOnboardingModalInjections.setPassengerRepository(instance11, singletonImpl.passengerRepositoryProvider.get());
            MSLOnboardingModalInjections.setCustomTabsIntent(instance11, singletonImpl.provideCustomTabsIntent());
            // The remote logger reaches this activity twice: once as the base logger above and
            // once through MSLOnboardingModalInjections. Both come from the same provider, so
            // changing the provider changes both fields together.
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
            BaseActivityInjections.setFeatureToggleService(instance12, singletonImpl.loyaltyProvider.get());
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
            BaseActivityInjections.setFeatureToggleService(instance7, singletonImpl.loyaltyProvider.get());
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
            BaseActivityInjections.setFeatureToggleService(instance34, singletonImpl.loyaltyProvider.get());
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
            BaseActivityInjections.setFeatureToggleService(instance35, singletonImpl.loyaltyProvider.get());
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
            BaseActivityInjections.setFeatureToggleService(instance14, singletonImpl.loyaltyProvider.get());
            NavigationInjections.setCustomTabsIntentBuilder(instance14, singletonImpl.provideCustomTabsIntentBuilder());
            NavigationInjections.setAppMetadata(instance14, singletonImpl.appMetadataProvider.get());
            // The feature toggle service was already set through the base injector above, and it
            // is set again here through NavigationInjections from the same provider. Both fields
            // must stay fed from one source, or the base class and the navigation code could read
            // different toggle state.
            NavigationInjections.setFeatureToggleService(instance14, singletonImpl.loyaltyProvider.get());
            NavigationInjections.setBagTrackingGate(instance14, singletonImpl.bagTrackingGateProvider.get());
            // The flight readiness tool manager and status preferences come from providers whose
            // names differ from the field names. The binding is fixed here, so rename the provider
            // or the field only together with this line.
            NavigationInjections.setFlightReadinessToolManager(instance14, singletonImpl.bookingProvider2.get());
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
            BaseActivityInjections.setFeatureToggleService(instance15, singletonImpl.loyaltyProvider.get());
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
            BaseActivityInjections.setFeatureToggleService(instance16, singletonImpl.loyaltyProvider.get());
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
            BaseActivityInjections.setFeatureToggleService(instance17, singletonImpl.loyaltyProvider.get());
            return instance17;
        }

        /**
         * The injected object is a view, not an activity. It still goes through this activity
         * component and gets only its date field.
         */
        private PastTripsListView injectPastTripsListView(PastTripsListView instance36) {
            // PastTripsListView is injected by the activity component but only receives the date
            // source. It reuses the same shared provider as the activities' base date field.
            PastTripsListInjections.setDate(instance36, singletonImpl.dateProvider.get());
            return instance36;
        }

        private PingLoginActivity injectPingLoginActivity(PingLoginActivity instance26) {
            // PingLoginActivity is wired only through PingLoginInjections and never through the
            // base injector. Its login manager and config come from the same providers the base
            // activities use, so the two groups stay in step.
            PingLoginInjections.setLoginManager(instance26, singletonImpl.clockProvider.get());
            PingLoginInjections.setLoginAnalytics(instance26, singletonImpl.loginAnalyticsProvider.get());
            PingLoginInjections.setConfig(instance26, singletonImpl.connectivityProvider.get());
            return instance26;
        }
    }
}
