package com.raltevo.android.vhbuildertools.transactionalmfa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.authentication.AuthResult
import com.raltevo.android.vhbuildertools.ciam.RemoteLogger
import com.raltevo.android.vhbuildertools.login.LoginService
import com.raltevo.android.vhbuildertools.security.KeycloakAuthManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class TransactionalMfaViewModel(
    private val isFromVAApp: Boolean,
    private val loginService: LoginService
) : ViewModel() {

    /**
     * Buffered so events raised before the screen collects are kept rather than dropped.
     */
    private val eventChannel =
        Channel<KeycloakAuthManager>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to a single collector once, not a replay to every subscriber.
     */
    val events: Flow<KeycloakAuthManager> = eventChannel.receiveAsFlow()

    init {
        // Initialization runs on the main dispatcher, while state observation starts right after
        // without waiting for it.
        viewModelScope.launch(Dispatchers.Main) {
            loginService.initialize()
        }
        observeLoginState()
    }

    private inner class LoginStateCollector : FlowCollector<AuthResult> {
        override suspend fun emit(value: AuthResult) {
            handleLoginState(value)
        }

        /**
         * Every AuthResult maps to exactly one event; the two failure branches also log remotely.
         */
        private fun handleLoginState(it: AuthResult) {
            when (it) {
                AuthResult.OTPRequired -> {
                   sendEvent(KeycloakAuthManager.AuthErrorMessage)
                }

                AuthResult.DeviceSelectionRequired -> {
                    sendEvent(KeycloakAuthManager.Link)
                }

                is AuthResult.Success -> {
                    sendEvent(KeycloakAuthManager.AuthState(it.accessToken))
                }

                is AuthResult.TransactionalMFAFailed -> {
                    sendEvent(KeycloakAuthManager.AuthEventType(it.pingErrorCode, it.errorMessage))

                    RemoteLogger.logError(
                        location = "TRANSACTIONAL_MFA",
                        eventName = "TRANSACTIONAL_MFA_FAILED",
                        errorMessage = it.pingErrorCode?.name ?: it.errorMessage ?: "Something went wrong"
                    )
                }

                is AuthResult.AuthenticationError -> {
                    sendEvent(KeycloakAuthManager.AuthEventType(it.pingError.pingErrorCode, it.pingError.errorMessage))

                    RemoteLogger.logError(
                        location = "TRANSACTIONAL_MFA",
                        eventName = "TRANSACTIONAL_MFA_FAILED",
                        errorMessage = it.pingError.errorMessage
                    )
                }
            }
        }
    }

    private fun observeLoginState() {
        viewModelScope.launch {
            // distinctUntilChanged stops a repeated equal state from sending a duplicate event.
            loginService.loginState()
                .distinctUntilChanged()
                .collect(LoginStateCollector())
        }
    }

    /**
     * Each send runs in its own coroutine, so events sent close together are not guaranteed to
     * arrive in order.
     */
    private fun sendEvent(event: KeycloakAuthManager) {
        viewModelScope.launch(Dispatchers.IO) {
            eventChannel.send(event)
        }
    }

}
