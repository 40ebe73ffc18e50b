/*
 * A closed set of outcomes, so a when over them is exhaustive; two are singletons and two carry
 * data.
 */
package com.raltevo.android.vhbuildertools.transactionalmfa

import com.raltevo.android.vhbuildertools.authentication.AccessToken
import com.raltevo.android.vhbuildertools.authentication.PingErrorCode

/**
 * Where the transactional MFA flow goes next, as TransactionalMfaViewModel reports it from the sign-in states:
 * the OTP screen, the choice of device, done with the step-up token, or failed.
 */
sealed class TransactionalMfaEvent {
    data object NavigateToOtp : TransactionalMfaEvent()
    data object NavigateToDeviceSelection : TransactionalMfaEvent()
    data class Success(val accessToken: AccessToken) : TransactionalMfaEvent()
    /**
     * Both fields are nullable, so a failure can arrive with no code or message.
     */
    data class Failed(val errorCode: PingErrorCode?, val message: String?) : TransactionalMfaEvent()
}
