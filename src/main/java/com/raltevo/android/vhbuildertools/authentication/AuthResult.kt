/*
 * Models every outcome of an authentication attempt: token granted, extra step needed, or a typed
 * failure.
 */
package com.raltevo.android.vhbuildertools.authentication

import com.raltevo.android.vhbuildertools.auth.ApiError

/**
 * The private creation timestamp sits outside each subclass constructor, so data-class equals and
 * hashCode ignore it.
 */
sealed class AuthResult(private val timestamp : Long = System.currentTimeMillis()){
    data class Success(val accessToken: AccessToken) : AuthResult()
    data object OTPRequired : AuthResult()
    data object DeviceSelectionRequired : AuthResult()
    data class TransactionalMFAFailed(val pingErrorCode: PingErrorCode? = null, val errorMessage: String? = null) : AuthResult()
    data class AuthenticationError(val pingError: PingError) : AuthResult()
    data class AuthenticationExpired(val failure: ApiError) : AuthResult()
    data class GenericError(val message: String? = null) : AuthResult()
}
