/*
 * Runs the screen where a traveller enters a booking reference and surname, checks them, fetches
 * the reservation and decides where to go next. FetchReservationUiViewModel holds the field
 * values, the fetch-enabled flag and validation. FetchReservationViewModel runs the fetch and the
 * auto-add step, and publishes results as LiveData that this activity observes. A successful fetch
 * may first ask about auto-adding and then reaches navigateAfterFetch. That method asks
 * TripService for baggage tracking and either opens passenger selection or returns a result and
 * finishes. The binding's isLoading flag is shared state that gates back, close and the loading
 * display.
 */
package com.telmebex.vaapp.screen.fetchtrip

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.GlassboxDisplayable
import com.raltevo.android.vhbuildertools.analytics.Analytics
import com.raltevo.android.vhbuildertools.baggage.BaggageTrackingResult
import com.raltevo.android.vhbuildertools.bagtracking.BaggageTrackingService
import com.raltevo.android.vhbuildertools.databinding.FetchReservationBinding
import com.raltevo.android.vhbuildertools.design.RColor
import com.raltevo.android.vhbuildertools.logging.ErrorReport
import com.raltevo.android.vhbuildertools.logging.EventSeverity
import com.raltevo.android.vhbuildertools.events3.EventSource
import com.raltevo.android.vhbuildertools.logging.EventType
import com.raltevo.android.vhbuildertools.model.Resource
import com.raltevo.android.vhbuildertools.passengers.PassengerItem
import com.raltevo.android.vhbuildertools.res.Layouts
import com.raltevo.android.vhbuildertools.res.Strings
import com.raltevo.android.vhbuildertools.text.TextNormaliser
import com.raltevo.android.vhbuildertools.tracking.AnalyticsAction
import com.raltevo.android.vhbuildertools.tracking.AnalyticsCategory
import com.raltevo.android.vhbuildertools.baggage.TripService
import com.raltevo.android.vhbuildertools.util.ColorResolver
import com.raltevo.android.vhbuildertools.util.DialogUtils
import com.raltevo.android.vhbuildertools.util.Logger
import com.telmebex.vaapp.BaseActivity
import com.telmebex.vaapp.VirginApp
import com.telmebex.vaapp.legacy.screens.fetchreservation.FetchReservationUiViewModel
import com.telmebex.vaapp.legacy.screens.fetchreservation.FetchReservationViewModel
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import com.telmebex.vaapp.screen.bagTrackingPassengerSelection.BagTrackingPassengerSelectionActivity
import java.util.Locale
import javax.inject.Inject

// Style of the fetch button: flag, background colour, text colour
private typealias ButtonState = Triple<Boolean, Int, Int>

/**
 * Screen for fetching a reservation; implements GlassboxDisplayable so displayName gives it a
 * readable name.
 */
class OptimisedFetchReservationActivity : BaseActivity(), GlassboxDisplayable {

    // Used to hide the keyboard before a fetch and handed to the booking reference field.
    @Inject
    lateinit var inputManager: InputMethodManager

    // Looks up baggage tracking for a fetched record locator in navigateAfterFetch.
    @Inject
    lateinit var tripService: TripService

    // Decides per reservation whether baggage tracking is on, which gates the passenger selection
    // screen.
    @Inject
    lateinit var baggageTrackingService: BaggageTrackingService

    // Owns the fetch, auto-add and retry state; created in onCreate, so use it only after that.
    private lateinit var viewModel: FetchReservationViewModel
    // Holds the entered values, validation and the fetch-enabled flag that drives the button
    // style.
    private lateinit var uiViewModel: FetchReservationUiViewModel
    // Gives access to the views and to the isLoading, pnrError and surnameError variables of the
    // layout.
    private lateinit var binding: FetchReservationBinding

    // Button look when fetching is allowed: enabled background colour with the fetch text colour.
    private val enabledStyle: ButtonState = ButtonState(
        false,
        RColor.fetch_button_enabled,
        RColor.fetch_button_text
    )

