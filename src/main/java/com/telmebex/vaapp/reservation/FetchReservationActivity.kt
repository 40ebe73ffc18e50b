/*
 * Collects a booking reference and surname, validates them through FetchReservationViewModel2 and
 * fetches the booking through FetchReservationViewModel, then hands a result back to the launching
 * screen. The second view model is bound to the layout, and its canSubmit value drives the fetch
 * button's look and the surname field's keyboard action. A fetch started from onFetchClicked
 * reports LOADING, SUCCESS or ERROR through viewModel.results. A success either returns at once or
 * first asks in a dialog, and updateResults is the other route back to the caller. The binding's
 * inProgress flag is shared state read by the loading branch and by back-press, and set by
 * showLoading, errors and cancels.
 */
package com.telmebex.vaapp.reservation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.raltevo.android.vhbuildertools.bindings.createDialogBuilder
import com.raltevo.android.vhbuildertools.bindings.showErrorDialog
import com.raltevo.android.vhbuildertools.databinding.FetchReservationFormBinding
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.injection.LayoutIds
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.telmebex.vaapp.R
import com.telmebex.vaapp.legacy.screens.fetchreservation.FetchReservationActivityBase
import com.telmebex.vaapp.legacy.screens.fetchreservation.FetchReservationViewModel
import com.telmebex.vaapp.legacy.screens.fetchreservation.FetchReservationViewModel2
import javax.inject.Inject
import timber.log.Timber

class FetchReservationActivity : FetchReservationActivityBase() {

    /**
     * Used to show the keyboard on the reference field at start and to hide it before a fetch, so
     * it must be injected before onCreate reaches the focus call.
     */
    @Inject
    lateinit var inputManager: InputMethodManager

    // fetch button style: first flag of the button's style call, background colour, text colour
    private val activeButtonStyle = Triple(false, 2131099989, 2131099982)

    /**
     * Same layout as activeButtonStyle; its colour ids match the ones onCreate applies before
     * canSubmit first emits, so the button starts in this look.
     */
    private val inactiveButtonStyle = Triple(true, 2131099822, 2131099821)

