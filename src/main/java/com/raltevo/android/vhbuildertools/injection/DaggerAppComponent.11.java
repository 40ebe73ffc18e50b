package com.raltevo.android.vhbuildertools.injection;

import android.app.Activity;
import android.app.Service;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.raltevo.android.vhbuildertools.boardingpass.BoardingPassFragmentInjector;
import com.raltevo.android.vhbuildertools.builders.ActivityComponentBuilderContract;
import com.raltevo.android.vhbuildertools.builders.ActivityRetainedComponentBuilderContract;
import com.raltevo.android.vhbuildertools.builders.FragmentComponentBuilderContract;
import com.raltevo.android.vhbuildertools.builders.ServiceComponentBuilderContract;
import com.raltevo.android.vhbuildertools.builders.ViewModelComponentBuilderContract;
import com.raltevo.android.vhbuildertools.calendar.BaseFragmentInjector;
import com.raltevo.android.vhbuildertools.Rc.RangeCalendarFragment;
import com.raltevo.android.vhbuildertools.di.ServiceFactory;
import com.raltevo.android.vhbuildertools.fare.SearchFragmentInjector;
import com.raltevo.android.vhbuildertools.home.HomeViewInjector;
import com.raltevo.android.vhbuildertools.injection2.FragmentFieldInjector;
import dagger.internal.Preconditions;
import dagger.hilt.android.ViewModelLifecycle;
import com.raltevo.android.vhbuildertools.managers.SavedStateHandleHolder;
import com.raltevo.android.vhbuildertools.notification2.FirebaseServiceInjector;
import com.raltevo.android.vhbuildertools.presentation.MoreFragmentInjector;
import com.raltevo.android.vhbuildertools.viewmodel.ViewModelFactories;
import com.raltevo.android.vhbuildertools.viewmodel.ViewModelFactoryBuilder;
import com.telmebex.vaapp.SessionActivity;
import com.telmebex.vaapp.common.services.notification.VAFirebaseMessagingService;
import com.telmebex.vaapp.legacy.screens.boardingPass.BoardingPassesActivity;
import com.telmebex.vaapp.legacy.screens.boardingPass.BoardingPassesFragment;
import com.telmebex.vaapp.reservation.FetchReservationActivity;
import com.telmebex.vaapp.legacy.screens.forceupdate.ForceUpdateActivity;
import com.telmebex.vaapp.legacy.screens.inflightmenu.MenuPdfActivity;
import com.telmebex.vaapp.legacy.screens.more.ContactActivity;
import com.telmebex.vaapp.legacy.screens.more.MoreFragment;
import com.telmebex.vaapp.legacy.screens.msl.confirmationModal.MSLEntrySuccessActivity;
import com.telmebex.vaapp.legacy.screens.msl.onboardingModal.MSLOnboardingModalActivity;
import com.telmebex.vaapp.legacy.screens.profile.VelocityProfileActivity;
import com.telmebex.vaapp.legacy.screens.seatselection.SeatSelectionActivity;
import com.telmebex.vaapp.legacy.screens.specials.InputActivity;
import com.telmebex.vaapp.legacy.screens.specials.LocationInputFragment;
import com.telmebex.vaapp.legacy.screens.specials.SearchFragment;
import com.telmebex.vaapp.legacy.screens.specials.SpecialsFilterFragment;
import com.telmebex.vaapp.legacy.screens.ssoContent.DXEnabledActivity;
import com.telmebex.vaapp.legacy.screens.ssoContent.SsoContentsActivity;
import com.telmebex.vaapp.legacy.screens.transactionHistory.TransactionHistoryActivity;
import com.telmebex.vaapp.legacy.screens.velocityAccount.login.LoginActivity;
import com.telmebex.vaapp.legacy.screens.webContent.AccountDeleteActivity;
import com.telmebex.vaapp.legacy.screens.webContent.WebContentsActivity;
import com.telmebex.vaapp.screen.bagTrackingPassengerSelection.BagTrackingPassengerSelectionActivity;
import com.telmebex.vaapp.screen.changeAppIcon.ChangeAppIconActivity;
import com.telmebex.vaapp.screen.guestDetails.GuestDetailsActivity;
import com.telmebex.vaapp.screen.home.HomeView;
import com.telmebex.vaapp.screen.inFlightMenu.InFlightMenuActivity;
import com.telmebex.vaapp.screen.journeyDetails.JourneyDetailsActivity;
import com.telmebex.vaapp.screen.nativeBagTracking.NativeBagTrackingActivity;
import com.telmebex.vaapp.screen.nativeFlightSearch.NativeFlightSearchActivity;
import com.telmebex.vaapp.screen.nativeFlightSearch.NativeFlightSearchFragment;
import com.telmebex.vaapp.screen.retrieveBooking.RetrieveBookingActivity;
import com.telmebex.vaapp.screen.tripsList.TripsListView;