    // Button look when fetching is not allowed; it differs from enabledStyle only in background
    // colour.
    private val disabledStyle =
        ButtonState(false, RColor.fetch_button_disabled, RColor.fetch_button_text)

    // Injects dependencies, builds both view models and the binding, wires observers and
    // listeners, then reads the launch intent.
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as VirginApp).appComponent().inject(this)
        super.onCreate(savedInstanceState)

        // Light status bar flag, so the status bar icons are drawn dark on the status_bar colour
        // set next.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(
            applicationContext,
            RColor.status_bar
        )
        // Both view models come from the same factory and are scoped to this activity, so they
        // survive configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(FetchReservationViewModel::class.java)
        uiViewModel = ViewModelProvider(this, viewModelFactory).get(FetchReservationUiViewModel::class.java)

        // The uiViewModel is set on the binding right after inflation, so layout expressions can
        // read its values.
        binding = DataBindingUtil.setContentView(this, Layouts.activity_optimised_fetch_reservation)
        binding.setUiViewModel(uiViewModel)

        // A null value counts as disabled, because only enabled == true picks enabledStyle.
        uiViewModel.isFetchEnabled().observe(this) { enabled: Boolean? ->
            val state =
                if (enabled == true) enabledStyle else disabledStyle
            // The Triple's third part is the text colour and its second is the background; both
            // are resource ids turned into colours here.
            binding.fetchTripButton.setTextColor(ColorResolver.resolveColor(resources, state.third))
            binding.fetchTripButton.setStyle(
                state.first,
                ColorResolver.resolveColor(resources, state.second),
                false,
                true
            )

            // With a booking reference entered the surname field submits, otherwise it moves back to that field
            binding.surnameInput.setImeType(
                if (uiViewModel.recordLocator().value?.isNotEmpty() == true) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_PREVIOUS
            )
        }

        // Handles the two keyboard actions set above: DONE submits through the same path as the
        // button, and PREVIOUS moves focus back to the booking reference. Other actions return
        // false, so the default handling still runs.
        binding.surnameInput.setInputEditOnEditorActionListener { _: TextView?, id: Int, _: KeyEvent? ->
            when (id) {
                EditorInfo.IME_ACTION_DONE -> {
                    onFetchClicked(binding.fetchTripButton)
                    true
                }
                EditorInfo.IME_ACTION_PREVIOUS -> {
                    binding.bookingReferenceInput.requestFocus()
                    true
                }
                else -> false
            }
        }
        // The booking reference field gets the injected keyboard service.
        binding.bookingReferenceInput.attachInputManager(inputManager)
        // The intent is read after the observers are attached, so values it sets reach the button
        // style observer.
        uiViewModel.initFromIntent(intent)
        // Defaults to false when the launching intent has no SKIP_BOARDINGPASS extra.
        viewModel.setSkipLoadingBoardingPass(intent.getBooleanExtra("SKIP_BOARDINGPASS", false))
        Logger.d(
            OptimisedFetchReservationActivity::class.java.simpleName,
            "===== fetchReservationActivity shouldSkipLoadingBoardingPass " + viewModel.shouldSkipLoadingBoardingPass()
        )

        // Fetch results go to handleResource; null emissions are ignored.
        viewModel.fetchResult().observe(this) { resource: Resource<FetchReservationViewModel.FetchReservationResult>? ->
            if (resource != null) {
                handleResource(resource)
            }
        }

        // Auto-add results, which follow a retry or confirmation, take a separate path through
        // updateLiveData.
        viewModel.autoAddResult().observe(this) { resource: Resource<FetchReservationViewModel.FetchReservationResult> -> updateLiveData(resource) }
        // Marks both inputs as sensitive for the Glassbox library, since they hold booking
        // details.
        Glassbox.setViewAsSensitive(binding.bookingReferenceInput)
        Glassbox.setViewAsSensitive(binding.surnameInput)
    }

    // Reacts to auto-add progress: loading shows the spinner, and success navigates using the data
    // from fetchResult rather than this resource.
    private fun updateLiveData(fetchReservationResult: Resource<FetchReservationViewModel.FetchReservationResult>) {
        when (fetchReservationResult.status()) {
            Resource.ResourceStatus.LOADING -> showLoading()

            Resource.ResourceStatus.SUCCESS -> navigateAfterFetch()

            Resource.ResourceStatus.ERROR -> {
                Logger.d(
                    OptimisedFetchReservationActivity::class.java.simpleName,
                    "===== updateLiveData ERROR $fetchReservationResult"
                )
                // Only a MaxRetryException stops retrying and asks the user; any other error feeds
                // the counter below.
                val isMaxRetryReached = fetchReservationResult.error() is FetchReservationViewModel.MaxRetryException

                if (isMaxRetryReached) {
                    // The spinner is hidden before the dialog so the user can answer it.
                    hideLoading()

                    // Notify Analytics
                    Analytics.trackState(
                        analyticsContext(),
                        AnalyticsCategory.AUTOADD_VFF_ERROR,
                        hashMapOf<String, String>().apply { this["error.type"] = viewModel.autoAddErrorType() }
                    )

                    // Notify User
                    DialogUtils.createDialogBuilder(this)
                        .setMessage(Strings.auto_add_vff_error_message)
                        .setPositiveButton(
                            Strings.auto_add_vff_retry
                        ) { di: DialogInterface, i: Int ->
                            onRetryYesClicked(
                                di,
                                i
                            )
                        }
                        .setNegativeButton(
                            Strings.auto_add_vff_cancel
                        ) { di: DialogInterface, i: Int ->
                            onRetryNoClicked(
                                di,
                                i
                            )
                        }
                        .show()
                        .setCanceledOnTouchOutside(false)
                } else {
                    // Publishes the next retry count; a missing value counts as 0, so the first
                    // error publishes 1 and a count of 2 becomes 3. retryFetch resets the count to
                    // 0.
                    viewModel.retryCounter().onNext((viewModel.retryCounter().value ?: 0) + 1)
                }
            }
            else -> {
            }
        }
    }

    override fun displayName(): String {
        return "Optimised Fetch Reservation Screen"
    }

    // While loading, back cancels the fetch and keeps the screen open; otherwise it behaves as
    // normal.
    override fun onBackPressed() {
        if (binding.getIsLoading()) {
            viewModel.cancelFetch()
            hideLoading()
        } else super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackState(
            analyticsContext(),
            AnalyticsCategory.MYTRIPS_RETRIEVE
        )
    }

    // Ignored while loading. Otherwise it tracks the close and then calls onBackPressed, which
    // goes to the default back handling because nothing is loading.
    fun onCloseClicked(view: View) {
        if (!binding.getIsLoading()) {
            Analytics.trackAction(
                analyticsContext(),
                AnalyticsCategory.MYTRIPS_RETRIEVE,
                AnalyticsAction.RETRIEVE_BOOKING_CLOSE
            )

            onBackPressed()
        }
    }

    // Does nothing unless the fetch flag is exactly true, so the keyboard DONE action cannot
    // bypass a disabled button.
    fun onFetchClicked(view: View) {
        if (uiViewModel.isFetchEnabled().value == true) {
            // Old messages are cleared first, so only errors from this validation show.
            clearErrors()

            // Destructures what validate returns: surname, booking reference, and a list of field
            // errors in which NONE means valid.
            val (surname, recordLocator, errors) = uiViewModel.validate()
            // Each entry is handled in list order; if both PNR errors appear, the later one's
            // message replaces the earlier one in pnrError.
            errors.forEach { error: FetchReservationUiViewModel.FetchFieldError ->
                when (error) {
                    FetchReservationUiViewModel.FetchFieldError.PNR_LENGTH -> {
                        // The visible message goes to the layout's pnrError, and the field gets an
                        // empty error text, which clearErrors resets to null.
                        binding.setPnrError(
                            getString(Strings.error_pnr_length)
                        )
                        binding.bookingReferenceInput.setErrorText(
                            ""
                        )
                    }
                    FetchReservationUiViewModel.FetchFieldError.PNR_PATTERN -> {
                        binding.setPnrError(getString(Strings.error_pnr_pattern))
                        binding.bookingReferenceInput.setErrorText("")
                    }
                    FetchReservationUiViewModel.FetchFieldError.SURNAME_EMPTY -> {
                        binding.setSurnameError(true)
                        binding.surnameInput.setErrorText("")
                    }
                    // This is the only branch that starts a fetch, so a list without NONE leaves
                    // the screen idle with its error messages showing.
                    FetchReservationUiViewModel.FetchFieldError.NONE -> {
                        // Hide keyboard
                        inputManager.hideSoftInputFromWindow(binding.fetchTripButton.windowToken, 0)

                        // The spinner goes on before the request, and handleResource's LOADING
                        // branch then leaves it as is.
                        showLoading()

                        Analytics.trackAction(
                            analyticsContext(),
                            AnalyticsCategory.MYTRIPS_RETRIEVE,
                            AnalyticsAction.RETRIEVE_BOOKING_RETRIEVE
                        )

                        // Both values are normalised before being sent, with the booking reference
                        // first and the surname second.
                        viewModel.fetchReservation(
                            TextNormaliser.normalise(recordLocator),
                            TextNormaliser.normalise(surname)
                        )
                    }
                }
            }
        }
    }

    // Resets both fields; pnrError goes to an empty string and the field error texts go to null.
    private fun clearErrors() {
        binding.setPnrError("")
        binding.bookingReferenceInput.setErrorText(null)

        binding.setSurnameError(false)
        binding.surnameInput.setErrorText(null)
    }

    // The user accepted auto-add; it starts a new attempt through retryFetch instead of
    // navigating.
    @VisibleForTesting
    fun onAutoAddConfirmed() {
        Analytics.trackAction(
            analyticsContext(),
            AnalyticsCategory.AUTOADD_VFF,
            AnalyticsAction.AUTOADD_VFF_YES
        )
        retryFetch()
    }

    // The user declined auto-add, so it goes on to navigation with the reservation already
    // fetched.
    @VisibleForTesting
    fun onAutoAddDeclined() {
        Analytics.trackAction(
            analyticsContext(),
            AnalyticsCategory.AUTOADD_VFF,
            AnalyticsAction.AUTOADD_VFF_NO
        )
        navigateAfterFetch()
    }

    // The user gave up after retries ran out; it navigates with the fetched reservation, as when
    // auto-add is declined.
    @VisibleForTesting
    fun onAutoAddCancelled() {
        Analytics.trackAction(
            analyticsContext(),
            AnalyticsCategory.AUTOADD_VFF_ERROR,
            AnalyticsAction.AUTOADD_VFF_ERROR_CANCEL
        )
        navigateAfterFetch()
    }

    // The user asked to retry after the limit was hit, which restarts the retry counter from zero.
    @VisibleForTesting
    fun onAutoAddRetry() {
        Analytics.trackAction(
            analyticsContext(),
            AnalyticsCategory.AUTOADD_VFF_ERROR,
            AnalyticsAction.AUTOADD_VFF_ERROR_RETRY
        )
        retryFetch()
    }

    // Shows the spinner and publishes 0, which is the count updateLiveData adds one to after each
    // non-final error.
    private fun retryFetch() {
        showLoading()
        viewModel.retryCounter().onNext(0)
    }

    private fun hideLoading() {
        binding.setIsLoading(false)
    }

    private fun showLoading() {
        binding.setIsLoading(true)
    }

    // Returns the fetched booking to the caller and closes this screen.
    private fun finishWithResult() {
        Logger.d(OptimisedFetchReservationActivity::class.java.simpleName, "===== returnFetchResultToParentActivity")
        val returnIntent = Intent()

        // Extras are added only when the fetch result has data; otherwise RESULT_OK is sent with
        // an empty intent.
        viewModel.fetchResult().value?.data()?.also {
            returnIntent
                .putExtra("RECORD_LOCATOR", it.recordLocator())
                .putExtra("SKIP_BOARDINGPASS", it.skipBoardingPass())
        }

        setResult(Activity.RESULT_OK, returnIntent)

        // When this screen is the task root, finishing would leave nothing behind it, so
        // NavigationActivity is started first. CLEAR_TOP with SINGLE_TOP reuses an existing
        // instance.
        if (isTaskRoot) {
            startActivity(Intent(this, NavigationActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        }

        finish()
    }

    // Builds passenger items from the given passengers and opens
    // BagTrackingPassengerSelectionActivity in place of this screen.
    private fun launchBagTrackingSelection(
        passengerList: List<BaggageTrackingResult.Reservation.Passenger>,
        recordLocator: String
    ) {
        Logger.d(OptimisedFetchReservationActivity::class.java.simpleName, "===== returnFetchResultToParentActivity")
        val passengerListFiltered = arrayListOf<PassengerItem>()
        val returnIntent = Intent(this, BagTrackingPassengerSelectionActivity::class.java)

        passengerList.forEach { passenger ->
            val fullName = "${passenger.name().firstName()} ${passenger.name().lastName()}"
            // Initials from the first letters of the first and last names, for example Ana and lee
            // give "AL".
            val name =
                "${passenger.name().firstName()?.first()}${passenger.name().lastName()?.first()}".uppercase(Locale.ROOT)
            // Missing names become empty strings, and a passenger with no loyalty tier gets the
            // default passenger colour.
            passengerListFiltered.add(
                PassengerItem(
                    fullName,
                    name,
                    recordLocator,
                    passenger.name().firstName() ?: "",
                    passenger.name().lastName() ?: "",
                    passenger.loyalty()?.tier()?.colorRes() ?: RColor.passenger_default
                )
            )
        }
        // Stored as an ArrayList extra; the next screen reads the list under this key.
        returnIntent.putExtra("EXTRA_PASSENGER_LIST", passengerListFiltered)
        startActivity(returnIntent)
        // This screen finishes without setResult, so the caller gets no booking reference on this
        // path.
        finish()
    }

    // Acts only while the UI is active, so results that arrive while the screen is inactive are
    // dropped.
    fun handleResource(resource: Resource<FetchReservationViewModel.FetchReservationResult>) {
        if (isUiActive()) {
            Logger.d(OptimisedFetchReservationActivity::class.java.simpleName, "===== observed $resource")
            when (resource.status()) {
                Resource.ResourceStatus.LOADING -> {
                    // Don't override, just show _if needed_
                    if (!binding.getIsLoading()) {
                        showLoading()
                    }
                }
                // Success is tracked first; if the data is null, nothing else runs and the loading
                // state stays as it was.
                Resource.ResourceStatus.SUCCESS -> {
                    Analytics.trackAction(
                        analyticsContext(),
                        AnalyticsCategory.MYTRIPS_RETRIEVE,
                        AnalyticsAction.RETRIEVE_BOOKING_SUCCESS
                    )

                    resource
                        .data()
                        ?.let { result ->
                            // show the auto add dialog if needed
                            result
                                .autoAddInfo()
                                ?.also {
                                    // Auto-add info is present, so the spinner is hidden before
                                    // the confirm dialog is shown.
                                    hideLoading()

                                    // Ask the user to confirm the auto-add
                                    Analytics.trackState(
                                        analyticsContext(),
                                        AnalyticsCategory.AUTOADD_VFF
                                    )

                                    // Tapping outside does not dismiss the dialog, so the flow
                                    // continues only through one of the two buttons.
                                    DialogUtils.createDialogBuilder(this)
                                        .setMessage(viewModel.autoAddMessage())
                                        .setTitle(Strings.auto_add_vff_title)
                                        .setPositiveButton(
                                            Strings.auto_add_vff_confirm
                                        ) { di, i -> onAutoAddYesClicked(di, i) }
                                        .setNegativeButton(
                                            Strings.auto_add_vff_decline
                                        ) { di, i -> onAutoAddNoClicked(di, i) }
                                        .show()
                                        .setCanceledOnTouchOutside(false)

                                    // Returns from handleResource itself, so navigateAfterFetch
                                    // waits for the user's choice in the dialog.
                                    return
                                }

                            // Continue navigation
                            navigateAfterFetch()
                        }
                }
                Resource.ResourceStatus.ERROR -> {
                    // The error type joins the class name and message, for example "IOException
                    // timeout".
                    Analytics.trackAction(
                        analyticsContext(),
                        AnalyticsCategory.MYTRIPS_RETRIEVE,
                        AnalyticsAction.RETRIEVE_BOOKING_ERROR,
                        hashMapOf<String, String>().apply { this["error.type"] = "${resource.error()?.javaClass?.simpleName} ${resource.error()?.message ?: ""}" }
                    )

                    // An error report is logged only when the resource carries an exception.
                    resource.error()?.let {
                        eventLogger().log(
                            ErrorReport.ErrorReportEntry(
                                EventType.Log,
                                EventSource.Reservation,
                                it.message ?: "",
                                OptimisedFetchReservationActivity::class.java.simpleName,
                                OptimisedFetchReservationActivity::class.java.simpleName,
                                EventSeverity.ERROR
                            )
                        )
                    }

                    hideLoading()
                    if (isUiActive()) {
                        clearErrors()
                        // Shows the error dialog, passing the intent's "link" extra, which may be
                        // null.
                        DialogUtils.showErrorDialog(
                            this,
                            resource.error(),
                            intent.getStringExtra("link")
                        )
                    }
                }
                else -> {}
            }
        }
    }

    // Needs fetchResult data; when there is none, nothing happens and the screen stays as it is.
    private fun navigateAfterFetch() {
        // The baggage lookup answers through a callback, so the steps after it run when the result
        // comes back.
        viewModel.fetchResult().value?.data()?.also { fetchResult: FetchReservationViewModel.FetchReservationResult ->
            tripService.fetchBaggageTracking(fetchResult.recordLocator()) { result: Result<BaggageTrackingResult?> ->
                result.onSuccess { trackingResult ->
                    if (trackingResult?.reservations()?.isEmpty() == false) {
                        // True when at least one reservation has tracking switched on; a null
                        // answer from isTrackingEnabled counts as off.
                        val showPassengerSelection =
                            trackingResult.reservations().any { booking ->
                                baggageTrackingService.isTrackingEnabled(booking) == true
                            }
                        // Both conditions must hold. Only the first reservation's passengers are
                        // passed on, together with the fetched record locator.
                        if (showPassengerSelection && viewModel.shouldLaunchBagTracking(trackingResult.reservations())) {
                            launchBagTrackingSelection(
                                trackingResult.reservations().first().passengers(),
                                fetchResult.recordLocator()
                            )
                        } else {
                            // The other branches and the failure path end in finishWithResult, so once
                            // the baggage lookup answers, this screen always finishes.
                            finishWithResult()
                        }
                    } else {
                        // A null result or an empty reservation list ends with the result returned
                        // to the caller.
                        finishWithResult()
                    }
                }.onFailure { exception ->
                    Logger.d(OptimisedFetchReservationActivity::class.java.simpleName, "===== handleNavigation ERROR $exception")
                    // A failed lookup is only logged, and then the screen returns the booking as
                    // normal.
                    finishWithResult()
                }
            }
        }
    }

    // The dialog is dismissed before the analytics and retry steps run.
    private fun onAutoAddYesClicked(di: DialogInterface, i: Int) {
        di.dismiss()
        onAutoAddConfirmed()
    }

    private fun onAutoAddNoClicked(di: DialogInterface, i: Int) {
        di.dismiss()
        onAutoAddDeclined()
    }

    // Retry button of the max-retry dialog; it dismisses the dialog and then restarts the count.
    private fun onRetryYesClicked(di: DialogInterface, i: Int) {
        di.dismiss()
        onAutoAddRetry()
    }

    // Cancel button of the max-retry dialog; it dismisses the dialog and then continues with
    // navigation.
    private fun onRetryNoClicked(di: DialogInterface, i: Int) {
        di.dismiss()
        onAutoAddCancelled()
    }
}
