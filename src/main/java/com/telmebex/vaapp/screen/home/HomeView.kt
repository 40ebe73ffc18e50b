/*
 * Hosts the home screen as a Hilt-injected fragment whose whole view is a ComposeView, and defines
 * the composables that draw each home component. onCreate subscribes to deep link results from an
 * activity-scoped view model. onViewCreated builds the routers from injected collaborators and
 * hands their listeners to the fragment-scoped view models. The Compose content then reads those
 * routers, collects HomeViewModel.uiState, and draws the permission card, location dialog, bottom
 * sheets and a collapsing scaffold whose body walks uiState.homeComponentOrder and passes each
 * entry to one of the composables below. The permission requests share one mutable callback,
 * pendingAction: a request stores it, and the result callbacks or the location dialog run it.
 */
package com.telmebex.vaapp.screen.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.soltefen.mobile.GlassboxDisplayable
import com.raltevo.android.vhbuildertools.actionsheet.ActionSheetFragment
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.raltevo.android.vhbuildertools.tracking2.TrackingKey
import com.raltevo.android.vhbuildertools.baggage3.BaggageNavigator
import com.raltevo.android.vhbuildertools.baggagetracking4.BaggageTrackingView
import com.raltevo.android.vhbuildertools.homebook.HomeBookViewModel
import com.raltevo.android.vhbuildertools.home.BannerType
import com.raltevo.android.vhbuildertools.home.LoginState
import com.raltevo.android.vhbuildertools.buttons3.setAppContent
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.config.NavigationLinks
import com.raltevo.android.vhbuildertools.authlink.AuthLinkViewModel
import com.raltevo.android.vhbuildertools.bagtrackinggate.BagTrackingGate
import com.raltevo.android.vhbuildertools.retrievebooking2.RETAlertDialog
import com.raltevo.android.vhbuildertools.bottomsheet2.MDKSheetConfig
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.flightcard4.FlightCardViewModel
import com.raltevo.android.vhbuildertools.airportsearch.NativeFlightSearchUiState
import com.raltevo.android.vhbuildertools.airportsearch.NfsViewModel
import com.raltevo.android.vhbuildertools.airportsearch.StringRes2
import com.raltevo.android.vhbuildertools.airportsearch.rememberNFSStateHolder
import com.raltevo.android.vhbuildertools.inflightnetwork.InFlightNetworkModalBottomSheet
import com.raltevo.android.vhbuildertools.journeytracker.JourneyTrackerViewModel
import com.raltevo.android.vhbuildertools.bindings.resolutionFor
import com.raltevo.android.vhbuildertools.bindings.openWebFromResult
import com.raltevo.android.vhbuildertools.nativeflightsearch.RequestLocationComponent
import com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsViewModel
import com.raltevo.android.vhbuildertools.Rd.LoginAndSignUpBanner
import com.raltevo.android.vhbuildertools.Rd.HomeProfileTopBar
import com.raltevo.android.vhbuildertools.injection2.ExternalLinkHandler
import com.raltevo.android.vhbuildertools.injection2.CountViewModel
import com.raltevo.android.vhbuildertools.permissions.PermissionCard
import com.raltevo.android.vhbuildertools.permissions.PermissionCardEvent
import com.raltevo.android.vhbuildertools.permissions.PermissionCardState
import com.raltevo.android.vhbuildertools.feedback.showFeedbackView
import com.raltevo.android.vhbuildertools.recentflight.RecentFlightEvent
import com.raltevo.android.vhbuildertools.recommended.RecommendedStateHolder
import com.raltevo.android.vhbuildertools.recommended.RecommendedViewModel
import com.raltevo.android.vhbuildertools.recommended.rememberRecommendedStateHolder
import com.raltevo.android.vhbuildertools.injection.Id
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.flightcard.FlightCardNavigator
import com.raltevo.android.vhbuildertools.flightcard.HomeActionHandler
import com.raltevo.android.vhbuildertools.promocard.AdobeContentCardViewModel
import com.raltevo.android.vhbuildertools.nfs.NfsViewType
import com.raltevo.android.vhbuildertools.nfs.BookFlightUrlModel
import com.raltevo.android.vhbuildertools.flightshare.ShareTripScreenType
import com.raltevo.android.vhbuildertools.flightshare.ShareTripStateHolder
import com.raltevo.android.vhbuildertools.flightshare.ShareTripViewModel as FlightShareViewModel
import com.raltevo.android.vhbuildertools.flightshare.rememberShareTripStateHolder
import com.raltevo.android.vhbuildertools.sharetriprouting.DelegatedShareTripRouter
import com.raltevo.android.vhbuildertools.upgrades.PlusGradeOptions
import com.raltevo.android.vhbuildertools.upgrades.BookingUpgradeProvider
import com.raltevo.android.vhbuildertools.upgrades.EligibilityChecker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import com.raltevo.android.vhbuildertools.banner.BannerModel
import com.raltevo.android.vhbuildertools.headers.VACardTextTheme
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.banner2.BannerEvent
import com.raltevo.android.vhbuildertools.banner2.MDKCountDownBanner
import com.raltevo.android.vhbuildertools.events5.ShareTripEvent
import com.raltevo.android.vhbuildertools.events5.TooltipDismissedEvent
import com.raltevo.android.vhbuildertools.banner2.CountDownBannerState
import com.raltevo.android.vhbuildertools.flightcard4.FlightCard
import com.raltevo.android.vhbuildertools.home.RecentFlightCardUiState
import com.raltevo.android.vhbuildertools.home.UpcomingFlightCardUiState
import com.raltevo.android.vhbuildertools.flightdetails3.FlightDetailsAction
import com.raltevo.android.vhbuildertools.homebook.HomeBookRouter
import com.raltevo.android.vhbuildertools.homebook.homeBook
import com.raltevo.android.vhbuildertools.model.HomeBookItemType
import com.raltevo.android.vhbuildertools.banner.MDKBanner
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageAction
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageCard
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageCardData
import com.raltevo.android.vhbuildertools.outagemessage.OutageMessage
import com.raltevo.android.vhbuildertools.adobetarget2.PromoBanner
import com.raltevo.android.vhbuildertools.recentflightcard.RecentFlightCard
import com.raltevo.android.vhbuildertools.recommended.RecommendedTabLayout
import com.raltevo.android.vhbuildertools.actions.PagerAction
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@AndroidEntryPoint
class HomeView : HomeHiltFragment(), GlassboxDisplayable {

