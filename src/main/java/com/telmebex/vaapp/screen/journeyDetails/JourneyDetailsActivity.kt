/*
 * Hosts the journey details screen. It reads its launch extras (a back-navigation code, a
 * past-trip flag and a passenger name record), builds a navigator and a share-trip router in
 * onCreate, and renders JourneyDetailsScreen from the view model's state flows. User actions in
 * the composable go to JourneyDetailsViewModel, mostly through bridge objects. The navigator's
 * action listener is given to the view model in onResume, together with the current intent and a
 * screen-state analytics call, so all three repeat on every return to the foreground. Both back
 * paths share navigateBack, which logs an action, may start NavigationActivity, and then finishes.
 */
package com.telmebex.vaapp.screen.journeyDetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.soltefen.mobile.GlassboxDisplayable
import com.raltevo.android.vhbuildertools.sharetriprouting.DelegatedShareTripRouter
import com.raltevo.android.vhbuildertools.flightshare.ShareTripViewModel
import com.raltevo.android.vhbuildertools.flightshare.ShareTripScreenType
import com.raltevo.android.vhbuildertools.flightshare.rememberShareTripStateHolder
import com.raltevo.android.vhbuildertools.headers.SetSystemBarColorWithDarkIcons
import com.raltevo.android.vhbuildertools.journeydetailsnav.JourneyDetailsNavigator
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.bagtrackinggate.BagTrackingGate
import com.raltevo.android.vhbuildertools.upgrades.EligibilityChecker
import com.raltevo.android.vhbuildertools.upgrades.ActionsBuilder
import com.raltevo.android.vhbuildertools.upgrades.PlusGradeOptions
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.raltevo.android.vhbuildertools.buttons3.setAppContent
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.inflightnetwork.InFlightNetworkModalBottomSheet
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects the lateinit fields below during super.onCreate, so they can be read only after
 * that call, as onCreate does when it builds the navigator.
 */
@AndroidEntryPoint
class JourneyDetailsActivity : JourneyDetailsBaseActivity(), GlassboxDisplayable {
    @Inject
    lateinit var inFlightNetworkModalBottomSheet: InFlightNetworkModalBottomSheet

    @Inject
    lateinit var flightUpgradeBottomSheetProvider: PlusGradeOptions

    @Inject
    lateinit var manageBookingBottomSheetProvider: ActionsBuilder

    @Inject
    lateinit var staffPriorityBottomSheetProvider: EligibilityChecker

    @Inject
    lateinit var bagTrackingGate: BagTrackingGate

    /**
     * Both view models are scoped to this activity; flightDetailsViewModel only feeds the
     * share-trip state holder.
     */
    private val journeyViewModel: JourneyDetailsViewModel by viewModels()
    private val flightDetailsViewModel: ShareTripViewModel by viewModels()

    private lateinit var delegatedRouters: JourneyDetailsNavigator

    private lateinit var delegatedShareTripRouter: DelegatedShareTripRouter
    /**
     * A missing extra gives 0, which navigateBack treats as having no explicit back target.
     */
    private val backNavigation: Int by lazy {
        intent?.getIntExtra("BACK_NAVIGATION", 0) ?: 0
    }
    /**
     * True turns off pull-to-refresh, check-in and trip sharing, and is passed to
     * setLocalFetchOnly before any UI is set.
     */
    private val isPastTrip: Boolean by lazy {
        intent?.getBooleanExtra("isPastTripScreen", false) ?: false
    }

    /**
     * Becomes the screen title and is null when the extra is absent.
     */
    private val passengerNameRecord: String? by lazy {
        intent?.getStringExtra("passengerNameRecord") ?: null
    }

    /**
     * The result is ignored. It is registered at construction because launchers must be registered
     * before the activity reaches STARTED; the navigator receives it as permissionResultLauncher.
     */
    private val requestPermissionsLauncher = registerForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { }

