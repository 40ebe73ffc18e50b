package com.telmebex.loginmodule

import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.loginnavigation.LoginNavigationGraph
import com.raltevo.android.vhbuildertools.loginnavigation.LoginScreenRoute
import com.raltevo.android.vhbuildertools.Qa.MDKThemeWrapperByFlag

// Root content of the login screen, wrapped in the app theme.
internal class LoginHost(private val activity: VirginLoginActivity) : @Composable () -> Unit {

    /**
     * Theme flag and the isVaApp argument both come from fromVaApp, keeping styling and navigation
     * behaviour consistent.
     */
    @Composable
    override fun invoke() {
        val authClientConfigs = activity.authClientConfigs
        MDKThemeWrapperByFlag(flag = authClientConfigs.fromVaApp) {
            // Start route is the intro screen when isIntroFlow() holds, otherwise the login
            // screen; completion resolves the entry action before handing it to the activity.
            LoginNavigationGraph(
                isVaApp = activity.authClientConfigs.fromVaApp,
                startRoute = if (activity.isIntroFlow()) LoginScreenRoute.INTRO else LoginScreenRoute.Login,
                service = activity.loginService,
                setRememberMe = {
                    activity.setRememberMe(it)
                },
                onCloseFlow = {
                    activity.dismissLogin()
                }, onCompletion = { entryAction ->
                    activity.handleResult(activity.resolveEntryAction(entryAction))
                })
        }
    }
}
