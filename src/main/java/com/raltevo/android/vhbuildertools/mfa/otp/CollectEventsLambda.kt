/*
 * Runs as a suspend block that collects the view model's one-off effects and routes each one to
 * one of four screen callbacks through an OtpEventCollector. collect suspends for as long as the
 * flow keeps emitting, so the callbacks fire only while the calling coroutine is active.
 */
package com.raltevo.android.vhbuildertools.mfa.otp

import com.raltevo.android.vhbuildertools.authentication.AccessToken
import com.raltevo.android.vhbuildertools.authentication.PingErrorCode
import com.raltevo.android.vhbuildertools.oa.OtpViewModel
import kotlinx.coroutines.CoroutineScope

internal class CollectEventsLambda(
    private val viewModel: OtpViewModel,
    private val onLoginSuccess: (AccessToken) -> Unit,
    private val onNavigateToCooldown: (Long) -> Unit,
    private val onNavigateToHomeLogin: () -> Unit,
    private val onTransactionalMfaFailed: (PingErrorCode?, String?) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventFlow.collect(
            OtpEventCollector(
                onLoginSuccess = onLoginSuccess,
                onNavigateToCooldown = onNavigateToCooldown,
                onNavigateToHomeLogin = onNavigateToHomeLogin,
                onTransactionalMfaFailed = onTransactionalMfaFailed,
            )
        )
    }
}
