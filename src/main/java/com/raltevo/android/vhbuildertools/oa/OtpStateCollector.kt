/*
 * Turns one authentication result into the OTP screen's reaction. Success emits a login event and
 * logs it, a generic error resets the input and shows a popup, and a transactional MFA failure
 * emits a failure event. An authentication error goes to the view model's ping error handling, and
 * other results do nothing. Each branch that logs sends the view model's delivery metadata with
 * it.
 */
package com.raltevo.android.vhbuildertools.oa

import androidx.compose.ui.text.input.TextFieldValue
import com.raltevo.android.vhbuildertools.authentication.AuthResult
import com.raltevo.android.vhbuildertools.ciam.PopupData
import com.raltevo.android.vhbuildertools.ciam.RemoteLogger
import kotlinx.coroutines.flow.update
import com.raltevo.android.vhbuildertools.loginnavigation.MfaResourceIds
import com.raltevo.android.vhbuildertools.mfa.otp.OtpEffect

class OtpStateCollector(
    private val result: AuthResult,
    private val viewModel: OtpViewModel,
) {
    fun collect() {
        when (result) {
            is AuthResult.Success -> {
                viewModel.emitEvent(OtpEffect.LoginSuccess(result.accessToken))
                viewModel.logSuccess()
                RemoteLogger.logInfo("ONE_TIME_PASSCODE_VERIFICATION", "LOGIN_SUCCESS",
                    customAttributes = viewModel.buildDeliveryMetadata())
            }

            is AuthResult.GenericError -> {
                // Stops loading, empties the typed code and re-enables submit so the user can
                // enter a new code after the popup.
                viewModel.uiState.update {
                    it.copy(
                        isLoading = false,
                        otpValue = TextFieldValue(""),
                        isSubmitButtonEnabled = true,
                        popupError = PopupData(
                            title = viewModel.resourceProvider.getString(MfaResourceIds.genericErrorTitle),
                            message = viewModel.resourceProvider.getString(MfaResourceIds.genericErrorMessage),
                            ctaLabel = viewModel.resourceProvider.getString(MfaResourceIds.genericErrorButton),
                            ctaAction = ::onDismiss
                        )
                    )
                }
                // Logs a fixed fallback text when the result carries no message.
                RemoteLogger.logError("ONE_TIME_PASSCODE_VERIFICATION", "LOGIN_FAILURE_GENERIC", result.message ?: "Something went wrong",
                    customAttributes = viewModel.buildDeliveryMetadata())
            }

            is AuthResult.TransactionalMFAFailed -> {
                viewModel.emitEvent(OtpEffect.TransactionalMfaFailed(result.pingErrorCode, result.errorMessage))
                // The log text uses the ping code's name first, then the error message, then fixed
                // text; with no code and message "x", it logs "x".
                RemoteLogger.logError("TRANSACTIONAL_MFA", "TRANSACTIONAL_MFA_FAILED", result.pingErrorCode?.name ?: result.errorMessage ?: "Something went wrong",
                    customAttributes = viewModel.buildDeliveryMetadata())
            }

            is AuthResult.AuthenticationError -> {
                viewModel.handlePingError(result.pingError)
            }

            // the flow's other states need nothing on this screen
            else -> Unit
        }
    }

    /**
     * Passed as the popup's button action, so dismissing the generic error clears the view model's
     * state.
     */
    private fun onDismiss() {
        viewModel.clearState()
    }
}