    /**
     * None of the injected collaborators below is drawn directly: all are passed into the routers
     * built in onViewCreated, and analyticsManager is also used here for the Tealium state and
     * action calls.
     */
    @Inject
    lateinit var flightUpgradeBottomSheetProvider: PlusGradeOptions

    @Inject
    lateinit var analyticsManager: AnalyticsEventListener

    @Inject
    lateinit var flightUpgradeProvider: BookingUpgradeProvider

    @Inject
    lateinit var flightUpgradeActionSheet: ActionSheetFragment

    @Inject
    lateinit var config: AppConfigStore

    @Inject
    lateinit var urlConfig: NavigationLinks

    @Inject
    lateinit var inFlightNetworkModalBottomSheet: InFlightNetworkModalBottomSheet

    @Inject
    lateinit var developmentFlagService: BagTrackingGate

    @Inject
    lateinit var staffPriorityBottomSheetProvider: EligibilityChecker

    /**
     * Each view model delegated with viewModels() is scoped to this fragment and created lazily on
     * first access, so it survives view recreation while the fragment is kept, and its router must
     * be set again for each new view.
     */
    internal val homeViewModel: HomeViewModel by viewModels()
    internal val tripSummaryViewModel: RecommendedViewModel by viewModels()
    internal val flightCardViewModel: FlightCardViewModel by viewModels()
    internal val journeyTrackerViewModel: JourneyTrackerViewModel by viewModels()
    internal val locationViewModel: HomeSpecialsViewModel by viewModels()
    internal val nativeSearchViewModel: AdobeContentCardViewModel by viewModels()
    /**
     * deepLinkViewModel alone is activity-scoped, so its result LiveData is shared with the host
     * activity and with the routers that receive it in onViewCreated.
     */
    private val deepLinkViewModel: AuthLinkViewModel by activityViewModels()
    internal val bookingViewModel: HomeBookViewModel by viewModels()
    internal val flightSearchViewModel: NfsViewModel by viewModels()
    internal val nativeFlightSearchViewModel: CountViewModel by viewModels()
    internal val shareTripViewModel: FlightShareViewModel by viewModels()


    /**
     * These routers are assigned only in onViewCreated and replaced each time a new view is
     * created; the Compose content reads delegatedRouters and delegatedNativeFlightSearchRouter,
     * so it relies on composition starting after onViewCreated has run.
     */
    internal lateinit var delegatedRouters: HomeActionHandler
    private lateinit var delegatedFlightCardRouter: FlightCardNavigator
    private lateinit var mishandledBaggageDelegate: BaggageNavigator
    internal lateinit var delegatedNativeFlightSearchRouter: ExternalLinkHandler
    internal lateinit var delegatedShareTripRouter: DelegatedShareTripRouter

    /**
     * A single pending callback shared by the notification, settings and location launchers and by
     * the location dialog. requestNotificationPermission and the EnableLocation branch store it
     * just before launching, and the result handlers run it. Nothing here resets it to null, so it
     * keeps the last stored action until a later request replaces it.
     */
    internal var pendingAction: (() -> Unit)? = null

    /**
     * Forwards every Resource emitted by the deep link view model to openWebFromResult, together
     * with the deep link action id and the two error strings. The strings are read from resources
     * on each emission rather than at construction, so the fragment must be attached when a result
     * arrives.
     */
    private val deepLinkObserver = Observer<Resource<Pair<String, Uri>>> {
        openWebFromResult(
            it,
            Id.deepLinkAction,
            resources.getString(ResourceIds.deepLinkErrorTitle),
            resources.getString(ResourceIds.deepLinkErrorMessage),
            false
        )
    }

    /**
     * The launchers are registered in property initialisers, which run while the fragment is
     * constructed, before it reaches STARTED as the Activity Result API requires. For
     * notifications the pending action runs whatever the user granted, unlike the location
     * launcher. The same launcher is also handed to FlightCardNavigator.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { pendingAction?.invoke() }

    /**
     * Returning from the notification settings screen runs the pending action whatever result code
     * comes back, since the settings screen gives no permission result.
     */
    private val notificationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { pendingAction?.invoke() }