    /**
     * Handed to the navigator as seatSelectionLauncher; only RESULT_OK re-runs
     * observeRouterEvents, and cancelled or other result codes do nothing.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        when(activityResult.resultCode) {
            Activity.RESULT_OK -> {
                journeyViewModel.observeRouterEvents(this)
            }
        }
    }
    private fun manageOnClickAction() {
        journeyViewModel.onManageClicked()
    }

    private fun navigateBack() {
        TealiumTracker.trackAction(
            analyticsManager,
            TrackingScreen.TRIP_DETAILS,
            AnalyticsEvent.TRIP_DETAILS_BACK,
            journeyViewModel.analyticsParams.value
        )
        // For example, an extra of 2, or running as the only activity in its task, starts
        // NavigationActivity with CLEAR_TOP and SINGLE_TOP and forwards the code; with 0 and other
        // activities below, finish alone returns to the previous screen.
        if (backNavigation != 0 || isTaskRoot) {
            startActivity(
                Intent(this, NavigationActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("BACK_NAVIGATION", backNavigation)
            )
        }
        finish()
    }

    /**
     * The name reported for this screen through GlassboxDisplayable.
     */
    override fun displayName(): String = "Journey Details Screen"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 478 paired with result code 546 marks check-in complete; any other
        // pair is ignored.
        if (requestCode==478 && resultCode==546) {
            journeyViewModel.onCheckInComplete()
        }
    }

    /**
     * The system back press and the toolbar back icon both use navigateBack, so each logs the same
     * analytics and applies the same relaunch rule.
     */
    override fun onBackPressed() {
        navigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        journeyViewModel.setLocalFetchOnly(isPastTrip)
        // Receives the two launchers registered at construction and the injected bottom-sheet
        // providers; its actionListener is attached to the view model in onResume.
        delegatedRouters =
            JourneyDetailsNavigator(
                activity = this,
                viewModel = journeyViewModel,
                config = config,
                urlConfig = urlConfig,
                resources = resources,
                seatSelectionLauncher = activityResultLauncher,
                flightUpgradeBottomSheetProvider = flightUpgradeBottomSheetProvider,
                inFlightNetworkModalBottomSheet = inFlightNetworkModalBottomSheet,
                permissionResultLauncher = requestPermissionsLauncher,
                manageBookingBottomSheetProvider = manageBookingBottomSheetProvider,
                staffPriorityBottomSheetProvider = staffPriorityBottomSheetProvider
            )

        delegatedShareTripRouter = DelegatedShareTripRouter(
            context = this
        )
        // Sets the status bar colour from config before the content is set; the composable below
        // then applies the theme background with dark icons.
        window.statusBarColor = config.getPlaceholderStatusBarColor()
        setAppContent {
            // Only this flow stops collecting when the lifecycle drops below STARTED;
            // collectAsState keeps the others collecting for as long as they stay in composition.
            val tripDetailsStateHolder = journeyViewModel.tripDetailsState.collectAsStateWithLifecycle()
            val journeyScreenState = journeyViewModel.journeyScreenState.collectAsState()
            val journeyPanelState = journeyViewModel.headerState.collectAsState()
            val priorityListState = journeyViewModel.showSheetState.collectAsState()
            val appLinkCheckIn = journeyViewModel.appLinkCheckIn.collectAsState()
            val source = rememberShareTripStateHolder(
                viewModel = flightDetailsViewModel,
                router = delegatedShareTripRouter.shareTripRouter(),
                screenType = ShareTripScreenType.TRIP_DETAILS,
                resources = resources
            )

            // When the holder reports showShareFlight as false, or for a past trip, sharing gets
            // null. Each bridge is remembered per view model, so recomposition reuses the same
            // instance.
            JourneyDetailsScreen(
                title = passengerNameRecord,
                tripDetailsViewState = tripDetailsStateHolder.value,
                flightDetailsViewState = journeyScreenState.value,
                bottomSheetViewState = journeyPanelState.value,
                priorityListViewState = priorityListState.value,
                shareTripStateHolder = source.takeIf { it.showShareFlight && !isPastTrip },
                checkInLink = appLinkCheckIn.value,
                onBackIconClick = ::navigateBack,
                manageOnClickAction = ::manageOnClickAction,
                onBottomSheetUiEvent = remember(journeyViewModel) { BottomSheetEventBridge(journeyViewModel) },
                setFlightDetails = remember(journeyViewModel) { FlightDetailsBridge(journeyViewModel) },
                onFlightCardClickEvent = remember(journeyViewModel) { FlightCardClickBridge(journeyViewModel) },
                pullToRefreshEnabled = !isPastTrip,
                onFlightExtrasUIEvent = journeyViewModel::onFlightExtrasUIEvent,
                isCheckInEnabled = !isPastTrip,
                onExpandEvent = remember(journeyViewModel) { ExpandAnalyticsBridge(journeyViewModel) },
                onTabClicked = remember(journeyViewModel) { TabClickBridge(journeyViewModel) },
                onTabUpdated = remember(journeyViewModel) { CurrentTabBridge(journeyViewModel) },
                onRefresh = remember(journeyViewModel) { RefreshBridge(journeyViewModel) },
                onDismissPriorityList = {
                    journeyViewModel.onShowSheet(PriorityListState.Hide)
                }
            )

            SetSystemBarColorWithDarkIcons(
                color = MDKTheme.colors.background
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the listener is attached again each time the screen returns,
        // and the activity's current intent is passed on each time as well.
        journeyViewModel.setRouter(delegatedRouters.actionListener)
        journeyViewModel.handleAppLinkIntent(intent)
        TealiumTracker.trackState(
            analyticsManager,
            TrackingScreen.TRIP_DETAILS,
            journeyViewModel.analyticsParams.value
        )
    }

    companion object
}
