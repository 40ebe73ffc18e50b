/*
 * Turns each OtpEffect into a call on the matching navigation or result callback, passing along
 * the effect's payload, such as the access token, the cooldown time, or the error code and
 * message.
 */
package com.raltevo.android.vhbuildertools.mfa.otp

import com.raltevo.android.vhbuildertools.authentication.AccessToken
import com.raltevo.android.vhbuildertools.authentication.PingErrorCode
import kotlinx.coroutines.flow.FlowCollector

internal class OtpEventCollector(
    private val onLoginSuccess: (AccessToken) -> Unit,
    private val onNavigateToCooldown: (Long) -> Unit,
    private val onNavigateToHomeLogin: () -> Unit,
    private val onTransactionalMfaFailed: (PingErrorCode?, String?) -> Unit,
) : FlowCollector<OtpEffect> {

    override suspend fun emit(value: OtpEffect) {
        when (value) {
            is OtpEffect.LoginSuccess ->
                onLoginSuccess(value.accessToken)

            is OtpEffect.NavigateToCooldownScreen ->
                onNavigateToCooldown(value.cooldownTime)

            // This branch matches by equality rather than with is, because this effect carries no
            // data and is referenced as a single object.
            OtpEffect.NavigateToHomeLoginScreen ->
                onNavigateToHomeLogin()

            is OtpEffect.TransactionalMfaFailed ->
                onTransactionalMfaFailed(value.pingErrorCode, value.errorMessage)
        }
    }
}