    internal val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        // The pending action only runs when at least one location permission was granted
        when (permissions.any { it.value }) {
            // any on an empty map is false, so a cancelled request that returns no entries also
            // opens the explanation dialog; for example {FINE=false, COARSE=true} runs the action,
            // while {FINE=false, COARSE=false} or {} shows the dialog.
            false -> homeViewModel.setShowLocationPermissionDialog(true)
            true -> pendingAction?.invoke()
        }
    }

    /**
     * Only RESULT_OK (-1) bumps the refresh count; RESULT_CANCELED (0) or any other code leaves
     * the home data as it is. The launcher is passed to FlightCardNavigator, which starts the
     * flight activities.
     */
    private val flightActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            homeViewModel.incrementRefreshCount()
        }
    }

    /**
     * Only a result code of exactly 111 refreshes the routes; RESULT_OK (-1), RESULT_CANCELED (0)
     * and every other code are ignored. ExternalLinkHandler receives this launcher in
     * onViewCreated.
     */
    private val nativeSearchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 111) {
            flightSearchViewModel.refreshRoutes()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is bound to the fragment lifecycle, not viewLifecycleOwner. It stays
        // registered across view recreation and is removed only when the fragment is destroyed.
        // Each loaded link is opened by openWebFromResult while the fragment is resumed.
        deepLinkViewModel.result.observe(this, deepLinkObserver)
    }

    /**
     * Returns a new ComposeView each time the view is created. Everything on screen is composed
     * inside setAppContent, and most values below are state holders remembered across
     * recompositions.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setAppContent {
            // The recommended section state combines four view models with the content card
            // listener from delegatedRouters, which must already be assigned when this first
            // composes.
            val recommendedState = rememberRecommendedStateHolder(
                homeViewModel,
                tripSummaryViewModel,
                nativeSearchViewModel,
                locationViewModel,
                delegatedRouters.contentCardListener,
                false
            )
            // collectAsState is not lifecycle-aware, so this value keeps updating while the
            // fragment is stopped; each new count recomposes and is passed to the flight search
            // holder as its timestamp.
            val searchTimestamp by nativeFlightSearchViewModel.count.collectAsState()
            // The flag is set to true by the location launcher when nothing is granted and set
            // back to false by either dialog button.
            val showLocationPermissionDialog by homeViewModel.showLocationPermissionDialog().collectAsState()
            // Comparing with true treats a null featureEnabled as disabled.
            val flightSearchState = rememberNFSStateHolder(
                flightSearchViewModel,
                NfsViewType.NFS_WIDGET,
                nativeFlightSearchViewModel.featureEnabled == true,
                searchTimestamp,
                delegatedNativeFlightSearchRouter.callback,
                BookFlightUrlModel(
                    getString(ResourceIds.NATIVE_FLIGHT_SEARCH_CCTP_URL),
                    TrackingKey.NATIVE_FLIGHT_SEARCH_CCTP.trackingValue,
                    null,
                    null,
                    null
                ),
                context = requireContext()
            )
            // The share trip holder is created for the HOME screen type and shared by the bottom
            // sheets and the upcoming flight card, so a share started from the card and the sheet
            // it opens use the same state.
            val shareTripState = rememberShareTripStateHolder(
                shareTripViewModel,
                delegatedShareTripRouter.shareTripRouter(),
                ShareTripScreenType.HOME,
                resources
            )
            // Collected with the lifecycle, so updates pause below STARTED. It is kept as a State
            // rather than delegated so HomeTopBar and HomeScaffoldContent can read its current
            // value themselves.
            val uiState = homeViewModel.uiState.collectAsStateWithLifecycle()

            val upcomingFlights = uiState.value.flightCards.upcomingFlightCardUiState
            val recentFlights = uiState.value.flightCards.recentFlightCardUiState
            val themeViewModel = homeViewModel
            // Remembered against the view model so the same callback object is passed on every
            // recomposition; FlightCardDataHandler calls it when flight data first becomes
            // available.
            val fetchFlightTheme = remember(themeViewModel) { FetchFlightThemeRef(themeViewModel) }
            FlightCardDataHandler(upcomingFlights.viewState, recentFlights.viewState, fetchFlightTheme)

            // The safe cast yields null for every state other than Visible, so only a Visible card
            // is drawn.
            val permissionCard = uiState.value.permissionCard as? PermissionCardState.Visible
            if (permissionCard != null) {
                // Both checks run once per context while the card stays in composition, so a
                // permission changed in system settings shows only after the card leaves
                // composition and returns, for example after refreshPermissionCard in onResume
                // hides and shows it again.
                val notificationsEnabled = remember(context) {
                    homeViewModel.areNotificationsEnabled(context)
                }
                val locationEnabled = remember(context) {
                    homeViewModel.hasLocationPermission(context)
                }
                PermissionCard(
                    permissionCard,
                    notificationsEnabled,
                    locationEnabled,
                    { event ->
                        homeViewModel.onPermissionCardEvent(event, permissionCard.cardType)
                        // The view model records every card event first; only the two enable
                        // events then start a system request, and other events stop there.
                        if (event is PermissionCardEvent.EnableNotifications) {
                            requestNotificationPermission(event.action)
                        } else if (event is PermissionCardEvent.EnableLocation) {
                            // The action is stored before launch so the result callback, which may
                            // run after recreation of the request UI, finds it in pendingAction.
                            // Both fine and coarse are requested together, and the launcher treats
                            // either grant as success.
                            pendingAction = event.action
                            locationPermissionLauncher.launch(
                                arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                )
                            )
                        }
                    }
                )
            }

            // Both buttons hide the dialog and then run the pending action, so the stored action
            // continues whichever way the user closes it.
            if (showLocationPermissionDialog) {
                RETAlertDialog(
                    dialogTitle = stringResource(StringRes2.locationPermissionHeader),
                    dialogText = stringResource(StringRes2.locationPermissionDescription),
                    confirmationButtonText = stringResource(StringRes2.locationPermissionPrimaryCta),
                    dismissButtonText = stringResource(StringRes2.locationPermissionSecondaryCta),
                    onConfirmationRequest = {
                        homeViewModel.setShowLocationPermissionDialog(false)
                        pendingAction?.invoke()
                    },
                    onDismissRequest = {
                        homeViewModel.setShowLocationPermissionDialog(false)
                        pendingAction?.invoke()
                    }
                )
            }

            val bottomSheet = uiState.value.bottomSheets
            val sheetViewModel = homeViewModel
            // Remembered against the view model so the handler object stays the same across
            // recompositions of the sheets.
            val bottomSheetHandler = remember(sheetViewModel) { VelocityPointsBottomSheetHandler(sheetViewModel) }
            // The callbacks passed here are, in order: the upgrade data callback, which calls
            // showUpgradeSheet(false, data); a hide callback that sets OverlayState.Hide; and the
            // close callback, which sends a Tealium close action matching the economy sheet config
            // with the current tracking params.
            HomeBottomSheets(
                bottomSheet,
                bottomSheetHandler,
                shareTripState,
                { data -> homeViewModel.showUpgradeSheet(false, data) },
                { homeViewModel.showBottomSheet(OverlayState.Hide) },
                { _, config ->
                    when (config) {
                        is MDKSheetConfig.OkBookFlightSheet -> TealiumTracker.trackAction(
                            analyticsManager,
                            TrackingScreen.ECONOMYX_PRODUCT_PROMO_SHEET_HAS_ECON_X,
                            AnalyticsEvent.ECONOMYX_PRODUCT_PROMO_HAS_ECON_X_CLOSE,
                            homeViewModel.trackingParams.value
                        )

                        is MDKSheetConfig.EconomyXCheckedIn -> TealiumTracker.trackAction(
                            analyticsManager,
                            TrackingScreen.ECONOMYX_PRODUCT_PROMO_SHEET_CHECKED_IN,
                            AnalyticsEvent.ECONOMYX_PRODUCT_PROMO_CHECKED_IN_CLOSE,
                            homeViewModel.trackingParams.value
                        )

                        is MDKSheetConfig.OkBookFlightAltSheet -> TealiumTracker.trackAction(
                            analyticsManager,
                            TrackingScreen.ECONOMYX_PRODUCT_PROMO_SHEET_HAS_BUSINESS,
                            AnalyticsEvent.ECONOMYX_PRODUCT_PROMO_HAS_BUSINESS_CLOSE,
                            homeViewModel.trackingParams.value
                        )

                        is MDKSheetConfig.EconXNoEligibleBooking -> TealiumTracker.trackAction(
                            analyticsManager,
                            TrackingScreen.ECONOMYX_PRODUCT_PROMO_SHEET_NO_BOOKING,
                            AnalyticsEvent.ECONOMYX_PRODUCT_PROMO_NO_BOOKING_CLOSE,
                            homeViewModel.trackingParams.value
                        )

                        is MDKSheetConfig.EconXEligibleBooking -> TealiumTracker.trackAction(
                            analyticsManager,
                            TrackingScreen.ECONOMYX_PRODUCT_PROMO_SHEET_ELIGIBLE,
                            AnalyticsEvent.ECONOMYX_PRODUCT_PROMO_SHEET_ELIGIBLE_CLOSE,
                            homeViewModel.trackingParams.value
                        )
                    }
                    // Whatever the config, the sheet state is cleared after tracking, so the
                    // analytics event is sent before the sheet leaves the screen state.
                    homeViewModel.showSheet(false, null)
                }
            )

            // The location request is composed only while the recommended holder asks for it; its
            // completion passes a resolution value derived from the current resources, the
            // location and the permission state to the specials view model.
            if (recommendedState.shouldRequestLocation()) {
                RequestLocationComponent(
                    completionHandler = { locationData ->
                        locationViewModel.onLocationPermissionChanged(
                            resolutionFor(context.resources),
                            locationData.location,
                            locationData.permissionState
                        )
                    }
                )
            }

            // The same behaviour object links the content's nested scrolling to the top bar, so
            // scrolling the list collapses the bar until it is fully collapsed.
            // SetSystemBarOnTopAppBar also reads it to switch the status bar icons.
            val behavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

            SetSystemBarOnTopAppBar(behavior)

            Scaffold(
                modifier = Modifier.nestedScroll(behavior.nestedScrollConnection),
                topBar = { HomeTopBar(behavior, this@HomeView, uiState)() },
                content = { padding -> HomeScaffoldContent(this@HomeView, recommendedState, shareTripState, flightSearchState, uiState)(padding) }
            )

            // Keyed on Unit, this effect starts once when the content enters composition, is not
            // restarted by recompositions, and is cancelled when the ComposeView's composition is
            // disposed.
            LaunchedEffect(Unit, ObserveNavigationEvents(this@HomeView))
        }
    }

    /**
     * Runs for every new view, so routers and view model listeners are rebuilt each time and
     * always point at the current activity and launchers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        // The flight card router must be built before HomeActionHandler, because its
        // flight card listener is passed into that constructor.
        delegatedFlightCardRouter = FlightCardNavigator(
            activity,
            homeViewModel,
            urlConfig,
            config,
            resources,
            flightActivityLauncher,
            flightUpgradeProvider,
            flightUpgradeBottomSheetProvider,
            staffPriorityBottomSheetProvider,
            flightUpgradeActionSheet,
            parentFragmentManager,
            inFlightNetworkModalBottomSheet,
            notificationPermissionLauncher,
            developmentFlagService
        )
        // The trailing lambda reads trackingParams.value each time it is called, so the handler
        // always gets the params current at that moment instead of a copy taken at construction.
        delegatedRouters = HomeActionHandler(
            analyticsManager,
            deepLinkViewModel,
            requireActivity(),
            homeViewModel,
            urlConfig,
            config,
            delegatedFlightCardRouter.getFlightCardListener()
        ) { homeViewModel.trackingParams.value }
        // The baggage router takes only the activity and config; its listener is passed to
        // HomeViewModel at the end of this method.
        mishandledBaggageDelegate = BaggageNavigator(requireActivity(), config)
        delegatedNativeFlightSearchRouter = ExternalLinkHandler(
            requireActivity(),
            deepLinkViewModel,
            urlConfig,
            nativeSearchLauncher
        )
        delegatedShareTripRouter = DelegatedShareTripRouter(requireContext())
        // The listeners are pushed into the view models only after every router exists. Because
        // the view models outlive the view, each new view sets them again here.
        locationViewModel.setRouter(delegatedRouters.navigationListener)
        nativeSearchViewModel.setRouter(delegatedRouters.contentCardListener)
        flightCardViewModel.setCardRouter(delegatedFlightCardRouter.getFlightCardListener())
        journeyTrackerViewModel.setJourneyRouter(delegatedFlightCardRouter.getBagTrackingListener())
        homeViewModel.setMishandledBaggageRouter(mishandledBaggageDelegate.listener)
    }

    /**
     * Runs on every resume, including the return from activities started by the launchers above:
     * the screen view is tracked with the current params, then profile, bookings, home action,
     * outage message, countdown, permission card and promotions are each asked to reload.
     */
    override fun onResume() {
        super.onResume()
        TealiumTracker.trackState(analyticsManager, TrackingScreen.HOME_VIEW, homeViewModel.trackingParams.value)
        homeViewModel.refreshProfileIfLoggedIn()
        homeViewModel.refreshBookings()
        homeViewModel.checkHomeAction()
        homeViewModel.loadOutageMessage()
        homeViewModel.refreshCountdown()
        homeViewModel.refreshPermissionCard()
        nativeSearchViewModel.loadPromotions()
    }

    /**
     * Fixed label returned to GlassboxDisplayable for this screen.
     */
    override fun displayName(): String = "Home Screen"

    /**
     * Public hook that tracks a completed dashboard check-in and then bumps the refresh count, the
     * same refresh a RESULT_OK from the flight activity launcher triggers.
     */
    fun onCheckInCompleted() {
        TealiumTracker.trackAction(
            analyticsManager,
            TrackingScreen.HOME_VIEW,
            AnalyticsEvent.DASHBOARD_CHECKIN_COMPLETE,
            homeViewModel.trackingParams.value
        )
        homeViewModel.incrementRefreshCount()
    }

    /**
     * The action is stored first, so whichever launcher runs it later finds the current action.
     */
    internal fun requestNotificationPermission(action: () -> Unit) {
        pendingAction = action
        // TIRAMISU is API 33, the first level with a runtime notification permission; the literal
        // equals Manifest.permission.POST_NOTIFICATIONS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(arrayOf("android.permission.POST_NOTIFICATIONS"))
            return
        }
        // Older versions have no runtime permission, so the app's notification settings are opened instead
        val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
        intent.putExtra("android.provider.extra.APP_PACKAGE", requireContext().packageName)
        notificationSettingsLauncher.launch(intent)
    }

    /**
     * Reads a paid media URL from the host activity's intent. It is applied only when it is
     * non-empty and no deep link is already pending, and the extra is then removed so a later call
     * does not apply it again. Observation starts whether or not a URL was found.
     */
    internal fun handlePaidMediaLink() {
        val intent = activity?.intent
        val url = intent?.getStringExtra("paidMediaEconomyxUrl")
        if (!url.isNullOrEmpty() && homeViewModel.deepLink.value == null) {
            homeViewModel.setDeepLinkUrl(url)
            intent?.removeExtra("paidMediaEconomyxUrl")
        }
        observePaidMediaLink()
    }

    private fun observePaidMediaLink() {
        lifecycleScope.launch {
            // collectLatest cancels the handling of the previous link when a new one is emitted.
            // Each call of handlePaidMediaLink launches another collector in the fragment's
            // lifecycleScope, and each collector lasts until the fragment is destroyed.
            homeViewModel.deepLink.collectLatest(SuspendLinkHandler(this@HomeView))
        }
    }

    /**
     * True when at least one installed activity resolves an ACTION_VIEW intent for the parsed URI;
     * Uri.parse does not validate, so a malformed string is still checked this way rather than
     * throwing.
     */
    internal fun canOpenUrl(uri: String): Boolean =
        Intent("android.intent.action.VIEW", Uri.parse(uri))
            .resolveActivity(requireActivity().packageManager) != null

    /**
     * BAGGAGE_TRACKING and JOURNEY_TRACKER both read the same homeActionState, so when it is Shown
     * and both entries are in the order, both feedback views are drawn.
     */
    @Composable
    fun BaggageTrackingViewHome(baggageTrackingFeedbackViewState: State<HomeAction>) {
        // Only Shown draws the feedback component.
        if (baggageTrackingFeedbackViewState.value == HomeAction.Shown) {
            BaggageTrackingView(delegatedRouters.baggageFeedbackListener)
        }
    }

    @Composable
    fun JourneyTrackerViewHome(flightReadinessToolFeedbackViewState: State<HomeAction>) {
        // Only Shown draws the feedback component.
        if (flightReadinessToolFeedbackViewState.value == HomeAction.Shown) {
            showFeedbackView(delegatedRouters.flightReadinessListener)
        }
    }

    @Composable
    internal fun ColumnScope.HomeComponentSetup(
        uiState: HomeViewModel.UiState,
        recommendedState: RecommendedStateHolder,
        shareTripState: ShareTripStateHolder,
        flightSearchState: NativeFlightSearchUiState,
        onLinkEvent: (String) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Each handler is remembered against the view model it wraps, so the same instance is
        // reused across recompositions and replaced only if that view model changes.
        val onHeaderEvent = remember(homeViewModel) { HeaderClickRef(homeViewModel) }
        val onComponentShown = remember(homeViewModel) { ComponentShownHandler(homeViewModel) }
        val onMishandledBaggageEvent = remember(homeViewModel) { MishandledBaggageCardEventHandler(homeViewModel) }
        val onFlightCardEvent = remember(flightCardViewModel) { FlightCardClickRef(flightCardViewModel) }
        val onRecentFlightCardEvent = remember(journeyTrackerViewModel) { RecentFlightCardClickRef(journeyTrackerViewModel) }
        // Components render in exactly the order of uiState.homeComponentOrder. Types not handled
        // produce nothing, and UNKNOWN is drawn as empty.
        for (component in uiState.homeComponentOrder) {
            when (component) {
                BannerType.LOGIN -> {
                    (uiState.homeHeaderViewState as? LoginState.LoggedOut)?.let {
                        LoginAndSignUpBanner(it, { onHeaderEvent(HomeEvent.LoginBannerClick) })
                    }
                }

                BannerType.OUTAGE -> {
                    OutageMessage(uiState.banners.outageMessageViewState, onLinkEvent)
                }

                BannerType.OS_SUNSET_BANNER -> {
                    // A null sunset banner draws nothing; otherwise it gets medium padding on
                    // every side.
                    uiState.banners.osSunsetBanner?.HomeNotificationBanner(
                        Modifier.padding(MDKTheme.spacing.medium)
                    )
                }

                BannerType.COUNTDOWN_BANNER -> {
                    // A null countdown state draws nothing. A click passes the link URL and the
                    // activity to the view model, and an error goes to handleBannerError.
                    uiState.banners.countDownBannerState?.let { banner ->
                        CountDownBanner(banner) { event ->
                            when (event) {
                                is BannerEvent.Click -> homeViewModel.onCountdownBannerSelected(event.linkUrl, requireActivity())
                                is BannerEvent.Error -> homeViewModel.handleBannerError(event.error)
                                // CountDownBanner consumes Finished itself to hide the banner and
                                // never forwards it, so this branch only keeps the when complete.
                                BannerEvent.Finished -> {}
                            }
                        }
                    }
                }

                BannerType.MISSING_BAGGAGE -> {
                    ShowMissingBaggageCard(uiState.banners.mishandledBaggageCardState, onMishandledBaggageEvent)
                }

                // The shown callback reports the UPCOMING type, so the view model can tell which
                // flight card was displayed.
                BannerType.UPCOMING -> {
                    FlightCardHomeView(
                        uiState.flightCards.upcomingFlightCardUiState,
                        uiState.banners.upcomingFlightBanners,
                        shareTripState,
                        onFlightCardEvent,
                        { onComponentShown(BannerType.UPCOMING) },
                    )
                }

                BannerType.RECENT -> {
                    RecentFlightCardHomeView(
                        uiState.flightCards.recentFlightCardUiState,
                        onRecentFlightCardEvent,
                        { onComponentShown(BannerType.RECENT) },
                    )
                }

                BannerType.BOOK -> {
                    // The book component receives the flight search state built in onCreateView
                    // and the home action listener from delegatedRouters.
                    SetHomeBookComponent(flightSearchState, bookingViewModel, delegatedRouters.homeActionListener)
                }

                BannerType.BAGGAGE_TRACKING -> {
                    // collectAsState here runs within the loop, once for each BAGGAGE_TRACKING
                    // entry in the order.
                    BaggageTrackingViewHome(homeViewModel.homeActionState.collectAsState())
                }

                BannerType.JOURNEY_TRACKER -> {
                    JourneyTrackerViewHome(homeViewModel.homeActionState.collectAsState())
                }

                BannerType.RECOMMENDED -> {
                    // toHide removes the whole recommended section, including its tabs.
                    if (!recommendedState.toHide) {
                        // Font scaling is fixed to 1 for the recommended section
                        CompositionLocalProvider(
                            LocalDensity provides Density(LocalDensity.current.density, 1.0f),
                            content = { HomeComponent(recommendedState, uiState, this@HomeView)() }
                        )
                    }
                }

                BannerType.UNKNOWN -> {}
            }
        }
    }

    companion object
}

