/*
 * Lists navigation outcomes as a sealed hierarchy. Only OpenExternalWebView carries data, a URL,
 * while every other case is a singleton data object with no fields.
 */
package com.raltevo.android.vhbuildertools.login2

internal sealed class NavigationEffect {
    data object NavigateToGuest : NavigationEffect()
    data object LoginSuccess : NavigationEffect()
    data object NavigateToDeviceSelectionScreen : NavigationEffect()
    data object NavigateToOtpScreen : NavigationEffect()
    data object NavigateToJoin : NavigationEffect()
    data object NavigateToHelp : NavigationEffect()
    data object NavigateToTermsOfUse : NavigationEffect()
    data object NavigateToPrivacyPolicy : NavigationEffect()
    data class OpenExternalWebView(val url: String) : NavigationEffect()
}
