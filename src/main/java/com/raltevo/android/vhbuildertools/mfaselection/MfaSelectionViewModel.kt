/*
 * Drives an MFA device selection screen. It keeps a UI state flow, seeded with the login service's
 * device list sorted by sortOrder, and a buffered channel of one-shot navigation effects. The
 * screen passes MfaEvent values to onEvent. Choosing a device shows a loading overlay and asks the
 * login service to select it, while login results sent back through OnLoginResultChanged are
 * handled on Dispatchers.Default. Results that continue the flow show a short completion state
 * before navigating or reloading devices, and Ping errors are logged, tracked and turned into
 * popups or a return to login.
 */
package com.raltevo.android.vhbuildertools.mfaselection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import com.raltevo.android.vhbuildertools.loginanalytics.AnalyticsTracker
import com.raltevo.android.vhbuildertools.analytics3.DfkAnalyticEvent
import com.raltevo.android.vhbuildertools.analytics3.DfkTrackAction
import com.raltevo.android.vhbuildertools.analytics3.TrackType
import com.raltevo.android.vhbuildertools.ciam.AndroidStringProvider
import com.raltevo.android.vhbuildertools.ciam.PopupData
import com.raltevo.android.vhbuildertools.ciam.RemoteLogger
import com.raltevo.android.vhbuildertools.ciam.resolveMessage
import com.raltevo.android.vhbuildertools.loading.LoadingState
import com.raltevo.android.vhbuildertools.service.ILoginService
import com.raltevo.android.vhbuildertools.authentication.AuthResult
import com.raltevo.android.vhbuildertools.authentication.MFADevice
import com.raltevo.android.vhbuildertools.authentication.PingError
import com.raltevo.android.vhbuildertools.authentication.PingErrorCode
import com.raltevo.android.vhbuildertools.lazylist.MfaEvent
import com.raltevo.android.vhbuildertools.lazylist.MFAMethodState
import com.raltevo.android.vhbuildertools.lazylist.MfaNavigationEvent
import com.raltevo.android.vhbuildertools.loginnavigation.MfaResourceIds

/**
 * isFromVAApp both seeds isVaState and picks the analytics report suite in every tracked event.
 */
