/*
 * Runs a one-time-passcode verification screen: screen state lives in one MutableStateFlow, and
 * one-shot effects go out through a buffered channel. UI actions arrive through onEvent. A submit
 * sends the code to the login service, and the service's answers come back as OnLoginResultChanged
 * events, which OtpStateCollector processes on Dispatchers.Default with this view model passed in.
 * Two countdown timers write into the state: a 30-second resend timer started at construction and
 * restarted on each resend, and a cooldown timer created after an attempts-limit error, whose
 * finish locks the input. Both timers are cancelled in onCleared.
 */
package com.raltevo.android.vhbuildertools.oa

import android.os.CountDownTimer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.loading.LoadingState
import com.raltevo.android.vhbuildertools.analytics3.DfkAnalyticEvent
import com.raltevo.android.vhbuildertools.analytics3.DfkTrackAction
import com.raltevo.android.vhbuildertools.analytics3.TrackType
import com.raltevo.android.vhbuildertools.loginnavigation.MfaResourceIds
import com.raltevo.android.vhbuildertools.loginanalytics.AnalyticsTracker
import com.raltevo.android.vhbuildertools.loginanalytics.ContactType
import com.raltevo.android.vhbuildertools.ciam.CountdownTimerHelper
import com.raltevo.android.vhbuildertools.ciam.OtpMessage
import com.raltevo.android.vhbuildertools.ciam.PopupData
import com.raltevo.android.vhbuildertools.ciam.RemoteLogger
import com.raltevo.android.vhbuildertools.ciam.ResendState
import com.raltevo.android.vhbuildertools.ciam.StringProvider
import com.raltevo.android.vhbuildertools.ciam.resolveMessage
import com.raltevo.android.vhbuildertools.service.ILoginService
import com.raltevo.android.vhbuildertools.authentication.AuthResult
import com.raltevo.android.vhbuildertools.authentication.MFADevice
import com.raltevo.android.vhbuildertools.authentication.PingError
import com.raltevo.android.vhbuildertools.authentication.PingErrorCode
import com.raltevo.android.vhbuildertools.mfa.otp.OtpEffect
import com.raltevo.android.vhbuildertools.mfa.otp.OtpEvent
import com.raltevo.android.vhbuildertools.mfa.otp.MFAOtpState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * isFromVAApp sets isVaState in the first state and picks the analytics report suite for every
 * event this class sends.
 */
