/*
 * Dispatches each NavigationEffect it receives to its callback.
 */
package com.raltevo.android.vhbuildertools.login2

import kotlinx.coroutines.flow.FlowCollector

internal class LoginStateCollector(
    private val onLoginSuccess: () -> Unit,
    private val onNavigateToGuest: () -> Unit,
    private val onNavigateToJoin: () -> Unit,
    private val onNavigateToTermsOfUse: () -> Unit,
    private val onNavigateToPrivacyPolicy: () -> Unit,
    private val onNavigateToDeviceSelection: () -> Unit,
    private val onNavigateToOtp: () -> Unit,
    private val onNavigateToHelp: () -> Unit,
    private val onOpenExternalWebView: (String) -> Unit
) : FlowCollector<NavigationEffect> {
    override suspend fun emit(value: NavigationEffect) {
        // Object cases are matched by equality and the others by type. Only OpenExternalWebView
        // passes data on, namely its url. Whatever the other is cases carry is not forwarded, so
        // those callbacks take no arguments.
        when (value) {
            NavigationEffect.LoginSuccess -> onLoginSuccess()
            NavigationEffect.NavigateToGuest -> onNavigateToGuest()
            NavigationEffect.NavigateToJoin -> onNavigateToJoin()
            NavigationEffect.NavigateToTermsOfUse -> onNavigateToTermsOfUse()
            NavigationEffect.NavigateToPrivacyPolicy -> onNavigateToPrivacyPolicy()
            is NavigationEffect.NavigateToDeviceSelectionScreen -> onNavigateToDeviceSelection()
            is NavigationEffect.NavigateToOtpScreen -> onNavigateToOtp()
            is NavigationEffect.NavigateToHelp -> onNavigateToHelp()
            is NavigationEffect.OpenExternalWebView -> onOpenExternalWebView(value.url)
        }
    }
}