/**
 * The wrapContentHeight modifier is appended after the caller's modifier, so the caller's padding
 * applies first and the banner takes only the height it needs.
 */
@Composable
private fun BannerModel.HomeNotificationBanner(
    modifier: Modifier = Modifier,
) {
    MDKBanner(this, modifier.wrapContentHeight())
}

/**
 * The inner call uses the named parameters outageMessage and onClick, which this wrapper lacks, so
 * it resolves to the imported OutageMessage composable rather than recursing.
 */
@Composable
private fun OutageMessage(
    outageState: OutageState,
    onOutageUrlSelected: (String) -> Unit,
) {
    when (outageState) {
        is OutageState.Error, is OutageState.NoOutageMessage -> Unit
        is OutageState.Loaded -> {
            val message = outageState.data
            // enabled is compared with true, so null counts as disabled. Error and NoOutageMessage
            // draw no card.
            if (message.enabled == true) {
                val url = message.targetUrl
                OutageMessage(
                    outageMessage = message,
                    onClick = remember(url) {
                        { onOutageUrlSelected(url) }
                    },
                )
            }
        }
    }
}

@Composable
fun ColumnScope.RecentFlightCardHomeView(
    uiState: RecentFlightCardUiState,
    onFlightCardClickEvent: (RecentFlightEvent) -> Unit,
    onFlightCardShown: () -> Unit,
) {
    // Only NoRecentTrips is handled without reading data; for the other two states the card's
    // presence depends entirely on data.flight.
    when (uiState.viewState) {
        is RecentFlightCardUiState.RecentFlightCardViewState.Loaded, is RecentFlightCardUiState.RecentFlightCardViewState.Loading -> {
            // Loading is handled like Loaded: a card shows only when data is present and holds a
            // flight, so Loading with no data draws nothing.
            val data = uiState.viewState.data
            if (data?.flight != null) {
                this.RecentFlightCard(
                    uiState = uiState,
                    onRecentFlightCardClickEvent = onFlightCardClickEvent,
                    onFlightCardShown = onFlightCardShown,
                )
            }
        }
        RecentFlightCardUiState.RecentFlightCardViewState.NoRecentTrips -> Unit
    }
}

