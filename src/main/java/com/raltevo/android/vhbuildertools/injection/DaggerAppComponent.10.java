package com.raltevo.android.vhbuildertools.injection;

import android.app.Activity;
import android.app.Service;
import androidx.fragment.app.Fragment;

import com.raltevo.android.vhbuildertools.account.AccountClassNameHolder;
import com.raltevo.android.vhbuildertools.account.AccountFeatureFlag;
import com.raltevo.android.vhbuildertools.airportsearch.AirportsearchClassNameHolder;
import com.raltevo.android.vhbuildertools.airportsearch.AirportsearchFeatureFlag;
import com.raltevo.android.vhbuildertools.alerts.AlertsClassNameHolder;
import com.raltevo.android.vhbuildertools.alerts.AlertsFeatureFlag;
import com.raltevo.android.vhbuildertools.authlink.AuthlinkClassNameHolder;
import com.raltevo.android.vhbuildertools.authlink.AuthlinkClassNameHolder2;
import com.raltevo.android.vhbuildertools.authlink.AuthlinkFeatureFlag;
import com.raltevo.android.vhbuildertools.authlink.AuthlinkFeatureFlag2;
import com.raltevo.android.vhbuildertools.baggagerepository.BaggageRepositoryInjector;
import com.raltevo.android.vhbuildertools.baggagerepository.BaggagerepositoryClassNameHolder;
import com.raltevo.android.vhbuildertools.baggagerepository.BaggagerepositoryFeatureFlag;
import com.raltevo.android.vhbuildertools.boardingpass.BoardingpassClassNameHolder;
import com.raltevo.android.vhbuildertools.boardingpass.BoardingpassFeatureFlag;
import com.raltevo.android.vhbuildertools.booking2.Booking2ClassNameHolder;
import com.raltevo.android.vhbuildertools.booking2.Booking2FeatureFlag;
import com.raltevo.android.vhbuildertools.bookings.BookingsClassNameHolder;
import com.raltevo.android.vhbuildertools.bookings.BookingsFeatureFlag;
import com.raltevo.android.vhbuildertools.builders.ActivityRetainedComponentBuilderContract;
import com.raltevo.android.vhbuildertools.builders.FragmentComponentBuilderContract;
import com.raltevo.android.vhbuildertools.builders.ServiceComponentBuilderContract;
import com.raltevo.android.vhbuildertools.builders.ViewModelComponentBuilderContract;
import com.raltevo.android.vhbuildertools.deeplink.DeepLinkClassNameHolder;
import com.raltevo.android.vhbuildertools.deeplink.DeepLinkFeatureFlag;
import com.raltevo.android.vhbuildertools.deeplink.DeepLinkInjector;
import com.raltevo.android.vhbuildertools.experiments.FragmentModule;
import com.raltevo.android.vhbuildertools.experiments.ServiceModule;
import com.raltevo.android.vhbuildertools.factories.BindsViewModelFactory;
import com.raltevo.android.vhbuildertools.fare.FareClassNameHolder;
import com.raltevo.android.vhbuildertools.fare.FareClassNameHolder2;
import com.raltevo.android.vhbuildertools.fare.FareFeatureFlag;
import com.raltevo.android.vhbuildertools.fare.FareFeatureFlag2;
import com.raltevo.android.vhbuildertools.airportsearch.FeatureFlags;
import com.raltevo.android.vhbuildertools.injection2.FragmentComponentNames;
import com.raltevo.android.vhbuildertools.flightcard.Flightcard4ClassNameHolder;
import com.raltevo.android.vhbuildertools.flightcard.Flightcard4FeatureFlag;
import com.raltevo.android.vhbuildertools.flightshare.FlightshareClassNameHolder;
import com.raltevo.android.vhbuildertools.flightshare.FlightshareFeatureFlag;
import com.raltevo.android.vhbuildertools.guestdetails.GuestdetailsClassNameHolder;
import com.raltevo.android.vhbuildertools.guestdetails.GuestdetailsFeatureFlag;
import com.raltevo.android.vhbuildertools.history.HistoryClassNameHolder;
import com.raltevo.android.vhbuildertools.history.HistoryFeatureFlag;
import com.raltevo.android.vhbuildertools.homebook.HomebookClassNameHolder;
import com.raltevo.android.vhbuildertools.homebook.HomebookFeatureFlag;
import com.raltevo.android.vhbuildertools.homespecials.HomespecialsClassNameHolder;
import com.raltevo.android.vhbuildertools.homespecials.HomespecialsFeatureFlag;
import com.raltevo.android.vhbuildertools.inflightmenu.InflightmenuClassNameHolder;
import com.raltevo.android.vhbuildertools.inflightmenu.InflightmenuFeatureFlag;
import dagger.internal.MapBuilder;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.itinerary.ItineraryClassNameHolder;
import com.raltevo.android.vhbuildertools.itinerary.ItineraryFeatureFlag;
import com.raltevo.android.vhbuildertools.journeydetails.JourneydetailsClassNameHolder;
import com.raltevo.android.vhbuildertools.journeydetails.JourneydetailsFeatureFlag;
import com.raltevo.android.vhbuildertools.login.Login4ClassNameHolder;
import com.raltevo.android.vhbuildertools.login.Login4FeatureFlag;
import com.raltevo.android.vhbuildertools.login.LoginInjector;
import com.raltevo.android.vhbuildertools.managers.SavedStateHandleHolder;
import com.raltevo.android.vhbuildertools.notification2.FirebaseServiceInjector;
import com.raltevo.android.vhbuildertools.entryform.MslEntryClassNameHolder;
import com.raltevo.android.vhbuildertools.entryform.MslFeatureGate;
import com.raltevo.android.vhbuildertools.offers.OffersClassNameHolder;
import com.raltevo.android.vhbuildertools.offers.OffersFeatureFlag;
import com.raltevo.android.vhbuildertools.overview.OverviewClassNameHolder;
import com.raltevo.android.vhbuildertools.overview.OverviewClassNameHolder2;
import com.raltevo.android.vhbuildertools.overview.OverviewFeatureFlag;
import com.raltevo.android.vhbuildertools.overview.OverviewFeatureFlag2;
import com.raltevo.android.vhbuildertools.passenger.PassengerClassNameHolder;
import com.raltevo.android.vhbuildertools.passenger.PassengerClassNameHolder2;
import com.raltevo.android.vhbuildertools.passenger.PassengerFeatureFlag;
import com.raltevo.android.vhbuildertools.passenger.PassengerFeatureFlag2;
import com.raltevo.android.vhbuildertools.pasttrips.PasttripsClassNameHolder;
import com.raltevo.android.vhbuildertools.pasttrips.PasttripsFeatureFlag;
import com.raltevo.android.vhbuildertools.presentation.PresentationClassNameHolder;
import com.raltevo.android.vhbuildertools.presentation.PresentationClassNameHolder2;
import com.raltevo.android.vhbuildertools.presentation.PresentationFeatureFlag;
import com.raltevo.android.vhbuildertools.presentation.PresentationFeatureFlag2;
import com.raltevo.android.vhbuildertools.profile.ProfileClassNameHolder;
import com.raltevo.android.vhbuildertools.profile.ProfileFeatureFlag;
import com.raltevo.android.vhbuildertools.profile.VelocityProfileInjector;
import com.raltevo.android.vhbuildertools.promocard.PromocardClassNameHolder;
import com.raltevo.android.vhbuildertools.promocard.PromocardFeatureFlag;
import com.raltevo.android.vhbuildertools.promos.PromosClassNameHolder;
import com.raltevo.android.vhbuildertools.promos.PromosFeatureFlag;
import com.raltevo.android.vhbuildertools.recentflightcard.RecentflightcardClassNameHolder;
import com.raltevo.android.vhbuildertools.recentflightcard.RecentflightcardFeatureFlag;
import com.raltevo.android.vhbuildertools.recommended.RecommendedClassNameHolder;
import com.raltevo.android.vhbuildertools.recommended.RecommendedFeatureFlag;
import com.raltevo.android.vhbuildertools.retrievebooking.RetrievebookingClassNameHolder;
import com.raltevo.android.vhbuildertools.retrievebooking.RetrievebookingFeatureFlag;
import com.raltevo.android.vhbuildertools.seats.SeatsClassNameHolder;
import com.raltevo.android.vhbuildertools.seats.SeatsClassNameHolder2;
import com.raltevo.android.vhbuildertools.seats.SeatsFeatureFlag;
import com.raltevo.android.vhbuildertools.seats.SeatsFeatureFlag2;
import com.raltevo.android.vhbuildertools.settings.SettingsClassNameHolder;
import com.raltevo.android.vhbuildertools.settings.SettingsFeatureFlag;
import com.raltevo.android.vhbuildertools.status.StatusClassNameHolder;
import com.raltevo.android.vhbuildertools.status.StatusFeatureFlag;
import com.raltevo.android.vhbuildertools.support.SupportClassNameHolder;
import com.raltevo.android.vhbuildertools.support.SupportFeatureFlag;
import com.raltevo.android.vhbuildertools.trips.Trips2ClassNameHolder;
import com.raltevo.android.vhbuildertools.trips.Trips2FeatureFlag;
import com.raltevo.android.vhbuildertools.viewmodel.ViewmodelClassNameHolder;
import com.raltevo.android.vhbuildertools.viewmodel.ViewmodelFeatureFlag;
import com.telmebex.vaapp.StartingActivity;
import com.telmebex.vaapp.common.services.notification.VAFirebaseMessagingService;
import com.telmebex.vaapp.legacy.screens.msl.entryForm.MSLEntryFormActivity;
import com.telmebex.vaapp.legacy.screens.msl.passenger.MSLPassengerActivity;
import com.telmebex.vaapp.legacy.screens.msl.tripSelector.TripSelectorActivity;
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity;
import com.telmebex.vaapp.legacy.screens.onboarding.OnboardingActivity;
import com.telmebex.vaapp.legacy.screens.passenger.PassengerDetailsActivity;
import com.telmebex.vaapp.legacy.screens.passenger.PassengerEditActivity;
import com.telmebex.vaapp.legacy.screens.profile.VelocityProfileActivity;
import com.telmebex.vaapp.legacy.screens.reservationdeeplink.TripDetailDeepLinkActivity;
import com.telmebex.vaapp.legacy.screens.seatselection.SeatSelectionActivity;
import com.telmebex.vaapp.legacy.screens.ssoContent.SsoContentsActivity;
import com.telmebex.vaapp.legacy.screens.transactionHistory.TransactionHistoryActivity;
import com.telmebex.vaapp.legacy.screens.velocityAccount.VelocityActivity;
import com.telmebex.vaapp.legacy.screens.velocityAccount.login.PingLoginActivity;
import com.telmebex.vaapp.legacy.screens.webContent.WebContentsActivity;
import com.telmebex.vaapp.screen.checkin.CheckInActivity;
import com.telmebex.vaapp.screen.pastTripsList.PastTripsListView;
import com.telmebex.vaapp.screen.retrieveBooking.RetrieveBookingActivity;
import java.util.Map;

