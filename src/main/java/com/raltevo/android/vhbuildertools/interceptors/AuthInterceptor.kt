/*
 * Chooses one of two authentication paths for each request. When the login manager reports CIAM,
 * it hands the whole chain to that manager's own interceptor; otherwise it attaches a Bearer token
 * taken from AuthManager's stored state.
 */
package com.raltevo.android.vhbuildertools.interceptors

import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.login4.LoginManager
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This will add auth header to all requests
 */
class AuthInterceptor(
    private val authManager: AuthManager,
    private val loginManager: LoginManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (loginManager.isUsingCiam()) {
            AppLogger.d(
                AuthInterceptor::class.java.simpleName,
                "CIAM - Authenticate with CIAM"
            )
            // That interceptor's response is returned directly, so this class adds no header in
            // the CIAM case.
            return loginManager.authInterceptor.intercept(chain)
        } else {
            // Declared var because the token step may replace it with a copy; with no auth state
            // or no access token, the request goes out unchanged and carries no authorization
            // header.
            var request = chain.request()

            AppLogger.d(
                AuthInterceptor::class.java.simpleName,
                "CIAM - Authenticate with Keycloak"
            )

            //check for tokenId and add header to request
            authManager.authState?.accessToken
                ?.let { tokenId -> request = request.newBuilder().addHeader("authorization", "Bearer $tokenId").build() }
            //Forward the request to another interceptor if available
            return chain.proceed(request)
        }
    }
}
