/*
 * Shows a screen listing the passengers of one booking for bag tracking, loaded by a view model
 * from the intent extra "PNR". The Compose content renders nothing until the view model's state
 * becomes SUCCESS. It then stores the passenger list in a field that the three button callbacks
 * read. Each callback logs an analytics action. Track and cancel also hand the passengers to the
 * view model for storage, and cancel first clears every passenger's shouldTrackBag flag.
 */
package com.telmebex.vaapp.screen.bagTrackingPassengerSelection

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.soltefen.mobile.GlassboxDisplayable
import com.raltevo.android.vhbuildertools.baggagetracking.baggageNotificationView
import com.raltevo.android.vhbuildertools.buttons3.setAppContent
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import com.raltevo.android.vhbuildertools.passenger2.Passenger
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingKey
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import kotlinx.coroutines.launch

class BagTrackingPassengerSelectionActivity : BagTrackingHiltBase(), GlassboxDisplayable {

    override fun displayName(): String = "Bag Tracking Passenger Selection Screen"

    /**
     * Holds the list from the last SUCCESS state the content composed; it stays empty until the
     * first successful load, and the callbacks depend on it.
     */
    private var selectedPassengers: ImmutableList<Passenger> = listOf<Passenger>().toImmutableList()

    private val viewModel: BagTrackingPassengerSelectionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra gives null, which leaves the state at INITIAL, so the screen stays
        // blank.
        viewModel.loadPassengers(intent.getStringExtra("PNR"))

        enableEdgeToEdge()

        setAppContent {
            val trackingEnabled by viewModel.getTrackingEnabled().collectAsStateWithLifecycle()
            val state by viewModel.getState().collectAsState()

            when (val paxState = state) {
                is BagTrackingPassengerSelectionViewModel.BagTrackingPaxSelectionState.INITIAL -> {}
                is BagTrackingPassengerSelectionViewModel.BagTrackingPaxSelectionState.SUCCESS -> {
                    // Reassigned on each composition of the SUCCESS branch, so the callbacks read
                    // the most recently composed list.
                    selectedPassengers = paxState.data
                    viewModel.selectedIndices(selectedPassengers)
                    baggageNotificationView(
                        onOkPressed = trackAction,
                        onClose = closeAction,
                        onSecondaryButtonPressed = cancelAction,
                        passengers = selectedPassengers.toImmutableList(),
                        isOffline = trackingEnabled
                    )
                }
            }
        }
    }

    private val closeAction: () -> Unit = {
        TealiumTracker.trackAction(
            analyticsManager, TrackingScreen.SCREEN_BAGTRACKING, AnalyticsEvent.BAG_TRACKING_CLOSE
        )

        finish()
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Copies each passenger with shouldTrackBag set to false and submits that list under the first
     * passenger's record locator; first() throws on an empty list, so this needs a loaded,
     * non-empty list.
     */
    private val cancelAction: () -> Unit = {
        TealiumTracker.trackAction(
            analyticsManager, TrackingScreen.SCREEN_BAGTRACKING, AnalyticsEvent.BAG_TRACKING_CANCEL
        )

        val passengers = selectedPassengers.map { passenger ->
            passenger.copy(shouldTrackBag = false)
        }
        val notTracking = passengers.toImmutableList()
        viewModel.submitBagTracking(selectedPassengers.first().recordLocator, notTracking)

        finish()
        onBackPressedDispatcher.onBackPressed()
    }

    private val trackAction: () -> Unit = {
        TealiumTracker.trackAction(
            analyticsManager, TrackingScreen.SCREEN_BAGTRACKING,
            AnalyticsEvent.BAG_TRACKING_TRACK,
            hashMapOf(
                TrackingKey.BAG_TRACKING_PAX_COUNT.trackingValue to selectedPassengers.size.toString()
            )
        )

        viewModel.submitBagTracking(selectedPassengers.first().recordLocator, selectedPassengers)

        // Leave the screen once tracking is reported as not enabled
        val lifecycleOwner = this
        lifecycleScope.launch {
            val enabledFlow = viewModel.getTrackingEnabled()
            // Collection runs only while the activity is at least STARTED and restarts when it
            // returns there. Because a StateFlow emits its current value to each new collector, a
            // false value triggers the back press at once.
            enabledFlow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { enabled ->
                if (!enabled) {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view on every resume, not only when the activity is created.
        TealiumTracker.trackState(analyticsManager, TrackingScreen.SCREEN_BAGTRACKING)
    }
}
