/*
 * A FrameLayout that inflates a passenger edit data-binding layout, marks its personal fields as
 * sensitive through Glassbox, and links them to a PassengerEditViewModel. bindViewModel stores the
 * model and three host callbacks, then registers observers on the model's LiveData. Those
 * observers set error texts, apply disabled styling when flags turn false, forward error messages
 * to analytics and open host pickers for phone country and membership program. Picker results
 * return through the selected and dismissed functions, which update the model and the text fields.
 * detachViewModel removes those observers and unbinds the layout; bindViewModel never detaches an
 * earlier model itself.
 */
package com.raltevo.android.vhbuildertools.passenger

import android.content.Context
import android.view.LayoutInflater
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.soltefen.mobile.Glassbox
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.bindings.hideKeyboard
import com.raltevo.android.vhbuildertools.databinding.PassengerEditBinding
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.telmebex.vaapp.legacy.screens.passenger.PassengerEditViewModel

@StabilityInferred(parameters = 0)
class PassengerEditView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    // Inflated without a parent, so the init block must add its root as this layout's only child.
    private val binding: PassengerEditBinding = PassengerEditBinding.inflate(LayoutInflater.from(context))
    // Null until bindViewModel and again after detachViewModel; the picker callbacks use safe
    // calls, so a selection arriving with no model writes an empty string.
    private var viewModel: PassengerEditViewModel? = null

    // Host picker opener: it receives the labels, the initial index, a callback for the chosen
    // index and a callback for dismissal.
    private var onPhoneCountryClick: ((List<String?>, Int, (Int) -> Unit, () -> Unit) -> Unit)? =
        null
    private var onMembershipProgramClick: ((List<String?>, Int, (Int) -> Unit, () -> Unit) -> Unit)? =
        null
    private var requestSaveAnalytics: ((String) -> Unit)? = null

    init {
        addView(binding.root)
        Glassbox.setViewAsSensitive(binding.passengerName)
        Glassbox.setViewAsSensitive(binding.passengerEditEmail)
        Glassbox.setViewAsSensitive(binding.passengerEditPhone)
        Glassbox.setViewAsSensitive(binding.passengerEditCountry)
        Glassbox.setViewAsSensitive(binding.passengerEditFfp)
    }

    // Removes every observer that bindViewModel registers, then clears the binding's model; with
    // no model bound only the unbinding happens, and the stored host callbacks are kept.
    fun detachViewModel() {
        viewModel?.apply {
            phoneLiveData.removeObserver(nameErrorObserver)
            saveInProgress.removeObserver(fieldErrorObserver)
            loyaltyError.removeObserver(phoneErrorObserver)
            membershipEditable.removeObserver(phoneEnabledObserver)
            errorMessage.removeObserver(saveAnalyticsObserver)
            phoneCountryChoices.removeObserver(phoneCountryItemsObserver)
            membershipProgramChoices.removeObserver(membershipProgramItemsObserver)
            dirtyLive.removeObserver(refreshObserver)
            membershipEditable.removeObserver(phoneEnabledObserver)
            inclusionEnabled.removeObserver(membershipEnabledObserver)
            phoneEditable.removeObserver(nameEnabledObserver)
            membershipVisible.removeObserver(fieldEnabledObserver)
            dirtyLive.removeObserver(dirtyObserver)
        }

        binding.setViewModel(null)
        viewModel = null
    }

    // Observers are registered, and the layout receives the model, only when the view's context is
    // a LifecycleOwner; otherwise the model and callbacks are stored but nothing drives the
    // layout.
    fun bindViewModel(
        viewModel: PassengerEditViewModel,
        onPhoneCountryClick: (List<String?>, Int, (Int) -> Unit, () -> Unit) -> Unit,
        onMembershipProgramClick: (List<String?>, Int, (Int) -> Unit, () -> Unit) -> Unit,
        requestSaveAnalytics: (String) -> Unit,
        pastFlight: Boolean,
    ) {
        this.viewModel = viewModel
        viewModel.setPastFlight(pastFlight)
        this.onPhoneCountryClick = onPhoneCountryClick
        this.onMembershipProgramClick = onMembershipProgramClick
        this.requestSaveAnalytics = requestSaveAnalytics

        // A ContextThemeWrapper around an activity is not itself a LifecycleOwner, so it fails
        // this cast and the whole observation block is skipped.
        val lifecycleOwner = context as? LifecycleOwner
        if (lifecycleOwner != null) {
            viewModel.phoneLiveData.observe(lifecycleOwner, nameErrorObserver)
            viewModel.saveInProgress.observe(lifecycleOwner, fieldErrorObserver)
            viewModel.loyaltyError.observe(lifecycleOwner, phoneErrorObserver)
            viewModel.membershipEditable.observe(lifecycleOwner, phoneEnabledObserver)
            viewModel.inclusionEnabled.observe(lifecycleOwner, membershipEnabledObserver)
            viewModel.phoneEditable.observe(lifecycleOwner, nameEnabledObserver)
            viewModel.membershipVisible.observe(lifecycleOwner, fieldEnabledObserver)
            viewModel.errorMessage.observe(lifecycleOwner, saveAnalyticsObserver)
            viewModel.phoneCountryChoices.observe(lifecycleOwner, phoneCountryItemsObserver)
            viewModel.membershipProgramChoices.observe(lifecycleOwner, membershipProgramItemsObserver)
            viewModel.dirtyLive.observe(lifecycleOwner, refreshObserver)
            viewModel.dirtyLive.observe(lifecycleOwner, dirtyObserver)

            binding.setViewModel(viewModel)
        }

        // Posted so it runs after the current pass; executePendingBindings applies queued changes,
        // and invalidateAll marks every expression for re-evaluation.
        binding.root.post {
            binding.executePendingBindings()
            binding.invalidateAll()
        }
    }

    // Reacts only to false by styling the FFP and FFP number fields as disabled; a later true does
    // not restore them here.
    private val phoneEnabledObserver = Observer<Boolean> { enable ->
        if (!enable) {
            binding.passengerEditFfp.setDisabledAttributes(context)
            binding.passengerEditFfpNumber.setDisabledAttributes(context)
        }
    }

    // False styles the country field as disabled; true does nothing.
    private val membershipEnabledObserver = Observer<Boolean> { enable ->
        if (!enable) {
            binding.passengerEditCountry.setDisabledAttributes(context)
        }
    }

    // False styles the phone field as disabled; true does nothing.
    private val nameEnabledObserver = Observer<Boolean> { enable ->
        if (!enable) {
            binding.passengerEditPhone.setDisabledAttributes(context)
        }
    }

    // False styles the email field as disabled; true does nothing.
    private val fieldEnabledObserver = Observer<Boolean> { enable ->
        if (!enable) {
            binding.passengerEditEmail.setDisabledAttributes(context)
        }
    }

    // Passes each emitted error message to the host analytics callback, if one was given.
    private val saveAnalyticsObserver = Observer<String> {
        requestSaveAnalytics?.invoke(it)
    }
    // Ignores true; a false dirty value triggers the same deferred binding refresh as
    // bindViewModel.
    private val refreshObserver = Observer<Boolean> {
        if (it) return@Observer
        binding.root.post {
            binding.executePendingBindings()
            binding.invalidateAll()
        }
    }

    // Hides the keyboard on every emission, including empty ones; an empty list stops there
    // without opening the picker, and a null index opens it at position 0.
    private val phoneCountryItemsObserver = Observer<ChoiceItems> {
        hideKeyboard()
        val items = if (it.getList().isEmpty()) return@Observer else it
        onPhoneCountryClick?.invoke(
            items.getList(),
            items.getIndex() ?: 0,
            ::onPhoneCountrySelected,
            ::onPhoneCountryDismissed
        )
    }

    // Uses the label the model returns for the chosen index, clears the pending choices, writes
    // the label into the country field and then refreshes the binding on the next loop.
    private fun onPhoneCountrySelected(index: Int) {
        AppLogger.d(
            PassengerEditView::class.java.simpleName,
            "===== membershipProgram invoked ${this.viewModel}"
        )
        val value = viewModel?.selectPhoneCountry(index) ?: ""
        viewModel?.clearPhoneCountryChoices()
        binding.passengerEditCountry.setText(value)

        binding.passengerEditCountry.post {
            binding.executePendingBindings()
            binding.invalidateAll()
        }
    }

    // Dismissal only clears the pending choices; the field text stays as it was.
    private fun onPhoneCountryDismissed() {
        viewModel?.clearPhoneCountryChoices()
    }

    // Same flow as the phone country observer, but opens the membership program picker.
    private val membershipProgramItemsObserver = Observer<ChoiceItems> {
        AppLogger.d(
            PassengerEditView::class.java.simpleName,
            "==== membershipProgram Observer clicked $it $onMembershipProgramClick"
        )
        hideKeyboard()
        val items = if (it.getList().isEmpty()) return@Observer else it
        onMembershipProgramClick?.invoke(
            items.getList(),
            items.getIndex() ?: 0,
            ::onMembershipProgramSelected,
            ::onMembershipProgramDismissed
        )
    }

    // Mirrors phone country selection: the model's label for the index goes into the FFP field
    // after the membership choices are cleared.
    private fun onMembershipProgramSelected(index: Int) {
        AppLogger.d(
            PassengerEditView::class.java.simpleName,
            "===== membershipProgram invoked ${this.viewModel}"
        )
        val value = viewModel?.selectMembershipProgram(index) ?: ""
        viewModel?.clearMembershipChoices()
        binding.passengerEditFfp.setText(value)

        binding.passengerEditFfp.post {
            binding.executePendingBindings()
            binding.invalidateAll()
        }
    }

    private fun onMembershipProgramDismissed() {
        viewModel?.clearMembershipChoices()
    }

    // Only logs each dirtyLive value.
    private val dirtyObserver = Observer<Boolean> {
        AppLogger.d(PassengerEditView::class.java.simpleName, "===== dirtyObserver $it")
    }

    // Shows each string from phoneLiveData as the phone field's error text.
    private val nameErrorObserver = Observer<String> {
        binding.passengerEditPhone.setErrorText(it)
    }

    // True shows the formatted email error on the email field; false clears it with an empty
    // string.
    private val fieldErrorObserver = Observer<Boolean> {
        binding.passengerEditEmail.setErrorText(
            if (it) {
                resources.getStringFormatted(ResourceIds.emailErrorMessage)
            } else {
                ""
            }
        )
    }

    // True shows the formatted membership number error on the FFP number field; false clears it.
    private val phoneErrorObserver = Observer<Boolean> {
        binding.passengerEditFfpNumber.setErrorText(
            if (it) {
                resources.getStringFormatted(ResourceIds.membershipNumberErrorMessage)
            } else {
                ""
            }
        )
    }
}
