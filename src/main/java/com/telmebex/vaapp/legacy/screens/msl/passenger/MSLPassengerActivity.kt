/*
 * Shows the passengers on one booking and flight, taken from the "recordLocator" and "flightId"
 * extras, and opens an entry form for a passenger who is eligible. An OK result from that form is
 * passed back to this screen's own caller. The view model feeds three observers set up in
 * onCreate: its passenger list fills the adapter, refreshEvent shows a close-confirmation dialog,
 * and backEvent opens a custom tab. The close button and each row's status text only call into the
 * view model. They never open the dialog or the tab directly.
 */
package com.telmebex.vaapp.legacy.screens.msl.passenger

import android.content.Intent
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bindings.inflater
import com.raltevo.android.vhbuildertools.bindings.openCustomTab
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.databinding.MslPassengerSelectBaseBinding
import com.raltevo.android.vhbuildertools.databinding.PassengerSeatBaseBinding
import com.raltevo.android.vhbuildertools.mslentry.EligibilityStatus
import com.raltevo.android.vhbuildertools.mslentry.MslPassenger
import com.raltevo.android.vhbuildertools.injection.DimenIds
import com.raltevo.android.vhbuildertools.injection.LayoutIds
import com.raltevo.android.vhbuildertools.resources.StringIds
import com.raltevo.android.vhbuildertools.injection.ThemeIds
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.raltevo.android.vhbuildertools.mslpassenger.MslPassengerViewModel
import com.telmebex.vaapp.legacy.screens.msl.entryForm.MSLEntryFormActivity

class MSLPassengerActivity : MSLPassengerActivityBase() {
    lateinit var customTabsIntent: CustomTabsIntent
    private val viewModel by viewModels<MslPassengerViewModel>()
    private lateinit var passengerAdapter: PassengerAdapter
    private lateinit var closeAlert: AlertDialog
    /**
     * Registered as a property so that it exists before the activity starts. An OK result passes
     * its code and data to this activity's caller and closes this screen. Any other result leaves
     * the list open.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(result.resultCode, result.data)
            finish()
        }
    }
    private lateinit var binding: MslPassengerSelectBaseBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        window.apply {
            // Window features have to be requested before any content is added, so this block runs
            // before super.onCreate and setContentView.
            requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
            exitTransition = Slide(Gravity.END)
            enterTransition = Slide(Gravity.START)
        }
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.msl_passenger_activity)
        with(TealiumTracker) {
            analyticsManager.trackState(TrackingScreen.MSL_PASSENGER_SELECTOR)
        }

        // Built once and shown again on each refreshEvent. Confirming finishes with RESULT_OK and
        // no data. The null listener on cancel just dismisses the dialog.
        closeAlert = AlertDialog.Builder(this, ThemeIds.alertDialogTheme)
            .setTitle(StringIds.closeAlertTitle)
            .setPositiveButton(StringIds.closeAlertConfirm) { _, _ ->
                setResult(RESULT_OK)
                finish()
            }
            .setNegativeButton(StringIds.closeAlertCancel, null)
            .create()

        binding.apply {
            closeButton.setOnClickListener {
                viewModel.triggerRefresh()
            }
            passengerAdapter = PassengerAdapter()
            passengersRecyclerView.apply {
                adapter = passengerAdapter
                layoutManager = LinearLayoutManager(this.context)
            }

            // If an extra is missing, getStringExtra returns null, and that null is passed to load
            // unchanged.
            viewModel.load(
                intent.getStringExtra("recordLocator"),
                intent.getStringExtra("flightId")
            )

            // These observers are tied to the activity's lifecycle, so they stop delivering
            // updates once it is destroyed.
            viewModel.passengers.observe(this@MSLPassengerActivity) {
                passengerAdapter.submitList(it)
            }

            viewModel.refreshEvent.observe(this@MSLPassengerActivity) {
                with(TealiumTracker) {
                    analyticsManager.trackAction(
                        TrackingScreen.MSL_ENTRY_FORM,
                        AnalyticsEvent.MSL_CLOSE
                    )
                }
                closeAlert.show()
            }

            viewModel.backEvent.observe(this@MSLPassengerActivity) {
                this@MSLPassengerActivity.openCustomTab(
                    urlConfig.privacyUrl,
                    customTabsIntent
                )
            }
        }

    }

    // Never treats items as unchanged, so every submitted list is rebound in full.
    object PassengerDiffCallback : DiffUtil.ItemCallback<MslPassenger>() {
        /**
         * Every comparison returns false, so DiffUtil treats each submitted list as removing all
         * old rows and inserting all new ones.
         */
        override fun areItemsTheSame(oldItem: MslPassenger, newItem: MslPassenger): Boolean =
            false

