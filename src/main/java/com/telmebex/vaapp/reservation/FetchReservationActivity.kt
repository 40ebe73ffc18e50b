package com.telmebex.vaapp.reservation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.telmebex.vaapp.BaseActivity
import com.telmebex.vaapp.VirginApp
import o.`AbstractResolvableFuture$Listener`
import o.`Dimension$Type`
import o.`LruCacheKt$lruCache$4`
import o.`MapCollections$KeySet`
import o.`access$1302`
import o.`access$602`
import o.binarySearch
import o.buildTable
import o.connectAndInitialize
import o.createServiceIntent
import o.fillInStackTrace
import o.getDisplayStrength
import o.`getOrDefault$onTransact`
import o.getOrElse
import o.getSize
import o.getTimePoints
import o.getX
import o.isAssociatedWith
import o.onCancelNotification
import o.`onCancelNotification$asInterface`
import o.`onCancelNotification$onConnected`
import o.`onCancelNotification$setDefaultImpl`
import o.putThread
import o.setHorizontalAlign
import o.setHorizontalBias
import o.setShareParams
import o.setSwitchMinWidth
import o.setValue
import o.setVerticalBias

class FetchReservationActivity : BaseActivity() {

    @`access$602`
    lateinit var inputManager: InputMethodManager

    // fetch button style: first flag of the button's style call, background colour, text colour
    private val activeButtonStyle = Triple(false, 2131099989, 2131099982)

    private val inactiveButtonStyle = Triple(true, 2131099822, 2131099821)

    private lateinit var viewModel: onCancelNotification
    private lateinit var uiViewModel: setShareParams
    private lateinit var binding: setValue

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        ((application as VirginApp).getDefaultImpl_4.value as connectAndInitialize).getDefaultImpl(this)

        super.onCreate(savedInstanceState)

        // Both view models come from the same injected factory, which exists only after the
        // injection call above has run.
        viewModel = ViewModelProvider(this, factory)[onCancelNotification::class.java]
        uiViewModel = ViewModelProvider(this, factory)[setShareParams::class.java]
        binding = DataBindingUtil.setContentView(this, 2131558571)
        binding.setDefaultImpl(uiViewModel)
        binding.asInterface.setTextColor(getSize.onTransact(resources, 2131099821))
        binding.asInterface.onTransact(
            true,
            getSize.onTransact(resources, 2131099822),
            false
        )

