/*
 * Lists the closed set of inputs to the OTP flow; object cases carry no data, while class cases
 * carry the new value.
 */
package com.raltevo.android.vhbuildertools.mfa.otp

import androidx.compose.ui.text.input.TextFieldValue
import com.raltevo.android.vhbuildertools.authentication.AuthResult

sealed class OtpEvent {
    data class OnOtpValueChanged(val otpValue: TextFieldValue) : OtpEvent()
    data object OnSubmitOTPTapped : OtpEvent()
    data object OnResendOTP : OtpEvent()
    data class OnLoginResultChanged(val loginResult: AuthResult) : OtpEvent()
    data class OnOtpCompleteChanged(val complete: Boolean) : OtpEvent()
}
