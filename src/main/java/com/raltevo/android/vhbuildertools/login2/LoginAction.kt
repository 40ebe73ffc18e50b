/*
 * Models login inputs as a sealed hierarchy: data classes carry the typed number, the password or
 * an authentication result, while data objects stand for clicks and other signals.
 */
package com.raltevo.android.vhbuildertools.login2

import com.raltevo.android.vhbuildertools.authentication.AuthResult

internal sealed class LoginAction {
    data object GuestButtonClicked : LoginAction()
    data object JoinButtonClicked : LoginAction()
    data class OnVelocityNumberChanged(val velocityNumber: String) : LoginAction()
    data class OnVelocityPasswordChanged(val password: String) : LoginAction()
    data object LoginButtonClicked : LoginAction()
    /**
     * Wraps an AuthResult so an authentication outcome travels through the same action type as
     * user input.
     */
    data class OnLoginResultChanged(val loginResult: AuthResult) : LoginAction()
    data object UnlockAccountCta : LoginAction()
    data object PasswordNotEmpty : LoginAction()
    data object CannotLoginClicked : LoginAction()
    data object DialogConfirmClicked : LoginAction()
    data object TermsOfUseClicked : LoginAction()
    data object PrivacyPolicyClicked : LoginAction()
}
