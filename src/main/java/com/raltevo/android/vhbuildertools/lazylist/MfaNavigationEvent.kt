/*
 * One-off navigation outcomes of the MFA flow: OTP entry, login, contact us, a cooldown screen, or
 * a failed transactional MFA with optional error details.
 */
package com.raltevo.android.vhbuildertools.lazylist

import com.raltevo.android.vhbuildertools.authentication.PingErrorCode

sealed class MfaNavigationEvent {
    data object NavigateToOTPScreen : MfaNavigationEvent()

    /**
     * Both fields are nullable, so a failure may arrive with no error code or message.
     */
    data class TransactionalMfaFailed(val pingErrorCode: PingErrorCode?, val errorMessage: String?) :
        MfaNavigationEvent()

    data object NavigateToLoginScreen : MfaNavigationEvent()
    data object NavigateToContactUs : MfaNavigationEvent()
    data class NavigateToCooldown(val cooldownExpiry: Long) : MfaNavigationEvent()
}
