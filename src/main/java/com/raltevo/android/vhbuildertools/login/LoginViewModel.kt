/*
 * Drives the login screen. UI actions arrive through onEvent, screen state is published through a
 * StateFlow, and one-time navigation effects go through a buffered channel. A valid login click
 * sets the loading state and asks the login service to authenticate. Outcomes come back as
 * OnLoginResultChanged actions, which handleAuthResult turns into state changes, navigation
 * effects, remote logs and analytics events. Many branches behave differently when isFromVAApp is
 * set.
 */
package com.raltevo.android.vhbuildertools.login

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.analytics3.DfkAnalyticEvent
import com.raltevo.android.vhbuildertools.analytics3.DfkTrackAction
import com.raltevo.android.vhbuildertools.analytics3.TrackType
import com.raltevo.android.vhbuildertools.authentication.AuthResult
import com.raltevo.android.vhbuildertools.authentication.PingError
import com.raltevo.android.vhbuildertools.authentication.PingErrorCode
import com.raltevo.android.vhbuildertools.authentication.UserCredentials
import com.raltevo.android.vhbuildertools.login2.LoadState
import com.raltevo.android.vhbuildertools.login2.LoginAction
import com.raltevo.android.vhbuildertools.login2.LoginScreenState
import com.raltevo.android.vhbuildertools.login2.NavigationEffect
import com.raltevo.android.vhbuildertools.loginnavigation.MfaResourceIds
import com.raltevo.android.vhbuildertools.service.ILoginService
import com.raltevo.android.vhbuildertools.loginanalytics.AnalyticsTracker
import com.raltevo.android.vhbuildertools.loginanalytics.ResetPasswordTags
import com.raltevo.android.vhbuildertools.ciam.CountdownTimerHelper
import com.raltevo.android.vhbuildertools.ciam.CredentialHelper
import com.raltevo.android.vhbuildertools.ciam.LoginError
import com.raltevo.android.vhbuildertools.ciam.RemoteLogger
import com.raltevo.android.vhbuildertools.ciam.StringProvider
import com.raltevo.android.vhbuildertools.ciam.resolveMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.raltevo.android.vhbuildertools.resources.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * isFromVAApp is fixed for the ViewModel's life. It selects the analytics report suite, the
 * prefill rule, the success timing and whether unlock links get tracking parameters.
 */