/**
 * The router is written onto the view model on every recomposition of this composable, so the view
 * model always holds the router passed in most recently.
 */
@Composable
private fun SetHomeBookComponent(
    nfsCardDataUiState: NativeFlightSearchUiState,
    homeBookViewModel: HomeBookViewModel,
    router: HomeBookRouter,
) {
    homeBookViewModel.router = router
    homeBook(
        modifier = Modifier.padding(
            horizontal = MDKTheme.spacing.large,
        ),
        nfsStateHolder = nfsCardDataUiState,
        onRetrieveBookingClick = { onRetrieveBookingItemClick(homeBookViewModel) },
        onCarHireClick = { onCarHireItemClick(homeBookViewModel) },
        onHotelsClick = { onHotelsItemClick(homeBookViewModel) },
        onBookFLightClick = { onBookFlightItemClick(homeBookViewModel) },
    )
}

/**
 * Each click wrapper maps one book item to a HomeBookItemType: retrieve booking to Default, book
 * flight to Nfs, car hire to CarTrawler and hotels to HopperHotels.
 */
private fun onRetrieveBookingItemClick(homeBookViewModel: HomeBookViewModel) {
    homeBookViewModel.onItemClick(HomeBookItemType.Default)
}

private fun onBookFlightItemClick(homeBookViewModel: HomeBookViewModel) {
    homeBookViewModel.onItemClick(HomeBookItemType.Nfs)
}

