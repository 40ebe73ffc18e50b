/*
 * Adds authentication to outgoing OkHttp requests and serves the session calls of AuthService,
 * with stored tokens, cookies and credentials read from the TokenStore singleton and login,
 * refresh and revocation handed to a LoginService. createInterceptor wraps interceptRequest, which
 * sends each request with the current token. On a 401 it either waits for an active silent login,
 * or refreshes the token once under a mutex and sends the request again. Property initializers and
 * init blocks run in declaration order, so TokenStore is initialized before LoginService is built.
 */
package com.raltevo.android.vhbuildertools.auth2

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharedFlow
import com.raltevo.android.vhbuildertools.auth.ApiError
import com.raltevo.android.vhbuildertools.auth.Either
import com.raltevo.android.vhbuildertools.auth.TokenStore
import com.raltevo.android.vhbuildertools.authentication.AccessToken
import com.raltevo.android.vhbuildertools.authentication.AuthMode
import com.raltevo.android.vhbuildertools.authentication.AuthResult
import com.raltevo.android.vhbuildertools.authentication.ClientAuthenticationConfig
import com.raltevo.android.vhbuildertools.authentication.UserCredentials
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.raltevo.android.vhbuildertools.service.AuthService
import com.raltevo.android.vhbuildertools.service.ILoginService
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Cookie
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * The single mutex is shared by every interceptor this instance creates, so 401s arriving at the
 * same time on all of them take turns at refreshing.
 */
