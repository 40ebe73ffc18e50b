/*
 * Edits the details of several passengers on one booking, one tabbed pager page per passenger, and
 * submits all pages together. onCreate reads the record locator and passenger list from the intent
 * and gets one PassengerEditViewModel per passenger. It hands that list both to the pager adapter
 * and to the shared PassengerSubmitViewModel. Save passes every page view model to the submit view
 * model, whose errorState and submittable LiveData then drive the progress bar, the Save button,
 * an error dialog or snackbar, and finishing on success. Back and Up do nothing while the progress
 * bar is visible, and ask for confirmation if any page has unsaved changes.
 */
package com.telmebex.vaapp.legacy.screens.passenger

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.GlassboxDisplayable
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.createDialogBuilder
import com.raltevo.android.vhbuildertools.bindings.createDialogFromResource
import com.raltevo.android.vhbuildertools.bindings.createPromptDialog
import com.raltevo.android.vhbuildertools.bindings.createSnackbar
import com.raltevo.android.vhbuildertools.bindings.hideKeyboard
import com.raltevo.android.vhbuildertools.bindings.setButtonBackgroundAttributes
import com.raltevo.android.vhbuildertools.bindings.setScrollableTabModeOnLayout
import com.raltevo.android.vhbuildertools.bindings.showSingleChoiceDialog
import com.raltevo.android.vhbuildertools.bindings.nullIfEmpty
import com.raltevo.android.vhbuildertools.databinding.PassengerEditActivityBinding
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.injection.LayoutIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.passenger.FieldErrorType
import com.raltevo.android.vhbuildertools.passenger.PassengerEditView
import com.raltevo.android.vhbuildertools.passenger.PassengerIdNamePair
import com.raltevo.android.vhbuildertools.passenger.PassengerSubmitViewModel
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.raltevo.android.vhbuildertools.ui.TabStyleListener
import com.google.android.material.snackbar.Snackbar

