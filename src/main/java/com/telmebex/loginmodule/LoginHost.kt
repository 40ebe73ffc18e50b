package com.telmebex.loginmodule

import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.loginnavigation.LoginNavigationGraph
import com.raltevo.android.vhbuildertools.loginnavigation.LoginRoute
import com.raltevo.android.vhbuildertools.Qa.MDKThemeWrapperByFlag

// Root content of the login screen, wrapped in the app theme.
internal class LoginHost(private val activity: VirginLoginActivity) : @Composable () -> Unit {

    /**
     * Theme flag and the isFromHostApp argument both come from isFromVAApp, keeping styling and
     * navigation behaviour consistent.
     */
    @Composable
    override fun invoke() {
        val authClientConfigs = activity.authClientConfigs
        MDKThemeWrapperByFlag(useDefaultStyles = authClientConfigs.isFromVAApp) {
            // Start route is the intro screen when isIntroFlow() holds, otherwise the login
            // screen; an entry action is resolved to its page before the activity opens it.
            LoginNavigationGraph(
                isFromHostApp = activity.authClientConfigs.isFromVAApp,
                startNavigationRoute = if (activity.isIntroFlow()) LoginRoute.INTRO else LoginRoute.Login,
                loginService = activity.loginService,
                onLoginSuccess = { isFromOTPScreen ->
                    activity.onLoginSuccess(isFromOTPScreen)
                },
                onGuestClicked = {
                    activity.dismissLogin()
                }, onOpenExternalBrowser = { entryAction ->
                    activity.handleResult(activity.resolveEntryAction(entryAction))
                })
        }
    }
}
