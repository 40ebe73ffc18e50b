package com.raltevo.android.vhbuildertools.injection;

import android.app.Activity;
import android.app.Service;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.raltevo.android.vhbuildertools.di.DefaultIoDispatcherFactory;
import com.raltevo.android.vhbuildertools.experiments.SeatSelectionViewModel;
import com.raltevo.android.vhbuildertools.seatselection.SeatSelectionViewModelKey;
import com.telmebex.vaapp.legacy.screens.fetchreservation.FetchReservationViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import com.raltevo.android.vhbuildertools.injection.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import com.raltevo.android.vhbuildertools.injection.FragmentComponentBuilder;
import com.raltevo.android.vhbuildertools.injection.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

public final class DaggerAppComponent {

    private static final class ServiceCBuilder implements ServiceComponentBuilder {
        private Service service;
        private final SingletonComponentImpl singletonCImpl;

        @Override
        public ServiceC build() {
            // build() fails if service() was never called. service() itself rejects null, so a
            // built component always has a service.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(singletonCImpl, service);
        }

        @Override
        public ServiceCBuilder service(Service service) {
            // Null is rejected here, so a null service fails at this call and not later in
            // build().
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        private ServiceCBuilder(SingletonComponentImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }
    }

    private static final class FragmentCBuilder implements FragmentComponentBuilder {
        private Fragment fragment;
        private final SingletonComponentImpl singletonImpl;
        private final ActivityRetainedComponentImpl activityRetainedImpl;
        private final ActivityCImpl activityImpl;

        @Override
        public FragmentC build() {
            // build() fails if fragment() was never called. The parent components are fixed when
            // the builder is made.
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
        }
    }

    private static final class ActivityCBuilder implements ActivityComponentBuilder {
        private Activity activity;
        private final SingletonComponentImpl singletonCImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityC build() {
            // build() fails if activity() was never called. The resulting component shares the
            // singleton and activity-retained parents held by this builder.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }

        private ActivityCBuilder(SingletonComponentImpl singletonCImpl,
                ActivityRetainedComponentImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }
    }

    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private SavedStateHandleHolder savedStateHandleHolder;
        private final SingletonComponentImpl singletonCImpl;

