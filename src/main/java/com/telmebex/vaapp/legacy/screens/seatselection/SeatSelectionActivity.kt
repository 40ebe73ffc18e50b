package com.telmebex.vaapp.legacy.screens.seatselection

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.raltevo.android.vhbuildertools.experiments.SeatSelectionViewModel
import com.raltevo.android.vhbuildertools.seatmap.FlightUiModel
import com.raltevo.android.vhbuildertools.seatmap.SeatMapUiModel
import com.raltevo.android.vhbuildertools.seatmap.TabsUiModel
import com.raltevo.android.vhbuildertools.seatmap2.AisleItem
import com.raltevo.android.vhbuildertools.seatmap2.ColumnItem
import com.raltevo.android.vhbuildertools.seatmap2.GridItem
import com.raltevo.android.vhbuildertools.seatmap2.SeatItem
import com.telmebex.vaapp.R

/**
 * The seat map of one flight of a booking, opened for a result by the flight card, the journey
 * details and the reservation screens with the extras recordLocator, flightId and passengerId
 * (and passengerSurname). Each passenger's tab picks whose seat a tap sets; Done answers
 * RESULT_OK with the flight shown as "flightId".
 */
class SeatSelectionActivity : SeatSelectionActivityBase() {

    private val viewModel: SeatSelectionViewModel by viewModels()

    private lateinit var flightTitle: TextView
    private lateinit var previousFlight: Button
    private lateinit var nextFlight: Button
    private lateinit var passengerTabs: LinearLayout
    private lateinit var progress: ProgressBar
    private lateinit var errorText: TextView
    private lateinit var grid: GridLayout
    private lateinit var terms: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seat_selection_activity)
        flightTitle = requireViewById(R.id.seat_selection_flight_title)
        previousFlight = requireViewById(R.id.seat_selection_previous_flight)
        nextFlight = requireViewById(R.id.seat_selection_next_flight)
        passengerTabs = requireViewById(R.id.seat_selection_passenger_tabs)
        progress = requireViewById(R.id.seat_selection_progress)
        errorText = requireViewById(R.id.seat_selection_error)
        grid = requireViewById(R.id.seat_selection_grid)
        terms = requireViewById(R.id.seat_selection_terms)
        requireViewById<Button>(R.id.seat_selection_done).setOnClickListener { finishWithFlight() }

        viewModel.flight.observe(this) { showFlight(it) }
        viewModel.tabs.observe(this) { showTabs(it) }
        viewModel.seatMap.observe(this) { showSeatMap(it) }

        if (savedInstanceState == null || viewModel.seatMap.value == null) {
            viewModel.load(
                intent.getStringExtra(EXTRA_RECORD_LOCATOR).orEmpty(),
                intent.getStringExtra(EXTRA_FLIGHT_ID).orEmpty(),
                intent.getStringExtra(EXTRA_PASSENGER_ID)
            )
        }
    }

    private fun finishWithFlight() {
        viewModel.confirm()
        setResult(RESULT_OK, Intent().putExtra(EXTRA_FLIGHT_ID, viewModel.flightId))
        finish()
    }

    private fun showFlight(flight: FlightUiModel) {
        flightTitle.text = flight.title
        previousFlight.visibility = if (flight.previousFlightClickListener == null) View.INVISIBLE else View.VISIBLE
        previousFlight.setOnClickListener(flight.previousFlightClickListener)
        nextFlight.visibility = if (flight.nextFlightClickListener == null) View.INVISIBLE else View.VISIBLE
        nextFlight.setOnClickListener(flight.nextFlightClickListener)
    }

    private fun showTabs(tabs: TabsUiModel) {
        passengerTabs.removeAllViews()
        tabs.items.forEach { tab ->
            val button = Button(this)
            button.text = listOfNotNull(tab.givenName.ifBlank { tab.initials }, tab.selectedSeat).joinToString(" ")
            button.isSelected = tab.passengerId == tabs.selectedPassengerId
            button.isEnabled = tab.isSeatSelectionAllowed
            button.alpha = if (button.isSelected) 1f else 0.6f
            button.setOnClickListener { viewModel.selectPassenger(tab.passengerId) }
            passengerTabs.addView(button)
        }
    }

    private fun showSeatMap(model: SeatMapUiModel) {
        progress.visibility = if (model.state == SeatMapUiModel.SeatMapState.IDLE) View.GONE else View.VISIBLE
        errorText.visibility = if (model.error == null) View.GONE else View.VISIBLE
        terms.text = model.exitRowTermsAndConditions
        terms.visibility = if (model.exitRowTermsAndConditions == null) View.GONE else View.VISIBLE
        grid.removeAllViews()
        val items = model.items ?: return
        grid.columnCount = model.spanCount ?: 1
        items.forEach { grid.addView(cell(it), GridLayout.LayoutParams().apply {
            columnSpec = GridLayout.spec(GridLayout.UNDEFINED, it.spanCount)
        }) }
    }

    private fun cell(item: GridItem): View {
        val size = (40 * resources.displayMetrics.density).toInt()
        val view = TextView(this)
        view.minWidth = size
        view.minHeight = size
        view.gravity = android.view.Gravity.CENTER
        view.setTextColor(ContextCompat.getColor(this, R.color.seat_selection_text))
        when (item) {
            is ColumnItem -> view.text = item.text
            is AisleItem -> {
                view.text = item.row
                view.contentDescription = item.description
            }
            is SeatItem -> {
                val picked = item.passengerInitials != null
                view.text = item.passengerInitials ?: item.id
                view.contentDescription = listOfNotNull(item.id, item.description).joinToString(", ")
                view.isEnabled = item.available
                view.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        when {
                            picked -> R.color.seat_selection_picked
                            item.available -> R.color.seat_selection_available
                            else -> R.color.seat_selection_unavailable
                        }
                    )
                )
                if (picked) view.setTextColor(ContextCompat.getColor(this, R.color.seat_selection_picked_text))
                if (item.available) view.setOnClickListener { viewModel.selectSeat(item.id) }
            }
        }
        val margin = (2 * resources.displayMetrics.density).toInt()
        view.setPadding(margin, margin, margin, margin)
        return view
    }

    private companion object {
        const val EXTRA_RECORD_LOCATOR = "recordLocator"
        const val EXTRA_FLIGHT_ID = "flightId"
        const val EXTRA_PASSENGER_ID = "passengerId"
    }
}