@StabilityInferred(parameters = 0)
class OtpViewModel(
    private val isFromVAApp: Boolean,
    private val loginService: ILoginService,
    internal val resourceProvider: StringProvider,
) : ViewModel() {

    /**
     * Created only in createCooldownTimer, after the first attempts-limit error, so every other
     * access first checks isInitialized.
     */
    private lateinit var cooldownTimer: CountDownTimer

    /**
     * Counts down 30000 ms. Each tick splits the remaining milliseconds into display parts and
     * stores them as resendTimerData. No onFinish is given here.
     */
    private val resendTimer = CountdownTimerHelper.createTimer(
        countdownTimeMs = 30000L,
        onTick = { remainingTime ->
            val parts = CountdownTimerHelper.splitDuration(remainingTime)
            updateCountdown(countdownTimerData = parts, timerType = ResendState.RESEND)
        },
    )

    /**
     * getSelectedDevice is called twice here, and each call queries the login service again. When
     * no device matches the flow id, both calls log the same remote error.
     */
    internal val uiState = MutableStateFlow(
        MFAOtpState(
            isVaState = isFromVAApp,
            target = getSelectedDevice().target,
            deviceTypeForAnalytic = ContactType.resolveContactType(getSelectedDevice().type),
        ),
    )

    val uiStateFlow: StateFlow<MFAOtpState> = uiState
    /**
     * With BUFFERED capacity, send suspends only while the buffer is full. Through receiveAsFlow,
     * each effect goes to just one collector, not to all of them.
     */
    private val eventChannel = Channel<OtpEffect>(Channel.BUFFERED)

    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below resendTimer and uiState, which the timer's ticks write to.
     */
    init {
        startResendTimer()
    }

    /**
     * Calls getState on every access. Nothing is cached here.
     */
    val loginStateFlow
        get() = loginService.getState()

    /**
     * when timer is active, this function updates the timer text in the UI.
     * @param countdownTimerData The timer data to be updated
     * @param timerType Whether this is a resend timer or a cooldown timer
     */
    private fun updateCountdown(countdownTimerData: OtpMessage, timerType: ResendState) {
        // Each timer type writes its own field, so resend and cooldown countdowns never overwrite
        // each other.
        when (timerType) {
            ResendState.RESEND -> {
                uiState.update { it.copy(resendTimerData = countdownTimerData) }
            }

            ResendState.COOLDOWN -> {
                uiState.update { it.copy(cooldownTimerData = countdownTimerData) }
            }
        }
    }


    /**
     * To be called when timer is over, the function locks the input field.
     */
    private fun lockInput() {
        // Also clears any shown error, so the locked field is not paired with a stale message.
        uiState.update { it.copy(isInputLocked = true, pingError = null) }
    }

    /**
     * function is called when the Submit button is tapped, it goes through the text checks and validate the input.
     */
    private fun submitOtp() {

        // Blocks a second submission while one is in flight. isLoading goes back to false in
        // handlePingError and clearState.
        if (uiStateFlow.value.isLoading) {
            return
        }

        // Counts characters, not digits. For example, "1234" has length 4, so it shows the
        // incomplete-code message, locks the field and sends nothing to the service.
        if (uiStateFlow.value.otpValue.text.length < 6) {
            uiState.update {
                it.copy(
                    isLoading = false,
                    pingError = PingError(
                        userMessage = resourceProvider.getString(MfaResourceIds.incompleteOtpError),
                    ),
                    isInputLocked = true,
                )
            }
            return
        }

        // State is marked as loading before the service call, so a tap arriving during the call is
        // stopped by the guard above.
        uiState.update { it.copy(isLoading = true, isInputLocked = true, pingError = null) }
        loginService.submitOtp(uiStateFlow.value.otpValue.text)
        // The tap is logged only after a submission was actually sent, not for rejected short
        // codes.
        logSubmitTap()
    }

    /**
     * function calculates and starts the cooldown time after receiving the locked time from the Ping when we submitted with incorrect input
     */
    private fun startCooldown(timeRemaining: Long) {
        // Stops any earlier cooldown, so only one cooldown timer ticks at a time.
        if (::cooldownTimer.isInitialized) {
            cooldownTimer.cancel()
        }
        // timeRemaining is read as an absolute expiry in epoch milliseconds. For example, an
        // expiry of 1,000,000 at a current time of 940,000 gives a 60,000 ms countdown. A past
        // expiry yields zero or a negative value, which is passed on unchanged.
        val adjustedCoolDownTimeRemaining = timeRemaining - System.currentTimeMillis()
        // The timer posts its ticks to the looper of the thread that creates it: the main one
        // (this is called from handleLoginState on Dispatchers.Default, which has none).
        viewModelScope.launch(Dispatchers.Main) {
            // The field is reassigned inside the coroutine, so the new timer exists only after
            // this coroutine runs, not when startCooldown returns.
            createCooldownTimer(adjustedCoolDownTimeRemaining)
            cooldownTimer.start()
        }
    }



    /**
     * Launches the resend timer.
     */
    private fun startResendTimer() {
        restartResendTimer()
    }

    private fun restartResendTimer() {
        // Cancelling before starting makes a resend during a running countdown restart it from the
        // full 30 seconds.
        resendTimer.cancel()
        resendTimer.start()
    }

    /**
     * Logs error event to analytics
     * @param errorMessage The error message to be logged
     */
    private fun logErrorEvent(errorMessage: String) {
        // Sends an error action event whose extras carry the message and the contact type of the
        // selected device. Flow attributes are added by AnalyticsTracker.
        val eventType = TrackType.TrackAction(trackAction = DfkTrackAction.ERROR)

        val reportSuite = AnalyticsTracker.getReportSuite(isFromVAApp)
        val extras =
            AnalyticsTracker.addFlowAttributes(
                mutableMapOf(
                    "ev.errorMessage" to errorMessage,
                    "ev.mfaMethod" to ContactType.resolveContactType(getSelectedDevice().type),
                ),
            )
        val trackEvent =
            DfkAnalyticEvent(
                screenName = "mfa-otp",
                trackType = eventType,
                additionalMetaData = extras,
                appName = reportSuite,
            )
        AnalyticsTracker.trackEvent(trackEvent)
    }

    /**
     *  Sends event when user taps "resend" button in UI
     */
    private fun logResendTap() {
        val eventType = TrackType.TrackAction(
            trackAction = DfkTrackAction.PRIMARY_CTA_TAP,
        )
        // The single name identifies the resend button among call-to-action taps. It otherwise
        // matches the submit event below.
        val step =
            listOf(
                "resendVerificationCode",
            )
        val reportSuite = AnalyticsTracker.getReportSuite(isFromVAApp)
        val extras =
            AnalyticsTracker.addFlowAttributes()

        val trackEvent =
            DfkAnalyticEvent(
                screenName = "mfa-otp",
                trackType = eventType,
                listOfCTAButtonNames = step,
                additionalMetaData = extras,
                appName = reportSuite,
            )
        AnalyticsTracker.trackEvent(trackEvent)
    }

    /**
     * Sends event when user taps "submit" button in UI
     */
    private fun logSubmitTap() {
        val eventType = TrackType.TrackAction(
            trackAction = DfkTrackAction.PRIMARY_CTA_TAP,
        )
        // Same event shape as the resend tap, but labelled as the submit button.
        val step =
            listOf(
                "submit",
            )
        val reportSuite = AnalyticsTracker.getReportSuite(isFromVAApp)
        val extras =
            AnalyticsTracker.addFlowAttributes()

        val trackEvent =
            DfkAnalyticEvent(
                screenName = "mfa-otp",
                trackType = eventType,
                listOfCTAButtonNames = step,
                additionalMetaData = extras,
                appName = reportSuite,
            )
        AnalyticsTracker.trackEvent(trackEvent)
    }

    /**
     * Functions send event when user enters a successful input
     */
    internal fun logSuccess() {
        // Success event with the contact type of the selected device, the same one logErrorEvent
        // reports.
        val eventType = TrackType.TrackAction(trackAction = DfkTrackAction.SUCCESS)
        val reportSuite = AnalyticsTracker.getReportSuite(isFromVAApp)
        val extras =
            AnalyticsTracker.addFlowAttributes(
                mutableMapOf(
                    "ev.mfaMethod" to ContactType.resolveContactType(getSelectedDevice().type),
                ),
            )
        val trackEvent =
            DfkAnalyticEvent(
                screenName = "mfa-otp",
                trackType = eventType,
                additionalMetaData = extras,
                appName = reportSuite,
            )
        AnalyticsTracker.trackEvent(trackEvent)
    }

    /**
     * This is a helper function to emit flow events to UI.
     * @param effect Event flow event
     */
    internal fun emitEvent(effect: OtpEffect) {
        // Launching a coroutine lets callers that cannot suspend emit effects, such as a popup's
        // ctaAction. If the buffer is full, the coroutine waits, not the caller.
        viewModelScope.launch(Dispatchers.Default) {
            eventChannel.send(effect)
        }
    }



    /**
     * OnEvent function is called from the UI when the user performs an action.
     * @param event The event to be handled
     */
    fun onEvent(event: OtpEvent) {
        when (event) {
            is OtpEvent.OnOtpCompleteChanged -> {
                uiState.update { it.copy(isOtpComplete = event.complete) }
            }

            is OtpEvent.OnOtpValueChanged ->
                uiState.update {
                    it.copy(
                        otpValue = event.otpValue,
                    )
                }

            OtpEvent.OnResendOTP -> {
                // The current flow id is passed to selectDevice again. When it is null, the
                // service is not called, but the resent message, the state reset and the timer
                // restart below still happen.
                val mfaUuid = loginService.getFlowId()

                if (mfaUuid != null) {
                    loginService.selectDevice(mfaUuid)
                }

                // Shows the code-resent loading state for 600 ms. It then clears it, empties the
                // entered code and removes any error.
                viewModelScope.launch {
                    uiState.update {
                        it.copy(
                            loadingState = LoadingState.Complete(MfaResourceIds.codeResentMessage),
                        )
                    }
                    delay(600)
                    uiState.update {
                        it.copy(
                            loadingState = LoadingState.None,
                            otpValue = TextFieldValue(""),
                            pingError = null,
                        )
                    }
                }

                // Runs immediately, not after the 600 ms delay, because the delay is inside the
                // launched coroutine.
                startResendTimer()
                logResendTap()
            }

            is OtpEvent.OnLoginResultChanged -> handleLoginState(event.loginResult)

            OtpEvent.OnSubmitOTPTapped -> {
                submitOtp()
            }
        }
    }

    /**
     * This runs on Dispatchers.Default. MutableStateFlow.update is atomic, so the state writes
     * stay consistent from this thread too. OtpStateCollector turns each result into state and effects.
     */
    private fun handleLoginState(loginState: AuthResult) {
        // Each result gets its own coroutine, so results arriving close together can be processed
        // at the same time.
        viewModelScope.launch(Dispatchers.Default) {
            OtpStateCollector(loginState, this@OtpViewModel).collect()
        }
    }

    override fun onCleared() {
        // Without these cancels, the timers would keep posting ticks into this view model after it
        // is cleared.
        resendTimer.cancel()
        if (::cooldownTimer.isInitialized) {
            cooldownTimer.cancel()
        }
    }

    private fun createCooldownTimer(adjustedCoolDownTimeRemaining: Long) {
        // Ticks write cooldownTimerData. When the countdown ends, lockInput locks the field and
        // clears the error.
        cooldownTimer =
            CountdownTimerHelper.createTimer(
                countdownTimeMs = adjustedCoolDownTimeRemaining,
                onTick = { remainingTime ->
                    val parts =
                        CountdownTimerHelper.splitDuration(timeMs = remainingTime)
                    updateCountdown(timerType = ResendState.COOLDOWN, countdownTimerData = parts)
                },
                onFinish = {
                    lockInput()
                },
            )
    }

    /**
     * function clears the loading state and the popup of the UI.
     */
    internal fun clearState() {
        // Resets only loading and the popup. The lock state and the entered code stay as they are.
        uiState.update {
            it.copy(
                isLoading = false,
                popupError = null,
            )
        }
    }

    /**
     * Picks the device whose id equals the flow id. Otherwise it takes the first listed device, or
     * builds an Email device from the flow id when the list is empty. Each call reads the device
     * list and the flow id from the service again.
     */
    private fun getSelectedDevice(): MFADevice =
        loginService
            .getDeviceList()
            .find { it.id == loginService.getFlowId() }
            ?: run {
                val fallbackDevice = loginService.getDeviceList().firstOrNull() ?: MFADevice(
                    id = loginService.getFlowId() ?: "",
                    type = "Email",
                    usable = true,
                    defaultDevice = true,
                )
                // Logged for both fallback cases, the first listed device and the built one, every
                // time this method falls back.
                RemoteLogger.logError(
                    location = "ONE_TIME_PASSCODE_VERIFICATION",
                    eventName = "LOGIN_FAILURE_GENERIC",
                    errorMessage =
                        "Couldn't find matching MFA device with id = ${loginService.getFlowId()} " +
                                "and devices = ${loginService.getDeviceList().joinToString { "${it.target} -- ${it.id}" }}",
                    // built from the fallback device, since buildDeliveryMetadata() would look the device up again
                    customAttributes = mapOf("MFA_DELIVERY_METHOD" to fallbackDevice.type),
                )
                fallbackDevice
            }

    /**
     * Goes through getSelectedDevice, so a missing match here also sends the fallback error log.
     */
    internal fun buildDeliveryMetadata(): Map<String, String> =
        mapOf("MFA_DELIVERY_METHOD" to getSelectedDevice().type)

    internal fun handlePingError(pingError: PingError) {
        // Every error is logged to analytics and to the remote logger before branching. The
        // resend-limit and resource-not-found branches then send a second analytics event carrying
        // the popup title.
        logErrorEvent(pingError.resolveMessage())
        RemoteLogger.logError(
            "ONE_TIME_PASSCODE_VERIFICATION",
            pingError.pingErrorCode.name,
            pingError.resolveMessage(),
            buildDeliveryMetadata(),
        )
        when (pingError.pingErrorCode) {
            // the entered OTP was wrong
            PingErrorCode.INVALID_OTP -> {
                // Keeps the other fields of the received error but replaces its user message with
                // the local invalid-code text.
                uiState.update {
                    it.copy(
                        isLoading = false,
                        otpValue = TextFieldValue(""),
                        isInputLocked = true,
                        pingError =
                            pingError.copy(
                                userMessage = resourceProvider.getString(MfaResourceIds.invalidOtpError),
                            ),
                    )
                }
            }

            // These codes are shown with the message exactly as received.
            PingErrorCode.OTP_EXPIRED, PingErrorCode.FIELD_REQUIRED -> {
                uiState.update {
                    it.copy(
                        isLoading = false,
                        otpValue = TextFieldValue(""),
                        isInputLocked = true,
                        pingError = pingError,
                    )
                }
            }

            // cool down period initiate, this erases the OTP value
            PingErrorCode.OTP_ATTEMPTS_LIMIT -> {
                // Starts the countdown to coolDownExpiresAt. The field stays unlocked with no
                // error shown until the cooldown timer's finish locks it.
                startCooldown(pingError.coolDownExpiresAt)
                uiState.update {
                    it.copy(
                        isLoading = false,
                        otpValue = TextFieldValue(""),
                        isInputLocked = false,
                        pingError = null,
                    )
                }
            }

            PingErrorCode.OTP_RESEND_LIMIT -> {
                // Shows a popup instead of an inline error. Its button only clears the loading
                // state and the popup.
                uiState.update {
                    it.copy(
                        isLoading = false,
                        popupError =
                        PopupData(
                            title = resourceProvider.getString(MfaResourceIds.resendLimitTitle),
                            message = resourceProvider.getString(MfaResourceIds.resendLimitMessage),
                            ctaLabel = resourceProvider.getString(MfaResourceIds.popupButton),
                            ctaAction = { clearState() },
                        ),
                        isInputLocked = true,
                        otpValue = TextFieldValue(""),
                        pingError = null,
                    )
                }
                logErrorEvent(
                    resourceProvider.getString(MfaResourceIds.resendLimitTitle),
                )
            }

            PingErrorCode.RESOURCE_NOT_FOUND -> {
                // The popup's button clears the state and then sends the effect that navigates to
                // the home login screen.
                uiState.update {
                    it.copy(
                        isLoading = false,
                        popupError =
                        PopupData(
                            title = resourceProvider.getString(MfaResourceIds.resourceNotFoundTitle),
                            message = resourceProvider.getString(MfaResourceIds.resourceNotFoundMessage),
                            ctaLabel = resourceProvider.getString(MfaResourceIds.popupButton),
                            ctaAction = {
                                clearState()
                                emitEvent(effect = OtpEffect.NavigateToHomeLoginScreen)
                            },
                        ),
                        isInputLocked = true,
                        otpValue = TextFieldValue(""),
                        pingError = null,
                    )
                }
                logErrorEvent(
                    resourceProvider.getString(MfaResourceIds.resourceNotFoundTitle),
                )
            }

            else -> {
                // Codes without their own handling reset loading and the entered code and lock the
                // field. The received pingError is shown.
                uiState.update {
                    // Same handling as the expired and required-field codes, for any code not
                    // listed above.
                    it.copy(
                        isLoading = false,
                        otpValue = TextFieldValue(""),
                        isInputLocked = true,
                        pingError = pingError,
                    )
                }
            }
        }
    }

    companion object
}