@HiltViewModel
internal class LoginViewModel @Inject constructor(
    private val isFromVAApp: Boolean,
    private val loginService: ILoginService,
    private val resourceProvider: StringProvider,
    private val credentialManagerHelper: CredentialHelper
) : ViewModel() {

    /**
     * Starts with isVaState copied from isFromVAApp. Every change goes through update { copy(...)
     * }, so each change replaces the whole state atomically.
     */
    private val _uiState = MutableStateFlow(LoginScreenState(isVaState = isFromVAApp))
    val uiStateFlow: StateFlow<LoginScreenState> = _uiState

    /**
     * BUFFERED lets emitEvent queue effects while nobody collects. receiveAsFlow hands each effect
     * to a single collector, so an effect is consumed once rather than replayed.
     */
    private val _events = Channel<NavigationEffect>(Channel.BUFFERED)
    val events: Flow<NavigationEffect> = _events.receiveAsFlow()

    /**
     * At most one countdown runs: startCountdown cancels the previous one and onCleared cancels
     * the last.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set once credentials from the credential helper are used for login, so runAutoLogin then
     * skips saving them back.
     */
    private var autoLoginDone = false

    init {
        observeLoginState()
    }

    /**
     * Prefills the number from stored credentials. In the VA app this happens only when no
     * password is stored, even if the username is empty; otherwise only a non-empty username is
     * copied.
     */
    private fun observeLoginState() {
        viewModelScope.launch {
            val authData = loginService.getStoredCredentials()
            if (authData != null) {
                if (isFromVAApp) {
                    if (authData.password.isEmpty()) {
                        _uiState.update { it.copy(velocityNumber = authData.username) }
                    }
                } else {
                    if (authData.username.isNotEmpty()) {
                        _uiState.update { it.copy(velocityNumber = authData.username) }
                    }
                }
            }
        }
    }

    /**
     * Passes the service's shared flow through on each read; this ViewModel only handles its
     * results when they are sent back as OnLoginResultChanged.
     */
    val loginStates: SharedFlow<AuthResult>
        get() = loginService.getState()

    fun onEvent(action: LoginAction) {
        when (action) {
            is LoginAction.LoginButtonClicked -> {
                // Snapshot taken before the state is changed below; the credentials sent to the
                // service come from it.
                val state = _uiState.value

                // On an invalid form the fields are re-applied only to raise their flags, and no
                // request is made. For example, number "12345" gives velocityNumberIncorrect =
                // true, and an empty password gives passwordEmpty = true.
                if (!isFormValid()) {
                    updateVelocityNumber(state.velocityNumber)
                    updatePassword(state.velocityPassword, state.velocityPassword.isEmpty())
                    return
                }

                // Clears any earlier error before showing the loading state.
                resetUiState()
                _uiState.update {
                    it.copy(loadingState = LoadState.LOADING)
                }

                viewModelScope.launch {
                    loginService.initiateAuthentication(
                        UserCredentials(
                            state.velocityNumber,
                            state.velocityPassword
                        )
                    )
                }
                // Tracked when the request is started, not when it succeeds.
                trackLoginClick()
            }

            LoginAction.CannotLoginClicked -> {
                trackLoginAssistanceClick()
                emitEvent(NavigationEffect.NavigateToHelp)
            }

            LoginAction.TermsOfUseClicked -> {
                trackTermsOfUseClick()
                emitEvent(NavigationEffect.NavigateToTermsOfUse)
            }

            LoginAction.PrivacyPolicyClicked -> {
                trackPrivacyPolicyClick()
                emitEvent(NavigationEffect.NavigateToPrivacyPolicy)
            }

            LoginAction.JoinButtonClicked -> {
                trackJoinForFreeClick()
                emitEvent(NavigationEffect.NavigateToJoin)
            }

            LoginAction.GuestButtonClicked -> emitEvent(NavigationEffect.NavigateToGuest)
            is LoginAction.OnVelocityNumberChanged -> updateVelocityNumber(action.velocityNumber)
            is LoginAction.OnVelocityPasswordChanged -> updatePassword(
                action.password,
                action.password.isEmpty()
            )

            // Only clears the error; loadingState is left as it is.
            LoginAction.DialogConfirmClicked -> _uiState.update {
                it.copy(
                    error = null
                )
            }

            // Clears the empty-password flag without touching the password text.
            LoginAction.PasswordNotEmpty -> _uiState.update { it.copy(passwordEmpty = false) }
            is LoginAction.OnLoginResultChanged -> processLoginState(action.loginResult)
            LoginAction.UnlockAccountCta -> {
                emitEvent(NavigationEffect.NavigateToHelp)
            }
        }
    }

    /**
     * Stores at most 10 characters but computes the flags from the raw input. "12345678901" is
     * stored as "1234567890" with velocityNumberIncorrect = true. An empty string gives
     * velocityNumberEmpty = true and velocityNumberIncorrect = false.
     */
    private fun updateVelocityNumber(velocityNumber: String) {
        _uiState.update {
            it.copy(
                velocityNumber = velocityNumber.take(10),
                velocityNumberEmpty = velocityNumber.isEmpty(),
                velocityNumberIncorrect = velocityNumber.length != 10 && velocityNumber.isNotEmpty()
            )
        }
    }

    /**
     * The empty flag is passed separately so a caller can clear the password without raising the
     * empty-password flag, as handlePingError does.
     */
    private fun updatePassword(password: String, updatePasswordEmpty: Boolean) {
        _uiState.update {
            it.copy(
                velocityPassword = password,
                passwordEmpty = updatePasswordEmpty
            )
        }
    }

    /**
     * Reads the current state, so it sees values written just before by updateVelocityNumber and
     * updatePassword. The number must be exactly 10 characters and the password non-empty.
     */
    private fun isFormValid(): Boolean {
        val velocityNumber = _uiState.value.velocityNumber
        val velocityPassword = _uiState.value.velocityPassword

        val isVelocityNumberValid = velocityNumber.length == 10
        val isVelocityPasswordValid = velocityPassword.isNotEmpty()

        return isVelocityNumberValid && isVelocityPasswordValid
    }

    /**
     * Each result is handled in its own coroutine on Dispatchers.Default. onEvent therefore
     * returns at once, and the 600 ms delays suspend only that coroutine. Results arriving close
     * together can be handled concurrently.
     */
    private fun processLoginState(loginState: AuthResult) {
        viewModelScope.launch(Dispatchers.Default) {
            handleAuthResult(loginState)
        }
    }

    private suspend fun handleAuthResult(result: AuthResult) {
        when (result) {
            is AuthResult.Success -> {
                trackLoginSuccess()
                // Outside the VA app, navigation is emitted first and the state is then set to
                // SUCCESS. In the VA app, SUCCESS is shown for 600 ms before navigating.
                viewModelScope.launch {
                    if (!isFromVAApp) {
                        emitEvent(NavigationEffect.LoginSuccess)
                        _uiState.update { currentState ->
                            currentState.copy(
                                loadingState = LoadState.SUCCESS,
                            )
                        }
                    } else {
                        _uiState.update { currentState ->
                            currentState.copy(
                                loadingState = LoadState.SUCCESS,
                            )
                        }
                        delay(600)
                        emitEvent(NavigationEffect.LoginSuccess)
                    }
                }
                // Logged without waiting for the coroutine above, so it comes before the delayed
                // VA navigation.
                RemoteLogger.logInfo("LOGIN", RemoteLogger.Action.LOGIN_SUCCESS)
            }

            is AuthResult.OTPRequired -> {
                // SUCCESS is shown for 600 ms and then set back to NONE, so the screen is no
                // longer loading when the navigation effect is sent.
                _uiState.update { currentState ->
                    currentState.copy(
                        loadingState = LoadState.SUCCESS,
                    )
                }
                delay(600)
                _uiState.update { currentState ->
                    currentState.copy(
                        loadingState = LoadState.NONE,
                    )
                }
                emitEvent(NavigationEffect.NavigateToOtpScreen)
                // After the OTP navigation, the service's stored credentials are passed to the
                // credential helper, unless they came from it through loginWithSavedCredentials.
                runAutoLogin()
            }

            is AuthResult.DeviceSelectionRequired -> {
                // Same timing as OTPRequired, but no credentials are saved afterwards.
                _uiState.update { currentState ->
                    currentState.copy(
                        loadingState = LoadState.SUCCESS,
                    )
                }
                delay(600)
                _uiState.update { currentState ->
                    currentState.copy(
                        loadingState = LoadState.NONE,
                    )
                }
                emitEvent(NavigationEffect.NavigateToDeviceSelectionScreen)
            }

            is AuthResult.AuthenticationError -> {
                handlePingError(result.pingError)
            }

            is AuthResult.GenericError -> {
                // A null message always takes the generic text.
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
                _uiState.update { currentState ->
                    currentState.copy(
                        loadingState = LoadState.NONE,
                        error = buildErrorWithRetry(errorMsg),
                    )
                }
                // The resolved display text, not the raw message, is what gets logged.
                RemoteLogger.logError("LOGIN", RemoteLogger.Action.LOGIN_FAILURE_GENERIC, errorMsg)
            }
            else -> {
                // Any other result only ends loading, with no error shown or logged.
                _uiState.update { currentState ->
                    currentState.copy(
                        loadingState = LoadState.NONE,
                    )
                }
            }
        }
    }

    /**
     * Does nothing when no credentials are stored; the stored username and password are passed to
     * savePassword unchanged.
     */
    private suspend fun runAutoLogin() {
        if (!autoLoginDone) {
            loginService.getStoredCredentials()?.let { authData ->
                credentialManagerHelper.savePassword(
                    authData.username,
                    authData.password
                )
            }
        }
    }

    /**
     * Every ping error is logged first. The password is then cleared with passwordEmpty = false,
     * so the field is emptied without showing the empty-field error.
     */
    private fun handlePingError(pingError: PingError) {
        RemoteLogger.logError(
            "LOGIN",
            pingError.pingErrorCode.name,
            pingError.resolveMessage()
        )
        updatePassword("", false)
        when (pingError.pingErrorCode) {
            PingErrorCode.CREDENTIAL_VALIDATION_FAILED -> {
                val errorMessage = pingError.resolveMessage()
                // A message with an anchor becomes a dialog that shows the text before the anchor,
                // and its link button opens the href. If the pattern doesn't match, the whole
                // message is shown and the button does nothing, because link is null.
                if (errorMessage.contains("href")) {
                    val (displayMessage, link) = extractLinkParts(errorMessage)
                    _uiState.update {
                        it.copy(
                            loadingState = LoadState.NONE,
                            error = LoginError(
                                message = displayMessage,
                                ctaButtonLabelRes = MfaResourceIds.linkButtonLabel
                            ) {
                                link?.let {
                                    val finalLink =
                                        if (isFromVAApp) {
                                            // In the VA app, the tap is tracked and tracking
                                            // parameters are appended to the link.
                                            trackUnlockAccountClick()
                                            buildIcmpUrl(
                                                link,
                                            )
                                        } else link
                                    emitEvent(
                                        NavigationEffect.OpenExternalWebView(finalLink)
                                    )
                                }
                            })
                    }
                } else {
                    _uiState.update {
                        it.copy(
                            loadingState = LoadState.NONE,
                            error = buildErrorWithRetry(errorMessage)
                        )
                    }
                }
                // Analytics gets the full resolved message, anchor markup included.
                trackLoginError(errorMessage)
            }

            PingErrorCode.NO_USABLE_DEVICES -> {
                // Milliseconds until the device unlock time. For example, an unlock at now + 30000
                // gives a 30 s timer, and when it ends the error is cleared.
                val remainingTimeMs = pingError.mfaDeviceUnlockedAt - System.currentTimeMillis()
                startCountdown(
                    remainingTimeMs,
                    onTimerFinished = {
                        resetUiState()
                    }
                )
                _uiState.update {
                    // The dialog uses the raw message, or an empty string when it is null, while
                    // analytics below uses the resolved message.
                    it.copy(loadingState = LoadState.NONE, error = buildErrorWithRetry(pingError.message ?: ""))
                }
                trackLoginError(pingError.resolveMessage())
            }

            PingErrorCode.ACCESS_DENIED -> {
                // Shows userMessage when it is non-empty, otherwise message, otherwise an empty
                // string.
                _uiState.update {
                    it.copy(
                        loadingState = LoadState.NONE,
                        error = buildErrorWithRetry(
                            (pingError.userMessage ?: "").ifEmpty { pingError.message ?: "" }
                        )
                    )
                }
                trackLoginError(pingError.resolveMessage())
            }

            else -> _uiState.update {
                // Other codes show the generic error text and are only logged above, not tracked
                // in analytics.
                it.copy(
                    loadingState = LoadState.NONE,
                    error = buildErrorWithRetry(
                        resourceProvider.getString(MfaResourceIds.genericErrorMessage)
                    )
                )
            }
        }
    }

    /**
     * Does nothing when no credential is saved. Otherwise it marks auto-login, fills both fields
     * and goes through the normal login click. An id that is not 10 characters therefore ends in
     * the field error flags instead of a request.
     */
    fun loginWithSavedCredentials(){
        viewModelScope.launch {
            credentialManagerHelper.getSavedPassword()?.let { credential ->
                autoLoginDone = true
                updateVelocityNumber(credential.id)
                updatePassword(password = credential.password, updatePasswordEmpty = credential.password.isEmpty())
                onEvent(LoginAction.LoginButtonClicked)
            }
        }
    }

    private fun startCountdown(countdownTimeMs: Long, onTimerFinished: () -> Unit) {
        // Runs on Main so the timer is created, started and cancelled on the main thread. Any
        // running timer is cancelled before the new one replaces it.
        viewModelScope.launch(Dispatchers.Main) {
            countDownTimer?.cancel()
            // The finish callback runs the caller's action and then clears the field once the
            // timer has run out.
            countDownTimer = CountdownTimerHelper.createTimer(
                countdownTimeMs = countdownTimeMs,
                onFinish = {
                    onTimerFinished()
                    countDownTimer = null
                }
            )
            countDownTimer?.start()
        }
    }

    /**
     * Each track helper sends one event for screen "login" with the report suite chosen by
     * isFromVAApp. CTA taps carry the button name in listOfCTAButtonNames.
     */
    private fun trackLoginAssistanceClick() {
        val trackAction = TrackType.TrackAction(DfkTrackAction.PRIMARY_CTA_TAP)
        val actionList = listOf("loginAssistance")
        val reportSuite = AnalyticsTracker.getReportSuite(isFromVAApp)
        AnalyticsTracker.trackEvent(
            DfkAnalyticEvent(
                screenName = "login",
                trackType = trackAction,
                listOfCTAButtonNames = actionList,
                appName = reportSuite
            )
        )
    }

    private fun trackJoinForFreeClick() {
        val trackAction = TrackType.TrackAction(DfkTrackAction.PRIMARY_CTA_TAP)
        val actionList = listOf("joinForFree")
        val reportSuite = AnalyticsTracker.getReportSuite(isFromVAApp)
        AnalyticsTracker.trackEvent(
            DfkAnalyticEvent(
                screenName = "login",
                trackType = trackAction,
                listOfCTAButtonNames = actionList,
                appName = reportSuite
            )
        )
    }

    private fun trackLoginClick() {
        val trackAction = TrackType.TrackAction(DfkTrackAction.PRIMARY_CTA_TAP)
        val actionList = listOf("login")
        val reportSuite = AnalyticsTracker.getReportSuite(isFromVAApp)
        AnalyticsTracker.trackEvent(
            DfkAnalyticEvent(
                screenName = "login",
                trackType = trackAction,
                listOfCTAButtonNames = actionList,
                appName = reportSuite
            )
        )
    }

    /**
     * Errors carry the message under the "ev.errorMessage" key instead of a button name.
     */
    private fun trackLoginError(errorMessage: String) {
        val trackAction = TrackType.TrackAction(DfkTrackAction.ERROR)
        val reportSuite = AnalyticsTracker.getReportSuite(isFromVAApp)
        val errorEvent: MutableMap<String, String?> = mutableMapOf("ev.errorMessage" to errorMessage)
        AnalyticsTracker.trackEvent(
            DfkAnalyticEvent(
                screenName = "login",
                trackType = trackAction,
                additionalMetaData = errorEvent,
                appName = reportSuite
            )
        )
    }

    /**
     * Success uses the attributes from AnalyticsTracker.addFlowAttributes as its metadata.
     */
    private fun trackLoginSuccess() {
        val trackAction = TrackType.TrackAction(DfkTrackAction.SUCCESS)
        val reportSuite = AnalyticsTracker.getReportSuite(isFromVAApp)
        AnalyticsTracker.trackEvent(
            DfkAnalyticEvent(
                screenName = "login",
                trackType = trackAction,
                additionalMetaData = AnalyticsTracker.addFlowAttributes(),
                appName = reportSuite
            )
        )
    }

    private fun trackPrivacyPolicyClick() {
        val trackAction = TrackType.TrackAction(DfkTrackAction.PRIMARY_CTA_TAP)
        val actionList = listOf("privacyPolicy")
        val reportSuite = AnalyticsTracker.getReportSuite(isFromVAApp)
        AnalyticsTracker.trackEvent(
            DfkAnalyticEvent(
                screenName = "login",
                trackType = trackAction,
                listOfCTAButtonNames = actionList,
                appName = reportSuite
            )
        )
    }

    private fun trackTermsOfUseClick() {
        val trackAction = TrackType.TrackAction(DfkTrackAction.PRIMARY_CTA_TAP)
        val actionList = listOf("termsOfUse")
        val reportSuite = AnalyticsTracker.getReportSuite(isFromVAApp)
        AnalyticsTracker.trackEvent(
            DfkAnalyticEvent(
                screenName = "login",
                trackType = trackAction,
                listOfCTAButtonNames = actionList,
                appName = reportSuite
            )
        )
    }

    private fun trackUnlockAccountClick() {
        val trackAction = TrackType.TrackAction(DfkTrackAction.PRIMARY_CTA_TAP)
        val actionList = listOf("unlockAccount")
        val reportSuite = AnalyticsTracker.getReportSuite(isFromVAApp)
        AnalyticsTracker.trackEvent(
            DfkAnalyticEvent(
                screenName = "login",
                trackType = trackAction,
                listOfCTAButtonNames = actionList,
                appName = reportSuite
            )
        )
    }

    /**
     * Used by the dismiss button, the countdown end and each new login click; the entered field
     * values are kept.
     */
    private fun resetUiState() {
        _uiState.update {
            it.copy(
                loadingState = LoadState.NONE,
                error = null
            )
        }
    }

    /**
     * Each effect is sent from its own coroutine on Default, so callers don't wait; send suspends
     * only when the buffer is full.
     */
    private fun emitEvent(event: NavigationEffect) {
        viewModelScope.launch(Dispatchers.Default) { _events.send(event) }
    }

    // Splits a message holding an HTML anchor into the text before it and the anchor's href.
    private fun extractLinkParts(input: String): Pair<String, String?> {
        // Group 1 is the text before the first "<a", group 2 is the quoted href value, and a
        // closing </a> must follow. For "Locked. <a href='L'>Unlock</a>" this gives "Locked." and
        // "L". Without a match, the input comes back whole with a null link.
        val regex = Regex("""^(.*?)<a[^>]*href=['"]([^'"]+)['"].*</a>""")
        val match = regex.find(input)
        val text = match?.groupValues?.get(1)?.trim() ?: input
        val link = match?.groupValues?.get(2)
        return text to link
    }

    private fun buildIcmpUrl(
        base: String,
        icmpId: String = ResetPasswordTags.getIcmpidTag(isFromVAApp),
        cctp: String = ResetPasswordTags.getCctpTag(isFromVAApp)
    ): String {
        // Appends with & when the base already has a query: "p?x=1" becomes
        // "p?x=1&icmpid=I&cctp=C", and "p" becomes "p?icmpid=I&cctp=C". The values are inserted
        // without encoding.
        val separator = if (base.contains("?")) "&" else "?"
        return "$base${separator}icmpid=$icmpId&cctp=$cctp"
    }

    /**
     * The dismiss button's action clears the error and the loading state through resetUiState.
     */
    private fun buildErrorWithRetry(message: String) = LoginError(
        message = message,
        ctaButtonLabelRes = MfaResourceIds.dismissButtonLabel
    ) {
        resetUiState()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a running countdown so its finish callback can't change the state after the
        // ViewModel is cleared.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