    /**
     * All three are assigned in onCreate; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: FetchReservationViewModel
    private lateinit var uiViewModel: FetchReservationViewModel2
    private lateinit var binding: FetchReservationFormBinding

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        // Both view models come from the same injected factory, which exists only after the
        // injection that the base runs once the activity has a context.
        viewModel = ViewModelProvider(this, factory)[FetchReservationViewModel::class.java]
        uiViewModel = ViewModelProvider(this, factory)[FetchReservationViewModel2::class.java]
        // Runs before the binding exists, so the layout is bound to a view model already filled
        // from the launching intent.
        uiViewModel.populateFromIntent(intent)
        binding = DataBindingUtil.setContentView(this, LayoutIds.reservation_fetch_activity)
        binding.setViewModel(uiViewModel)
        // Gives the button its inactive look before any canSubmit value is observed.
        binding.fetchTripButton.setTextColor(ContextCompat.getColor(this, 2131099821))
        binding.fetchTripButton.applyStyle(
            true,
            ContextCompat.getColor(this, 2131099822),
            false
        )

        uiViewModel.canSubmit.observe(this) {
            // A null canSubmit counts as false, so only an explicit true picks the active style.
            val btnTheme = if (it == true) activeButtonStyle else inactiveButtonStyle
            binding.fetchTripButton.setTextColor(
                ContextCompat.getColor(
                    this,
                    btnTheme.third
                )
            )
            binding.fetchTripButton.applyStyle(
                btnTheme.first,
                ContextCompat.getColor(
                    this,
                    btnTheme.second
                ),
                false
            )
            // the surname field's IME action goes back to the booking reference while that is empty
            binding.reservationSurnameInput.setImeType(
                if (uiViewModel.pnr.value.isNullOrEmpty()
                ) EditorInfo.IME_ACTION_PREVIOUS else EditorInfo.IME_ACTION_DONE
            )
        }
        // DONE and PREVIOUS are consumed by returning true; any other action returns false and is
        // left to default handling.
        binding.reservationSurnameInput.setInputEditOnEditorActionListener(
            TextView.OnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The keyboard's done key takes the same gated path as a button tap, so
                    // canSubmit and validation still apply.
                    onFetchClicked(binding.fetchTripButton)
                    return@OnEditorActionListener true
                } else if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                    binding.reservationNumberInput.requestFocus()
                    return@OnEditorActionListener true
                }
                false
            })
        binding.reservationNumberInput.focusAndShowKeyboard(inputManager)

        // The key matches the extra written back by returnFetchResultToParentActivity, where it is
        // the inverse of requireBoardingPass.
        viewModel.skipFetch = intent.getBooleanExtra("SKIP_BOARDINGPASS", false)
        Timber.d("===== fetchReservationActivity shouldSkipLoadingBoardingPass ${viewModel.skipFetch}")

        viewModel.results.observe(this) { resource ->
            if (resource == null || !isResumed()) return@observe

            Timber.d("===== observed $resource")
            when (resource.status) {
                Resource.Status.LOADING -> {
                    // showLoading from onFetchClicked has already set inProgress, so this keeps
                    // the message it chose instead of resetting it.
                    if (!binding.getInProgress()) {
                        showLoading(R.string.fetch_reservation_loading)
                    }
                }
                Resource.Status.SUCCESS -> {
                    TealiumTracker.trackAction(analyticsManager, TrackingScreen.RETRIEVE_BOOKING, AnalyticsEvent.RETRIEVE_BOOKING_SUCCESS)
                    val result = resource.data
                    if (result != null) {
                        // A booking with no passenger id goes straight back to the caller;
                        // otherwise the dialog below is offered.
                        if (result.passengerId == null) {
                            returnFetchResultToParentActivity()
                            return@observe
                        }
                        // Progress is hidden while the dialog waits; confirming shows it again
                        // with another message and pushes 0 into countSubject.
                        binding.setInProgress(false)
                        TealiumTracker.trackState(analyticsManager, TrackingScreen.AUTOADD_VFF)
                        createDialogBuilder()
                            .setMessage(viewModel.headerText)
                            .setTitle(R.string.retrieve_booking_add_velocity_dialog)
                            .setPositiveButton(R.string.retrieve_booking_velocity_confirm) { _, _ ->
                                showLoading(R.string.fetch_reservation_adding_velocity)
                                viewModel.countSubject.onNext(0)
                            }
                            .setNegativeButton(R.string.retrieve_booking_velocity_decline) { _, _ ->
                                binding.setInProgress(false)
                            }
                            .show()
                            .setCanceledOnTouchOutside(false)
                    }
                }
                Resource.Status.ERROR -> {
                    val error = resource.error
                    // The error type is the class name, a space, then the message; a null error
                    // gives "null " because the safe-call chain prints as null and orEmpty adds
                    // nothing.
                    TealiumTracker.trackAction(
                        analyticsManager,
                        TrackingScreen.RETRIEVE_BOOKING,
                        AnalyticsEvent.RETRIEVE_BOOKING_ERROR,
                        hashMapOf("error.type" to "${error?.javaClass?.simpleName} ${error?.message.orEmpty()}")
                    )
                    binding.setInProgress(false)
                    if (isResumed()) {
                        clearErrors()
                        // A null error is replaced by a bare Exception so the dialog still
                        // appears.
                        showErrorDialog(resource.error ?: Exception())
                    }
                }
            }
        }
        // Any emission ends the screen, whatever its value.
        viewModel.updateResults.observe(this) {
            returnFetchResultToParentActivity()
        }
    }

    override fun onResume() {
        super.onResume()
        TealiumTracker.trackState(analyticsManager, TrackingScreen.RETRIEVE_BOOKING)
    }

    override fun onBackPressed() {
        // Back is two-step while loading: the first press cancels the running fetch and hides
        // progress, a second press leaves.
        if (binding.getInProgress()) {
            viewModel.disposeSubscription()
            binding.setInProgress(false)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Routes the close button through onBackPressed, so it also cancels a running fetch before
     * leaving.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onCloseClicked(
        view: View
    ) = run { onBackPressed() }

    /**
     * Resets both the bound error state and the inputs' own error text, so a fresh validation or
     * error dialog starts clean.
     */
    internal fun clearErrors() {
        binding.setPnrError("")
        binding.reservationNumberInput.setErrorText(null)
        binding.setSurnameError(false)
        binding.reservationSurnameInput.setErrorText(null)
    }