public final class DaggerAppComponent {
    /**
     * Activity-scoped component. It holds references to its singleton and retained parents, and
     * exposes itself through activityCImpl so that child builders can be handed this exact
     * instance.
     */
    private static final class ActivityCImpl extends ActivityComponent {
        private final ActivityCImpl activityCImpl = this;
        private final SingletonComponentImpl singletonImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        private RetrieveBookingActivity injectRetrieveBookingActivity(RetrieveBookingActivity retrieveBookingActivity) {
            // This activity gets only the date value through the booking injector and none of the
            // shared base-activity fields set for the other activities.
            com.raltevo.android.vhbuildertools.booking2.BookingInjector.inject(retrieveBookingActivity, this.singletonImpl.dateProvider.get());
            return retrieveBookingActivity;
        }

        private SeatSelectionActivity injectSeatSelectionActivity(SeatSelectionActivity seatSelectionActivity) {
            // The same ten base-activity setters, in this order, are repeated for each activity
            // that extends the shared base. A new base field has to be added to every one of these
            // methods to keep them consistent.
            BaseActivityInjections.setConfig(seatSelectionActivity, this.singletonImpl.connectivityProvider.get());
            BaseActivityInjections.setUrlConfig(seatSelectionActivity, this.singletonImpl.urlConfigProvider.get());
            BaseActivityInjections.setMediaConfig(seatSelectionActivity, this.singletonImpl.mediaConfigProvider.get());
            BaseActivityInjections.setColourFontConfig(seatSelectionActivity, this.singletonImpl.colourFontConfigProvider.get());
            BaseActivityInjections.setViewModelFactory(seatSelectionActivity, this.singletonImpl.viewModelFactoryProvider.get());
            BaseActivityInjections.setAuthManager(seatSelectionActivity, this.singletonImpl.authManagerProvider.get());
            BaseActivityInjections.setLoginManager(seatSelectionActivity, this.singletonImpl.clockProvider.get());
            BaseActivityInjections.setAnalyticsManager(seatSelectionActivity, this.singletonImpl.dateProvider.get());
            BaseActivityInjections.setLogger(seatSelectionActivity, this.singletonImpl.remoteLoggerProvider.get());
            BaseActivityInjections.setFeatureToggleService(seatSelectionActivity, this.singletonImpl.loyaltyProvider.get());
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
            BaseActivityInjections.setFeatureToggleService(ssoContentsActivity, this.singletonImpl.loyaltyProvider.get());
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
            BaseActivityInjections.setFeatureToggleService(startingActivity, this.singletonImpl.loyaltyProvider.get());
            // The starting activity first receives the same ten base-activity fields as the
            // others, then its own four extra fields. The base fields are set first so that the
            // activity-specific setters run on an object that already has its shared
            // configuration.
            StartingActivityInjections.setMetadata(startingActivity, this.singletonImpl.metadataProvider.get());
            // The helper is built by a method call on each injection instead of being read from a
            // provider.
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
            BaseActivityInjections.setFeatureToggleService(transactionHistoryActivity, this.singletonImpl.loyaltyProvider.get());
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
            BaseActivityInjections.setFeatureToggleService(tripDetailDeepLinkActivity, this.singletonImpl.loyaltyProvider.get());
            // The deep-link dependency is set after the shared base fields, and only on this
            // activity.
            DeepLinkInjector.inject(tripDetailDeepLinkActivity, this.singletonImpl.deepLinkProvider.get());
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
            BaseActivityInjections.setFeatureToggleService(tripSelectorActivity, this.singletonImpl.loyaltyProvider.get());
            // The custom-tabs intent comes from a method call on each injection, while the loyalty
            // and metadata values come from the same providers used for the base fields.
            BaggageRepositoryInjector.setCustomTabsIntent(tripSelectorActivity, this.singletonImpl.provideCustomTabsIntent());
            BaggageRepositoryInjector.setLoyaltyProvider(tripSelectorActivity, this.singletonImpl.loyaltyProvider.get());
            BaggageRepositoryInjector.setMetadataProvider(tripSelectorActivity, this.singletonImpl.metadataProvider.get());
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
            BaseActivityInjections.setFeatureToggleService(velocityActivity, this.singletonImpl.loyaltyProvider.get());
            // The builder is created fresh on every injection, so state set on it by one activity
            // does not reach another.
            LoginInjector.setCustomTabsBuilder(velocityActivity, this.singletonImpl.provideCustomTabsIntentBuilder());
            return velocityActivity;
        }