internal class MfaSelectionViewModel(
    private val isFromVAApp: Boolean,
    private val loginService: ILoginService,
    private val resourceProvider: AndroidStringProvider,
) : ViewModel() {
    /**
     * Built during construction, so loginService.getDeviceList() is called once as soon as the
     * view model is created.
     */
    private val mutableUiState: MutableStateFlow<MFAMethodState> =
        MutableStateFlow(
            value =
                MFAMethodState(
                    isVaState = isFromVAApp,
                    devices = loadSortedDevices(),
                ),
        )

    val uiState: StateFlow<MFAMethodState> = mutableUiState

    /**
     * A BUFFERED channel keeps effects sent while no one is collecting. With receiveAsFlow, each
     * effect goes to only one collector.
     */
    private val effectChannel = Channel<MfaNavigationEvent>(Channel.BUFFERED)
    val effects: Flow<MfaNavigationEvent> = effectChannel.receiveAsFlow()

    /**
     * A getter, so each read calls loginService.getState() again instead of caching a flow.
     */
    val loginStateFlow get() = loginService.getState()

    /**
     * Sends an ERROR track action for the "mfa-selection" screen, with the message stored under
     * "ev.errorMessage" beside the shared flow attributes.
     */
    private fun trackErrorMessage(errorMessage: String) {
        val customTrackActionError = DfkTrackAction.ERROR
        val dfkAnalyticEventPrimaryCTATap =
            DfkAnalyticEvent(
                screenName = "mfa-selection",
                trackType = TrackType.TrackAction(customTrackActionError),
                additionalMetaData =
                    AnalyticsTracker.addFlowAttributes(
                        mutableMapOf(
                            "ev.errorMessage" to errorMessage,
                        ),
                    ),
                appName = AnalyticsTracker.getReportSuite(isVa = isFromVAApp),
            )

        AnalyticsTracker.trackEvent(dfkAnalyticEventPrimaryCTATap)
    }

    /**
     * Sends a PRIMARY_CTA_TAP action whose single CTA name is "contactUs", with no extra metadata
     * beyond the flow attributes.
     */
    private fun trackContactUsTap() {
        val customTrackActionError = DfkTrackAction.PRIMARY_CTA_TAP
        val list = listOf(
            "contactUs",
        )

        val dfkAnalyticEventPrimaryCTATap =
            DfkAnalyticEvent(
                screenName = "mfa-selection",
                trackType = TrackType.TrackAction(customTrackActionError),
                listOfCTAButtonNames = list,
                additionalMetaData = AnalyticsTracker.addFlowAttributes(),
                appName = AnalyticsTracker.getReportSuite(isVa = isFromVAApp),
            )

        AnalyticsTracker.trackEvent(dfkAnalyticEventPrimaryCTATap)
    }

    /**
     * Sending happens in a launched coroutine, so the caller returns at once even if send has to
     * suspend on a full buffer.
     */
    private fun emitEffect(event: MfaNavigationEvent) {
        viewModelScope.launch(Dispatchers.Default) {
            effectChannel.send(event)
        }
    }

    /**
     * viewModelScope runs on Dispatchers.Main.immediate. A call on the main thread applies the
     * update at once, but a call from Default, as in handlePingError, is applied only after a hop
     * to the main thread.
     */
    private fun setOverlayState(state: LoadingState) {
        viewModelScope.launch {
            mutableUiState.update { it.copy(loadingState = state) }
        }
    }

    /**
     * Only the popup is cleared and loadingState is left as it is. This is the button action for
     * most error popups.
     */
    private fun resetState() {
        mutableUiState.update { state -> state.copy(errorPopup = null) }
    }

    // Shows the completion state briefly before continuing, only while a loading overlay is visible.
    private fun runAfterDelay(onAfterComplete: () -> Unit) {
        // When no Loading overlay is showing, the callback is dropped. For example, OTPRequired
        // arriving while loadingState is None emits no navigation.
        if (mutableUiState.value.loadingState !is LoadingState.Loading) return

        viewModelScope.launch {
            // The completion state stays visible for CHECKMARK_DURATION_MILLIS (600 ms). The
            // overlay is then cleared before the callback runs.
            setOverlayState(LoadingState.Complete())
            delay(timeMillis = CHECKMARK_DURATION_MILLIS)
            setOverlayState(LoadingState.None)
            onAfterComplete()
        }
    }

    private fun loadSortedDevices(): List<MFADevice> {
        // sortedWith is stable, so devices with equal sortOrder keep the service's order.
        val sortedDevices = loginService.getDeviceList().sortedWith(
            compareBy { mfaDevice -> mfaDevice.sortOrder },
        )

        return sortedDevices
    }

    // Remaining time until the given timestamp, rounded up to whole minutes.
    private fun minutesUntil(timestamp: Long): Int {
        // If the timestamp is 90 s ahead, 90000 / 60000.0 = 1.5 rounds up to 2. If it is 30 s
        // past, -0.5 rounds up to 0.
        val diff = timestamp - System.currentTimeMillis()
        return kotlin.math.ceil((diff / 60_000.0)).toInt()
    }

    /**
     * Every code is logged and tracked, and the overlay is cleared, before the code picks a popup
     * or a navigation.
     */
    private fun handlePingError(pingError: PingError) {
        RemoteLogger.logError(
            "DEVICE_SELECTION",
            pingError.pingErrorCode.name,
            pingError.resolveMessage(),
        )
        trackErrorMessage(errorMessage = pingError.resolveMessage())
        setOverlayState(LoadingState.None)

        when (pingError.pingErrorCode) {
            // The minute count is computed once, when the popup is built, and is not refreshed
            // while the popup stays open.
            PingErrorCode.OTP_ATTEMPTS_LIMIT -> mutableUiState.update {
                it.copy(
                    errorPopup = PopupData(
                        title = resourceProvider.getString(MfaResourceIds.otpAttemptsLimitTitle),
                        message = resourceProvider.getFormattedString(
                            MfaResourceIds.otpAttemptsLimitMessage,
                            minutesUntil(pingError.coolDownExpiresAt),
                        ),
                        ctaLabel = resourceProvider.getString(MfaResourceIds.errorPopupButton),
                        ctaAction = { resetState() },
                    ),
                    loadingState = LoadingState.None,
                )
            }

            // A null or empty userMessage falls back to the invalidDeviceMessage resource string.
            PingErrorCode.INVALID_DEVICE -> mutableUiState.update {
                it.copy(
                    errorPopup = PopupData(
                        title = resourceProvider.getString(MfaResourceIds.invalidDeviceTitle),
                        message = pingError.userMessage.orEmpty()
                            .ifEmpty { resourceProvider.getString(MfaResourceIds.invalidDeviceMessage) },
                        ctaLabel = resourceProvider.getString(MfaResourceIds.errorPopupButton),
                        ctaAction = { resetState() },
                    ),
                    loadingState = LoadingState.None,
                )
            }

            PingErrorCode.OTP_RESEND_LIMIT -> mutableUiState.update {
                it.copy(
                    errorPopup = PopupData(
                        title = resourceProvider.getString(MfaResourceIds.otpResendLimitTitle),
                        message = resourceProvider.getString(MfaResourceIds.otpResendLimitMessage),
                        ctaLabel = resourceProvider.getString(MfaResourceIds.errorPopupButton),
                        ctaAction = { resetState() },
                    ),
                    loadingState = LoadingState.None,
                )
            }

            // No popup here: the screen is sent straight back to login, and the overlay was
            // already cleared above.
            PingErrorCode.NO_USABLE_DEVICES -> {
                emitEffect(MfaNavigationEvent.NavigateToLoginScreen)
            }

            // Unlike the other popups, this button sends NavigateToLoginScreen instead of calling
            // resetState.
            PingErrorCode.RESOURCE_NOT_FOUND -> mutableUiState.update {
                it.copy(
                    errorPopup = PopupData(
                        title = resourceProvider.getString(MfaResourceIds.resourceNotFoundTitle),
                        message = resourceProvider.getString(MfaResourceIds.resourceNotFoundMessage),
                        ctaLabel = resourceProvider.getString(MfaResourceIds.errorPopupButton),
                        ctaAction = { emitEffect(MfaNavigationEvent.NavigateToLoginScreen) },
                    ),
                    loadingState = LoadingState.None,
                )
            }

            else -> {
                // Other codes show no popup. They only clear the overlay after the logging and
                // tracking above.
                mutableUiState.update {
                    it.copy(
                        loadingState = LoadingState.None,
                    )
                }
            }
        }
    }

    /**
     * Results are handled on the dispatcher from Dispatchers.Default, not on the caller's thread.
     */
    private fun handleLoginState(loginState: AuthResult) {
        viewModelScope.launch(Dispatchers.Default) {
            when (loginState) {
                is AuthResult.AuthenticationError -> {
                    // Runs on Default, so the setOverlayState calls inside handlePingError are
                    // dispatched to the main thread.
                    handlePingError(loginState.pingError)
                }

                is AuthResult.OTPRequired -> {
                    // Navigation to the OTP screen waits for the completion state, and happens
                    // only if a Loading overlay was showing.
                    runAfterDelay {
                        emitEffect(MfaNavigationEvent.NavigateToOTPScreen)
                    }
                }

                is AuthResult.DeviceSelectionRequired -> {
                    // After the completion state, the device list is fetched again from the
                    // service, re-sorted and put into the state.
                    runAfterDelay {
                        mutableUiState.update {
                            it.copy(
                                devices = loadSortedDevices(),
                            )
                        }
                    }
                }

                is AuthResult.GenericError -> {
                    // This clears the overlay only, showing no popup and sending no analytics. A
                    // null message is logged with a fixed fallback text.
                    mutableUiState.update { it.copy(loadingState = LoadingState.None) }
                    RemoteLogger.logError(
                        "DEVICE_SELECTION",
                        "LOGIN_FAILURE_GENERIC",
                        loginState.message ?: "Something went wrong",
                    )
                }

                is AuthResult.TransactionalMFAFailed -> {
                    // The effect carries both the code and the message. The overlay is not changed
                    // here.
                    emitEffect(
                        MfaNavigationEvent.TransactionalMfaFailed(
                            pingErrorCode = loginState.pingErrorCode,
                            errorMessage = loginState.errorMessage,
                        ),
                    )
                    // The log value prefers the code name, then the error message, then a fixed
                    // fallback text.
                    RemoteLogger.logError(
                        "TRANSACTIONAL_MFA",
                        "TRANSACTIONAL_MFA_FAILED",
                        loginState.pingErrorCode?.name ?: loginState.errorMessage
                        ?: "Something went wrong",
                    )
                }

                else -> Unit
            }
        }
    }

    /**
     * The service is called before the overlay is set, and the default loading text is used.
     */
    private fun selectDeviceForOtp(selectedDevice: MFADevice) {
        loginService.selectDevice(deviceId = selectedDevice.id)
        setOverlayState(LoadingState.Loading())
    }

    private fun selectDeviceForPush(selectedDevice: MFADevice) {
        // The overlay with the push loading text is set before the service call. From the main
        // thread, loadingState is therefore already Loading when the call is made.
        setOverlayState(LoadingState.Loading(textRes = MfaResourceIds.pushLoadingMessage))
        loginService.selectDevice(deviceId = selectedDevice.id)
    }

    /**
     * The only public entry point. Each MfaEvent is mapped to a device selection, analytics plus
     * navigation, or result handling.
     */
    fun onEvent(event: MfaEvent) {
        when (event) {
            is MfaEvent.OnUserSelectedDevice -> {
                selectDeviceForPush(event.selectedDevice)
            }

            is MfaEvent.OnDefaultDeviceSelected -> {
                selectDeviceForOtp(event.selectedDevice)
            }

            is MfaEvent.OnContactUsClicked -> {
                // Tracked before the navigation effect is sent.
                trackContactUsTap()
                emitEffect(MfaNavigationEvent.NavigateToContactUs)
            }

            is MfaEvent.OnLoginResultChanged -> {
                handleLoginState(event.loginResult)
            }
        }
    }

    companion object {
        /**
         * How long the completion state is shown by runAfterDelay before the overlay is cleared.
         */
        private const val CHECKMARK_DURATION_MILLIS = 600L
    }
}
