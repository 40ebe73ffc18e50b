/*
 * Starts a headless MFA run on the login service and turns each distinct AuthResult it reports
 * into a one-time TransactionalMfaEvent for the UI. States flow from getState() into
 * LoginStateCollector, which maps them to events and sends them into a buffered channel that the
 * UI reads through events. Both failure cases are also logged through RemoteLogger, and states
 * outside this flow are ignored.
 */
package com.raltevo.android.vhbuildertools.transactionalmfa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.authentication.AuthResult
import com.raltevo.android.vhbuildertools.ciam.RemoteLogger
import com.raltevo.android.vhbuildertools.ciam.resolveMessage
import com.raltevo.android.vhbuildertools.service.ILoginService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class TransactionalMfaViewModel(
    private val isFromVAApp: Boolean,
    private val loginService: ILoginService
) : ViewModel() {

    /**
     * A channel rather than a state holder, so each event is received once by a single collector;
     * BUFFERED lets sends finish while nothing is collecting, until the buffer fills.
     */
    private val eventChannel =
        Channel<TransactionalMfaEvent>(Channel.BUFFERED)
    val events: Flow<TransactionalMfaEvent> = eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch(Dispatchers.Main) {
            loginService.startHeadlessMfa()
        }
        // Both coroutines belong to viewModelScope and are cancelled when the ViewModel is
        // cleared.
        observeLoginState()
    }

    private inner class LoginStateCollector : FlowCollector<AuthResult> {
        override suspend fun emit(value: AuthResult) {
            handleLoginState(value)
        }

        private fun handleLoginState(it: AuthResult) {
            when (it) {
                AuthResult.OTPRequired -> {
                   sendEvent(TransactionalMfaEvent.NavigateToOtp)
                }

                AuthResult.DeviceSelectionRequired -> {
                    sendEvent(TransactionalMfaEvent.NavigateToDeviceSelection)
                }

                is AuthResult.Success -> {
                    sendEvent(TransactionalMfaEvent.Success(it.accessToken))
                }

                is AuthResult.TransactionalMFAFailed -> {
                    sendEvent(TransactionalMfaEvent.Failed(it.pingErrorCode, it.errorMessage))

                    // Prefers the name of the error code, then the message, then a fixed text, so
                    // the logged message is never null.
                    RemoteLogger.logError(
                        location = "TRANSACTIONAL_MFA",
                        eventName = "TRANSACTIONAL_MFA_FAILED",
                        errorMessage = it.pingErrorCode?.name ?: it.errorMessage ?: "Something went wrong"
                    )
                }

                is AuthResult.AuthenticationError -> {
                    sendEvent(TransactionalMfaEvent.Failed(it.pingError.pingErrorCode, it.pingError.message))

                    RemoteLogger.logError(
                        location = "TRANSACTIONAL_MFA",
                        eventName = "TRANSACTIONAL_MFA_FAILED",
                        errorMessage = it.pingError.resolveMessage()
                    )
                }

                // the session's own states (expired, generic errors) are not this flow's
                else -> Unit
            }
        }
    }

    private fun observeLoginState() {
        viewModelScope.launch {
            // distinctUntilChanged drops any state equal to the one before it, so a repeated
            // OTPRequired does not trigger a second navigation.
            loginService.getState()
                .distinctUntilChanged()
                .collect(LoginStateCollector())
        }
    }

    /**
     * Each send runs in its own coroutine, so the non-suspending handleLoginState can emit events
     * without waiting for buffer space.
     */
    private fun sendEvent(event: TransactionalMfaEvent) {
        viewModelScope.launch(Dispatchers.IO) {
            eventChannel.send(event)
        }
    }

}