class PassengerEditActivity :
    PassengerEditActivityBase(),
    GlassboxDisplayable {

    /**
     * Set in onCreate before any observer or listener is registered; every observer and callback
     * below reads views through it.
     */
    private lateinit var binding: PassengerEditActivityBinding

    /**
     * Holds the page view models; onBackPressed and onSaveClick read this list, so both rely on
     * onCreate having run.
     */
    private lateinit var passengerPagerAdapter: PassengerPagerAdapter

    private lateinit var onTabSelectedListener: TabStyleListener

    /**
     * At most one snackbar and one dialog exist at a time: the show methods do nothing while the
     * field is non-null, and the dismiss callbacks reset it to null so the next error can be
     * shown.
     */
    private var snackbar: Snackbar? = null
    private var dialog: AlertDialog? = null

    private val viewModel by ViewModelLazy(
        PassengerSubmitViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )

    /**
     * Intent extras are read once, on first use. A missing string extra becomes "", a missing list
     * becomes an empty array, and pastFlight defaults to false.
     */
    private val recordLocator by lazy { getRecordLocatorFromIntent() }
    private val passengerId by lazy { getPassengerIdFromIntent() }
    private val passengerIdNameList by lazy { getPassengerIdNameListFromIntent() }
    private val pastFlight by lazy { isPastFlightFromIntent() }

    private val snackbarCallback = SnackbarCallback()
    /**
     * A null status is ignored. SUCCESS clears transient messages and finishes only when the type
     * is NONE. LOADING shows the progress bar. ERROR hides it and picks a message: a prompt dialog
     * for CONNECTION, a resource dialog for the five field types, and a snackbar for any other
     * type except NONE.
     */
    private val errorStatusObserver = Observer<Pair<FieldErrorType, Resource.Status?>> { (type, status) ->
        AppLogger.d(
            PassengerEditActivity::class.java.simpleName,
            "===== createErrorStatus observed " +
                "$type $status"
        )

        when (status) {
            null -> return@Observer
            Resource.Status.SUCCESS -> {
                dismissTransientViews()

                if (type == FieldErrorType.NONE) {
                    // Calling the reporter with a null receiver tracks the edit event without an
                    // error type, marking a clean save.
                    errorReporter(null)
                    finish()
                }
            }
            Resource.Status.LOADING -> {
                binding.passengerEditProgress.visibility = View.VISIBLE
            }
            Resource.Status.ERROR -> {
                binding.passengerEditProgress.visibility = View.GONE

                if (type != FieldErrorType.NONE) {
                    // Re-enables Save, undoing the disable in onSaveClick, so the user can correct
                    // the input and submit again; for NONE the button is left as it is.
                    submittableObserver.onChanged(true)
                }

                when (type) {
                    FieldErrorType.NONE -> Unit
                    FieldErrorType.CONNECTION -> showConnectionErrorDialog()
                    FieldErrorType.EMAIL -> showErrorDialog(ResourceIds.passenger_edit_email_error)
                    FieldErrorType.PHONE -> showErrorDialog(ResourceIds.passenger_edit_phone_error)
                    FieldErrorType.INPUT -> showErrorDialog(ResourceIds.passenger_edit_input_error)
                    FieldErrorType.LOYALTY -> showErrorDialog(ResourceIds.passenger_edit_loyalty_error)
                    FieldErrorType.VFF_NUMBER_DOES_NOT_MATCH ->
                        showErrorDialog(ResourceIds.passenger_edit_vff_number_mismatch_error)
                    else -> showSnackbar()
                }
            }
        }
    }
    /**
     * Besides the LiveData, this observer is called directly with false by onSaveClick and with
     * true by the ERROR branch, so the button state follows whichever came last.
     */
    private val submittableObserver = Observer<Boolean> { submittable ->
        binding.passengerEditSave.apply {
            setButtonBackgroundAttributes(
                this,
                if (submittable) {
                    false to (ColorIds.save_button_enabled to false)
                } else {
                    true to (ColorIds.save_button_disabled to false)
                }
            )
            isEnabled = submittable
        }
    }
    /**
     * The receiver is an error type; null or empty sends no parameter. For example, "EMAIL" yields
     * {"error.type": "EMAIL"}. It is also passed to every page view, so pages report through the
     * same event.
     */
    private val errorReporter: String?.() -> Unit = {
        val type = this?.nullIfEmpty()

        val parameters = type?.let {
            hashMapOf("error.type" to it)
        } ?: hashMapOf()

        with(TealiumTracker) {
            trackAction(
                analyticsManager,
                TrackingScreen.GUEST_UPDATES,
                AnalyticsEvent.GUEST_DETAILS_EDIT,
                parameters
            )
        }
    }

    /**
     * Each page view supplies the items, the current index, an onOk taking the chosen index and an
     * optional onCancel; the activity only shows the titled single-choice dialog.
     */
    private val phoneCountryPicker: (List<String?>, Int, (Int) -> Unit, (() -> Unit)?) -> Unit =
        { items, index, onOk, onCancel ->
            AppLogger.d(PassengerEditActivity::class.java.simpleName, "==== phoneCountryObserver clicked")
            showSingleChoiceDialog(
                getString(ResourceIds.phone_country_picker_title),
                items,
                index,
                onOk,
                onCancel
            )
        }
    /**
     * Same shape as the phone country picker, with the membership program title.
     */
    private val membershipProgramPicker: (List<String?>, Int, (Int) -> Unit, (() -> Unit)?) -> Unit =
        { items, index, onOk, onCancel ->
            AppLogger.d(PassengerEditActivity::class.java.simpleName, "===== membershipProgramObserver clicked")
            showSingleChoiceDialog(
                getString(ResourceIds.membership_program_picker_title),
                items,
                index,
                onOk,
                onCancel
            )
        }

    override fun displayName(): String {
        return "Edit Passenger Screen"
    }

    override fun onBackPressed() {
        AppLogger.d(PassengerEditActivity::class.java.simpleName, "===== back")

        // While the progress bar is visible a save is in flight, and the press is swallowed
        // entirely, so the screen cannot close mid-save.
        if (binding.passengerEditProgress.visibility == View.GONE) {

            // A page whose dirtyLive value is null counts as unchanged.
            val hasUnsavedData =
                passengerPagerAdapter.viewModels.any { it.dirtyLive.value == true }

            if (hasUnsavedData) {
                createDialogBuilder()
                    .setMessage(ResourceIds.passenger_edit_unsaved_changes_message)
                    .setPositiveButton(ResourceIds.passenger_edit_discard) { dialog, _ ->
                        dialog.dismiss()
                        finish()
                    }
                    .setNegativeButton(ResourceIds.dialog_cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            } else {
                finish()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_passenger_edit)
        // Leaving without saving reports a cancel; onSaveClick switches the result to OK before
        // submitting.
        setResult(Activity.RESULT_CANCELED)

        setSupportActionBar(binding.passengerEditToolbar)
        setTitle(getString(ResourceIds.passenger_edit_title))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        // Each element is cast to PassengerIdNamePair, so any other Parcelable type throws. The
        // key "${recordLocator}_${id}", e.g. "ABC123_7", gives each passenger its own instance in
        // this activity's store, and the same passenger gets the same instance back after
        // recreation.
        val viewModels = passengerIdNameList
            .map { it as PassengerIdNamePair }
            .map {
                ViewModelProvider(this, factory)
                    .get(
                        "${recordLocator}_${it.getId()}",
                        PassengerEditViewModel::class.java
                    )
                    .apply {
                        setMembershipSelection(recordLocator to it.getId())
                    }
            }

        passengerPagerAdapter = PassengerPagerAdapter(viewModels)

        AppLogger.d(
            PassengerEditActivity::class.java.simpleName,
            "===== PassengerEditActivity onCreate past adapter"
        )

        viewModel.run {
            // The same list is later given to saveAll, so the pages registered here are exactly
            // the pages that get saved.
            observeModels(passengerPagerAdapter.viewModels)
            errorState.observe(this@PassengerEditActivity, errorStatusObserver)
            submittable.observe(this@PassengerEditActivity, submittableObserver)
        }

        binding.passengerEditTabs.run {
            setSmoothScrollingEnabled(true)
            // Tab titles come from the adapter's getPageTitle once the adapter is attached below.
            setupWithViewPager(binding.passengerEditPager)
            setScrollableTabModeOnLayout()
        }

        // The tab count is passed as a lambda and read when the listener calls it; the listener is
        // detached in onDestroy.
        onTabSelectedListener =
            TabStyleListener(
                binding.passengerEditTabs,
                { passengerIdNameList.size }
            )

        binding.passengerEditPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) = Unit

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) = Unit

                override fun onPageSelected(position: Int) {
                    // Hides the keyboard left open by a field on the previous page.
                    currentFocus?.hideKeyboard()
                }
            }
        )

        binding.run {
            this.passengerEditPager.adapter = passengerPagerAdapter
        }

        // Preselect the tab of the passenger passed in the intent
        binding.passengerEditTabs.post {
            // The outer post runs after the tabs are laid out. indexOfFirst gives -1 when
            // passengerId is empty or not in the list, and then the default first tab stays
            // selected. The 200 ms delay matches the delay before page views are added in
            // instantiateItem.
            run {
                val index = passengerIdNameList.indexOfFirst {
                    (it as PassengerIdNamePair).getId() == passengerId
                }
                if (index >= 0) {
                    binding.passengerEditTabs.postDelayed(
                        { selectTab(index) },
                        200L
                    )
                }
            }
        }

        binding.passengerEditTabs.addOnTabSelectedListener(onTabSelectedListener)

        with(TealiumTracker) {
            trackState(analyticsManager, TrackingScreen.GUEST_UPDATES)
        }

        // Marks the tab strip, which shows passengers' given names, as sensitive.
        Glassbox.setViewAsSensitive(binding.passengerEditTabs)
    }

    override fun onDestroy() {
        // Unregisters and detaches the tab listener before super.onDestroy.
        binding.passengerEditTabs.removeOnTabSelectedListener(onTabSelectedListener)
        onTabSelectedListener.detach()

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                AppLogger.d(PassengerEditActivity::class.java.simpleName, "===== home")
                // Up follows the back logic, so it is also blocked while saving and confirms
                // unsaved changes.
                onBackPressed()

                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * Called from the layout with the clicked view, which is not used. The order is: clear old
     * messages, mark the result OK, disable Save, show progress, then submit. The outcome returns
     * through errorStatusObserver.
     */
    fun onSaveClick(
        @Suppress("UNUSED_PARAMETER")
        view: View
    ) {
        dismissTransientViews()
        setResult(Activity.RESULT_OK)
        submittableObserver.onChanged(false)
        binding.passengerEditProgress.visibility = View.VISIBLE
        viewModel.run {
            saveAll(passengerPagerAdapter.viewModels)
        }
    }

    private fun showConnectionErrorDialog() {
        // Skipped while another dialog is showing, so repeated errors do not stack dialogs.
        if (dialog == null) {
            dialog = createPromptDialog()
                .show()
                .apply {
                    setOnDismissListener {
                        clearDialogOnDismiss()
                    }
                }
        }
    }

    private fun clearDialogOnDismiss() {
        dialog?.setOnDismissListener(null)
        dialog = null
    }

    private fun showErrorDialog(messageId: Int) {
        if (dialog == null) {
            dialog = createDialogFromResource(
                messageId
            )
                .show()
                .apply {
                    setOnDismissListener {
                        clearErrorDialogOnDismiss()
                    }
                }
        }
    }

    private fun clearErrorDialogOnDismiss() {
        dialog?.setOnDismissListener(null)
        dialog = null
    }

    private fun showSnackbar() {
        // A snackbar is created only when none exists; its callback clears the field once it is
        // dismissed.
        if (snackbar == null) {
            snackbar = createSnackbar(
                binding.passengerEditContainer,
                ResourceIds.passenger_edit_error_message
            ).apply {
                addCallback(snackbarCallback)
            }
        }
    }

    private fun dismissTransientViews() {
        // Dismissing fires the dismiss callbacks, which set both fields back to null.
        snackbar?.dismiss()
        dialog?.dismiss()
    }

    private fun selectTab(index: Int) {
        binding.passengerEditTabs.getTabAt(index)?.select()
    }

    private fun getPassengerIdFromIntent(): String =
        intent.getStringExtra("passengerId").orEmpty()

    /**
     * The typed replacement for getParcelableArrayExtra only exists on newer API levels, hence the
     * deprecation suppression.
     */
    private fun getPassengerIdNameListFromIntent(): Array<Parcelable> =
        @Suppress("DEPRECATION")
        intent.getParcelableArrayExtra(
            "passenger_id_name_list"
        ) ?: arrayOf()

    private fun isPastFlightFromIntent(): Boolean =
        intent.getBooleanExtra("pastFlight", false)

    private fun getRecordLocatorFromIntent(): String =
        intent.getStringExtra("recordLocator").orEmpty()

    inner class SnackbarCallback : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)

            snackbar?.removeCallback(snackbarCallback)
            snackbar = null
        }
    }

    inner class PassengerPagerAdapter(
        val viewModels: List<PassengerEditViewModel>
    ) : PagerAdapter() {

        /**
         * POSITION_NONE makes the pager rebuild every page whenever the data set changes.
         */
        override fun getItemPosition(`object`: Any): Int =
            POSITION_NONE

        /**
         * Each page object is the PassengerEditView itself, so a view matches its own object.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean =
            view == `object`

        override fun getCount(): Int =
            viewModels.size

        /**
         * Titles are read from passengerIdNameList by position. This works because the view model
         * list was built from that list in the same order.
         */
        override fun getPageTitle(position: Int): String =
            passengerIdNameList[position].let {
                (it as PassengerIdNamePair).getGivenName()
            }

        /**
         * Each page is a fresh view bound to its view model, the pickers, the error reporter and
         * the past-flight flag. The view is returned at once but added to the container 200 ms
         * later.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return PassengerEditView(this@PassengerEditActivity)
                .apply {
                    bindViewModel(
                        viewModels[position],
                        phoneCountryPicker,
                        membershipProgramPicker,
                        errorReporter,
                        pastFlight
                    )
                }.also {
                    container.postDelayed(
                        { addViewToGroup(container, it) },
                        100L * 2
                    )
                }
        }

        /**
         * Detaches the view model from the view before removing it from the container.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            AppLogger.d(
                PassengerPagerAdapter::class.java.simpleName,
                "===== pager destroyItem $position"
            )
            (`object` as? PassengerEditView)?.detachViewModel()
            container.removeView(`object` as View)
        }

        private fun addViewToGroup(container: ViewGroup, view: PassengerEditView) {
            container.addView(view)
        }
    }
}
