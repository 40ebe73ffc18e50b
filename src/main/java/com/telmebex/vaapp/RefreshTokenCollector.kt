/*
 * Collects authentication results from a flow and reacts to refresh-token expiry for CIAM
 * sessions. Each emitted value goes to handleAuthState, which ignores everything except an expired
 * result while CIAM is in use and logged in. In that case it waits on the login manager, then
 * pushes a PingLoginExpiredException onto the auth manager's error subject.
 */
package com.telmebex.vaapp

import com.raltevo.android.vhbuildertools.auth.ApiError as Failure
import com.raltevo.android.vhbuildertools.authentication.AuthResult
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.telmebex.vaapp.domain.services.nativeAuth.PingLoginExpiredException
import java.util.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class RefreshTokenCollector(private val app: VirginApp, private val scope: CoroutineScope) :
    FlowCollector<AuthResult> {

    override suspend fun emit(value: AuthResult) = handleAuthState(value)

    suspend fun handleAuthState(authState: AuthResult) {
        // All three conditions must hold; any other result type, or a non-CIAM or logged-out
        // session, is dropped with no effect.
        if (authState is AuthResult.AuthenticationExpired &&
            app.loginManager.isUsingCiam() &&
            app.loginManager.isCiamLoggedIn()
        ) {
            AppLogger.debug(
                CoroutineScope::class.java.simpleName,
                "CIAM - Ping logout due to refresh token expired"
            )

            // The error is published only after this suspending call returns.
            app.loginManager.awaitLoginStatus()
            app.authManager.errorSubject.onNext(
                Optional.of(
                    PingLoginExpiredException(
                        (authState.failure as? Failure.HttpError)?.code ?: 0,
                        "Ciam refresh token failed"
                    )
                )
            )
        }
    }

}
