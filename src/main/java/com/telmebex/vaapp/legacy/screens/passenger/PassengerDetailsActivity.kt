/*
 * Shows the passengers of one booking as expandable cards and opens an edit screen for a chosen
 * passenger. The record locator, flight id and the past-flight and charter flags come from intent
 * extras, read lazily on first use. onCreate asks PassengerListViewModel for passengers and then
 * observes its LiveData. passengers rebuilds the list, expandedIndex updates one card's arrow,
 * uiState drives the progress bar and error dialog, and selectedRecordLocator launches
 * PassengerEditActivity. A successful return from that screen refetches the passengers, and the
 * new list arrives through the same passengers observer.
 */
package com.telmebex.vaapp.legacy.screens.passenger

import android.animation.LayoutTransition
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.GlassboxDisplayable
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.addAccessibilityAction
import com.raltevo.android.vhbuildertools.bindings.inflater
import com.raltevo.android.vhbuildertools.bindings.showErrorDialog
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.raltevo.android.vhbuildertools.databinding.ListScreenBinding
import com.raltevo.android.vhbuildertools.databinding.PassengerDetailsBinding
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.injection.Drawables
import com.raltevo.android.vhbuildertools.injection.Ids
import com.raltevo.android.vhbuildertools.injection.LayoutIds
import com.raltevo.android.vhbuildertools.injection.Layouts
import com.raltevo.android.vhbuildertools.injection.Strings
import com.raltevo.android.vhbuildertools.passenger.PassengerDetailsItem
import com.raltevo.android.vhbuildertools.passenger.PassengerIdNamePair
import com.raltevo.android.vhbuildertools.passenger.PassengerListViewModel
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen

@StabilityInferred(parameters = 0)
class PassengerDetailsActivity : PassengerDetailsActivityBase(), GlassboxDisplayable {

    /**
     * Scoped to this activity, so it survives configuration changes and the observers added in
     * onCreate attach to the same data again.
     */
    private val viewModel: PassengerListViewModel by viewModels()

    /**
     * Read from the intent on first access; a missing extra becomes an empty string, as with
     * flightId below, while the flags default to false.
     */
    private val recordLocator: String by lazy { readRecordLocatorExtra() }

    private val flightId: String by lazy { readFlightId() }

    private val pastFlight: Boolean by lazy { readPastFlagExtra() }

    private val isCharter by lazy { readCharterFlag() }

    /**
     * Assigned in onCreate; every later view lookup goes through it.
     */
    private lateinit var binding: ListScreenBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful return from the edit screen triggers a refetch; other results go to
        // the superclass.
        if (requestCode == PASSENGER_DETAILS_REQUEST_CODE && resultCode == RESULT_OK) {
            viewModel.fetchPassengers(recordLocator)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.passenger_details_activity)

        // The toolbar, list and progress bar used by the rest of the class all come from the
        // binding returned here.
        binding = DataBindingUtil.setContentView(this, LayoutIds.passenger_details_activity)

        setSupportActionBar(binding.toolbar)
        title = getString(Strings.passenger_details_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel.requestPassengers(recordLocator, flightId)
        // The value emitted here goes to openEditScreen, which sends it as the passengerId extra,
        // while the intent's own record locator travels as recordLocator.
        viewModel.selectedRecordLocator.observe(this) { recordLocator ->
            openEditScreen(recordLocator)
        }


        // Animates the list's size changes when cards expand or collapse.
        binding.passengerList.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        viewModel.passengers.observe(this) { items ->
            this.bindPassengers(items)
        }

        // Re-layout corresponding expand/collapse icon when state changes
        viewModel.expandedIndex.observe(this) { index ->
            this.updateExpandIcon(index)
        }

        viewModel.uiState.observe(this) { state ->
            handleState(state)
        }

        TealiumTracker.trackState(analyticsManager, TrackingScreen.GUEST_DETAILS)
    }


    /**
     * Rebuilds the list from scratch by clearing the old rows and inflating one row per item
     * straight into passengerList, so a row's child index equals its item's index, which
     * updateExpandIcon relies on.
     */
    private fun bindPassengers(items: List<PassengerDetailsItem>) {
        binding.passengerList.removeAllViews()
        items.forEachIndexed { index, item ->
            AppLogger.d(PassengerDetailsActivity::class.java.simpleName, "===== viewModel.items $index $item")
            val itemBinding = PassengerDetailsBinding.inflate(
                binding.passengerList.inflater,
                binding.passengerList,
                true
            )
            // Flags the name, phone, email, loyalty and infant views as sensitive to Glassbox.
            Glassbox.setViewAsSensitive(itemBinding.passengerDetailsExpandable.titleText)
            Glassbox.setViewAsSensitive(itemBinding.contactPhone.root)
            Glassbox.setViewAsSensitive(itemBinding.contactEmail.root)
            Glassbox.setViewAsSensitive(itemBinding.loyaltyProgram.root)
            Glassbox.setViewAsSensitive(itemBinding.infantName.root)
            itemBinding.passengerDetailsContainer.apply {
                layoutTransition.apply {
                    enableTransitionType(LayoutTransition.CHANGING)
                    // A zero start delay lets a collapsing card shrink at once instead of waiting.
                    setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0)
                }
            }

            val expandItem = itemBinding.passengerDetailsExpandable
            expandItem.titleText.apply {
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
            }

            // The edit control gets the item's action as its accessibility click and is disabled
            // on charter flights.
            itemBinding.passengerDetailsInfoEdit.apply {
                addAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, item.action)
                isEnabled = !isCharter
            }