        private VelocityProfileActivity injectVelocityProfileActivity(VelocityProfileActivity velocityProfileActivity) {
            // Like the booking activity, this one receives only the date value and skips the
            // shared base-activity setters.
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
            BaseActivityInjections.setFeatureToggleService(webContentsActivity, this.singletonImpl.loyaltyProvider.get());
            return webContentsActivity;
        }

        @Override
        public void inject(CheckInActivity checkInActivity) {
        }

        @Override
        public void inject(MSLEntryFormActivity mSLEntryFormActivity) {
            // Each inject override only delegates to its private helper, which does the field
            // setting and returns the same instance.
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

        BindsViewModelFactory getPresentationViewModelFactory() {
            // A new factory is created on every call; only the date value it receives comes from
            // the shared singleton provider.
            return (new BindsViewModelFactory(this.singletonImpl.dateProvider.get()));
        }

        // View-model keys (48 entries) consulted by this activity's view-model factory.
        public Map<Class<?>, Boolean> getViewModelKeys() {
            // Each key is a class-name constant paired with the current result of its flag, so
            // every call builds a fresh map and reflects the flags as they read at that moment.
            // The size hint of 48 matches the number of put calls below; adding or removing an
            // entry without changing it only affects presizing, not correctness. A repeated key in
            // this chain would be a duplicate in an immutable map, so each holder's className must
            // stay distinct.
            return (MapFactory.immutableMap(MapBuilder.withExpectedSize(48).put(PromocardClassNameHolder.className, PromocardFeatureFlag.isEnabled()).put(OverviewClassNameHolder.className, OverviewFeatureFlag.isEnabled()).put(ActivityClassNameHolder.className, EnabledFlags.isEnabled()).put(FragmentComponentNames.className, FeatureFlags.isEnabled()).put(SettingsClassNameHolder.className, SettingsFeatureFlag.isEnabled()).put(VaappClassNameHolder.className, FeatureGate.isEnabled()).put(BoardingpassClassNameHolder.className, BoardingpassFeatureFlag.isEnabled()).put(StatusClassNameHolder.className, StatusFeatureFlag.isEnabled()).put(PresentationClassNameHolder.className, PresentationFeatureFlag.isEnabled()).put(AuthlinkClassNameHolder.className, AuthlinkFeatureFlag.isEnabled()).put(SeatsClassNameHolder.className, SeatsFeatureFlag.isEnabled()).put(SeatsClassNameHolder2.className, SeatsFeatureFlag2.isEnabled()).put(Flightcard4ClassNameHolder.className, Flightcard4FeatureFlag.isEnabled()).put(GuestdetailsClassNameHolder.className, GuestdetailsFeatureFlag.isEnabled()).put(HomebookClassNameHolder.className, HomebookFeatureFlag.isEnabled()).put(AlertsClassNameHolder.className, AlertsFeatureFlag.isEnabled()).put(InflightmenuClassNameHolder.className, InflightmenuFeatureFlag.isEnabled()).put(JourneydetailsClassNameHolder.className, JourneydetailsFeatureFlag.isEnabled()).put(FareClassNameHolder.className, FareFeatureFlag.isEnabled()).put(AccountClassNameHolder.className, AccountFeatureFlag.isEnabled()).put(MslEntryClassNameHolder.className, MslFeatureGate.isEnabled()).put(BookingsClassNameHolder.className, BookingsFeatureFlag.isEnabled()).put(PresentationClassNameHolder2.className, PresentationFeatureFlag2.isEnabled()).put(OffersClassNameHolder.className, OffersFeatureFlag.isEnabled()).put(AirportsearchClassNameHolder.className, AirportsearchFeatureFlag.isEnabled()).put(ItineraryClassNameHolder.className, ItineraryFeatureFlag.isEnabled()).put(PassengerClassNameHolder.className, PassengerFeatureFlag.isEnabled()).put(PassengerClassNameHolder2.className, PassengerFeatureFlag2.isEnabled()).put(PasttripsClassNameHolder.className, PasttripsFeatureFlag.isEnabled()).put(ViewmodelClassNameHolder.className, ViewmodelFeatureFlag.isEnabled()).put(RecentflightcardClassNameHolder.className, RecentflightcardFeatureFlag.isEnabled()).put(RecommendedClassNameHolder.className, RecommendedFeatureFlag.isEnabled()).put(RetrievebookingClassNameHolder.className, RetrievebookingFeatureFlag.isEnabled()).put(Booking2ClassNameHolder.className, Booking2FeatureFlag.isEnabled()).put(SupportClassNameHolder.className, SupportFeatureFlag.isEnabled()).put(ServiceModule.className, FragmentModule.isEnabled()).put(OverviewClassNameHolder2.className, OverviewFeatureFlag2.isEnabled()).put(FlightshareClassNameHolder.className, FlightshareFeatureFlag.isEnabled()).put(HomespecialsClassNameHolder.className, HomespecialsFeatureFlag.isEnabled()).put(FareClassNameHolder2.className, FareFeatureFlag2.isEnabled()).put(AuthlinkClassNameHolder2.className, AuthlinkFeatureFlag2.isEnabled()).put(PromosClassNameHolder.className, PromosFeatureFlag.isEnabled()).put(HistoryClassNameHolder.className, HistoryFeatureFlag.isEnabled()).put(DeepLinkClassNameHolder.className, DeepLinkFeatureFlag.isEnabled()).put(BaggagerepositoryClassNameHolder.className, BaggagerepositoryFeatureFlag.isEnabled()).put(Trips2ClassNameHolder.className, Trips2FeatureFlag.isEnabled()).put(ProfileClassNameHolder.className, ProfileFeatureFlag.isEnabled()).put(Login4ClassNameHolder.className, Login4FeatureFlag.isEnabled()).build()));
        }

        @Override
        public FragmentComponentBuilderContract fragmentComponentBuilder() {
            // The fragment builder receives this activity component together with its singleton
            // and retained parents, so every fragment component built from it shares the same
            // parent scopes.
            return new FragmentComponentBuilder(this.singletonImpl, this.activityRetainedCImpl, this.activityCImpl);
        }
    }

