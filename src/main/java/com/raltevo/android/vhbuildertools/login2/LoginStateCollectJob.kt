/*
 * Suspending job that collects the view model's navigation events. It hands each event to a
 * LoginStateCollector built from the same nine callbacks, which turns it into the matching
 * callback call. It can be passed wherever a suspend (CoroutineScope) -> Unit block is expected.
 */
package com.raltevo.android.vhbuildertools.login2

import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.login.LoginViewModel

internal class LoginStateCollectJob(
    private val viewModel: LoginViewModel,
    private val onLoginSuccess: () -> Unit,
    private val onNavigateToGuest: () -> Unit,
    private val onNavigateToJoin: () -> Unit,
    private val onNavigateToTermsOfUse: () -> Unit,
    private val onNavigateToPrivacyPolicy: () -> Unit,
    private val onNavigateToDeviceSelection: () -> Unit,
    private val onNavigateToOtp: () -> Unit,
    private val onNavigateToHelp: () -> Unit,
    private val onOpenExternalWebView: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends while the events flow keeps emitting, so this call returns only when
        // the flow completes or the calling coroutine is cancelled. Each event is handled before
        // the next is taken.
        viewModel.events.collect(
            LoginStateCollector(
                onLoginSuccess = onLoginSuccess,
                onNavigateToGuest = onNavigateToGuest,
                onNavigateToJoin = onNavigateToJoin,
                onNavigateToTermsOfUse = onNavigateToTermsOfUse,
                onNavigateToPrivacyPolicy = onNavigateToPrivacyPolicy,
                onNavigateToDeviceSelection = onNavigateToDeviceSelection,
                onNavigateToOtp = onNavigateToOtp,
                onNavigateToHelp = onNavigateToHelp,
                onOpenExternalWebView = onOpenExternalWebView
            )
        )
    }
}
