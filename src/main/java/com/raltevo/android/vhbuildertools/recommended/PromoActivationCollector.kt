/*
 * Collects a flow of promo activation results and copies each one into Compose MutableState
 * holders: a loading flag, an error, the error's visibility and three strings. Every emission
 * overwrites all six holders through updateAllStates, so nothing from an earlier emission
 * survives. A successful activation, or an error wrapping OfferAlreadyActivatedError, then calls
 * onActivated with the three stored strings. Any other error stops loading and makes the error
 * visible.
 */
package com.raltevo.android.vhbuildertools.recommended

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import com.raltevo.android.vhbuildertools.promocard.ActivationResponseWrapper
import com.raltevo.android.vhbuildertools.X8.Result2
import com.telmebex.vaapp.domain.services.promotion.model.ActivationError
import com.telmebex.vaapp.views.adobeContentCard.PromoErrorExceptionWrapper

internal class PromoActivationCollector(
    private val onActivated: (String, String, String) -> Unit,
    private val isLoading: MutableState<Boolean>,
    private val error: MutableState<Throwable?>,
    private val errorVisible: MutableState<Boolean>,
    private val title: MutableState<String>,
    private val message: MutableState<String>,
    private val actionLabel: MutableState<String>,
) : FlowCollector<Result2<ActivationResponseWrapper>> {

    override suspend fun emit(value: Result2<ActivationResponseWrapper>) {
        when (value) {
            // Loading sets isLoading true and clears any earlier error and campaign strings. Any
            // unmatched result variant resets everything with isLoading false.
            Result2.Loading -> updateAllStates(isLoading, error, errorVisible, title, message, actionLabel, true, null, false, null, null, null)
            is Result2.Success -> handleSuccess(value.data)
            is Result2.Error -> handleError(value.exception)
            else -> updateAllStates(isLoading, error, errorVisible, title, message, actionLabel, false, null, false, null, null, null)
        }
    }

    private fun handleSuccess(data: ActivationResponseWrapper) {
        updateAllStates(
            isLoading, error, errorVisible, title, message, actionLabel,
            false,
            null,
            false,
            data.internalCampaignId,
            data.vamaInternalDestination,
            data.campaignDestination
        )
        // Runs after the update, so the getters return the values just written, for example
        // data.internalCampaignId as the first argument rather than the previous emission's id.
        onActivated(title.getTitle(), message.getMessage(), actionLabel.getActionLabel())
    }

    private fun handleError(exception: Throwable) {
        // Only PromoErrorExceptionWrapper carries campaign fields and an inner exception. Any
        // other throwable gives null here.
        val wrapper = exception as? PromoErrorExceptionWrapper
        // An offer that is already active is treated like a successful activation.
        if (wrapper != null && wrapper.exception is ActivationError.OfferAlreadyActivatedError) {
            updateAllStates(
                isLoading, error, errorVisible, title, message, actionLabel,
                false,
                null,
                false,
                wrapper.internalCampaignId,
                wrapper.vamaInternalDestination,
                wrapper.campaignDestination
            )
            onActivated(title.getTitle(), message.getMessage(), actionLabel.getActionLabel())
        } else {
            // The inner exception is stored, not the wrapper. For a throwable that is not a
            // wrapper, error stays null while errorVisible becomes true and the three strings
            // become empty.
            updateAllStates(
                isLoading, error, errorVisible, title, message, actionLabel,
                false,
                wrapper?.exception,
                true,
                wrapper?.internalCampaignId,
                wrapper?.vamaInternalDestination,
                wrapper?.campaignDestination
            )
        }
    }
}

/**
 * Writes the six activation states at once; the campaign id and its two destinations are kept in
 * title, message and actionLabel (empty when absent).
 */
private fun updateAllStates(
    isLoading: MutableState<Boolean>,
    error: MutableState<Throwable?>,
    errorVisible: MutableState<Boolean>,
    title: MutableState<String>,
    message: MutableState<String>,
    actionLabel: MutableState<String>,
    loading: Boolean,
    throwable: Throwable?,
    visible: Boolean,
    internalCampaignId: String?,
    vamaInternalDestination: String?,
    campaignDestination: String?,
) {
    isLoading.value = loading
    error.value = throwable
    errorVisible.value = visible
    // orEmpty turns a null id or destination into an empty string, so these holders never hold
    // null.
    title.value = internalCampaignId.orEmpty()
    message.value = vamaInternalDestination.orEmpty()
    actionLabel.value = campaignDestination.orEmpty()
}

/**
 * These getters only read value. onActivated depends on them being called after updateAllStates.
 */
private fun MutableState<String>.getTitle(): String = value

private fun MutableState<String>.getMessage(): String = value

private fun MutableState<String>.getActionLabel(): String = value