    fun onFetchClicked(
        @Suppress("UNUSED_PARAMETER") view: View
    ) {
        // Nothing happens unless canSubmit is exactly true.
        if (uiViewModel.canSubmit.value == true) {
            clearErrors()
            // The reference is trimmed before checks, so " ABC123 " passes the length test; a surname
            // of only spaces trims to empty and is reported as missing.
            val (pnr, surname, errors) = uiViewModel.validateInputs()

            // Each listed error marks its own field; with both PNR errors listed, the later one in
            // the list sets the message.
            for (error in errors) {
                when (error) {
                    FetchReservationViewModel2.ValidationError.PNR_LENGTH -> {
                        // The input only gets an empty error text; the wording itself goes through
                        // the binding's pnr error.
                        binding.setPnrError("Booking references have six characters.")
                        binding.reservationNumberInput.setErrorText("")
                    }
                    FetchReservationViewModel2.ValidationError.PNR_PATTERN -> {
                        binding.setPnrError("Must contain only numbers and letters.")
                        binding.reservationNumberInput.setErrorText("")
                    }
                    FetchReservationViewModel2.ValidationError.SURNAME_EMPTY -> {
                        binding.setSurnameError(true)
                        binding.reservationSurnameInput.setErrorText("")
                    }
                    FetchReservationViewModel2.ValidationError.NONE -> {
                        // The button's window token is used because the keyboard may belong to
                        // either input.
                        inputManager.hideSoftInputFromWindow(binding.fetchTripButton.windowToken, 0)
                        showLoading(R.string.fetch_reservation_loading)
                        // Any subscription from an earlier fetch is disposed first so two requests
                        // never write results at once; the reservation is requested once the device is
                        // connected, and boarding passes only when the caller did not ask to skip them.
                        // A LOADING item for this reference is emitted first, before the combined
                        // results, and the subscription is kept so back-press and the next fetch can
                        // cancel it.
                        viewModel.fetchReservation(surname, pnr)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    internal fun returnFetchResultToParentActivity() {
        Timber.d("===== returnFetchResultToParentActivity")
        val intent = Intent()
        // With no results value or no data, the intent carries no extras but is still returned as
        // RESULT_OK; requireBoardingPass true gives SKIP_BOARDINGPASS false.
        viewModel.results.value?.run {
            data?.let {
                intent.putExtra("RECORD_LOCATOR", it.recordLocator)
                    .putExtra("SKIP_BOARDINGPASS", !it.requireBoardingPass)
            }
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    internal fun showLoading(
        res: Int
    ) {
        // Setting inProgress is what later makes back-press cancel and the LOADING branch skip its
        // own message.
        binding.setInProgress(true)
        binding.setLoadingMessage(
            getString(res)
        )
    }

    /**
     * Created on the first lookup and kept for the activity's lifetime.
     */
    private var findViewCache: HashMap<Int, View?>? = null

    override fun findViewCached(
        id: Int
    ): View? {
        if (findViewCache == null) {
            findViewCache = HashMap()
        }
        var view = findViewCache!![id]
        // A missing id stores null, so it fails this check again and findViewById runs on every
        // later call for that id.
        if (view == null) {
            view = findViewById(id)
            findViewCache!![id] = view
        }
        return view
    }
}