        override fun areContentsTheSame(oldItem: MslPassenger, newItem: MslPassenger): Boolean =
            false
    }

    inner class PassengerViewHolder(passengerBinding: PassengerSeatBaseBinding) :
        RecyclerView.ViewHolder(passengerBinding.root) {
        val itemText = passengerBinding.selectItemText
        val initialsView = passengerBinding.selectInitials
        val seatView = passengerBinding.selectSeat
        val notEligibleView = passengerBinding.notEligibleText
        val containerView = passengerBinding.selectContainer
        val binding = passengerBinding
    }

    inner class PassengerAdapter :
        ListAdapter<MslPassenger, PassengerViewHolder>(PassengerDiffCallback) {
        /**
         * attachToRoot is false because RecyclerView attaches the row view itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassengerViewHolder =
            PassengerViewHolder(
                PassengerSeatBaseBinding.inflate(
                    parent.inflater,
                    parent,
                    false
                )
            )

        override fun onBindViewHolder(holder: PassengerViewHolder, position: Int) {
            holder.apply {
                itemText.text = currentList[position].fullName

                // ELIGIBLE gets one colour. ALREADY_ENTERED, NOT_ELIGIBLE and any other status all
                // share the ineligible colour.
                val nameColor =
                    when (currentList[position].eligible) {
                        EligibilityStatus.ELIGIBLE -> ColorIds.passengerEligible
                        else -> ColorIds.passengerIneligible
                    }
                // Draws the initials label with the pixel offset from resources, a size of 12f,
                // the passenger's tier and the colour chosen above.
                initialsView.updateLabel(
                    resources.getDimensionPixelOffset(DimenIds.mslPassengerOffset),
                    currentList[position].initials,
                    12f,
                    currentList[position].tier,
                    nameColor
                )

                seatView.text = currentList[position].seat
                binding.setVariable(18, currentList[position].eligible)

                // An ELIGIBLE passenger gets an empty string, so a recycled row does not keep the
                // previous passenger's status text.
                notEligibleView.text = when (currentList[position].eligible) {
                    EligibilityStatus.ALREADY_ENTERED -> getString(StringIds.alreadyEnteredText)
                    EligibilityStatus.NOT_ELIGIBLE -> getString(StringIds.notEligibleText)
                    else -> ""
                }
                // This is attached for every status, including ELIGIBLE, and tapping it asks the
                // view model to go back.
                notEligibleView.setOnClickListener {
                    viewModel.triggerBack()
                }

                // Holders are reused, so the else branch has to clear the listener. Without it, a
                // row once bound to an eligible passenger would still open the form after being
                // rebound to an ineligible one.
                if (currentList[position].eligible == EligibilityStatus.ELIGIBLE) {
                    containerView.setOnClickListener {
                        // The lambda captures the position from bind time and reads currentList
                        // again when the row is clicked. The form's result comes back through
                        // resultLauncher.
                        val intent =
                            Intent(this@MSLPassengerActivity, MSLEntryFormActivity::class.java)
                        intent.putExtra("passenger", currentList[position].mslEntryFormPassenger)
                        resultLauncher.launch(intent)
                    }
                } else {
                    containerView.setOnClickListener(null)
                }
            }
        }
    }
}
