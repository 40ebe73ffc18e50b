package com.raltevo.android.vhbuildertools.injection;

/**
 * Base activity component for the Android activities: each screen's injecting base casts the component to its
 * injector and injects itself; fragments' components and the view model factories come from here too.
 */
public abstract class BaseActivityComponent implements com.raltevo.android.vhbuildertools.boardingpass.BoardingPassesActivityInjector,
        StartingActivityInjector,
        NavigationActivityInjector,
        OnboardingActivityInjector,
        BaseActivityInjector,
        VelocityActivityInjector,
        VelocityProfileActivityInjector,
        SsoContentsActivityInjector,
        DXEnabledActivityInjector,
        ForceUpdateActivityInjector,
        ChangeAppIconActivityInjector,
        NativeFlightSearchActivityInjector,
        com.raltevo.android.vhbuildertools.entryform.MSLEntryFormInjector,
        com.raltevo.android.vhbuildertools.confirmation.MSLEntrySuccessActivityInjector,
        com.raltevo.android.vhbuildertools.mslonboarding.MSLOnboardingModalActivityInjector,
        com.raltevo.android.vhbuildertools.mslpassenger.MSLPassengerActivityInjector,
        com.raltevo.android.vhbuildertools.baggagerepository.TripSelectorActivityInjector,
        com.raltevo.android.vhbuildertools.passenger.PassengerEditActivityInjector,
        com.raltevo.android.vhbuildertools.velocitylogin.PingLoginComponent,
        com.raltevo.android.vhbuildertools.velocitylogin.LoginComponent,
        com.raltevo.android.vhbuildertools.reservationmedia.TripDetailDeepLinkInjector,
        com.raltevo.android.vhbuildertools.webview.WebContentsComponent,
        com.raltevo.android.vhbuildertools.bagtracking.BagTrackingComponent,
        com.raltevo.android.vhbuildertools.bagtracking.NativeBagTrackingInjector,
        com.raltevo.android.vhbuildertools.journeydetails.JourneyDetailsInjector,
        com.raltevo.android.vhbuildertools.guestdetails.GuestDetailsComponent,
        com.raltevo.android.vhbuildertools.retrievebooking.RetrieveBookingInjector,
        com.raltevo.android.vhbuildertools.inflightmenu.InFlightMenuComponent,
        com.raltevo.android.vhbuildertools.fetchreservation.FetchReservationActivityInjector,
        com.raltevo.android.vhbuildertools.history.TransactionHistoryComponent,
        com.raltevo.android.vhbuildertools.experiments.SeatSelectionListener,
        com.raltevo.android.vhbuildertools.webview.AccountDeleteComponent,
        com.raltevo.android.vhbuildertools.more.ContactActivityInjector,
        com.raltevo.android.vhbuildertools.inflightmenu.MenuPdfActivityInjector,
        com.raltevo.android.vhbuildertools.passenger.PassengerDetailsActivityInjector,
        PastTripsListViewInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.internal.GeneratedComponent
{
}