/**
 * Root holder for the component hierarchy: a singleton component feeds activity-retained and
 * service components, activity-retained feeds activity components, and activity feeds fragment
 * components. Each child keeps references to all of its ancestors so that bindings can be read
 * from the scope that owns them.
 */
public final class DaggerAppComponent {

    /**
     * Component for a single Service. Its only binding comes from the singleton component, so it
     * holds no state of its own beyond that parent.
     */
    private static final class ServiceCImpl extends ServiceComponent {
        private final ServiceCImpl serviceCImpl = this;
        private final SingletonComponentImpl singletonCImpl;

        ServiceCImpl(SingletonComponentImpl singletonCImpl, Service serviceParam) {
            this.singletonCImpl = singletonCImpl;
        }

        /**
         * Injects the messaging handler at call time through the singleton provider. Every service
         * instance therefore gets whatever that provider returns, not a copy fixed when the
         * component was built.
         */
        private VAFirebaseMessagingService injectVAFirebaseMessagingService(VAFirebaseMessagingService instance) {
            FirebaseServiceInjector.injectMessagingHandler(instance, singletonCImpl.messagingInjectorProvider.get());
            return instance;
        }

        @Override
        public void inject(VAFirebaseMessagingService vAFirebaseMessagingService) {
            injectVAFirebaseMessagingService(vAFirebaseMessagingService);
        }
    }