private fun onCarHireItemClick(homeBookViewModel: HomeBookViewModel) {
    homeBookViewModel.onItemClick(HomeBookItemType.CarTrawler)
}

private fun onHotelsItemClick(homeBookViewModel: HomeBookViewModel) {
    homeBookViewModel.onItemClick(HomeBookItemType.HopperHotels)
}

/**
 * Collects four flows from the holder and passes them as the tabs' UI, tab, drag and last content
 * card states; every tab event goes back through handleEvent on the same holder.
 */
@Composable
internal fun SetRecommendedTabLayout(
    homeViewModel: RecommendedStateHolder,
    contextData: ImmutableMap<PromoBanner, Any>,
    onChange: (String, String, String) -> Unit,
) {
    val recommendedViewModelState by homeViewModel.uiStateFlow.collectAsState()
    val recommendedTabState by homeViewModel.specialsHomeListUiState.collectAsState()
    val tabSelectedIndex by homeViewModel.dragStateFlow.collectAsState()
    val lastRecommendedViewModelState by homeViewModel.adobeContentCardViewState.collectAsState()
    // The effect restarts whenever contextData changes by equality, sending an UpdateMboxes action
    // with the new map; an equal map sends nothing again.
    LaunchedEffect(contextData) {
        homeViewModel.handleEvent(PagerAction.UpdateMboxes(contextData))
    }

    RecommendedTabLayout(
        uiState = recommendedViewModelState,
        tabsState = recommendedTabState,
        dragState = tabSelectedIndex,
        lastState = lastRecommendedViewModelState,
        modifier = Modifier.padding(
            start = MDKTheme.spacing.large,
            top = MDKTheme.spacing.medium,
            end = MDKTheme.spacing.large,
        ),
        onRecommendedEvent = homeViewModel::handleEvent,
        activationEvents = homeViewModel.activationPromotionEvent,
        onRetry = homeViewModel.onApiRetry,
        onChange = onChange,
    )
}