            // These lookups target the screen root, not the row, so each item overwrites them and
            // the last item's case stays; an empty list leaves them as they were. Editable without
            // a notice hides the header text and description layout and shows the other four; not
            // editable hides all six; editable with a notice shows all six.
            if(item.isEditable && item.notice == null) {
                binding.root.apply {
                    findViewById<View>(Ids.header_text)?.visibility = View.GONE
                    findViewById<View>(Ids.description_layout)?.visibility = View.GONE
                    findViewById<View>(Ids.header_check_icon)?.visibility = View.VISIBLE
                    findViewById<View>(Ids.description_txtView)?.visibility = View.VISIBLE
                    findViewById<View>(Ids.actionBtn)?.visibility = View.VISIBLE
                    findViewById<View>(Ids.st_maroon)?.visibility = View.VISIBLE
                }
            } else if(!item.isEditable) {
                binding.root.apply {
                    findViewById<View>(Ids.header_text)?.visibility = View.GONE
                    findViewById<View>(Ids.description_layout)?.visibility = View.GONE
                    findViewById<View>(Ids.header_check_icon)?.visibility = View.GONE
                    findViewById<View>(Ids.description_txtView)?.visibility = View.GONE
                    findViewById<View>(Ids.actionBtn)?.visibility = View.GONE
                    findViewById<View>(Ids.st_maroon)?.visibility = View.GONE
                }
            } else {
                binding.root.apply {
                    findViewById<View>(Ids.header_text)?.visibility = View.VISIBLE
                    findViewById<View>(Ids.description_layout)?.visibility = View.VISIBLE
                    findViewById<View>(Ids.header_check_icon)?.visibility = View.VISIBLE
                    findViewById<View>(Ids.description_txtView)?.visibility = View.VISIBLE
                    findViewById<View>(Ids.actionBtn)?.visibility = View.VISIBLE
                    findViewById<View>(Ids.st_maroon)?.visibility = View.VISIBLE
                }
            }
            // Bound last, after the row's views are set up.
            itemBinding.setViewModel(item)
        }
    }

    /**
     * index is a child position in passengerList; expanded shows the passenger number container
     * with an up arrow, collapsed sets it to GONE with a down arrow.
     */
    private fun updateExpandIcon(index: Int) {

        val isExpanded = viewModel.isPassengerExpanded(index)
        val (visibility, icon) = when {
            isExpanded -> View.VISIBLE to Drawables.virgin_arrow_up
            else -> View.GONE to Drawables.virgin_arrow_down
        }

        binding.passengerList.getChildAt(index).apply {
            findViewById<ImageView>(Ids.ticket_contents_indicator)?.setImageResource(icon)
            findViewById<LinearLayout>(Ids.passengerNumberContainer)?.visibility = visibility
        }

    }


    /**
     * SUCCESS and LOADING only toggle the progress bar; ERROR leaves it as it is and shows a
     * dialog, using a blank Throwable when the resource carries no error.
     */
    private fun handleState(state: Resource<*>) {
        when (state.status) {
            Resource.Status.SUCCESS -> {
                binding.progressBar.visibility = View.GONE
            }
            Resource.Status.ERROR -> {
                showErrorDialog(error = state.error ?: Throwable())
            }
            Resource.Status.LOADING -> {
                binding.progressBar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Does nothing until passengers holds a value; otherwise it launches the edit screen with
     * request code 8000 and each passenger's id and given name as an array of PassengerIdNamePair.
     */
    private fun openEditScreen(recordLocator: String) {
        viewModel.passengers.value?.let { passengers ->
            ActivityLauncher.startActivityForResult(
                this,
                PassengerEditActivity::class.java,
                PASSENGER_DETAILS_REQUEST_CODE,
                "recordLocator" to this.recordLocator,
                "passengerId" to recordLocator,
                "pastFlight" to pastFlight,
                "passenger_id_name_list" to passengers.map { passenger ->
                    PassengerIdNamePair(passenger.id, passenger.givenName)
                }.toTypedArray()
            )
        }

    }

    private fun readRecordLocatorExtra(): String {
        return this.intent.getStringExtra("recordLocator") ?: ""
    }

    private fun readPastFlagExtra(): Boolean {
        return this.intent.getBooleanExtra("pastFlight", false)
    }

    private fun readCharterFlag(): Boolean = intent.getBooleanExtra("isCharter", false)

    private fun readFlightId(): String {
        return this.intent.getStringExtra("flightId") ?: ""
    }

    companion object {
        /**
         * Matched in onActivityResult to recognize returns from PassengerEditActivity.
         */
        private const val PASSENGER_DETAILS_REQUEST_CODE = 8000
    }

    /**
     * The toolbar's up button closes this screen rather than opening a parent.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Name this screen reports through GlassboxDisplayable.
     */
    override fun displayName(): String {
        return "Passenger Details Screen"
    }
}
