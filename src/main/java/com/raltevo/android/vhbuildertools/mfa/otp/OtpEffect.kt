/*
 * Defines the closed set of OTP flow outcomes; being sealed, a when over OtpEffect can be
 * exhaustive without an else.
 */
package com.raltevo.android.vhbuildertools.mfa.otp

import com.raltevo.android.vhbuildertools.authentication.AccessToken
import com.raltevo.android.vhbuildertools.authentication.PingErrorCode

sealed class OtpEffect {
    data class LoginSuccess(val accessToken: AccessToken) : OtpEffect()
    data object NavigateToHomeLoginScreen : OtpEffect()
    /**
     * Both fields are nullable, so a failure may carry neither code nor message.
     */
    data class TransactionalMfaFailed(
        val pingErrorCode: PingErrorCode?,
        val errorMessage: String?
    ) : OtpEffect()
    data class NavigateToCooldownScreen(val cooldownTime: Long) : OtpEffect()
}
