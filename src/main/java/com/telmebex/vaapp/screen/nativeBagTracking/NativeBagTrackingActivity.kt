package com.telmebex.vaapp.screen.nativeBagTracking

import android.net.Uri
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.asFlow
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import com.soltefen.mobile.GlassboxDisplayable
import com.raltevo.android.vhbuildertools.baggageentitlement.BaggageEntitlementScreen
import com.raltevo.android.vhbuildertools.baggageentitlement.BaggageTimelineBottomSheet
import com.raltevo.android.vhbuildertools.baggageentitlement.EntitlementButtonData
import com.raltevo.android.vhbuildertools.baggageentitlement.showBaggagePassengerList
import com.raltevo.android.vhbuildertools.baggagetracking3.loadingMultipaxScreen
import com.raltevo.android.vhbuildertools.baggagetracking4.UrlClickListener
import com.raltevo.android.vhbuildertools.buttons3.setAppContent
import kotlinx.collections.immutable.toImmutableList
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.baggage3.BaggageNavigator
import com.telmebex.vaapp.screen.bagTrackingPassengerSelection.BagTrackingPassengerSelectionActivity
import com.telmebex.vaapp.screen.nativeBagTracking.NativeBagTrackingViewModel.BagTrackingScreenState

/**
 * Tracks the bags of one flight of a booking: opened from a Home flight card, Journey Details and
 * the baggage notification with the extras PNR, SURNAME, DEPARTURE, ARRIVAL (and NOTIFICATION).
 * Before check-in it shows the bag entitlement; once a passenger has checked in (or the flight has
 * left) it lists the passengers whose bags have events, and a passenger's timeline in a sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
class NativeBagTrackingActivity : NativeBagTrackingBaseActivity(), GlassboxDisplayable, UrlClickListener {

    override fun displayName(): String = "Native Bag Tracking Screen"

    private val viewModel: NativeBagTrackingViewModel by viewModels()

    private val pnr: String get() = intent.getStringExtra("PNR").orEmpty()
    private val surname: String get() = intent.getStringExtra("SURNAME").orEmpty()
    private val arrival: String get() = intent.getStringExtra("ARRIVAL").orEmpty()
    private val departure: String get() = intent.getStringExtra("DEPARTURE").orEmpty()
    private val fromNotification: Boolean get() = intent.getBooleanExtra("NOTIFICATION", false)

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        viewModel.checkNotificationPrompt(this)
    }
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.checkNotificationPrompt(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setFinishAction(::finish)
        viewModel.setMishandledRouterDelegate(BaggageNavigator(this, config).listener)
        viewModel.loadTripDetails(pnr, departure, arrival, fromNotification)

        enableEdgeToEdge()

        setAppContent {
            val screenState by viewModel.screenState.asFlow().collectAsState(BagTrackingScreenState.LOADING)
            val history by viewModel.baggageHistory.asFlow().collectAsState(null)
            val selected by viewModel.selectedPassenger.asFlow().collectAsState(null)
            val sheetState = rememberModalBottomSheetState()
            val scope = rememberCoroutineScope()
            val portInformation = viewModel.buildTripSummary()

            when (screenState) {
                BagTrackingScreenState.LOADING -> loadingMultipaxScreen(onBackPressed = viewModel::dismiss)
                BagTrackingScreenState.PASSENGER_LIST -> showBaggagePassengerList(
                    bagEventHistory = viewModel.filterPassengers(history),
                    portInformation = portInformation,
                    onBackPressed = viewModel::dismiss,
                    onTrackClicked = viewModel::selectPassenger
                )
                else -> {
                    // Before check-in: the bag entitlement of the flight's passengers; "enable" turns
                    // tracking on (passenger selection), the links open the allowance and bag info.
                    val entitlement by viewModel.entitlementFlow.collectAsState(null)
                    val extraBags by viewModel.tripSummaryFlow.collectAsState(null)
                    BaggageEntitlementScreen(
                        passengers = (viewModel.selectedSegment.value as? Trip.Itinerary)?.passengers.orEmpty().toImmutableList(),
                        portInformation = portInformation,
                        onBackPressed = viewModel::dismiss,
                        baggageAllowanceCtaBtnData = EntitlementButtonData(getString(ResourceIds.INCLUDED_BAGGAGE)) {
                            viewModel.openBaggageAllowance(pnr, surname, getString(ResourceIds.INCLUDED_BAGGAGE), this)
                        },
                        bottomBaggageInfoCtaBtnData = EntitlementButtonData(getString(ResourceIds.informationBaggage)) {
                            viewModel.openBaggageInfo(getString(ResourceIds.informationBaggage), this)
                        },
                        primaryButtonData = extraBags?.let { link -> EntitlementButtonData(link.title) { viewModel.buyBag(link, this) } },
                        isEligible = entitlement?.isTrackingEnabled == true,
                        onEnableClicked = { entitlement?.let { viewModel.updateBagTracking(it, this) } },
                        onDismissClicked = viewModel::dismissNotificationPrompt
                    )
                }
            }
            selected?.let { passenger ->
                LaunchedEffect(passenger) { ShowSheetLambda(sheetState).invoke(this) }
                BaggageTimelineBottomSheet(
                    passenger = passenger,
                    sheetState = sheetState,
                    coroutineScope = scope,
                    onCloseClicked = { viewModel.selectedPassenger.value = null },
                    pnr = pnr,
                    onMishandledBaggageCardEvent = MishandledBaggageCardEventHandler(viewModel)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkNotificationPrompt(this)
    }

    /** The bag tracking result for a booking: its passengers choose whose bags are tracked. */
    fun openBagTracking(reference: String) {
        startActivity(android.content.Intent(this, BagTrackingPassengerSelectionActivity::class.java).putExtra("PNR", reference))
    }

    fun refresh() = viewModel.refreshTrip(pnr, surname, departure, arrival, fromNotification)

    fun enableNotifications() = viewModel.requestNotificationPermission(permissionLauncher, settingsLauncher, this)

    override fun onUrlClicked(url: Uri?) {
        url?.let { startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, it)) }
    }
}