@Instrumented
class AuthManager(
    context: Context,
    private val config: ClientAuthenticationConfig
) : AuthService {

    // Mutex to ensure only one flow runs at a time
    private val mutex = Mutex()
    companion object {}

    init {
        // TokenStore is process-wide and is set up here from the given context; almost every
        // member below reads from it.
        TokenStore.initialize(context)
    }

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * This runs after the init block above, so TokenStore is already initialized when LoginService
     * is constructed.
     */
    private var authRepository: ILoginService = LoginService(context, scope, config)

    override fun getAuthState(): SharedFlow<AuthResult> {
        return authRepository.getState()
    }

    override fun saveCredentials(userCredentials: UserCredentials) {
        return TokenStore.saveUserCredentials(userCredentials)
    }

    override fun hasAccessToken(): Boolean {
        // Only checks that a token object is stored; its fields and expiry are not looked at, so
        // an expired token still counts.
        return getAccessToken() != null
    }

    override fun getCookies(): Map<String, Cookie> {
        return TokenStore.getCookies()
    }

    /**
     * Runs on the IO dispatcher and clears the local session whatever the server answers. The
     * server's result is returned as is, so a Left still leaves the user signed out locally.
     */
    override suspend fun revokeToken(): Either<ApiError, Unit> = withContext(Dispatchers.IO) {
        val currentToken = getAccessToken()
        val refreshToken = currentToken?.refreshToken
        // With no refresh token there is nothing for the server to revoke: the stored session is
        // dropped all the same.
        if (refreshToken.isNullOrEmpty()) {
            // nothing to revoke
            TokenStore.clearSession()
            return@withContext Either.Right(Unit)
        }

        // The also block clears the session on both branches of the fold, then passes the
        // unchanged result on as the withContext value.
        authRepository.getRepository().revokeToken(config.clientId, refreshToken).also { result ->
            result.fold({
                TokenStore.clearSession()
            }, {
               TokenStore.clearSession()
            })
        }

    }

    override fun getUserCredentials(): UserCredentials? {
        return TokenStore.getUserCredentials()
    }

    override fun createInterceptor(
        additionalHeaders: Map<String, String>,
        includeXJWTIDToken: Boolean
    ): Interceptor {
        // OkHttp calls interceptors synchronously on its own thread. runBlocking connects that
        // thread to the suspending interceptRequest and blocks it until the final response,
        // including any refresh, is ready.
        return Interceptor { chain ->
            runBlocking {
                interceptRequest(chain, additionalHeaders, includeXJWTIDToken)
            }
        }
    }

    /**
     * Starts authentication again with the stored credentials; when none are stored, nothing
     * happens.
     */
    override fun updateSession() {
        authRepository.getStoredCredentials()?.let {
            authRepository.initiateAuthentication(it)
        }
    }

    fun getAccessToken() : AccessToken? {
        return TokenStore.getAccessToken()
    }

    /**
     * The request is first sent with a snapshot of the stored token, and any response other than
     * 401 is returned untouched. On a 401, if there is no refresh token and silent login is
     * running, it waits and sends again. Otherwise, under the mutex, it either reuses a token
     * another caller already refreshed, or refreshes and sends again. When the refresh fails and
     * no silent login is running, the 401 response goes back to the caller.
     */
    suspend fun interceptRequest(chain: Interceptor.Chain, additionalHeaders: Map<String, String>, includeXJWTIDToken: Boolean): Response {
        val originalRequest = chain.request()

        // Take a snapshot at the beginning
        val originalToken = getAccessToken()

        // Add token to the original request
        val requestBuilder = originalRequest.newBuilder()

            addAuthHeaders(requestBuilder,
                accessToken = originalToken,
                additionalHeaders,
                includeXJWTIDToken)

        // Proceed with the original request
        var originalResponse: Response = chain.proceed(OkHttp3Instrumentation.build(requestBuilder))

        // If not 401, return immediately
        if (originalResponse.code != 401) {
            // Only 401 starts recovery; every other status, 403 included, passes straight through.
            return originalResponse
        }

        logMessage("TK-CIAM - ${originalRequest.url}  - 401")

        // If no refresh token then we can't refresh the token
        if ((originalToken?.refreshToken.isNullOrEmpty()) && isSilentLoginActive()) {
            // The 401 is closed before proceed is called again, so its body and connection are
            // released.
            originalResponse.close()
            return retryAfterSilentLogin(originalRequest, additionalHeaders, chain, includeXJWTIDToken)
        }

        // Ensure only one thread performs refresh + retry at a time
        mutex.withLock {
            // After acquiring the lock, check if a newer token is already available
            val latestToken = getAccessToken()

            // For example, requests A and B both went out with token T1 and both got 401. A takes
            // the lock first and refreshes to T2. B then sees that T2 differs from its snapshot T1
            // and sends again with T2 instead of refreshing a second time.
            if (latestToken?.accessToken != originalToken?.accessToken) {
                // Token was refreshed by another thread; use it for retry
                originalResponse.close()
                originalResponse = buildRetriedRequest(originalRequest, additionalHeaders, chain, includeXJWTIDToken)
                // This leaves only the lock block; the resent response is returned at the end of
                // the method.
                return@withLock
            }

            // Still the same token; perform refresh
            val updatedAccessToken = refreshAccessToken(originalToken?.refreshToken ?: "")

            when (updatedAccessToken) {
                is Either.Right -> {
                    logMessage("TK-CIAM - Token refreshed successfully")
                    originalResponse.close()
                    // Retry with the new token
                    originalResponse = buildRetriedRequest(originalRequest, additionalHeaders, chain, includeXJWTIDToken)
                }

                is Either.Left -> {
                    logMessage("TK-CIAM - Token refresh failed: ${updatedAccessToken.value}")

                    // When silent login is not active, nothing else is tried and the 401 response
                    // is returned.
                    if (isSilentLoginActive()) {
                        originalResponse.close()
                        originalResponse = retryAfterSilentLogin(originalRequest, additionalHeaders, chain, includeXJWTIDToken)
                    }
                }
            }
        }

        return originalResponse
    }

    private fun addAuthHeaders(
        requestBuilder: Request.Builder,
        accessToken: AccessToken?,
        additionalHeaders: Map<String, String>,
        includeXJWTIDToken: Boolean
    ) {
        // Add the Authorization header
        requestBuilder.addHeader("Authorization", accessToken?.getAuthorization() ?: "")

        // Add the X-JWT-ID-Token header if needed
        if (includeXJWTIDToken && accessToken != null) {
            // The same access-token string goes into X-JWT-ID-Token, and the header is skipped
            // when that string is null.
            accessToken.accessToken?.let {
                requestBuilder.addHeader("X-JWT-ID-Token", it)
            }
        }

        // Add any additional headers
        additionalHeaders.forEach { (key, value) ->
            requestBuilder.addHeader(key, value)
        }
    }

    /**
     * Read fresh on each call because the mode changes while login runs; retryAfterSilentLogin
     * polls it.
     */
    private fun isSilentLoginActive(): Boolean = authRepository.getLoginMode() == AuthMode.SilentLogin

    private fun logMessage(message: String) {
        if (config.enableLogging) {
            LogInstrumentation.d("TK-CIAM", message)
        }
    }

    private fun buildRetriedRequest(
        request: Request,
        additionalHeaders: Map<String, String>,
        chain: Interceptor.Chain,
        includeXJWTIDToken: Boolean
    ): Response {
        // The token is read again at send time, so the request picks up whatever the refresh or
        // silent login has stored.
        val token = getAccessToken()
        logMessage("Recreated request ${request.url} with new access token")
        // Built from the original request, not the one already sent, so the auth and extra headers
        // are not added twice.
        val requestBuilder = request.newBuilder()
        addAuthHeaders(requestBuilder,
            token,
            additionalHeaders,
            includeXJWTIDToken)
        return chain.proceed(OkHttp3Instrumentation.build(requestBuilder))
    }

    private suspend fun refreshAccessToken(refreshToken: String) : Either<ApiError, AccessToken> {
        return authRepository.refreshAccessToken(refreshToken)
    }

    /**
     * Blocks the calling thread for as long as the mode stays SilentLogin, checking every 100 ms.
     * It then sends the request with whatever token is stored at that point, whether or not the
     * login succeeded.
     */
    @Throws(InterruptedException::class)
    private fun retryAfterSilentLogin(
        originalRequest: Request,
        additionalHeaders: Map<String, String>,
        chain: Interceptor.Chain,
        includeXJWTIDToken: Boolean
    ): Response {
        return runBlocking {
            // Wait for silent login to complete
            while (isSilentLoginActive()) {
                logMessage("TK-CIAM - retry the request with the new token after waiting for silentLogin to finish")
                delay(100)
            }

            // Try to retry the request with the new token
            return@runBlocking buildRetriedRequest(originalRequest, additionalHeaders, chain, includeXJWTIDToken)
        }
    }
}
