/*
 * Holds the immutable state of a one-time-passcode entry screen; each change goes through copy()
 * and yields a new instance.
 */
package com.raltevo.android.vhbuildertools.mfa.otp

import androidx.compose.ui.text.input.TextFieldValue
import com.raltevo.android.vhbuildertools.authentication.PingError
import com.raltevo.android.vhbuildertools.loading.LoadingState
import com.raltevo.android.vhbuildertools.ciam.OtpMessage
import com.raltevo.android.vhbuildertools.ciam.PopupData

/**
 * Only target and deviceTypeForAnalytic lack defaults and must be passed; both timer fields start
 * as OtpMessage(0L, 0L), and both errors start null.
 */
data class MFAOtpState(
    val isVaState: Boolean = false,
    val isLoading: Boolean = false,
    val loadingState: LoadingState = LoadingState.None,
    val target: String,
    val deviceTypeForAnalytic: String,
    val otpValue: TextFieldValue = TextFieldValue(""),
    val resendTimerData: OtpMessage = OtpMessage(0L, 0L),
    val cooldownTimerData: OtpMessage = OtpMessage(0L, 0L),
    val isSubmitButtonEnabled: Boolean = true,
    val isInputLocked: Boolean = false,
    val isOtpComplete: Boolean = false,
    val pingError: PingError? = null,
    val popupError: PopupData? = null
)