@Composable
private fun SetSystemBarOnTopAppBar(
    scrollBehaviour: TopAppBarScrollBehavior,
    systemUiController: SystemUiController = rememberSystemUiController(),
    elevationThresholdRatio: Float = 0.5f,
) {
    // derivedStateOf turns the continuous collapse fraction into a boolean, so readers update only
    // when the threshold is crossed; with the default 0.5, fractions 0.3 and 0.49 give false and
    // 0.6 gives true.
    val isScrollBeyondThreshold by remember { derivedStateOf { scrollBehaviour.isCollapsedBeyond(elevationThresholdRatio) } }

    // The effect reruns only when the boolean flips, keeping the status bar transparent and
    // switching to dark icons once the bar is more than half collapsed.
    LaunchedEffect(systemUiController, isScrollBeyondThreshold) {
        systemUiController.setStatusBarColor(
            color = Color.Transparent,
            darkIcons = isScrollBeyondThreshold,
        )
    }
}

/**
 * The comparison is strict, so a collapse fraction of exactly 0.5 still counts as not collapsed
 * beyond the threshold.
 */
private fun TopAppBarScrollBehavior.isCollapsedBeyond(threshold: Float): Boolean = state.collapsedFraction > threshold

@Composable
private fun ShowMissingBaggageCard(
    state: BaggageState,
    onAction: (MishandledBaggageAction) -> Unit,
) {
    when (state) {
        is BaggageState.Default -> Unit
        is BaggageState.ShowMishandledBaggage -> {
            // Only ShowMishandledBaggage draws the card; Default draws nothing. Its texts come
            // from string resources, the secondary option is always visible, and there is no
            // footer.
            val items = state.data
            // The title, primary and secondary option texts all use the title style; the title is
            // tinted with the error colour and the options with the text colour. Card actions go
            // straight to onAction.
            MishandledBaggageCard(
                mishandledBaggageList = items,
                mishandledBaggageCard = MishandledBaggageCardData(
                    titleIcon = Icons.Default.Error,
                    titleIconTintColor = MDKTheme.colors.error,
                    title = stringResource(id = ResourceIds.mishandled_baggage_title),
                    body = stringResource(id = ResourceIds.mishandled_baggage_body),
                    primaryOptionText = stringResource(id = ResourceIds.mishandled_baggage_primary_option),
                    secondaryOptionText = stringResource(id = ResourceIds.mishandled_baggage_secondary_option),
                    titleTextTheme = VACardTextTheme(
                        textStyle = MDKTheme.typography.title,
                        textColor = MDKTheme.colors.error,
                    ),
                    bodyTextTheme = VACardTextTheme(
                        textStyle = MDKTheme.typography.body,
                        textColor = MDKTheme.colors.text,
                    ),
                    primaryOptionTextTheme = VACardTextTheme(
                        textStyle = MDKTheme.typography.title,
                        textColor = MDKTheme.colors.text,
                    ),
                    secondaryOptionTextTheme = VACardTextTheme(
                        textStyle = MDKTheme.typography.title,
                        textColor = MDKTheme.colors.text,
                    ),
                    backgroundColor = MDKTheme.colors.background,
                    secondaryVisibility = true,
                ),
                onMishandledBaggageCardEvent = onAction,
            )
        }
    }
}