        @Override
        public ActivityRetainedC build() {
            // build() fails unless a holder was supplied first. The holder is passed straight to
            // the new activity-retained component.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(singletonCImpl, savedStateHandleHolder);
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(
                SavedStateHandleHolder savedStateHandleHolder) {
            // Null is rejected here, so a null holder fails at this call and not later in build().
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        private ActivityRetainedCBuilder(SingletonComponentImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }
    }

    /**
     * Holds one provider per view model for a single view-model scope. It is built with the
     * saved-state handle and lifecycle of that scope. Providers are created eagerly in the
     * constructor, but each one builds its view model only when asked.
     */
    private static final class ViewModelCImpl extends ViewModelC {
        Provider<com.raltevo.android.vhbuildertools.notifications.NotificationsViewModel> notificationsProvider;

        Provider<com.telmebex.vaapp.legacy.screens.more.MoreViewModel> moreProvider;

        Provider<com.telmebex.vaapp.screen.nativeBagTracking.NativeBagTrackingViewModel> nativeBagTrackingProvider;

        Provider<com.raltevo.android.vhbuildertools.airportsearch.AirportSearchViewModel> airportSearchProvider;

        Provider<com.raltevo.android.vhbuildertools.profile.ProfileViewModel> profileProvider;

        Provider<com.raltevo.android.vhbuildertools.passenger.PassengerViewModel> passengerProvider;

        Provider<com.raltevo.android.vhbuildertools.passenger.PassengerListViewModel> passengerListProvider;

        Provider<com.raltevo.android.vhbuildertools.pasttrips.PastTripsViewModel> pastTripsProvider;

        Provider<com.raltevo.android.vhbuildertools.contact.ContactViewModel> contactProvider;

        Provider<com.raltevo.android.vhbuildertools.recentflightcard.RecentFlightCardViewModel> recentFlightCardProvider;

        Provider<com.raltevo.android.vhbuildertools.recommended.RecommendedViewModel> recommendedProvider;

        Provider<com.raltevo.android.vhbuildertools.retrievebooking.RetrieveBookingViewModel> retrieveBookingProvider;

        Provider<com.raltevo.android.vhbuildertools.managebooking.ManageBookingViewModel> manageBookingProvider;

        Provider<com.telmebex.vaapp.screen.seatMap.SeatMapViewModel> seatMapProvider;

        Provider<SeatSelectionViewModel> seatSelectionProvider;

        Provider<com.raltevo.android.vhbuildertools.bookinglist.BookingSummaryViewModel> bookingSummaryProvider;

        Provider<com.raltevo.android.vhbuildertools.flightshare.FlightShareViewModel> flightShareProvider;

        Provider<com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsViewModel> homeSpecialsProvider;

        Provider<com.raltevo.android.vhbuildertools.fare.FareViewModel> fareProvider;

        Provider<com.raltevo.android.vhbuildertools.promocard.PromoCardViewModel> promoCardProvider;

        Provider<com.raltevo.android.vhbuildertools.bookinglist.BookingListViewModel> bookingListProvider;

        Provider<com.raltevo.android.vhbuildertools.injection.LaunchViewModel> launchProvider;

        Provider<com.raltevo.android.vhbuildertools.onboarding.OnboardingViewModel> onboardingProvider;

        Provider<com.telmebex.vaapp.screen.bagTrackingPassengerSelection.BagTrackingPassengerSelectionViewModel> bagTrackingSelectionProvider;

        Provider<com.telmebex.vaapp.MainViewModel> mainProvider;

        Provider<com.raltevo.android.vhbuildertools.boardingpass.BoardingPassViewModel> boardingPassProvider;

        Provider<com.raltevo.android.vhbuildertools.checkin.CheckInViewModel> checkInProvider;

        Provider<com.raltevo.android.vhbuildertools.settings.SettingsViewModel> settingsProvider;

        Provider<com.telmebex.vaapp.legacy.screens.ssoContent.SsoContentViewModel> ssoContentProvider;

        Provider<com.telmebex.vaapp.legacy.screens.fetchreservation.FetchReservationFormViewModel> fetchReservationProvider;

        Provider<FetchReservationViewModel> fetchReservationViewModelProvider;

        Provider<com.raltevo.android.vhbuildertools.flightcard4.FlightCardViewModel> flightCardProvider;

        Provider<com.raltevo.android.vhbuildertools.guestdetails.GuestDetailsViewModel> guestDetailsProvider;

        Provider<com.raltevo.android.vhbuildertools.homebook.HomeBookViewModel> homeBookProvider;

        Provider<com.telmebex.vaapp.screen.home.HomeViewModel> homeProvider;

        Provider<com.raltevo.android.vhbuildertools.inflightmenu.InflightMenuViewModel> inflightMenuProvider;

        Provider<com.telmebex.vaapp.screen.journeyDetails.JourneyDetailsViewModel> journeyDetailsProvider;

        Provider<com.telmebex.vaapp.legacy.screens.specials.SpecialsViewModel> specialsProvider;

        Provider<com.raltevo.android.vhbuildertools.payment.PaymentViewModel> paymentProvider;

        Provider<com.raltevo.android.vhbuildertools.entryform.EntryFormViewModel> entryFormProvider;

        /**
         * This alias to the enclosing instance is what gets passed to every SwitchingProvider.
         * Each provider can then reach this component's saved-state handle and module after
         * construction.
         */
        private final ViewModelCImpl viewModelCImpl = this;

        private final SingletonComponentImpl singletonCImpl;

        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        private final com.raltevo.android.vhbuildertools.di.AppInteractorModule appInteractorModule;

        private final SavedStateHandle savedStateHandle;

        ViewModelCImpl(SingletonComponentImpl singletonCImpl,
                ActivityRetainedComponentImpl activityRetainedCImpl,
                com.raltevo.android.vhbuildertools.di.AppInteractorModule appInteractorModule,
                SavedStateHandle savedStateHandle,
                ViewModelLifecycle viewModelLifecycleProvider) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.appInteractorModule = appInteractorModule;
            this.savedStateHandle = savedStateHandle;
            // Both initialize calls read singletonCImpl, activityRetainedCImpl and viewModelCImpl,
            // so the field assignments above must come first. viewModelCImpl is already set
            // because field initializers run before the constructor body.
            initializeFirstFactories(appInteractorModule, savedStateHandle,
                    viewModelLifecycleProvider);
            initializeSecondFactories(appInteractorModule, savedStateHandle,
                    viewModelLifecycleProvider);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            // The capacity 48 matches the provider ids 0 to 47, one entry per view model. Adding a
            // view model means raising this number together with its new id and field. Keys are
            // class-name strings wrapped by LazyClassKeyMap, so no view model class is loaded
            // until it is looked up. A duplicate key makes MapBuilder throw at build time.
            return LazyClassKeyMap.of((Map) MapBuilder.newMapBuilder(48)
                    .put(com.raltevo.android.vhbuildertools.promocard.PromoCardViewModelKey.lazyClassKeyName, promoCardProvider)
                    .put(com.raltevo.android.vhbuildertools.bookinglist.BookingListViewModelKey.lazyClassKeyName, bookingListProvider)
                    .put(com.raltevo.android.vhbuildertools.injection.LaunchViewModelKey.lazyClassKeyName, launchProvider)
                    .put(com.raltevo.android.vhbuildertools.onboarding.OnboardingViewModelKey.lazyClassKeyName, onboardingProvider)
                    .put(com.raltevo.android.vhbuildertools.bagtracking.BagTrackingPassengerSelectionViewModelKey.lazyClassKeyName, bagTrackingSelectionProvider)
                    .put(MainViewModelKey.lazyClassKeyName, mainProvider)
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
                    .put(com.raltevo.android.vhbuildertools.entryform.EntryFormViewModelKey.lazyClassKeyName, entryFormProvider)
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
                    .put(SeatSelectionViewModelKey.lazyClassKeyName, seatSelectionProvider)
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
            // No view model here uses assisted injection, so this map is always empty. Lookups for
            // assisted factories therefore find nothing.
            return Collections.<Class<?>, Object>emptyMap();
        }

        /**
         * This is a static accessor so code outside this instance can read the module this
         * component was built with.
         */
        static com.raltevo.android.vhbuildertools.di.AppInteractorModule getAppInteractorModule(
                ViewModelCImpl viewModelCImpl) {
            return viewModelCImpl.appInteractorModule;
        }

        /**
         * The returned handle belongs to this view-model scope only. It is not shared across view
         * models from other scopes.
         */
        static SavedStateHandle getSavedStateHandle(ViewModelCImpl viewModelCImpl) {
            return viewModelCImpl.savedStateHandle;
        }

        /**
         * This is a static entry point so code outside this instance can finish member injection
         * on a HomeSpecialsViewModel it already built. It returns the same instance it was given.
         */
        static com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsViewModel injectInstance(
                ViewModelCImpl viewModelCImpl,
                com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsViewModel instance) {
            return viewModelCImpl.injectMembers(instance);
        }

        /**
         * The provider setup is split across two methods, ids 0 to 24 here and 25 onward in the
         * next one. Keeping the split means a new provider goes into the second method with the
         * next free id.
         */
        private void initializeFirstFactories(
                final com.raltevo.android.vhbuildertools.di.AppInteractorModule appInteractorModule,
                final SavedStateHandle savedStateHandle,
                final ViewModelLifecycle viewModelLifecycleProvider) {
            // Each SwitchingProvider gets an integer id from 0 to 47. The shared provider
            // dispatches on that id to pick which view model to build, so an id has to stay paired
            // with its field. Renumbering one without matching the dispatch makes the field hand
            // out a different view model type.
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

        /**
         * This continues the numbering at 25 from the previous method. The last id, 47, must stay
         * one below the map capacity used in getHiltViewModelMap.
         */
        private void initializeSecondFactories(
                final com.raltevo.android.vhbuildertools.di.AppInteractorModule appInteractorModule,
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

        /**
         * Field injection runs after construction, so these members are unset inside the
         * HomeSpecialsViewModel constructor. The interactor is created fresh on each call, while
         * the date provider comes from the singleton component.
         */
        private com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsViewModel injectMembers(
                com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsViewModel instance) {
            com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsMembersInjector.injectInteractor(instance,
                    homeSpecialsInteractor());
            com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsMembersInjector.injectDateProvider(instance,
                    singletonCImpl.dateProvider.get());
            return instance;
        }

        /**
         * Each call builds a new interactor, while the repositories and analytics passed in come
         * from the singleton providers. Two view models asking for this therefore share state only
         * through those singletons.
         */
        com.raltevo.android.vhbuildertools.pasttrips.PastTripsInteractor createPastTripsInteractor() {
            return new com.raltevo.android.vhbuildertools.pasttrips.PastTripsInteractor(
                    singletonCImpl.sessionManagerProvider.get(), singletonCImpl.tripRepositoryProvider.get(),
                    singletonCImpl.velocityRepositoryProvider.get(), singletonCImpl.analyticsProvider.get());
        }

        /**
         * tripsUseCase() is called on the singleton component rather than read through a provider,
         * so whether it is shared depends on that method.
         */
        com.raltevo.android.vhbuildertools.pasttrips.PastTripsUseCase createPastTripsUseCase() {
            return new com.raltevo.android.vhbuildertools.pasttrips.PastTripsUseCase(
                    singletonCImpl.dateProvider.get(), singletonCImpl.bookingRepositoryProvider.get(),
                    singletonCImpl.tripsUseCase(), singletonCImpl.velocityRepositoryProvider.get());
        }

        /**
         * This goes through the module factory with appInteractorModule instead of a constructor.
         * The module therefore controls how the interactor is built.
         */
        com.raltevo.android.vhbuildertools.recentflightcard.RecentFlightCardInteractor createRecentFlightCardInteractor() {
            return com.raltevo.android.vhbuildertools.di.RecentFlightCardInteractorFactory
                    .provideRecentFlightCardInteractor(appInteractorModule, singletonCImpl.analyticsProvider.get(),
                            singletonCImpl.accountRepository(), singletonCImpl.remoteConfigProvider.get(),
                            singletonCImpl.networkMonitorProvider.get());
        }

        com.raltevo.android.vhbuildertools.managebooking.ManageBookingInteractor createManageBookingInteractor() {
            return new com.raltevo.android.vhbuildertools.managebooking.ManageBookingInteractor(
                    singletonCImpl.userRepositoryProvider.get(), singletonCImpl.analyticsProvider.get(),
                    singletonCImpl.remoteConfigProvider.get(), singletonCImpl.sessionManagerProvider.get(),
                    singletonCImpl.preferencesProvider.get(), singletonCImpl.featureFlagsProvider.get());
        }

        /**
         * The background dispatcher comes from a static factory call, not from the singleton
         * component. Each interactor gets whatever that call returns.
         */
        com.raltevo.android.vhbuildertools.seatselection.SeatSelectionInteractor createSeatSelectionInteractor() {
            return new com.raltevo.android.vhbuildertools.seatselection.SeatSelectionInteractor(
                    singletonCImpl.flightRepositoryProvider.get(), singletonCImpl.analyticsProvider.get(),
                    singletonCImpl.userRepositoryProvider.get(), singletonCImpl.coroutineScopeProvider.get(),
                    DefaultIoDispatcherFactory.provideBackgroundDispatcher());
        }

        com.raltevo.android.vhbuildertools.flightshare.FlightShareInteractor createFlightShareInteractor() {
            return new com.raltevo.android.vhbuildertools.flightshare.FlightShareInteractor(
                    singletonCImpl.bookingRepositoryProvider.get(), singletonCImpl.analyticsProvider.get());
        }

        /**
         * This is a new instance per call. It takes the singleton coroutine scope, so work
         * launched on that scope is not tied to this view model's lifecycle.
         */
        com.raltevo.android.vhbuildertools.upcomingtrips.UpcomingTripsInteractor createUpcomingTripsInteractor() {
            return new com.raltevo.android.vhbuildertools.upcomingtrips.UpcomingTripsInteractor(
                    singletonCImpl.sessionManagerProvider.get(), singletonCImpl.tripRepositoryProvider.get(),
                    singletonCImpl.analyticsProvider.get(), singletonCImpl.velocityRepositoryProvider.get(),
                    singletonCImpl.mslRepositoryProvider.get(), singletonCImpl.coroutineScopeProvider.get());
        }

        com.raltevo.android.vhbuildertools.upcomingtrips.UpcomingTripsUseCase createUpcomingTripsUseCase() {
            return new com.raltevo.android.vhbuildertools.upcomingtrips.UpcomingTripsUseCase(
                    singletonCImpl.tripsUseCase(), singletonCImpl.dateProvider.get(),
                    singletonCImpl.bookingRepositoryProvider.get(), singletonCImpl.velocityRepositoryProvider.get());
        }

        /**
         * As with the recent flight card interactor, the module decides construction. This
         * component only supplies the dependencies.
         */
        com.raltevo.android.vhbuildertools.promocard.PromoCardInteractor createPromoCardInteractor() {
            return com.raltevo.android.vhbuildertools.di.PromoCardInteractorFactory.providePromoCardInteractor(
                    appInteractorModule, singletonCImpl.promoRepositoryProvider.get(),
                    singletonCImpl.sessionManagerProvider.get(), singletonCImpl.accountRepository(),
                    singletonCImpl.bookingRepositoryProvider.get(), singletonCImpl.contentRepositoryProvider.get(),
                    singletonCImpl.imageLoaderProvider.get());
        }
    }
}
