/*
 * A contract with no behaviour of its own; revokeToken is its only suspending member, and it
 * reports failure as an Either value rather than by throwing.
 */
package com.raltevo.android.vhbuildertools.service

import com.raltevo.android.vhbuildertools.auth.ApiError
import com.raltevo.android.vhbuildertools.auth.Either
import com.raltevo.android.vhbuildertools.authentication.AuthResult
import com.raltevo.android.vhbuildertools.authentication.UserCredentials
import kotlinx.coroutines.flow.SharedFlow
import okhttp3.Cookie
import okhttp3.Interceptor

/**
 * The app's view of the CIAM session: its state stream, the stored credentials and cookies, token
 * revocation (log out) and an interceptor that signs requests with the access token.
 */
interface AuthService {
    /**
     * A SharedFlow, so a collector that subscribes late gets past states only if the
     * implementation replays them.
     */
    fun getAuthState(): SharedFlow<AuthResult>
    fun saveCredentials(userCredentials: UserCredentials)
    fun hasAccessToken(): Boolean
    fun getCookies(): Map<String, Cookie>
    /**
     * The error type comes first in Either, so the success side carries only Unit.
     */
    suspend fun revokeToken(): Either<ApiError, Unit>
    fun getUserCredentials(): UserCredentials?
    fun createInterceptor(additionalHeaders: Map<String, String>, includeXJWTIDToken: Boolean = false): Interceptor
    fun updateSession()
}