    /**
     * Component for a single Activity. Each inject overload routes one concrete activity type to
     * its matching member-injection helper, so a newly injected activity type needs both an
     * overload here and a helper.
     */
    private static final class ActivityCImpl extends ActivityComponent {
        private final SingletonComponentImpl singletonCImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        @Override
        public ViewModelFactories.ViewModelFactoryProvider getViewModelFactoryProvider() {
            // Builds a new factory provider on every call. It pairs the current view-model keys
            // with a fresh ViewModelComponentBuilder2 bound to this activity's singleton and
            // retained parents, so view models created through it see activity-retained bindings
            // rather than activity-scoped ones.
            return ViewModelFactoryBuilder.build(getViewModelKeys(), new ViewModelComponentBuilder2(singletonCImpl, activityRetainedCImpl));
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

        // InputActivity has no members to inject.
        @Override
        public void inject(InputActivity inputActivity) {
        }

        @Override
        public void inject(NativeBagTrackingActivity nativeBagTrackingActivity) {
            injectNativeBagTrackingActivity(nativeBagTrackingActivity);
        }

        /**
         * The parameter is declared as SessionActivity, but it is routed to the helper named for
         * the base activity, so that helper covers SessionActivity's members.
         */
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
        public void inject(GuestDetailsActivity guestDetailsActivity) {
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
        public void inject(SeatSelectionActivity seatSelectionActivity) {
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

    /**
     * Component for a single Fragment or view. The fragment argument is only passed to the
     * constructor; injection reads values from the singleton component and, for view-model
     * factories, from the owning activity component.
     */
    private static final class FragmentCImpl extends FragmentComponent {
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
            // Boarding passes use their own injector class rather than BaseFragmentInjector, but
            // they draw on the same singleton date provider.
            BoardingPassFragmentInjector.injectDateProvider(instance, singletonCImpl.dateProvider.get());
            return instance;
        }

        private RangeCalendarFragment injectRangeCalendarFragment(RangeCalendarFragment instance) {
            // Several fragments share BaseFragmentInjector.injectDateProvider, so a change to that
            // injector affects the calendar, specials filter and location input fragments
            // together.
            BaseFragmentInjector.injectDateProvider(instance, singletonCImpl.dateProvider.get());
            return instance;
        }

        private SpecialsFilterFragment injectSpecialsFilterFragment(SpecialsFilterFragment instance) {
            BaseFragmentInjector.injectDateProvider(instance, singletonCImpl.dateProvider.get());
            return instance;
        }

        /**
         * HomeView takes the most dependencies. Each one is read from its provider at the moment
         * of injection, so re-injecting the same instance replaces every field with the providers'
         * current results.
         */
        private HomeView injectHomeView(HomeView instance) {
            HomeViewInjector.injectPlusGradeOptions(instance, singletonCImpl.plusGradeOptionsProvider.get());
            HomeViewInjector.injectDateProvider(instance, singletonCImpl.dateProvider.get());
            HomeViewInjector.injectBookingUpgradeProvider(instance, singletonCImpl.bookingUpgradeProvider.get());
            HomeViewInjector.injectActionSheet(instance, singletonCImpl.actionSheetProvider.get());
            HomeViewInjector.injectConnectivityProvider(instance, singletonCImpl.connectivityProvider.get());
            HomeViewInjector.injectDependencyHolder(instance, singletonCImpl.dependencyHolderProvider.get());
            // This is the only home dependency taken from the activity component rather than the
            // singleton. A new factory is created for each injection, which ties HomeView's view
            // models to the activity it is attached to.
            HomeViewInjector.injectViewModelFactory(instance, activityCImpl.createViewModelFactory());
            HomeViewInjector.injectBagTrackingGate(instance, singletonCImpl.bagTrackingGateProvider.get());
            HomeViewInjector.injectEligibilityChecker(instance, singletonCImpl.eligibilityCheckerProvider.get());
            return instance;
        }

        private LocationInputFragment injectLocationInputFragment(LocationInputFragment instance) {
            BaseFragmentInjector.injectDateProvider(instance, singletonCImpl.dateProvider.get());
            return instance;
        }

        private MoreFragment injectMoreFragment(MoreFragment instance) {
            MoreFragmentInjector.injectDependencyHolder(instance, singletonCImpl.dependencyHolderProvider.get());
            // The helper comes from a method on the singleton component rather than a provider
            // field, so whether it is shared or created per call depends on that method.
            MoreFragmentInjector.injectMoreFragmentHelper(instance, singletonCImpl.getMoreFragmentHelper());
            MoreFragmentInjector.injectDateProvider(instance, singletonCImpl.dateProvider.get());
            // This uses bookingProvider2, not another booking binding. Keep the same field if the
            // binding names change.
            MoreFragmentInjector.injectBookingProvider(instance, singletonCImpl.bookingProvider2.get());
            return instance;
        }

        private NativeFlightSearchFragment injectNativeFlightSearchFragment(NativeFlightSearchFragment instance) {
            FragmentFieldInjector.injectDependencyHolder(instance, singletonCImpl.dependencyHolderProvider.get());
            return instance;
        }

        private SearchFragment injectSearchFragment(SearchFragment instance) {
            SearchFragmentInjector.injectConnectivityProvider(instance, singletonCImpl.connectivityProvider.get());
            SearchFragmentInjector.injectDateProvider(instance, singletonCImpl.dateProvider.get());
            return instance;
        }

        /**
         * Fragments delegate to their activity, so a fragment and its host activity resolve view
         * models through the same keys and parent scopes.
         */
        @Override
        public ViewModelFactories.ViewModelFactoryProvider getViewModelFactoryProvider() {
            return activityCImpl.getViewModelFactoryProvider();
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

    /**
     * Builder for ServiceCImpl. A Service must be supplied before build is called.
     */
    private static final class ServiceCBuilder implements ServiceComponentBuilderContract {
        private Service service;
        private final SingletonComponentImpl singletonCImpl;

        @Override
        public ServiceComponent build() {
            // Confirms that service was set. The setter already rejects null, so this only catches
            // a build call that skipped the setter.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(singletonCImpl, service);
        }

        @Override
        public ServiceCBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        private ServiceCBuilder(SingletonComponentImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }
    }

    /**
     * Builder for a view-model component. It requires both a SavedStateHandle and a
     * ViewModelLifecycle. The result is typed as BaseFragmentComponent.
     */
    private static final class ViewModelComponentBuilder2 implements ViewModelComponentBuilderContract {
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;
        private final SingletonComponentImpl singletonCImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        @Override
        public BaseFragmentComponent build() {
            // Both requirements are checked before anything is constructed, so a missing lifecycle
            // is reported even when the handle is present.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // A new ServiceFactory is created on every build, so view-model components never share
            // that instance with each other.
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, new ServiceFactory(), savedStateHandle, viewModelLifecycle);
        }

        @Override
        public ViewModelComponentBuilder2 savedStateHandle(SavedStateHandle handle) {
            // The value is checked for null when it is set, so a null handle fails here rather
            // than later in build.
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

    /**
     * Builder for FragmentCImpl. It carries all three ancestor components so the fragment
     * component can reach singleton, retained and activity bindings.
     */
    private static final class FragmentCBuilder implements FragmentComponentBuilderContract {
        private Fragment fragment;
        private final SingletonComponentImpl singletonCImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;

        @Override
        public FragmentComponent build() {
            // The Fragment is the only value that must be supplied. All parent references were
            // fixed when the builder was created.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        private FragmentCBuilder(SingletonComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }
    }

    /**
     * Builder for ActivityCImpl. It is bound to one singleton and one retained component, so every
     * activity it builds shares those parents.
     */
    private static final class ActivityCBuilder implements ActivityComponentBuilderContract {
        private Activity activity;
        private final SingletonComponentImpl singletonCImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }

        private ActivityCBuilder(SingletonComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }
    }

    /**
     * Builder for the activity-retained component. It needs the SavedStateHandleHolder, which the
     * retained scope keeps across the activities it outlives.
     */
    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilderContract {
        private SavedStateHandleHolder savedStateHandleHolder;
        private final SingletonComponentImpl singletonCImpl;

        @Override
        public ActivityRetainedComponentBase build() {
            // Fails when the holder was never set. The setter's null check already covers an
            // explicit null.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(singletonCImpl, savedStateHandleHolder);
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        private ActivityRetainedCBuilder(SingletonComponentImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }
    }
}
