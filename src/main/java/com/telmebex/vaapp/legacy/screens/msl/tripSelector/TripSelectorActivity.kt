/*
 * Shows the trip selector screen: a list of flight cards plus the empty and ineligible states, all
 * driven by LiveData from TripSelectorViewModel. Clicks and the back key call view model methods,
 * and the observers here react to the resulting events by starting another activity, showing a
 * dialog or finishing. Screen-state changes are tracked as Tealium states, and the last mapped
 * screen is reused to tag later actions. Results from the passenger screens end this screen, while
 * a fetched reservation's locator is passed back to the view model.
 */
package com.telmebex.vaapp.legacy.screens.msl.tripSelector

import android.content.Intent
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bindings.bindFlightNodes
import com.raltevo.android.vhbuildertools.bindings.inflater
import com.raltevo.android.vhbuildertools.bindings.openCustomTab
import com.raltevo.android.vhbuildertools.bindings.replaceItemDecoration
import com.raltevo.android.vhbuildertools.config.FeatureToggle
import com.raltevo.android.vhbuildertools.databinding.FlightCardBinding
import com.raltevo.android.vhbuildertools.databinding.TripSelectorBinding
import com.raltevo.android.vhbuildertools.entryform.MSLEntryFormPassenger
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleService
import com.raltevo.android.vhbuildertools.flightcard3.FlightItem.FlightSummaryItem
import com.raltevo.android.vhbuildertools.injection.R
import com.raltevo.android.vhbuildertools.metadata.AppMetadata
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.raltevo.android.vhbuildertools.ui.GridPaddingDecoration
import com.telmebex.vaapp.reservation.FetchReservationActivity
import com.telmebex.vaapp.legacy.screens.msl.entryForm.MSLEntryFormActivity
import com.telmebex.vaapp.legacy.screens.msl.passenger.MSLPassengerActivity
import com.telmebex.vaapp.legacy.screens.msl.tripSelector.TripSelectorViewModel.FlightListState
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class TripSelectorActivity : TripSelectorActivityBase() {
    private val viewModel: TripSelectorViewModel by viewModels()

    /**
     * These are assigned in onCreate before any observer is registered, because the observers read
     * them.
     */
    private lateinit var binding: TripSelectorBinding
    private lateinit var flightAdapter: FlightAdapter
    private lateinit var closeAlert: AlertDialog
    private lateinit var ineligibleFlightAlert: AlertDialog

    @Inject
    lateinit var customTabsIntent: CustomTabsIntent

    @Inject
    lateinit var metadata: AppMetadata

    @Inject
    lateinit var featureToggleService: FeatureToggleService

    /**
     * Set by stateObserver; it stays null until a mapped state arrives, and the find and close
     * actions are not tracked while it is null.
     */
    private var screenEvent: TrackingScreen? = null

    /**
     * Registered as a field initialiser because launchers must be registered before the activity
     * is started. A RESULT_OK is passed through to this screen's caller with the same data, and
     * this screen finishes; any other result keeps the list open.
     */
    private val passengerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                setResult(it.resultCode, it.data)
                finish()
            }
        }

    /**
     * Attached only between onResume and onPause, so list updates are applied only while the
     * screen is in the foreground.
     */
    private val flightListObserver = Observer<List<FlightSummaryItem>> { item ->
        flightAdapter.submitList(item)
    }

    private val stateObserver = Observer<FlightListState> { state ->
        binding.setScreenState(state)
        // For example, FLIGHT_NOT_ELIGIBLE maps to MSL_TRIP_INELIGIBLE, while any unlisted state
        // clears screenEvent and no state is tracked.
        screenEvent = when (state) {
            FlightListState.EMPTY_STATE -> TrackingScreen.MSL_NO_ELIGIBLE_FLIGHT
            FlightListState.FLIGHT_NOT_ELIGIBLE -> TrackingScreen.MSL_TRIP_INELIGIBLE
            FlightListState.AVAILABLE_FLIGHTS -> TrackingScreen.MSL_TRIP_SELECTOR
            else -> null
        }

        screenEvent?.let { with(TealiumTracker) { analyticsManager.trackState(it) } }
    }

    /**
     * Opens the reservation lookup, whose result comes back through fetchResultLauncher.
     */
    private val findTripObserver = Observer<Unit> {
        screenEvent?.let { with(TealiumTracker) { analyticsManager.trackAction(it, AnalyticsEvent.MSL_TRIP_FIND) } }
        val intent = Intent(this, FetchReservationActivity::class.java)
        fetchResultLauncher.launch(intent)
    }

    /**
     * The flag is true when something changed, so the user must confirm before leaving; otherwise
     * the screen closes at once with RESULT_OK.
     */
    private val closeObserver = Observer<Boolean> { wasModified ->
        screenEvent?.let { with(TealiumTracker) { analyticsManager.trackAction(it, AnalyticsEvent.MSL_CLOSE) } }

        if (wasModified) {
            closeAlert.show()
        } else {
            setResult(RESULT_OK)
            finish()
        }
    }

    private val ineligibleObserver = Observer<Unit> {
        ineligibleFlightAlert.show()
    }

    /**
     * Sends the passenger to the entry form under the key "passenger"; its result is handled by
     * passengerLauncher, the same as a trip selection.
     */
    private val entryFormObserver = Observer<MSLEntryFormPassenger> {
        with(TealiumTracker) {
            analyticsManager.trackAction(TrackingScreen.MSL_TRIP_SELECTOR, AnalyticsEvent.MSL_TRIP_ENTER)
        }
        val intent = Intent(this, MSLEntryFormActivity::class.java)
        intent.putExtra("passenger", it)
        passengerLauncher.launch(intent)
    }

    /**
     * Opens the passenger screen for the chosen flight, identified by its record locator and
     * flight id.
     */
    private val tripSelectedObserver = Observer<FlightSummaryItem> {
        with(TealiumTracker) {
            analyticsManager.trackAction(TrackingScreen.MSL_TRIP_SELECTOR, AnalyticsEvent.MSL_TRIP_ENTER)
        }
        val intent = Intent(this, MSLPassengerActivity::class.java)
        intent.putExtra("recordLocator", it.recordLocator)
        intent.putExtra("flightId", it.flightId)
        passengerLauncher.launch(intent)
    }

    private val helpObserver = Observer<Unit> {
        openCustomTab(urlConfig.mslHelpUrl, customTabsIntent)
    }

    /**
     * The extra is read only after a successful result that carries "RECORD_LOCATOR"; if the
     * stored value is not a string, getStringExtra returns null and nothing is set.
     */
    private val fetchResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK &&
                result.data != null &&
                result.data!!.hasExtra("RECORD_LOCATOR")
            ) {
                result.data?.getStringExtra("RECORD_LOCATOR")?.let { viewModel.setSelectedFlightId(it) }
            }
        }

    /**
     * Back goes through the same close check as the close button instead of finishing directly, so
     * unsaved changes still ask for confirmation.
     */
    override fun onBackPressed() {
        viewModel.updateContinueEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this runs before
        // super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.exitTransition = Slide(Gravity.END)
        window.enterTransition = Slide(Gravity.START)

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.msl_trip_selector_activity)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        flightAdapter = FlightAdapter()

        // Confirmation shown when closing after changes; the positive button finishes with
        // RESULT_OK, and cancel just dismisses the dialog.
        closeAlert = AlertDialog.Builder(this, R.style.AlertDialogStyle)
            .setTitle(R.string.msl_trip_reservation_modified_title)
            .setPositiveButton(R.string.msl_close) { _, _ ->
                setResult(RESULT_OK)
                finish()
            }
            .setNegativeButton(R.string.msl_cancel, null)
            .create()

        ineligibleFlightAlert = AlertDialog.Builder(this, R.style.AlertDialogStyle)
            .setTitle(R.string.msl_trip_not_included_title)
            .setMessage(R.string.msl_trip_not_included_description)
            .setNegativeButton(R.string.msl_ok, null)
            .create()

        // A vertical list with equal padding on both axes; replaceItemDecoration is used so
        // padding is not stacked if the setup runs again.
        binding.eligibleFlights.let { rv ->
            rv.adapter = flightAdapter
            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.replaceItemDecoration(
                GridPaddingDecoration(R.dimen.msl_trip_list_padding, R.dimen.msl_trip_list_padding)
            )
        }

        // Each stream is tied to this activity's lifecycle, so events arrive only while it is
        // started and observers are removed when it is destroyed.
        viewModel.state.observe(this, stateObserver)
        viewModel.retryEventLiveData.observe(this, findTripObserver)
        viewModel.continueEnabled.observe(this, closeObserver)
        viewModel.flightSummary.observe(this, entryFormObserver)
        viewModel.multiSegmentFlight.observe(this, tripSelectedObserver)
        viewModel.resetEvent.observe(this, helpObserver)
        viewModel.clearSelectionEvent.observe(this, ineligibleObserver)

        // The close button starts the same flow as back.
        binding.closeButton.setOnClickListener { viewModel.updateContinueEnabled() }
        binding.findAnotherFlightButton.setOnClickListener { viewModel.retry() }
        binding.noEligibleFlights.findFlightButton.setOnClickListener { viewModel.retry() }
        binding.noEligibleFlights.learnMoreButton.setOnClickListener { viewModel.reset() }
        binding.flightNotEligible.findFlightButton.setOnClickListener { viewModel.retry() }
        binding.flightNotEligible.learnMoreButton.setOnClickListener { viewModel.reset() }

        // A null end date leaves both the visibility flag and the text unset. The stored value
        // must be an ISO date-time with an offset, or parse throws. It is shown as weekday,
        // two-digit day, month name and four-digit year.
        metadata.mslEndDate?.let {
            val formattedDate = OffsetDateTime.parse(it).format(DateTimeFormatter.ofPattern("EEE dd MMM yyyy"))
            val args = arrayOf<Any>(formattedDate)
            // Whether the end-date line is shown depends only on the MSL_LAST_MONTH toggle.
            viewModel.mslEndDateVisible.postValue(featureToggleService.isEnabled(FeatureToggle.MSL_LAST_MONTH.toggleKey))
            val queryString = resources.getString(R.string.msl_eligible_flights, *args)
            viewModel.mslEndDateText.postValue(queryString)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume; re-observing there delivers the current list again, so the adapter
        // is refreshed each time the screen returns.
        viewModel.flights.removeObserver(flightListObserver)
    }

    override fun onResume() {
        super.onResume()
        viewModel.flights.observe(this, flightListObserver)
    }

    // Always reports a change, so every submitted list is rebound in full.
    object FlightDiffCallback : DiffUtil.ItemCallback<FlightSummaryItem>() {
        /**
         * Because no two items are ever treated as the same, DiffUtil reports every old item as
         * removed and every new one as inserted.
         */
        override fun areItemsTheSame(oldItem: FlightSummaryItem, newItem: FlightSummaryItem) = false

        override fun areContentsTheSame(oldItem: FlightSummaryItem, newItem: FlightSummaryItem) = false
    }

    /**
     * Declared inner so the click handler can reach the activity's viewModel.
     */
    inner class FlightViewHolder(private val binding: FlightCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(flight: FlightSummaryItem) {
            binding.setFlightNodeInfo(flight)
            bindFlightNodes(binding.flightCardItemNodes, flight.flightNodes, flight.past)
            // A tap passes the card's item to the view model, which decides whether to open a
            // screen or to show the ineligible dialog.
            binding.root.setOnClickListener { viewModel.selectFlight(flight) }
        }
    }

    inner class FlightAdapter : ListAdapter<FlightSummaryItem, FlightViewHolder>(FlightDiffCallback) {
        override fun onBindViewHolder(holder: FlightViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlightViewHolder {
            // attachToParent is false because RecyclerView attaches the holder's view itself.
            val flightCardBinding: FlightCardBinding = FlightCardBinding.inflate(parent.inflater, parent, false)
            return FlightViewHolder(flightCardBinding)
        }
    }
}
