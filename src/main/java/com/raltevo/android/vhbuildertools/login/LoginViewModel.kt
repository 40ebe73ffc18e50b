package com.raltevo.android.vhbuildertools.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.authentication.AuthResult
import com.raltevo.android.vhbuildertools.ciam.RemoteLogger
import com.raltevo.android.vhbuildertools.login2.LoadState
import com.raltevo.android.vhbuildertools.login2.NavigationEffect
import com.raltevo.android.vhbuildertools.resources.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class LoginViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
) : ViewModel() {

    /**
     * This suspends for 600 ms in the OTP and device-selection branches, so the caller waits until
     * navigation is sent.
     */
    private suspend fun handleAuthResult(result: AuthResult) {
        when (result) {
            is AuthResult.Success -> {
                reportLoginSuccess()
                // Launched separately so the success delay does not suspend this function. The
                // LOGIN_SUCCESS log below can therefore run before navigation.
                viewModelScope.launch {
                    // Without isFromVaApp, navigation is sent before the state is marked SUCCESS.
                    // With it, SUCCESS is shown for 600 ms first, then navigation is sent.
                    if (!isFromVaApp()) {
                        sendEvent(NavigationEffect.LoginSuccess)
                        uiState.update { currentState ->
                            currentState.copy(
                                loadingState = LoadState.SUCCESS,
                            )
                        }
                    } else {
                        uiState.update { currentState ->
                            currentState.copy(
                                loadingState = LoadState.SUCCESS,
                            )
                        }
                        delay(600)
                        sendEvent(NavigationEffect.LoginSuccess)
                    }
                }
                RemoteLogger.logInfo("LOGIN", RemoteLogger.Action.LOGIN_SUCCESS)
            }

            is AuthResult.OtpRequired -> {
                uiState.update { currentState ->
                    currentState.copy(
                        loadingState = LoadState.SUCCESS,
                    )
                }
                // SUCCESS is held for 600 ms, then reset to NONE before navigating, so loading is
                // cleared when the OTP screen is requested.
                delay(600)
                uiState.update { currentState ->
                    currentState.copy(
                        loadingState = LoadState.NONE,
                    )
                }
                sendEvent(NavigationEffect.NavigateToOtpScreen)
                // This runs only after the navigation event has been sent.
                runAutoLoginFor()
            }

            is AuthResult.DeviceSelectionRequired -> {
                uiState.update { currentState ->
                    currentState.copy(
                        loadingState = LoadState.SUCCESS,
                    )
                }
                delay(600)
                uiState.update { currentState ->
                    currentState.copy(
                        loadingState = LoadState.NONE,
                    )
                }
                sendEvent(NavigationEffect.NavigateToDeviceSelectionScreen)
            }

            is AuthResult.AuthenticationError -> {
                forwardPingError(result.pingError)
            }

            is AuthResult.GenericError -> {
                val message = result.message
                // A message containing the known fragment gets its own text, anything else the generic one
                val errorMsg = if (
                    message != null &&
                    message.contains(resourceProvider.getString(R.string.login_error_known_fragment))
                ) {
                    resourceProvider.getString(R.string.login_error_known_message)
                } else {
                    resourceProvider.getString(R.string.error_something_went_wrong)
                }
                uiState.update { currentState ->
                    currentState.copy(
                        loadingState = LoadState.NONE,
                        error = buildErrorMessage(errorMsg),
                    )
                }
                // The user-facing text is logged, not the raw result message.
                RemoteLogger.logError("LOGIN", RemoteLogger.Action.LOGIN_FAILURE_GENERIC, errorMsg)
            }
            else -> {
                // Any other result only clears loading and sets no error.
                uiState.update { currentState ->
                    currentState.copy(
                        loadingState = LoadState.NONE,
                    )
                }
            }
        }
    }
}