    /**
     * Builder for activity components. It is created with fixed singleton and retained parents,
     * and only the activity is set per build.
     */
    private static final class ActivityComponentBuilder implements ActivityRetainedComponentBuilderContract {
        private Activity activity;
        private final SingletonComponentImpl singletonCImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        @Override
        public ActivityComponent build() {
            // build() fails unless setActivity was called first; the builder has no default
            // activity.
            Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            // The new activity component is tied to the singleton and retained components passed
            // into this builder, not to fresh ones.
            return new ActivityCImpl(this.singletonCImpl, this.activityRetainedCImpl, this.activity);
        }

        @Override
        public ActivityComponentBuilder setActivity(Activity activity) {
            // A null activity is rejected here, at the setter, rather than later at build time.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        private ActivityComponentBuilder(SingletonComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }
    }

    /**
     * Builder for fragment components. The three parent scopes are fixed at construction, and only
     * the fragment varies per build.
     */
    private static final class FragmentComponentBuilder implements FragmentComponentBuilderContract {
        private Fragment fragment;
        private final SingletonComponentImpl singletonImpl;
        private final ActivityRetainedComponentImpl activityRetainedImpl;
        private final ActivityCImpl activityImpl;

        @Override
        public BaseActivityComponent build() {
            // build() fails unless setFragment was called first.
            Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            return new FragmentCImpl(this.singletonImpl, this.activityRetainedImpl, this.activityImpl, this.fragment);
        }

