/*
 * Renders the MFA method selection screen as a navigation destination. It maps each callback
 * either to navigation on the shared NavHostController or to an event. Back pops one entry, and
 * cancel delegates to navigateToLogin. Confirming replaces this screen with the OTP verification
 * route, and dismissing sends ContactSupportClicked(false) through onEvent. A timeout change opens
 * the cooldown route with the remaining time in its path.
 */
package com.raltevo.android.vhbuildertools.loginnavigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltevo.android.vhbuildertools.login2.EntryAction
import com.raltevo.android.vhbuildertools.mfaselection.MfaSelectionViewModel
import com.raltevo.android.vhbuildertools.lazylist.MFAMethodScreen
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class MfaOtpDestination(
    private val viewModelFactory: LoginViewModelFactory,
    private val navController: NavHostController,
    private val onEvent: (EntryAction) -> Unit
) : @Composable ((AnimatedContentScope, NavBackStackEntry) -> Unit) {
    private fun popBackStackOrNavigate(navController: NavHostController) {
        navController.popBackStack()
    }

    private fun clearLoginBackStack(navController: NavHostController) {
        navigateToLogin(navController)
    }

    // Leaves this screen before opening the OTP verification screen
    private fun navigateToOtpVerification(navController: NavHostController) {
        // Because this entry is popped first, going back from OTP verification skips the selection
        // screen and lands on whatever entry preceded it.
        navController.popBackStack()
        navController.navigate(LoginRoute.MFA_OTP_VERIFICATION.getRoute())
    }

    private fun sendDismissEvent(onEvent: (EntryAction) -> Unit) {
        onEvent(EntryAction.ContactSupportClicked(false))
    }

    private fun navigateToCooldown(
        navController: NavHostController,
        timeRemaining: Long
    ) {
        // Each call pushes a new cooldown entry. For example, a timeRemaining of 120 becomes the
        // route with 120 substituted for {timeRemaining}.
        navController.navigate(LoginRoute.COOLDOWN_SCREEN.getRoute().replace("{timeRemaining}", timeRemaining.toString()))
    }

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val mfaSelectionViewModel: MfaSelectionViewModel = viewModel(factory = viewModelFactory)
        // onTimeoutChanged takes a Long and is keyed only on navController. onDismiss is keyed on
        // onEvent because it captures that callback.
        MFAMethodScreen(
            onBackClicked = remember(navController) { { popBackStackOrNavigate(navController) } },
            onCancel = remember(navController) { { clearLoginBackStack(navController) } },
            onConfirm = remember(navController) { { navigateToOtpVerification(navController) } },
            onDismiss = remember(onEvent) { { sendDismissEvent(onEvent) } },
            onTimeoutChanged = remember(navController) { { timeRemaining: Long -> navigateToCooldown(navController, timeRemaining) } },
            viewModel = mfaSelectionViewModel
        )
    }
}
