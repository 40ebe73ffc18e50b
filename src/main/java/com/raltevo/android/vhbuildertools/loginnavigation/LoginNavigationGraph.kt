/*
 * Builds the Compose navigation host for the login flow, starting at the route passed in and
 * registering one destination for each login route. LoginNavigationGraph creates one view-model
 * factory and hands it, with the nav controller and the host callbacks, to addLoginDestinations.
 * Screens move between routes through the shared NavHostController. Join, terms, privacy, external
 * links, guest and success events leave the graph through the caller's callbacks. Moving to the
 * login screen goes through navigateToLogin, which clears the back stack first.
 */
package com.raltevo.android.vhbuildertools.loginnavigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.raltevo.android.vhbuildertools.introduction.IntroductionScreen
import com.raltevo.android.vhbuildertools.login.LoginViewModel
import com.raltevo.android.vhbuildertools.login2.EntryAction
import com.raltevo.android.vhbuildertools.login2.LoginScreen
import com.raltevo.android.vhbuildertools.service.ILoginService

@Composable
internal fun LoginNavigationGraph(
    isFromHostApp: Boolean,
    startNavigationRoute: LoginRoute,
    loginService: ILoginService,
    onLoginSuccess: (registeredUser: Boolean) -> Unit,
    onGuestClicked: () -> Unit,
    onOpenExternalBrowser: (EntryAction) -> Unit,
    navController: NavHostController = rememberNavController(),
) {
    val context = LocalContext.current
    // remember has no keys, so the first factory is kept across recompositions, and later changes
    // to isFromHostApp, loginService or context are not seen while this composable stays in
    // composition.
    val factory = remember {
        LoginViewModelFactory(isFromHostApp, loginService, context)
    }

    NavHost(
        navController = navController,
        startDestination = startNavigationRoute.getRoute(),
    ) {
        addLoginDestinations(
            navController = navController,
            isFromHostApp = isFromHostApp,
            factory = factory,
            onOpenExternalBrowser = onOpenExternalBrowser,
            onGuestClicked = onGuestClicked,
            onLoginSuccess = onLoginSuccess,
        )
    }
}

private fun NavGraphBuilder.addLoginDestinations(
    navController: NavHostController,
    isFromHostApp: Boolean,
    factory: LoginViewModelFactory,
    onOpenExternalBrowser: (EntryAction) -> Unit,
    onGuestClicked: () -> Unit,
    onLoginSuccess: (Boolean) -> Unit,
) {
    composable(LoginRoute.INTRO.getRoute()) {
        // Keyed on navController, so the continue lambda is rebuilt only when a different
        // controller is passed.
        val onContinue = remember(navController) {
            { navigateToLogin(navController) }
        }
        IntroductionScreen(onContinue, isFromHostApp)
    }

    composable(LoginRoute.Login.getRoute()) {
        // The view model is scoped to this back-stack entry, so the shared factory is asked to
        // create one only when this entry has none yet.
        val viewModel: LoginViewModel = viewModel(
            factory = factory
        )

        // Links for join, terms, privacy and external URLs are wrapped in EntryAction values for
        // onOpenExternalBrowser, and a successful login here always calls onLoginSuccess with
        // false.
        LoginScreen(
            navigateToOtpScreen = {
                navController.navigate(LoginRoute.MFA_OTP_VERIFICATION.getRoute())
            },
            navigateToDeviceSelectionScreen = {
                navController.navigate(LoginRoute.MFA_DEVICE_SELECTION.getRoute())
            },
            navigateToJoin = {
                onOpenExternalBrowser(EntryAction.JoinClicked)
            },
            navigateToTermsOfUse = {
                onOpenExternalBrowser(EntryAction.TermsOfUseClicked)
            },
            navigateToPrivacyPolicy = {
                onOpenExternalBrowser(EntryAction.PrivacyPolicyClicked)
            },
            navigateToHelp = {
                navController.navigate(LoginRoute.HELP_SCREEN.getRoute())
            },
            onGuestClicked = {
                onGuestClicked()
            },
            onLoginSuccess = {
                onLoginSuccess(false)
            },
            openExternalBrowser = { url: String ->
                onOpenExternalBrowser(EntryAction.OpenExternalBrowser(url))
            },
            viewModel = viewModel,
        )
    }

    // Each remaining route builds its destination object inside the entry's content and then
    // invokes it with this composable scope and the back-stack entry.
    composable(
        LoginRoute.MFA_DEVICE_SELECTION.getRoute(),
        content = { entry -> MfaOtpDestination(factory, navController, onOpenExternalBrowser)(this, entry) },
    )

    composable(
        LoginRoute.MFA_OTP_VERIFICATION.getRoute(),
        content = { entry -> MfaDeviceSelectionDestination(factory, onLoginSuccess, navController)(this, entry) },
    )

    composable(
        LoginRoute.HELP_SCREEN.getRoute(),
        content = { entry -> MfaCodeEntryDestination(factory, navController, onOpenExternalBrowser)(this, entry) },
    )

    composable(
        LoginRoute.COOLDOWN_SCREEN.getRoute(),
        content = { entry -> CooldownDestination(factory, navController)(this, entry) },
    )
}

/**
 * This is the public way to reach the login route, and it always goes through
 * navigateToLoginScreen, so the back stack is cleared on the way.
 */
fun navigateToLogin(navHostController: NavHostController) {
    navHostController.navigateToLoginScreen()
}

private fun NavHostController.navigateToLoginScreen() {
    navigate(LoginRoute.Login.getRoute()) {
        clearBackStackToRoot()
    }
}

private fun NavOptionsBuilder.clearBackStackToRoot() {
    // With inclusive set, popUpTo removes the matched destination as well as every entry above it,
    // and this happens before the login route is pushed.
    popUpTo(0) {
        inclusive = true
    }
}