        @Override
        public FragmentComponentBuilder setFragment(Fragment fragment) {
            // A null fragment is rejected at the setter, so build() only ever sees a fragment that
            // was set explicitly.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        private FragmentComponentBuilder(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl) {
            this.singletonImpl = singletonImpl;
            this.activityRetainedImpl = activityRetainedComponentImpl;
            this.activityImpl = activityCImpl;
        }
    }

    /**
     * Builder for service components. It depends only on the singleton component.
     */
    private static final class ServiceComponentBuilder implements ServiceComponentBuilderContract {
        private Service service;
        private final SingletonComponentImpl singletonCImpl;

        @Override
        public BaseServiceComponent build() {
            // build() fails unless setService was called first.
            Preconditions.checkBuilderRequirement(this.service, Service.class);
            return new ServiceComponentImpl(this.singletonCImpl, this.service);
        }

        @Override
        public ServiceComponentBuilder setService(Service service) {
            // A null service is rejected at the setter.
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        private ServiceComponentBuilder(SingletonComponentImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }
    }

    /**
     * Service-scoped component. Its only parent is the singleton component.
     */
    private static final class ServiceComponentImpl extends BaseServiceComponent {
        private final ServiceComponentImpl serviceComponentImpl = this;
        private final SingletonComponentImpl singletonImpl;