        uiViewModel.onTransact.observe(this) {
            val btnTheme = if (it == true) activeButtonStyle else inactiveButtonStyle
            binding.asInterface.setTextColor(
                getSize.onTransact(
                    resources,
                    btnTheme.third
                )
            )
            binding.asInterface.onTransact(
                btnTheme.first,
                getSize.onTransact(
                    resources,
                    btnTheme.second
                ),
                false
            )
            // the surname field's IME action goes back to the booking reference while that is empty
            binding.read.setImeType(
                if (uiViewModel.getDefaultImpl.value.isNullOrEmpty()
                ) EditorInfo.IME_ACTION_PREVIOUS else EditorInfo.IME_ACTION_DONE
            )
        }
        binding.read.setInputEditOnEditorActionListener(
            TextView.OnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onFetchClicked(binding.asInterface)
                    return@OnEditorActionListener true
                } else if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                    binding.onConnected.requestFocus()
                    return@OnEditorActionListener true
                }
                false
            })
        binding.onConnected.asBinder(inputManager)

        // Read once at creation; it decides below whether boarding passes are requested along with
        // the reservation.
        viewModel.read = intent.getBooleanExtra("SKIP_BOARDINGPASS", false)
        `Dimension$Type`.setDefaultImpl("===== fetchReservationActivity shouldSkipLoadingBoardingPass ${viewModel.read}")

        viewModel.getDefaultImpl_4.observe(this) { resource ->
            if (resource == null || !getDefaultImpl_4) return@observe

            `Dimension$Type`.setDefaultImpl("===== observed $resource")
            when (resource.onTransact) {
                isAssociatedWith.getDefaultImpl.LOADING -> {
                    // Loading is only shown if it is not already visible, so repeated LOADING
                    // states do not reset its message.
                    if (!binding.setDefaultImpl()) {
                        showLoading(2131886758)
                    }
                }
                isAssociatedWith.getDefaultImpl.SUCCESS -> {
                    setSwitchMinWidth.getDefaultImpl(analyticsManager, 2131886223, 2131886188)
                    val result = resource.setDefaultImpl as onCancelNotification.onTransact?
                    if (result != null) {
                        // A successful result with nothing to confirm returns straight to the
                        // caller; otherwise a dialog asks the user before going on.
                        if (result.asInterface == null) {
                            returnFetchResultToParentActivity()
                            return@observe
                        }
                        binding.setDefaultImpl(false)
                        setSwitchMinWidth.asInterface(analyticsManager, 2131886203)
                        binarySearch.asBinder(this)
                            .setMessage(viewModel.RemoteActionCompatParcelizer)
                            .setTitle(2131886118)
                            .setPositiveButton(2131886932) { _, _ ->
                                showLoading(2131886121)
                                // Confirming continues the flow through the view model with 0;
                                // cancelling just hides the loading view.
                                viewModel.write_2.setDefaultImpl(0)
                            }
                            .setNegativeButton(2131886649) { _, _ ->
                                binding.setDefaultImpl(false)
                            }
                            .show()
                            .setCanceledOnTouchOutside(false)
                    }
                }
                isAssociatedWith.getDefaultImpl.ERROR -> {
                    val error = resource.asInterface
                    analyticsManager.asInterface(
                        2131886223,
                        2131886187,
                        hashMapOf("error.type" to "${error?.javaClass?.simpleName} ${error?.message.orEmpty()}")
                    )
                    binding.setDefaultImpl(false)
                    if (getDefaultImpl_4) {
                        // Old field errors are cleared before the new error is shown.
                        clearErrors()
                        binarySearch.onTransact(this, resource.asInterface)
                    }
                }
                else -> {
                }
            }
        }
        viewModel.onConnected.observe(this) {
            returnFetchResultToParentActivity()
        }
    }

    override fun onResume() {
        super.onResume()
        setSwitchMinWidth.asInterface(analyticsManager, 2131886223)
    }

    override fun onBackPressed() {
        // While loading, back cancels the running request and hides the loading view instead of
        // leaving the screen.
        if (binding.setDefaultImpl()) {
            viewModel.setDefaultImpl_3?.getDefaultImpl()
            binding.setDefaultImpl(false)
        } else {
            super.onBackPressed()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onCloseClicked(
        view: View
    ) = run { onBackPressed() }

    internal fun clearErrors() {
        binding.asInterface("")
        binding.onConnected.setErrorText(null)
        binding.asInterface(false)
        binding.read.setErrorText(null)
    }

    fun onFetchClicked(
        @Suppress("UNUSED_PARAMETER") view: View
    ) {
        // Does nothing unless the UI state currently allows a fetch, so the IME "done" action
        // cannot bypass a disabled button.
        if (uiViewModel.onTransact.value == true) {
            clearErrors()
            val (pnr, surname, errors) = with(uiViewModel) {
                val pnr = getDefaultImpl.value?.trim().orEmpty()
                // The reference is trimmed before checks, so " ABC123 " passes the length test;
                // the pattern is only tried once the length is exactly six.
                val pnrError = if (pnr.length != 6) {
                    setShareParams.asInterface.PNR_LENGTH
                } else {
                    if (asBinder.onTransact.matcher(pnr).matches()) null
                    else setShareParams.asInterface.PNR_PATTERN
                }
                val surname = setDefaultImpl.value?.trim()
                // A surname of only spaces trims to empty and is reported as missing.
                val surnameError =
                    if (surname.isNullOrEmpty()) setShareParams.asInterface.SURNAME_EMPTY else null
                Triple(
                    pnr,
                    surname.orEmpty(),
                    listOfNotNull(pnrError, surnameError).takeIf { it.isNotEmpty() }
                        ?: listOf(setShareParams.asInterface.NONE)
                )
            }

            for (error in errors) {
                when (error) {
                    setShareParams.asInterface.PNR_LENGTH -> {
                        binding.asInterface("Booking references have six characters.")
                        // An empty error text marks the field as errored while the message itself
                        // is shown through the binding.
                        binding.onConnected.setErrorText("")
                    }
                    setShareParams.asInterface.PNR_PATTERN -> {
                        binding.asInterface("Must contain only numbers and letters.")
                        binding.onConnected.setErrorText("")
                    }
                    setShareParams.asInterface.SURNAME_EMPTY -> {
                        binding.asInterface(true)
                        binding.read.setErrorText("")
                    }
                    setShareParams.asInterface.NONE -> {
                        // The keyboard is hidden before the loading view appears so it does not
                        // cover it.
                        inputManager.hideSoftInputFromWindow(binding.asInterface.windowToken, 0)
                        showLoading(2131886758)
                        val surnameArg = getOrElse.onTransact(surname)
                        val pnrArg = getOrElse.onTransact(pnr)
                        // Any subscription from an earlier fetch is disposed first so two requests
                        // never write results at once.
                        viewModel.setDefaultImpl_3?.getDefaultImpl()
                        // the reservation is requested once the device is connected
                        val connectivityCheck =
                            `LruCacheKt$lruCache$4`.getDefaultImpl(`getOrDefault$onTransact`(viewModel.onTransact))
                        val scheduler = `access$1302`.asBinder()
                        // Each "is null" check throws immediately rather than letting a null reach
                        // the chain later.
                        fillInStackTrace.asBinder(scheduler, "scheduler is null")
                        val connectivityOnScheduler = setHorizontalAlign(connectivityCheck, scheduler)
                        val reservationRequest = createServiceIntent.asBinder(
                            viewModel.IconCompatParcelizer_2,
                            surnameArg,
                            pnrArg
                        ) as getDisplayStrength
                        fillInStackTrace.asBinder(reservationRequest, "next is null")
                        val fallback = `onCancelNotification$setDefaultImpl`.setDefaultImpl
                        fillInStackTrace.asBinder(fallback, "valueSupplier is null")
                        val reservation = getX(
                            setVerticalBias(reservationRequest, setHorizontalBias(connectivityOnScheduler)),
                            fallback
                        )
                        // boarding passes are only loaded when the caller did not ask to skip them
                        val boardingPasses: `MapCollections$KeySet` = if (viewModel.read) {
                            // When boarding passes are skipped, a source that completes at once
                            // stands in for them, so the combination below still proceeds with
                            // only the reservation.
                            val completed = `LruCacheKt$lruCache$4`.onTransact()
                            if (completed is `AbstractResolvableFuture$Listener`) completed.asInterface()
                            else setHorizontalBias(completed)
                        } else {
                            (buildTable(viewModel.asBinder.asInterface(pnrArg)) as `AbstractResolvableFuture$Listener`)
                                .asInterface()
                        }
                        fillInStackTrace.asBinder(boardingPasses, "other is null")
                        val results = `MapCollections$KeySet`.setDefaultImpl(reservation, boardingPasses)
                            .asBinder(
                                `onCancelNotification$asInterface`(viewModel, pnrArg),
                                false,
                                `MapCollections$KeySet`.asInterface(),
                                `MapCollections$KeySet`.asInterface()
                            )
                        // A LOADING item for this reference is emitted first, before the combined
                        // results.
                        val loading = isAssociatedWith(
                            isAssociatedWith.getDefaultImpl.LOADING,
                            onCancelNotification.onTransact(pnrArg, false)
                        )
                        fillInStackTrace.asBinder(loading, "item is null")
                        // The subscription is kept so back-press and the next fetch can cancel it.
                        viewModel.setDefaultImpl_3 = `MapCollections$KeySet`.asBinder(
                            `MapCollections$KeySet`.onTransact(loading),
                            results
                        ).onTransact(
                            `onCancelNotification$onConnected`(viewModel),
                            putThread.setDefaultImpl,
                            putThread.asBinder,
                            getTimePoints.onTransact.INSTANCE
                        )
                    }
                    else -> {
                    }
                }
            }
        }
    }

    internal fun returnFetchResultToParentActivity() {
        `Dimension$Type`.setDefaultImpl("===== returnFetchResultToParentActivity")
        val intent = Intent()
        // The extras are only added when the last result is a success payload; otherwise RESULT_OK
        // is returned with an empty intent.
        viewModel.getDefaultImpl_4.value?.run {
            (setDefaultImpl as onCancelNotification.onTransact?)?.let {
                intent.putExtra("RECORD_LOCATOR", it.getDefaultImpl)
                    .putExtra("SKIP_BOARDINGPASS", it.setDefaultImpl)
            }
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    internal fun showLoading(
        res: Int
    ) {
        binding.setDefaultImpl(true)
        binding.getDefaultImpl(
            getSize.asBinder(resources, res)
        )
    }

    private var findViewCache: HashMap<Int, View?>? = null

    /**
     * Looked-up views are cached by id; a missing view is stored as null, so it is looked up again
     * on the next call.
     */
    override fun onTransact(
        id: Int
    ): View? {
        if (findViewCache == null) {
            findViewCache = HashMap()
        }
        var view = findViewCache!![id]
        if (view == null) {
            view = findViewById(id)
            findViewCache!![id] = view
        }
        return view
    }
}