@Composable
private fun CountDownBanner(
    countDownBannerState: CountDownBannerState,
    onEvent: (BannerEvent) -> Unit,
) {
    // Visibility resets whenever a different banner is shown
    var isBannerVisible by remember(countDownBannerState) { mutableStateOf(true) }
    // Keys are compared by equals, so a new but equal state keeps a hidden banner hidden, while an
    // unequal one makes it visible again.
    if (isBannerVisible) {
        MDKCountDownBanner(
            countDownBannerState,
            { event: BannerEvent ->
                when (event) {
                    // A finished countdown hides the banner; clicks and errors reach the caller.
                    BannerEvent.Finished -> isBannerVisible = false
                    else -> onEvent(event)
                }
            },
            Modifier
                .padding(horizontal = MDKTheme.spacing.large)
                .padding(top = MDKTheme.spacing.small),
        )
    }
}

@Composable
private fun FlightCardDataHandler(
    upcomingViewState: UpcomingFlightCardUiState.UpcomingFlightCardViewState,
    recentViewState: RecentFlightCardUiState.RecentFlightCardViewState,
    onFlightDataAvailable: () -> Unit,
) {
    // Data from either card is enough; for example, no upcoming data but recent data present gives
    // true.
    val hasFlightData = upcomingViewState.data != null || recentViewState.data != null
    // Runs again only when the availability of flight data changes
    LaunchedEffect(hasFlightData) {
        // When the flag goes from true to false the effect restarts but calls nothing; a later
        // switch back to true calls the callback again.
        if (hasFlightData) {
            onFlightDataAvailable()
        }
    }
}

@Composable
private fun ColumnScope.FlightCardHomeView(
    uiState: UpcomingFlightCardUiState,
    banners: ImmutableList<BannerModel>,
    shareTripState: ShareTripStateHolder,
    onFlightDetailsAction: (FlightDetailsAction) -> Unit,
    onFlightCardShown: () -> Unit,
) {
    // The flight is read once before the when, so the share lambda and the Loaded branch use the
    // same value.
    val flight = uiState.viewState.data?.flight
    val onShareClicked = {
        // If no upcoming flight is loaded, a null booking reference and flight are passed on.
        shareTripState.onEvent(ShareTripEvent.OnShareIconTapped(flight?.pnr, flight?.flightId))
    }
    // Dismissing the tooltip sends TooltipDismissedEvent to the shared share trip holder, which
    // also decides whether the tooltip shows.
    val onTooltipCloseClicked = { shareTripState.onEvent(TooltipDismissedEvent) }
    when (uiState.viewState) {
        is UpcomingFlightCardUiState.UpcomingFlightCardViewState.Loaded -> {
            // A Loaded state with no flight renders nothing.
            if (flight != null) {
                FlightCard(
                    uiState,
                    banners,
                    showShareTooltip = shareTripState.shouldShowTooltip(),
                    onFlightCardClickEvent = onFlightDetailsAction,
                    onFlightCardShown = onFlightCardShown,
                    onShareClicked = onShareClicked,
                    onTooltipCloseClicked = onTooltipCloseClicked,
                    isTooltipVisible = shareTripState.showShareFlight,
                )
            }
        }
        is UpcomingFlightCardUiState.UpcomingFlightCardViewState.Loading -> {
            // Loading draws the card whether or not data is present, unlike Loaded, which needs a
            // flight, and unlike RecentFlightCardHomeView, where Loading without a flight draws
            // nothing.
            FlightCard(
                uiState,
                banners,
                showShareTooltip = shareTripState.shouldShowTooltip(),
                onFlightCardClickEvent = onFlightDetailsAction,
                onFlightCardShown = onFlightCardShown,
                onShareClicked = onShareClicked,
                onTooltipCloseClicked = onTooltipCloseClicked,
                isTooltipVisible = shareTripState.showShareFlight,
            )
        }
        // NoUpComingTrips draws nothing.
        UpcomingFlightCardUiState.UpcomingFlightCardViewState.NoUpComingTrips -> Unit
    }
}