        private VAFirebaseMessagingService injectMessagingService(VAFirebaseMessagingService vAFirebaseMessagingService) {
            // The messaging service receives its notifications dependency from the singleton
            // provider, so every instance of the service shares that provider's scope.
            FirebaseServiceInjector.setNotificationsManager(vAFirebaseMessagingService, this.singletonImpl.messagingInjectorProvider.get());
            return vAFirebaseMessagingService;
        }

        /**
         * The service argument is accepted but not stored; this component only keeps its singleton
         * parent.
         */
        ServiceComponentImpl(SingletonComponentImpl singletonComponentImpl, Service service) {
            this.singletonImpl = singletonComponentImpl;
        }

        @Override
        public void injectVAFirebaseMessagingService(VAFirebaseMessagingService vAFirebaseMessagingService) {
            injectMessagingService(vAFirebaseMessagingService);
        }
    }

    /**
     * Builder for the retained component. It needs a saved-state holder before build() will
     * succeed.
     */
    private static final class ViewModelComponentBuilder implements ViewModelComponentBuilderContract {
        private SavedStateHandleHolder savedStateHandleHolder;
        private final SingletonComponentImpl singletonCImpl;

        @Override
        public ActivityRetainedComponentBase build() {
            // build() fails unless setSavedStateHandleHolder was called first, and the holder is
            // passed straight into the new retained component.
            Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(this.singletonCImpl, this.savedStateHandleHolder);
        }

        @Override
        public ViewModelComponentBuilder setSavedStateHandleHolder(SavedStateHandleHolder handle) {
            // A null holder is rejected at the setter.
            this.savedStateHandleHolder = Preconditions.checkNotNull(handle);
            return this;
        }

        private ViewModelComponentBuilder(SingletonComponentImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }
    }
}
